package com.briteto.gamestore.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.base.BaseActivity;

//忘记密码
public class TeenModeForgetPwdActivity extends BaseActivity {


    /**
     * Assigned by the matching binding class; null before binding and after unbind.
     */
    @BindView
    public TextView tv_title;

    @BindView
    public ImageView iv_back;


    @Override
    public int getLayoutId() {
        return 2131492949;
    }


    @Override
    public void initView() {
    }

}
