/*
 * Activity that supplies its layout resource id and two ButterKnife-bound views, a title text and
 * a back image, and does no extra setup in initView.
 */
package com.briteto.gamestore.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;

//忘记密码
public class TeenModeForgetPwdActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    public TextView tv_title;

    /**
     * Bound to the iv_back_teen id, not an id matching the field name.
     */
    @BindView(R.id.iv_back_teen)
    public ImageView iv_back;


    @Override
    public int getLayoutId() {
        return R.layout.activity_prop_mall_detail;
    }


    @Override
    public void initView() {
    }

}
