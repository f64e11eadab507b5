/*
 * Exposes the two menu resource ids as constants, assigned by the resource build.
 */
package e.h.a;

import com.lanbelor.play.toy.car.apps.R;

/** Menus of the test suite, read from the app's R. */
public final class MenuRes {
    public static final int adts_menu_search = R.menu.adts_menu_search;
    public static final int adts_ai_menu = R.menu.adts_ai_menu;
}
