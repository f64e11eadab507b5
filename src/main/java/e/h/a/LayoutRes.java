/*
 * Exposes the test suite's layout ids as constants, assigned by the resource build.
 */
package e.h.a;

import com.lanbelor.play.toy.car.apps.R;

/** Layouts of the test suite, read from the app's R. */
public final class LayoutRes {
    public static final int adts_activity_home = R.layout.adts_activity_home;
    public static final int adts_activity_detail = R.layout.adts_activity_detail;
    public static final int adts_ai_activity_home = R.layout.adts_ai_activity_home;
    public static final int adts_ai_activity_detail = R.layout.adts_ai_activity_detail;
    /**
     * Inflated once for every shown log by PlacementDetailFragment.applyFilter. It must contain
     * views with the ids adts_log_caption and adts_log_text.
     */
    public static final int adts_ai_item_log = R.layout.adts_ai_item_log;
}
