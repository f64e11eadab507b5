/*
 * Sets or clears the light status-bar and light navigation-bar flags together on a window's decor
 * view, keeping every other system UI flag. One shared instance serves all callers.
 */
package e.h.a.core;

import android.view.View;
import android.view.Window;

/**
 * Switches the system bars between dark icons (on a light colour) and light ones.
 */
public class NavBarTinter {
    public static final NavBarTinter impl = new NavBarTinter();

    public void setLightMode(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        int visibility = decor.getSystemUiVisibility();
        // For example, with light set, a visibility of 0 gains both flags; with light unset, both
        // flags are cleared and every other bit stays as it was.
        decor.setSystemUiVisibility(light ? visibility | flags : visibility & ~flags);
    }
}
