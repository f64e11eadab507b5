/*
 * Exposes five colour ids as constants. These are resource ids, not colour values; resolve them
 * through Resources first.
 */
package e.h.a;

import com.lanbelor.play.toy.car.apps.R;

/** Colour resources of the test suite, read from the app's R. */
public final class ColorRes {
    public static final int adts_0CA050 = R.color.adts_0CA050;
    public static final int adts_DF2E30 = R.color.adts_DF2E30;
    public static final int adts_F5A623 = R.color.adts_F5A623;
    public static final int adts_3F51B5 = R.color.adts_3F51B5;
    public static final int adts_000 = R.color.adts_000;
}
