/*
 * A fixed set of fragment tabs for a ViewPager. Page i shows fragments.get(i) and is labelled
 * titles.get(i). The count comes only from fragments, so titles must be set before the tabs ask
 * for labels and must have at least as many entries.
 */
package e.h.a.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The tabs of the mediation detail: titles.get(i) labels fragments.get(i).
 */
public class DetailPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public DetailPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour, only the visible page reaches the resumed state; the others stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
