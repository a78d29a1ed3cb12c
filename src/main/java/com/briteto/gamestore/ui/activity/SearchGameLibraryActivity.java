package com.briteto.gamestore.ui.activity;

import com.android.common.base.BaseActivity;

/**
 * Uses BaseActivity raw, with no presenter or model types.
 */
public class SearchGameLibraryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }


}
