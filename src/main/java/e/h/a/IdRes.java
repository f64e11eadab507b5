/*
 * Exposes the view and menu item ids of the test suite's layouts and menus as constants. Their
 * values are assigned by the resource build, so compare them only with ids from the same build.
 */
package e.h.a;

import com.lanbelor.play.toy.car.apps.R;

/** View and menu item ids of the test suite, read from the app's R. */
public final class IdRes {
    public static final int adts_main_toolbar = R.id.adts_main_toolbar;
    public static final int adts_layout_content = R.id.adts_layout_content;
    public static final int adts_tab = R.id.adts_tab;
    public static final int adts_pager = R.id.adts_pager;
    public static final int adts_filter_view = R.id.adts_filter_view;
    public static final int adts_upload_fab = R.id.adts_upload_fab;
    public static final int adts_appbar = R.id.adts_appbar;
    public static final int adts_search_view = R.id.adts_search_view;
    public static final int adts_search = R.id.adts_search;
    public static final int adts_menu_more = R.id.adts_menu_more;
    public static final int adts_drawer_layout = R.id.adts_drawer_layout;
    public static final int adts_layout_drawer = R.id.adts_layout_drawer;
    public static final int adts_ai_user = R.id.adts_ai_user;
    public static final int adts_ai_device = R.id.adts_ai_device;
    public static final int adts_ai_exit = R.id.adts_ai_exit;
    /**
     * Id of the caption view in each adts_ai_item_log row. PlacementDetailFragment casts the view
     * found here to AiCaptionView, so the layout must use that type.
     */
    public static final int adts_log_caption = R.id.adts_log_caption;
    /**
     * Id of the text view in each log row, cast to AiExpandTextView when the log text is set.
     */
    public static final int adts_log_text = R.id.adts_log_text;
}
