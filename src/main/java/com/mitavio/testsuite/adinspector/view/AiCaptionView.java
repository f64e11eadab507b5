/*
 * Shows a colored caption chip: showCaption picks a background tint, a text color and an icon from
 * a type code and writes the label, or hides the view for unknown codes. The constructor inflates
 * the layout named by getLayoutId into this frame and caches the icon, label and container views
 * that showCaption writes to, so those lookups must succeed before any caption is shown.
 */
package com.mitavio.testsuite.adinspector.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import testsuite.inspector.app.Colors;
import testsuite.inspector.app.Drawables;
import testsuite.inspector.app.Ids;
import testsuite.inspector.app.Layouts;

public class AiCaptionView extends FrameLayout {

    public ImageView iconView;
    public TextView labelView;
    public View container;

    public AiCaptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void showCaption(int type, String label) {
        setVisibility(VISIBLE);
        int backgroundColorId;
        int textColorId;
        int iconId;
        // Only codes 1 to 6 have a scheme: for example showCaption(4, label) picks the tag icon
        // and its color pair, while 0 or 7 reaches the default branch.
        switch (type) {
            case 6:
                backgroundColorId = Colors.adts_EBFCFD;
                textColorId = Colors.adts_12D7E4;
                iconId = Drawables.adts_ai_type_init;
                break;
            case 5:
                backgroundColorId = Colors.adts_F0F8FE;
                textColorId = Colors.adts_49ACF0;
                iconId = Drawables.adts_ai_type_waterfall;
                break;
            case 4:
                backgroundColorId = Colors.adts_FDF3FA;
                textColorId = Colors.adts_E355BB;
                iconId = Drawables.adts_ai_type_tag;
                break;
            case 3:
                backgroundColorId = Colors.adts_F6F3FD;
                textColorId = Colors.adts_9267EC;
                iconId = Drawables.adts_ai_type_user;
                break;
            case 2:
                backgroundColorId = Colors.adts_EEFAE9;
                textColorId = Colors.adts_51CB25;
                iconId = Drawables.adts_ai_type_instance;
                break;
            case 1:
                backgroundColorId = Colors.adts_FDF6F3;
                textColorId = Colors.adts_EC8F67;
                iconId = Drawables.adts_ai_type_inventory;
                break;
            default:
                // An unknown type hides the view and returns before touching the icon or label, so
                // the previous caption's content stays in the hidden views.
                setVisibility(View.GONE);
                return;
        }

        final int backgroundColor = getResources().getColor(backgroundColorId);
        // A single caption shape is mutated and tinted on each call, so one resource serves all
        // six color schemes without one caption's tint reaching the others.
        final Drawable background = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), Drawables.adts_caption_background).mutate());
        DrawableCompat.setTint(background, backgroundColor);
        ViewCompat.setBackground(container, background);
        iconView.setImageResource(iconId);
        labelView.setText(label);
        labelView.setTextColor(getResources().getColor(textColorId));
    }

    /**
     * This runs from the constructor, so a subclass override of getLayoutId is called before that
     * subclass's own fields are initialized and must not depend on them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        iconView = findViewById(Ids.adts_caption_image);
        labelView = findViewById(Ids.adts_caption_label);
        container = findViewById(Ids.adts_container);

    }

    /**
     * The layout must contain the caption image, label and container ids; otherwise those fields
     * are null and showCaption fails when it writes to them.
     */
    public int getLayoutId() {
        return Layouts.adts_ai_view_info_caption;
    }
}
