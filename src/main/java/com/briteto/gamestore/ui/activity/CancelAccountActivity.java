/*
 * Asks the user to confirm or cancel before moving on. start passes a phone number in the
 * "phoneNum" extra, and initData reads it back after the views are bound. Confirming through
 * ll_sure hands the number on to ChangePhoneNumInputCodeActivity; cancelling or pressing back just
 * finishes this screen.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;

import app.common.AppHelper;

import statusbar.StatusBarUtils;

public class CancelAccountActivity extends BaseActivity  {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.ll_cancel)
    public LinearLayout ll_cancel;
    @BindView(R.id.ll_sure)
    public LinearLayout ll_sure;
    @BindView(R.id.view_zw)
    public View view_zw;

    public Unbinder unbinder;
    /**
     * Overwritten in initData with the "phoneNum" extra, which is null if the starting intent
     * carried none.
     */
    public String phoneNum = "";

    public static void start(Context context, String phoneNum) {
        Intent intent = new Intent(context, CancelAccountActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initView() {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,true);
        // view_zw stays visible only when AppHelper.hasNotch reports a notch; otherwise it is
        // removed from the layout.
        if (!AppHelper.hasNotch(this)){
            view_zw.setVisibility(View.GONE);
        }
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Must follow ButterKnife.bind, because it writes to tv_title.
     */
    public final void initData(){
        tv_title.setText("注销账号");
        tv_title.setTextColor(this.getResources().getColor(R.color.black));
        phoneNum = getIntent().getStringExtra("phoneNum");
    }


    /**
     * iv_back and ll_cancel both just finish. ll_sure leaves this activity on the stack while the
     * next one opens, passing 2 and the phone number read in initData.
     */
    @OnClick({R.id.iv_back, R.id.ll_cancel, R.id.ll_sure})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.ll_sure:
                ChangePhoneNumInputCodeActivity.start(this,2,phoneNum);
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }


}
