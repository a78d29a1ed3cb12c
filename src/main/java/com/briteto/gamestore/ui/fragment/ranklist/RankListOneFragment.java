/*
 * Fragment for the first rank-list screen. It names R.layout.fragment_rank_list_one as its layout
 * and hands view creation straight to BaseFragment. Neither initView nor the onCreateView override
 * adds setup of its own.
 */
package com.briteto.gamestore.ui.fragment.ranklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.common.base.BaseFragment;
import com.briteto.gamestore.R;

public class RankListOneFragment extends BaseFragment {

    @Override
    public void initView() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_list_one;
    }
}
