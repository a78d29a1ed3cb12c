/*
 * Shows the activity_search_game_library layout through BaseActivity's getLayoutId hook and adds
 * no setup in initView.
 */
package com.briteto.gamestore.ui.activity;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;

public class SearchGameLibraryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_game_library;
    }

    @Override
    public void initView() {

    }


}
