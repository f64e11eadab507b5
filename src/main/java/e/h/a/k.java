/*
 * Starts TsHomeActivity from the caller's activity, with the app id in the app_id extra, and
 * returns straight away.
 */
package e.h.a;

import android.app.Activity;
import android.content.Intent;

import com.mitavio.testsuite.activities.TsHomeActivity;

/**
 * Entry point that OmTestSuite finds by name: opens the test suite's home screen.
 */
public class k {
    public static void launch(Activity activity, String appId) {
        activity.startActivity(new Intent(activity, TsHomeActivity.class).putExtra("app_id", appId));
    }
}
