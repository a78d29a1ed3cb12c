/*
 * An empty activity: initView does nothing and getLayoutId returns 0.
 */
package com.briteto.gamestore.ui.activity;

import com.android.common.base.BaseActivity;

public class RemoteConnectionActivity extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
