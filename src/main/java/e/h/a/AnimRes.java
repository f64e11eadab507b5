/*
 * Exposes three animation ids as constants. Their values come from the resource build, so they can
 * change between builds.
 */
package e.h.a;

import com.lanbelor.play.toy.car.apps.R;

/** Animation resources of the test suite, read from the app's R. */
public final class AnimRes {
    public static final int adts_top_out = R.anim.adts_top_out;
    public static final int adts_bottom_in = R.anim.adts_bottom_in;
    public static final int adts_bottom_out = R.anim.adts_bottom_out;
}
