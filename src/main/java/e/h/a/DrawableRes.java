/*
 * Exposes one drawable id as a constant, assigned by the resource build.
 */
package e.h.a;

import com.lanbelor.play.toy.car.apps.R;

/** Drawable resources of the test suite, read from the app's R. */
public final class DrawableRes {
    public static final int adts_icon_arrow_left = R.drawable.adts_icon_arrow_left;
}
