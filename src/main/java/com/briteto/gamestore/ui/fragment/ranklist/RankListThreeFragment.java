/*
 * Fragment for the third rank-list screen, supplying R.layout.fragment_rank_list_three as its
 * layout, with an empty initView.
 */
package com.briteto.gamestore.ui.fragment.ranklist;

import com.android.common.base.BaseFragment;
import com.briteto.gamestore.R;

public class RankListThreeFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_list_three;
    }

    @Override
    public void initView() {
    }
}
