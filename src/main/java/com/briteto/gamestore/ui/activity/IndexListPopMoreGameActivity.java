/*
 * Shows the activity_index_list_pop_more_game layout through BaseActivity; initView reads the
 * "theme_id" extra but keeps no value.
 */
package com.briteto.gamestore.ui.activity;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;

public class IndexListPopMoreGameActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_index_list_pop_more_game;
    }

    @Override
    public void initView() {
        getIntent().getStringExtra("theme_id");
    }
}
