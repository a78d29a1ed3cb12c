/*
 * ViewPager adapter that serves fragments, and optional page titles, from two public lists that
 * must be filled after construction.
 */
package com.android.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import utils.ListUtils;

import java.util.List;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    protected BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // fragments must be assigned before the pager asks for a count.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty titles list gives an empty title; otherwise titles is indexed by page
        // position.
        return !ListUtils.isEmpty(titles) ? titles.get(position) : "";
    }
}
