/*
 * Shows the rank page's inner TabLayout with three titled tabs. It also lets the home fragment
 * push that TabLayout down when the rank page is selected. The tabs are created in onCreateView,
 * so tabLayout is null until the view exists.
 */
package com.briteto.gamestore.ui.fragment.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;

public class IndexRankListFragment extends Fragment {
    public TabLayout tabLayout;
    public String[] tabTitles = {"热门榜", "新游榜", "高分榜"};


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_rank_list, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        initTabs();
        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Adds three empty tabs first, then titles them by index. The count 3 must not exceed the
     * length of tabTitles.
     */
    public final void initTabs() {
        // 动态添加 Tab
        for (int i = 0; i < 3; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        // 设置 Tab 名称
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(tabTitles[i]);
        }
    }

    /**
     * Replaces the TabLayout's layout params with full-width, wrap-content ones and a 200 pixel
     * top margin. IndexFragment calls it each time tab 1 is selected, and it needs onCreateView to
     * have run first.
     */
    public void setTabMarginTop() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        layoutParams.setMargins(0, 200, 0, 0);

        tabLayout.setLayoutParams(layoutParams);
    }

}
