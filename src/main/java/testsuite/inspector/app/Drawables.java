/*
 * Each constant equals the app's drawable resource id of the same name, so inspector views can
 * reach their icons and backgrounds without importing the app's R. If a drawable is renamed or
 * removed in the app, this class no longer compiles.
 */
package testsuite.inspector.app;

import com.lanbelor.play.toy.car.apps.R;

/** Drawable resources of the ad inspector views, read from the app's R. */
public final class Drawables {
    public static final int adts_ai_type_init = R.drawable.adts_ai_type_init;
    public static final int adts_ai_type_waterfall = R.drawable.adts_ai_type_waterfall;
    public static final int adts_ai_type_tag = R.drawable.adts_ai_type_tag;
    public static final int adts_ai_type_user = R.drawable.adts_ai_type_user;
    public static final int adts_ai_type_instance = R.drawable.adts_ai_type_instance;
    public static final int adts_ai_type_inventory = R.drawable.adts_ai_type_inventory;
    public static final int adts_caption_background = R.drawable.adts_caption_background;
    public static final int adts_ai_expand = R.drawable.adts_ai_expand;
    public static final int adts_ai_collapse = R.drawable.adts_ai_collapse;
}
