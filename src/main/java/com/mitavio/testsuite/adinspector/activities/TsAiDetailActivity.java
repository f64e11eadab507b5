/*
 * Shows one ad-inspector placement, looked up by the "p_id" intent extra, in a
 * PlacementDetailFragment that receives the same id. When the fragment's filter view is visible, a
 * back press first slides it away; otherwise it leaves the screen.
 */
package com.mitavio.testsuite.adinspector.activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;

import e.h.a.AnimRes;
import e.h.a.DrawableRes;
import e.h.a.IdRes;
import e.h.a.LayoutRes;
import e.h.a.core.AiRepository;
import e.h.a.core.PlacementDetailFragment;
import e.h.a.core.PlacementHideListener;

public class TsAiDetailActivity extends BaseAiActivity {
    public static final int DEFAULT_ID = 0;
    public int placementId;
    public PlacementDetailFragment detailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default -1 goes to the lookup like any other id.
        placementId = getIntent().getIntExtra("p_id", -1);
        // With no placement for the id, the activity finishes before any layout or fragment is
        // set, so detailFragment stays null.
        if (AiRepository.Holder.INSTANCE.getPlacement(placementId) == null) {
            finish();
            return;
        }
        setContentView(LayoutRes.adts_ai_activity_detail);
        Toolbar toolbar = findViewById(IdRes.adts_main_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(DrawableRes.adts_icon_arrow_left);
        setTitle("Placement");
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        Bundle args = new Bundle();
        detailFragment = new PlacementDetailFragment();
        args.putInt("p_id", placementId);
        detailFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(IdRes.adts_layout_content, detailFragment).commitAllowingStateLoss();
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The null check covers the early finish. While the filter is visible, the back press is
        // consumed, the top-out animation runs, and PlacementHideListener handles its end.
        if (detailFragment != null && detailFragment.filterView.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(detailFragment.getActivity(), AnimRes.adts_top_out);
            animation.setAnimationListener(new PlacementHideListener(detailFragment));
            detailFragment.filterView.startAnimation(animation);
            return;
        }
        super.onBackPressed();
    }
}
