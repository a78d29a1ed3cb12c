/*
 * Hosts the home screen: a header, a search bar, a login icon and a three-tab pager of recommend,
 * rank and VIP child fragments. onCreateView looks up the views and then calls setupTabs.
 * setupTabs wires the pager to the TabLayout, gives each tab a custom title view and installs a
 * listener that restyles the titles and header backgrounds for each tab. The recommend child calls
 * updateHeaderAlpha as it scrolls, which fades the header only while the first tab is selected.
 * All title restyling goes through the custom views, so setupTabs must run first.
 */
package com.briteto.gamestore.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.common.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MainPageAdpater;
import com.briteto.gamestore.ui.activity.LoginActivity;
import com.briteto.gamestore.ui.activity.SearchActivity;
import com.briteto.gamestore.ui.fragment.index.IndexPopRecommendFragment;
import com.briteto.gamestore.ui.fragment.index.IndexRankListFragment;
import com.briteto.gamestore.ui.fragment.index.IndexVipZoneFragment;
import com.belbevan.gamestore.widget.NoScrollViewPager;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment {

    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    /**
     * Titles are applied by index to the pages in setupTabs, so their order must match the
     * fragment list order.
     */
    public String[] tabTitles = {"热门推荐", "排行榜", "VIP专区"};

    public LinearLayout headerLayout, headerBackgroundLayout, searchLayout;
    /**
     * Kept so the tab listener can call setTabMarginTop on the same instance the pager shows.
     */
    public IndexRankListFragment rankFragment;

    public ImageView loginIcon;

    public ImageView statusIcon;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        StatusBarUtils.setStatusBarMode(getActivity(),true);
        // init views manually
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        headerLayout = view.findViewById(R.id.header_layout);
        headerBackgroundLayout = view.findViewById(R.id.header_background_layout);
        statusIcon = view.findViewById(R.id.icon);
        loginIcon = view.findViewById(R.id.login_icon);
        searchLayout = view.findViewById(R.id.search_layout);

        // Runs only after every findViewById above, since setupTabs dereferences tabLayout and
        // viewPager.
        bindViews();
        setupTabs();


        loginIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(getActivity());
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.launch(getActivity());
            }
        });

        return view;
    }

    @Override
    public void initView() {

    }

    public final void bindViews() {

    }

    public final void setupTabs() {

        rankFragment = new IndexRankListFragment();

        IndexPopRecommendFragment mainHomeFragment = new IndexPopRecommendFragment();
        IndexVipZoneFragment discoverFragment = new IndexVipZoneFragment();

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new IndexPopRecommendFragment());
        fragmentList.add(rankFragment);
        fragmentList.add(new IndexVipZoneFragment());


        // Using the child fragment manager makes the pages children of this fragment, which is how
        // each page reaches back through getParentFragment.
        MainPageAdpater adapter = new MainPageAdpater(getChildFragmentManager(), fragmentList);

        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below is non-null
        // for each index of fragmentList. Custom views are set after this call because it rebuilds
        // the tabs.
        tabLayout.setupWithViewPager(viewPager);


        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(0);


        // Sets the initial styling: the first tab is size 19 and the rest keep the layout's size,
        // all in black. tabTitles needs at least fragmentList.size() entries.
        for (int i = 0; i < fragmentList.size(); i++) {
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_fragment_moudle_tab, null, false);
            TextView tv_tab = tabView.findViewById(R.id.tab_title);
            tv_tab.setText(tabTitles[i]);

            if (i == 0) {
                tv_tab.setTextSize(19);
                tv_tab.setTextColor(Color.BLACK);
            } else {
                tv_tab.setTextColor(Color.BLACK);
            }
            tabLayout.getTabAt(i).setCustomView(tabView);
        }

        // The listener is added after this select, so the initial look comes only from the loop
        // above, not from onTabSelected.
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is non-null here because every tab received one in setupTabs.
                View customView = tab.getCustomView();
                TextView tabTextView = customView.findViewById(R.id.tab_title);
                tabTextView.setTextColor(Color.WHITE);
                tabTextView.setTextSize(19);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                if (tab.getPosition() == 1 || tab.getPosition() == 2) {

                    if (tab.getPosition() == 1) {
                        rankFragment.setTabMarginTop();
                    }

                    headerLayout.setBackground(getResources().getDrawable(R.drawable.gradient_bar));
                    headerBackgroundLayout.setBackground(getResources().getDrawable(R.drawable.gradient_bar));
                    // setTabTextColor recolors every tab, including the one just set white. On tab
                    // 0 the branch below turns them all black, overriding that white.
                    setTabTextColor(R.color.white);

                } else {
                    // A plain color replaces the gradient so updateHeaderAlpha can fade it while
                    // tab 0 is showing.
                    headerLayout.setBackgroundColor(getResources().getColor(R.color.green_b2e392));
                    headerBackgroundLayout.setBackgroundColor(getResources().getColor(R.color.green_b2e392));
                    setTabTextColor(R.color.black);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tabTextView = customView.findViewById(R.id.tab_title);

                // Deselected titles fall back to size 14. The color follows the position being
                // left: white for 1 or 2, black for 0.
                if (tab.getPosition() == 1 || tab.getPosition() == 2) {
                    tabTextView.setTextColor(Color.WHITE);
                } else {
                    tabTextView.setTextColor(Color.BLACK);
                }

                tabTextView.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Maps the recommend page's vertical scroll offset in pixels onto header opacity, title colors
     * and the status icon. For example, offset 280 gives (280 / 560) * 255 = 127.5, cast to 127,
     * about half opaque. Offset 0 makes the header transparent with white titles. An offset of 560
     * or more, or a negative one, gives a solid white header with black titles.
     */
    public void updateHeaderAlpha(int scrollOffset) {

        // Tabs 1 and 2 keep their gradient header, so scroll events are ignored while either is
        // selected.
        if (tabLayout.getSelectedTabPosition() == 1 || tabLayout.getSelectedTabPosition() == 2) {
            return;
        }

        if (headerLayout == null || headerLayout.getVisibility() != View.VISIBLE) return;

        if (scrollOffset == 0) {
            headerLayout.getBackground().setAlpha(0);

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                View customView = tabLayout.getTabAt(i).getCustomView();
                TextView tabTextView = customView.findViewById(R.id.tab_title);
                tabTextView.setTextColor(getResources().getColor(R.color.white));
            }

            statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.border_icon_rongzaishuyi_ui));

        } else if (scrollOffset > 0 && scrollOffset < 560) {
            // Both header layers get the same alpha so they fade together. The titles keep
            // whatever color the last branch set.
            headerLayout.getBackground().setAlpha((int) ((scrollOffset / 560.0f) * 255));
            headerBackgroundLayout.getBackground().setAlpha((int) ((scrollOffset / 560.0f) * 255));

            statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.border_icon_rongzaishuyi_ui_select));

        } else {
            // Setting a color replaces the header drawable, so the next call's setAlpha acts on
            // this new one.
            headerLayout.setBackgroundColor(getResources().getColor(R.color.white));

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                View customView = tabLayout.getTabAt(i).getCustomView();
                TextView tabTextView = customView.findViewById(R.id.tab_title);
                tabTextView.setTextColor(getResources().getColor(R.color.black));
            }

            statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.border_icon_rongzaishuyi_ui_select));
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through getResources for each
     * tab's custom title view.
     */
    public void setTabTextColor(int colorResId) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View customView = tabLayout.getTabAt(i).getCustomView();
            TextView tabTextView = customView.findViewById(R.id.tab_title);
            tabTextView.setTextColor(getResources().getColor(colorResId));
        }
    }

    /**
     * Does the same thing as the loginIcon listener. Views with any other id are ignored.
     */
    public void iconClickListener(View view) {

        if (view.getId() == R.id.login_icon) {
            LoginActivity.start(getActivity());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Returns the same layout that onCreateView inflates itself.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }


}
