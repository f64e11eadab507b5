/*
 * Filter button row for the placement detail log that shows either a filter icon or a count of
 * selected filter types, and slides the fragment's filter panel in on tap. bind wires the tap and
 * sets the count, while AiLogFilterView calls setData directly as its chips change.
 */
package com.mitavio.testsuite.adinspector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import testsuite.inspector.app.Anims;
import testsuite.inspector.app.Ids;
import testsuite.inspector.app.Layouts;
import e.h.a.core.FilterItemData;
import e.h.a.core.LogFilterHost;
import e.h.a.core.PlacementDetailFragment;

import java.util.Set;

public class AiLogFilterItemView extends RelativeLayout {
    public View filterButton;
    public TextView filterNumView;
    public View filterIconView;

    public AiLogFilterItemView(Context context) {
        super(context);
        initView(context);
    }

    public AiLogFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void bind(FilterItemData data, LogFilterHost.FilterShowListener listener) {
        // A null item leaves the previous click handler and count in place.
        if (data == null) {
            return;
        }
        filterButton.setOnClickListener(v -> showFilterPanel(listener, v));
        setData(data.selectedTypes);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(Layouts.adts_ai_detail_log_filter, this);
        filterButton = findViewById(Ids.adts_log_filter);
        filterNumView = findViewById(Ids.adts_filter_num);
        filterIconView = findViewById(Ids.adts_icon_filter);
    }

    public void setData(Set<Integer> filterTypes) {
        // Null or empty shows the icon; otherwise the set's size replaces it, so three selected
        // types show 3.
        if (filterTypes == null || filterTypes.isEmpty()) {
            filterNumView.setVisibility(GONE);
            filterIconView.setVisibility(VISIBLE);
        } else {
            filterNumView.setText(filterTypes.size() + "");
            filterNumView.setVisibility(VISIBLE);
            filterIconView.setVisibility(GONE);
        }

    }

    /**
     * The listener must be a PlacementDetailFragment, since it is cast to one to reach its filter
     * mask and panel; any other implementation throws ClassCastException.
     */
    public static void showFilterPanel(LogFilterHost.FilterShowListener listener, View anchor) {
        if (listener == null) {
            return;
        }
        PlacementDetailFragment fragment = (PlacementDetailFragment) listener;
        // Slide the filter panel in only when it is not already shown
        if (fragment.filterView.getVisibility() != VISIBLE) {
            fragment.filterMask.setVisibility(VISIBLE);
            fragment.filterView.setVisibility(VISIBLE);
            // Any animation still on the panel is cleared first, so the slide-in starts from its
            // first frame.
            fragment.filterView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), Anims.adts_top_in);
            fragment.filterView.startAnimation(animation);
        }
    }


}
