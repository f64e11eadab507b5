/*
 * Each constant equals the app's view id of the same name, ready for findViewById in the
 * inspector's caption, log filter and content layouts. The same id can be found only in a view
 * tree inflated from a layout that declares it; otherwise findViewById returns null, and the code
 * using it must allow for that.
 */
package testsuite.inspector.app;

import com.lanbelor.play.toy.car.apps.R;

/** View ids of the ad inspector views, read from the app's R. */
public final class Ids {
    public static final int adts_caption_image = R.id.adts_caption_image;
    public static final int adts_caption_label = R.id.adts_caption_label;
    public static final int adts_container = R.id.adts_container;
    public static final int adts_log_filter = R.id.adts_log_filter;
    public static final int adts_filter_num = R.id.adts_filter_num;
    public static final int adts_icon_filter = R.id.adts_icon_filter;
    public static final int adts_filter_clear = R.id.adts_filter_clear;
    public static final int adts_filter_apply = R.id.adts_filter_apply;
    public static final int adts_filter_close = R.id.adts_filter_close;
    /**
     * The adts_cp_ ids below follow the same rule. Each one must still exist under that exact name
     * in the app's R, or this class no longer compiles.
     */
    public static final int adts_cp_status_fill = R.id.adts_cp_status_fill;
    public static final int adts_cp_status_no_fill = R.id.adts_cp_status_no_fill;
    public static final int adts_cp_inventory_in = R.id.adts_cp_inventory_in;
    public static final int adts_cp_inventory_out = R.id.adts_cp_inventory_out;
    public static final int adts_cp_init = R.id.adts_cp_init;
    public static final int adts_cp_custom_tag = R.id.adts_cp_custom_tag;
    public static final int adts_cp_user_id = R.id.adts_cp_user_id;
    public static final int adts_cp_others = R.id.adts_cp_others;
    public static final int adts_ai_item_filter_view = R.id.adts_ai_item_filter_view;
    public static final int adts_content_layout = R.id.adts_content_layout;
}
