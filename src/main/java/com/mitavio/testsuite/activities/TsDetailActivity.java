/*
 * Builds the detail screen for one mediation entry, looked up by the "mediation_id" intent extra,
 * and closes at once when no entry matches. The entry's failed flag picks the theme, the tab strip
 * colour and which pages appear. A status page is always added, while the test-id and instance
 * pages appear only when the entry has not failed, and the test-id page also needs a non-empty id
 * list. Each page gets the same id as its argument. showFilterView and hideFilterView slide a
 * caller-supplied view into and out of the shared filter container.
 */
package com.mitavio.testsuite.activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import e.h.a.AnimRes;
import e.h.a.ColorRes;
import e.h.a.DrawableRes;
import e.h.a.IdRes;
import e.h.a.LayoutRes;
import e.h.a.StringRes;
import e.h.a.StyleRes;
import e.h.a.core.DetailPagerAdapter;
import e.h.a.core.InstanceFragment;
import e.h.a.core.MediationItem;
import e.h.a.core.MediationRepository;
import e.h.a.core.StatusFragment;
import e.h.a.core.TestIdEntry;
import e.h.a.core.TestIdFragment;

import java.util.ArrayList;
import java.util.List;

public class TsDetailActivity extends BaseTestSuiteActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read from the intent in onCreate; it is -1 when the extra is absent.
     */
    public int mediationId;
    public TabLayout tabLayout;
    public DetailPagerAdapter pagerAdapter;
    public FrameLayout filterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default -1 goes to the lookup like any other id; a null result ends the activity
        // just below.
        mediationId = getIntent().getIntExtra("mediation_id", -1);
        MediationItem mediation = MediationRepository.getMediation(mediationId);
        // Returning before setContentView matters, because none of the views or fields set later
        // in onCreate exist yet.
        if (mediation == null) {
            finish();
            return;
        }

        boolean initedSuccess = !mediation.isFailed();

        if (initedSuccess) {
            // The style is applied before setContentView so the inflated layout picks up the
            // success or failure theme.
            getTheme()
                    .applyStyle(StyleRes.adts_TestSuiteTheme_NoActionBar_Success, true);
        } else {
            getTheme()
                    .applyStyle(StyleRes.adts_TestSuiteTheme_NoActionBar_Failed, true);
        }
        setContentView(LayoutRes.adts_activity_detail);
        Toolbar toolbar = findViewById(IdRes.adts_main_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(DrawableRes.adts_icon_arrow_left);
        setTitle(mediation.name);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        tabLayout = findViewById(IdRes.adts_tab);

        // Uses the same failed test as the theme, so the tab strip colour matches it.
        int colorResId = initedSuccess ? ColorRes.adts_0CA050 : ColorRes.adts_DF2E30;
        int color = ContextCompat.getColor(this, colorResId);
        tabLayout.setBackgroundColor(color);

        filterView = findViewById(IdRes.adts_filter_view);

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        Bundle statusArgs = new Bundle();
        statusArgs.putInt("mediation_id", mediationId);
        Fragment statusFragment = new StatusFragment();
        statusFragment.setArguments(statusArgs);
        fragments.add(statusFragment);
        titles.add(getString(StringRes.adts_tab_status));

        // The test-id tab needs both a successful entry and at least one id; a null or empty list
        // leaves it out.
        List<TestIdEntry> testIdList = mediation.testIds;
        if (!mediation.isFailed()) {
            if (testIdList != null && testIdList.size() > 0) {
                Bundle testIdArgs = new Bundle();
                testIdArgs.putInt("mediation_id", mediationId);
                Fragment testIdFragment = new TestIdFragment();
                testIdFragment.setArguments(testIdArgs);
                fragments.add(testIdFragment);
                titles.add(getString(StringRes.adts_tab_test_id));
            }
        }

        if (!mediation.isFailed()) {
            Bundle instanceArgs = new Bundle();
            instanceArgs.putInt("mediation_id", mediationId);
            Fragment instanceFragment = new InstanceFragment();
            instanceFragment.setArguments(instanceArgs);
            fragments.add(instanceFragment);
            titles.add(getString(StringRes.adts_tab_instance));
        }
        // A single page happens only when the entry has failed, because the status page is added
        // unconditionally and the other two need success; the indicator then takes the adts_000
        // colour.
        if (fragments.size() == 1) {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(ColorRes.adts_000));
        }

        ViewPager viewPager = findViewById(IdRes.adts_pager);
        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.titles = titles;
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so each page stays alive once created instead of being
        // torn down when swiped away.
        viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size());
        tabLayout.setupWithViewPager(viewPager);

        // fab is inherited from the base activity, and this activity is registered as its click
        // listener.
        fab = findViewById(IdRes.adts_upload_fab);
        fab.setOnClickListener(this);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Plays the bottom-out animation on the whole container; the given view stays attached and
     * visible until the animation ends.
     */
    public void hideFilterView(final View view) {
        Animation animation = AnimationUtils.loadAnimation(this, AnimRes.adts_bottom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the view waits for the end callback, so the view is still drawn while
                // it slides out.
                filterView.removeView(view);
                filterView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        filterView.startAnimation(animation);
    }

    /**
     * Cancels any animation still running on the container, then adds, shows and animates in the
     * view; calling it again without hideFilterView adds a second child.
     */
    public void showFilterView(final View view) {
        filterView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(this, AnimRes.adts_bottom_in);
        filterView.addView(view);
        filterView.setVisibility(View.VISIBLE);
        filterView.startAnimation(animation);
    }
}
