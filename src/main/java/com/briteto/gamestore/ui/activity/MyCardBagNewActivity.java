/*
 * Shows the coupon list as three fragments (unused, used and expired) in a ViewPager driven by a
 * TabLayout with custom tab views. setupViews styles the title bar and then calls
 * setupFragmentTabs, which creates the fragments, attaches them through MainPageAdpater and wires
 * the tabs. Whenever a tab becomes selected, and on every resume, the fragment at that position
 * gets update(). For this to work, the switch in the tab listener and the one in onResume must
 * follow the same order as the fragments list and tabTitles.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.common.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MainPageAdpater;
import com.briteto.gamestore.ui.fragment.mybag.MyBagAlreaUseFragment;
import com.briteto.gamestore.ui.fragment.mybag.MyBagOverdueFragment;
import com.briteto.gamestore.ui.fragment.mybag.MyBagUnUseFragment;

import app.common.AppHelper;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarUtils;

/**
 * 新的卡卷列表，每个状态是一个fragment
 */
public class MyCardBagNewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.llyt_top)
    LinearLayout llyt_top;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Captions in the same order as the fragments list: index 0 unused, 1 used, 2 expired.
     */
    private String[] tabTitles = {"未使用", "已使用", "已过期"};

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);

        // finish() does not end onCreate, so the views and fragments are still set up when the
        // user is not signed in.
        if (!AppHelper.checkLogin(MyCardBagNewActivity.this, true)) {
            MyCardBagNewActivity.this.finish();
        }

        StatusBarUtils.setStatusBarMode(this, true);

        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card_bag_new;
    }

    /**
     * 初始化标题栏
     */
    private void setupViews() {
        tv_title.setText(getString(R.string.my_card));
        tv_title.setTextColor(getResources().getColor(R.color.white));

        llyt_top.setBackground(getResources().getDrawable(R.drawable.shape_bg_bag_card));
        ll_top.setBackground(getResources().getDrawable(R.drawable.main_title_bg));

        iv_back.setImageResource(R.mipmap.back);

        setupFragmentTabs();
    }

    //未使用
    MyBagUnUseFragment unUseFragment;
    //已使用
    MyBagAlreaUseFragment alreadyUseFragment;
    //已过期
    MyBagOverdueFragment overdueFragment;

    private void setupFragmentTabs() {
        // Kept in fields so the tab listener and onResume can call update() on them directly.
        unUseFragment = new MyBagUnUseFragment();
        alreadyUseFragment = new MyBagAlreaUseFragment();
        overdueFragment = new MyBagOverdueFragment();


        List<Fragment> fragments = new ArrayList<>();
        fragments.add(unUseFragment);
        fragments.add(alreadyUseFragment);
        fragments.add(overdueFragment);

        MainPageAdpater mainPageAdpater = new MainPageAdpater(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mainPageAdpater);
        // setupWithViewPager creates one tab per page, so the loop below finds three tabs with
        // getTabAt.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        for (int i = 0; i < fragments.size(); i++) {
            // Each tab gets its own inflated view, and its tv_strategy text holds the caption. The
            // listener reads that view back through getCustomView.
            View inflate = LayoutInflater.from(this).inflate(R.layout.home_tant_tabitem, null, false);
            TextView text = inflate.findViewById(R.id.tv_strategy);
            text.setText(tabTitles[i]);
            if (i == 0) {
                text.setTextColor(getResources().getColor(R.color.white));
            } else {
                text.setTextColor(getResources().getColor(R.color.white));
            }
            tabLayout.getTabAt(i).setCustomView(inflate);
        }


        // This selection happens before the listener is added, so it calls no update(); the first
        // refresh comes from onResume.
        tabLayout.getTabAt(0).select();


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // customView is the view set in setupFragmentTabs, so it is present for each of
                // the three tabs.
                TextView textView = customView.findViewById(R.id.tv_strategy);


                // Selected and unselected tabs both use white text.
                textView.setTextColor(getResources().getColor(R.color.white));


                // Because the pager and tabs are linked, a tap and a swipe both arrive here, and
                // either one refreshes that page's fragment.
                int position = tab.getPosition();
                switch (position) {
                    case 0://未使用
                        unUseFragment.update();
                        break;
                    case 1://已使用
                        alreadyUseFragment.update();
                        break;
                    case 2://已过期
                        overdueFragment.update();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tv_strategy);
                textView.setTextColor(Color.WHITE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment for the current tab is refreshed on every resume. The fragments already
        // exist because setupViews() runs in onCreate(); their views come with the first layout.
        if (tabLayout != null) {
            // Positions 0, 1 and 2 map to the three fragments. Any other value, such as -1 when no
            // tab is selected, refreshes nothing.
            int selectedTabPosition = tabLayout.getSelectedTabPosition();
            switch (selectedTabPosition) {
                case 0://未使用
                    unUseFragment.update();
                    break;
                case 1://已使用
                    alreadyUseFragment.update();
                    break;
                case 2://已过期
                    overdueFragment.update();
                    break;
            }
        }
    }

    /**
     * Opens this screen; it reads no intent extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCardBagNewActivity.class);
        context.startActivity(intent);
    }
}
