/*
 * Filter panel of chips for the placement detail log. Each chip toggles a fixed integer code in
 * selectedTypes and refreshes the count on the embedded AiLogFilterItemView. Clear unchecks all
 * chips, and Apply hands the set to the fragment and slides the panel out. The close button or a
 * tap outside the content also slides it out. The action listener must be a
 * PlacementDetailFragment.FilterActionHandler, because dismiss and Apply cast it to one to reach
 * its fragment.
 */
package com.mitavio.testsuite.adinspector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

import testsuite.inspector.app.Anims;
import testsuite.inspector.app.Ids;
import testsuite.inspector.app.Layouts;
import e.h.a.core.PlacementDetailFragment;
import e.h.a.core.PlacementDetailFragment.FilterActionHandler;
import e.h.a.core.PlacementHideListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AiLogFilterView extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public TextView clearButton;
    public TextView applyButton;
    public Chip statusFillChip;
    public Chip statusNoFillChip;
    public Chip inventoryInChip;
    public Chip inventoryOutChip;
    public Chip initChip;
    public Chip customTagChip;
    public Chip userIdChip;
    public Chip othersChip;
    public List<Chip> chips;

    public AiLogFilterItemView itemFilterView;
    public final Set<Integer> selectedTypes = new HashSet<>();
    public OnActionListener actionListener;

    public interface OnActionListener {

    }

    public AiLogFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(Layouts.adts_ai_log_filter_view, this);
        clearButton = findViewById(Ids.adts_filter_clear);
        applyButton = findViewById(Ids.adts_filter_apply);
        statusFillChip = findViewById(Ids.adts_cp_status_fill);
        statusNoFillChip = findViewById(Ids.adts_cp_status_no_fill);
        inventoryInChip = findViewById(Ids.adts_cp_inventory_in);
        inventoryOutChip = findViewById(Ids.adts_cp_inventory_out);
        initChip = findViewById(Ids.adts_cp_init);
        customTagChip = findViewById(Ids.adts_cp_custom_tag);
        userIdChip = findViewById(Ids.adts_cp_user_id);
        othersChip = findViewById(Ids.adts_cp_others);
        // The list keeps the eight chips in one place so Clear can uncheck them in a loop; each
        // chip reports through onCheckedChanged.
        chips = new ArrayList<>();
        chips.add(statusFillChip);
        chips.add(statusNoFillChip);
        chips.add(inventoryInChip);
        chips.add(inventoryOutChip);
        chips.add(initChip);
        chips.add(customTagChip);
        chips.add(userIdChip);
        chips.add(othersChip);
        for (int i = 0; i < chips.size(); i++) {
            chips.get(i).setOnCheckedChangeListener(this);
        }


        clearButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        findViewById(Ids.adts_filter_close).setOnClickListener(this);
        itemFilterView = findViewById(Ids.adts_ai_item_filter_view);
        // Setting even a null click listener makes the content clickable, so taps inside it are
        // consumed there and only taps on the surrounding area reach onBackgroundClick.
        findViewById(Ids.adts_content_layout).setOnClickListener(null);
        setOnClickListener(this::onBackgroundClick);
    }


    /**
     * Does nothing until a listener is set. Otherwise it loads the slide-out animation with the
     * fragment's activity and runs it on the fragment's filterView, with a PlacementHideListener
     * attached to that animation.
     */
    public void dismiss() {
        if (actionListener != null) {
            PlacementDetailFragment fragment = ((FilterActionHandler) actionListener).fragment;
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), Anims.adts_top_out);
            animation.setAnimationListener(new PlacementHideListener(fragment));
            fragment.filterView.startAnimation(animation);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Each chip id maps to one fixed code, for example fill to 4001, init to 1 and others to
        // -1. Because selectedTypes is a set, checking and then unchecking fill and init leaves it
        // empty, while checking both gives {4001, 1} and a badge showing 2. An id that matches no
        // chip skips the set and only refreshes the badge.
        int id = button.getId();
        int code = -1;
        if (id == Ids.adts_cp_status_fill) {
            code = 4001;
            if (isChecked) {
                selectedTypes.add(code);
                itemFilterView.setData(selectedTypes);
            } else {
                selectedTypes.remove(code);
                itemFilterView.setData(selectedTypes);
            }
            return;
        } else if (id == Ids.adts_cp_status_no_fill) {
            code = 4002;
            if (isChecked) {
                selectedTypes.add(code);
                itemFilterView.setData(selectedTypes);
            } else {
                selectedTypes.remove(code);
                itemFilterView.setData(selectedTypes);
            }
            return;
        } else if (id == Ids.adts_cp_inventory_in) {
            code = 2001;
            if (isChecked) {
                selectedTypes.add(code);
                itemFilterView.setData(selectedTypes);
            } else {
                selectedTypes.remove(code);
                itemFilterView.setData(selectedTypes);
            }
            return;
        } else if (id == Ids.adts_cp_inventory_out) {
            code = 2002;
            if (isChecked) {
                selectedTypes.add(code);
                itemFilterView.setData(selectedTypes);
            } else {
                selectedTypes.remove(code);
                itemFilterView.setData(selectedTypes);
            }
            return;
        } else if (id == Ids.adts_cp_init) {
            code = 1;
            if (isChecked) {
                selectedTypes.add(code);
                itemFilterView.setData(selectedTypes);
            } else {
                selectedTypes.remove(code);
                itemFilterView.setData(selectedTypes);
            }
            return;
        } else if (id == Ids.adts_cp_custom_tag) {
            code = 3001;
            if (isChecked) {
                selectedTypes.add(code);
                itemFilterView.setData(selectedTypes);
            } else {
                selectedTypes.remove(code);
                itemFilterView.setData(selectedTypes);
            }

            return;
        } else if (id == Ids.adts_cp_user_id) {
            code = 3002;
            if (isChecked) {
                selectedTypes.add(code);
                itemFilterView.setData(selectedTypes);
            } else {
                selectedTypes.remove(code);
                itemFilterView.setData(selectedTypes);
            }

            return;
        } else if (id == Ids.adts_cp_others) {
            code = -1;
            if (isChecked) {
                selectedTypes.add(code);
                itemFilterView.setData(selectedTypes);
            } else {
                selectedTypes.remove(code);
                itemFilterView.setData(selectedTypes);
            }

            return;
        }

        itemFilterView.setData(selectedTypes);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == Ids.adts_filter_close) {
            this.dismiss();
        } else if (id == Ids.adts_filter_clear) {
            // Unchecking a checked chip fires onCheckedChanged, which removes its code and
            // refreshes the badge. Clearing the set afterwards also drops any code that no chip
            // removed. The panel stays open.
            for (int i = 0; i < chips.size(); i++) {
                chips.get(i).setChecked(false);
            }
            selectedTypes.clear();
        } else if (id == Ids.adts_filter_apply) {
            // Apply passes the selectedTypes field itself to the fragment's applyFilter and then
            // dismisses; with no listener set, neither step has any effect.
            if (actionListener != null) {
                ((FilterActionHandler) actionListener).fragment.applyFilter(selectedTypes);
            }
            this.dismiss();
        }
    }

    private void onBackgroundClick(View view) {
        this.dismiss();
    }

    /**
     * The listener must be a FilterActionHandler: OnActionListener declares no methods, and the
     * casts in dismiss and onClick throw ClassCastException for any other type.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }
}
