package com.briteto.gamestore.ui.activity;

import com.android.common.base.BaseActivity;

/**
 * Uses the same layout id as IndexGameMoreDetailListActivity.
 */
public class IndexListPopMoreGameActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 2131492927;
    }

    @Override
    public void initView() {
        getIntent().getStringExtra("theme_id");
    }
}
