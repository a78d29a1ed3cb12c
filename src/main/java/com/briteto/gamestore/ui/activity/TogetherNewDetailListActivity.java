/*
 * Declares an activity whose layout id is 0 and whose initView does nothing.
 */
package com.briteto.gamestore.ui.activity;

import com.android.common.base.BaseActivity;

public class TogetherNewDetailListActivity  extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

}
