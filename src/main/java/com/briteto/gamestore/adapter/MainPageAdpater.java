/*
 * Feeds a ViewPager from a list of fragments held by the caller: getCount sizes the pager and
 * getItem returns the fragment at each position.
 */
package com.briteto.gamestore.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a ViewPager: one page per fragment of the list, in its order. Every page kept alive is
 * resumed, not only the current one: screens load a hidden tab's data from its onResume.
 */
public class MainPageAdpater extends FragmentPagerAdapter {
    /**
     * Stored by reference, not copied, so edits to the caller's list reach getCount once the pager
     * is told its data changed.
     */
    private final List<Fragment> fragments;

    public MainPageAdpater(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
