/*
 * Each constant equals the app's colour resource id of the same name, so inspector code can use it
 * without importing the app's R. These are resource ids, not ARGB values. They must be resolved
 * through a Context or Resources before being used as colours.
 */
package testsuite.inspector.app;

import com.lanbelor.play.toy.car.apps.R;

/** Colour resources of the ad inspector views, read from the app's R. */
public final class Colors {
    public static final int adts_EBFCFD = R.color.adts_EBFCFD;
    public static final int adts_12D7E4 = R.color.adts_12D7E4;
    public static final int adts_F0F8FE = R.color.adts_F0F8FE;
    public static final int adts_49ACF0 = R.color.adts_49ACF0;
    public static final int adts_FDF3FA = R.color.adts_FDF3FA;
    public static final int adts_E355BB = R.color.adts_E355BB;
    public static final int adts_F6F3FD = R.color.adts_F6F3FD;
    public static final int adts_9267EC = R.color.adts_9267EC;
    public static final int adts_EEFAE9 = R.color.adts_EEFAE9;
    public static final int adts_51CB25 = R.color.adts_51CB25;
    public static final int adts_FDF6F3 = R.color.adts_FDF6F3;
    public static final int adts_EC8F67 = R.color.adts_EC8F67;
}
