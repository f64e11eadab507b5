/*
 * Each constant equals the app's animation resource id of the same name, so inspector code can use
 * it without importing the app's R.
 */
package testsuite.inspector.app;

import com.lanbelor.play.toy.car.apps.R;

/** Animation resources of the ad inspector views, read from the app's R. */
public final class Anims {
    public static final int adts_top_in = R.anim.adts_top_in;
    public static final int adts_top_out = R.anim.adts_top_out;
}
