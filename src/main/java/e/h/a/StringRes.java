/*
 * Exposes the test suite's string ids as constants. Pass them to getString or Toast instead of
 * using them as text.
 */
package e.h.a;

import com.lanbelor.play.toy.car.apps.R;

/** Strings of the test suite, read from the app's R. */
public final class StringRes {
    public static final int adts_test_suite_name = R.string.adts_test_suite_name;
    public static final int adts_ad_inspector = R.string.adts_ad_inspector;
    public static final int adts_exit_suite = R.string.adts_exit_suite;
    /**
     * The only item OverflowMenu adds to its popup.
     */
    public static final int adts_exit = R.string.adts_exit;
    public static final int adts_suite_notice = R.string.adts_suite_notice;
    /**
     * Shown as a short toast by MessageHandler once a report has been posted.
     */
    public static final int adts_upload_done = R.string.adts_upload_done;
    public static final int adts_tab_status = R.string.adts_tab_status;
    public static final int adts_tab_test_id = R.string.adts_tab_test_id;
    public static final int adts_tab_instance = R.string.adts_tab_instance;
    /**
     * The seven labels from adts_log_fill to adts_log_user_id are indexed by
     * PlacementDetailFragment.LABELS in the same order as CHIP_CODES. For example, code 4002 sits
     * at index 1 and gets adts_log_no_fill.
     */
    public static final int adts_log_fill = R.string.adts_log_fill;
    public static final int adts_log_no_fill = R.string.adts_log_no_fill;
    public static final int adts_log_inventory_in = R.string.adts_log_inventory_in;
    public static final int adts_log_inventory_out = R.string.adts_log_inventory_out;
    public static final int adts_log_init = R.string.adts_log_init;
    public static final int adts_log_custom_tag = R.string.adts_log_custom_tag;
    public static final int adts_log_user_id = R.string.adts_log_user_id;
    /**
     * Labels every log whose code is not in CHIP_CODES.
     */
    public static final int adts_log_others = R.string.adts_log_others;
}
