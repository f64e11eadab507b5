/*
 * Builds an alert dialog titled with the suite's name. Its message formats the notice with
 * SessionManager's current appId, so that id must be set before the dialog is constructed.
 */
package e.h.a.core;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import e.h.a.StringRes;

/**
 * The notice shown at each opening of the test suite, with the session's app id.
 */
public class SuiteDialog extends AlertDialog {
    public SuiteDialog(Context context, int theme) {
        super(context, theme);
        setTitle(StringRes.adts_test_suite_name);
        setMessage(context.getString(StringRes.adts_suite_notice, SessionManager.getInstance().appId));
        // With a null listener, a tap on OK only dismisses the dialog.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
    }
}
