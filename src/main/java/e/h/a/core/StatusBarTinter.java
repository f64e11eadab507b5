/*
 * Sets a window's status bar colour through the one shared instance, impl.
 */
package e.h.a.core;

import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar.
 */
public class StatusBarTinter {
    public static final StatusBarTinter impl = new StatusBarTinter();

    public void setColor(Window window, int color) {
        // The window must draw system bar backgrounds, or setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
