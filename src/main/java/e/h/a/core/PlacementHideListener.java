/*
 * Animation listener for the filter panel's slide-out. When the animation ends it sets the
 * fragment's filter panel and mask to GONE; start and repeat do nothing.
 */
package e.h.a.core;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the filter panel and its mask when the panel's slide-out ends.
 */
public class PlacementHideListener implements Animation.AnimationListener {
    public final PlacementDetailFragment fragment;

    public PlacementHideListener(PlacementDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Reads the fragment's views when the animation ends, so both must still exist then.
        fragment.filterView.setVisibility(View.GONE);
        fragment.filterMask.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
