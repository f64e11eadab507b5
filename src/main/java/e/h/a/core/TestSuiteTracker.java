/*
 * Keeps opening counts in a private preferences file named adts_tracker. init stores the
 * application context once. When init was never called, count falls back to the activity's
 * application context, so counting works either way.
 */
package e.h.a.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts each opening of the test suite and of the ad inspector in the app's SharedPreferences.
 */
public class TestSuiteTracker {
    public static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void onTestSuiteOpened(Activity activity) {
        count(activity, "test_suite_opened");
    }

    public static void onAdInspectorOpened(Activity activity) {
        count(activity, "ad_inspector_opened");
    }

    private static void count(Activity activity, String key) {
        Context ctx = context != null ? context : activity.getApplicationContext();
        SharedPreferences prefs = ctx.getSharedPreferences("adts_tracker", Context.MODE_PRIVATE);
        // A missing key counts from 0. The read and the write are separate steps, and apply saves
        // the result in the background.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
