/*
 * Each constant equals the app's layout resource id of the same name, ready to pass to
 * LayoutInflater.inflate from inspector code.
 */
package testsuite.inspector.app;

import com.lanbelor.play.toy.car.apps.R;

/** Layouts of the ad inspector views, read from the app's R. */
public final class Layouts {
    public static final int adts_ai_view_info_caption = R.layout.adts_ai_view_info_caption;
    public static final int adts_ai_detail_log_filter = R.layout.adts_ai_detail_log_filter;
    public static final int adts_ai_log_filter_view = R.layout.adts_ai_log_filter_view;
}
