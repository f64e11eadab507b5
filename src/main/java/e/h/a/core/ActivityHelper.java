/*
 * Process-wide statics: the Application, used to show toasts, and a MessageHandler that is created
 * lazily. init must run before showToast.
 */
package e.h.a.core;

import android.app.Application;
import android.widget.Toast;

/**
 * Keeps the application and the main-thread MessageHandler of the test suite.
 */
public class ActivityHelper {
    public static Application application;
    public static MessageHandler handler;

    public static void init(Application app) {
        application = app;
    }

    /**
     * Synchronized so that two threads cannot both see null and each create a handler.
     */
    public static synchronized void ensureHandler() {
        if (handler == null) {
            handler = new MessageHandler();
        }
    }

    public static void showToast(int stringId) {
        // Uses the application context rather than an activity, so a toast can be shown after the
        // screen that caused it has closed.
        Toast.makeText(application, stringId, Toast.LENGTH_SHORT).show();
    }
}
