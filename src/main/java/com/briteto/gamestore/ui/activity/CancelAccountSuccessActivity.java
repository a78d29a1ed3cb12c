/*
 * Shows the screen reached after an account cancellation request. onCreate binds the views through
 * ButterKnife, hides view_zw on screens without a notch, and fills tv_time with an expected
 * cancellation date seven days ahead. The back key is held back from the default handling. A tap
 * on ll_wancheng calls the logout endpoint, and on failure or on status 200 the local session is
 * cleared through CommonHelper. The unbinder obtained in onCreate is released in onDestroy.
 */
package com.briteto.gamestore.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.android.common.base.BaseRespose;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.utils.CommonHelper;

import app.common.AppHelper;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import rx.schedulers.Schedulers;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import callback.ApiCallback;

/**
 * 注销账号完成
 */
public class CancelAccountSuccessActivity extends BaseActivity {


    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, so onCreate
     * must have run before destruction.
     */
    public Unbinder unbinder;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.ll_wancheng)
    public LinearLayout ll_wancheng;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.view_zw)
    public View view_zw;


    /**
     * Starts this screen from the given Context with no extras, so there is no state to pass in or
     * restore.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, CancelAccountSuccessActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account_success;

    }

    @Override
    public void initView() {

    }

    /**
     * Posts a form-data logout request with no fields on the io scheduler and handles the reply on
     * the main thread. On failure the error text is shown and the session is still cleared. On
     * success the session is cleared only when status is 200; any other status falls through with
     * no action.
     */
    public final void logout() {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);

        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).logout(requestParams.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BaseRespose>(BaseApplication.getAppContext(), false) {
            @Override
            public void onFailure(String s) {
                ToastUtils.show(BaseApplication.getAppContext(), s);
                CommonHelper.INSTANCE.logout(CancelAccountSuccessActivity.this, true, true);
            }

            @Override
            public void onSuccess(BaseRespose responseBean) {
                if (responseBean.status == 200) {
                    ToastUtils.show(CancelAccountSuccessActivity.this, "退出登录成功");
                    CommonHelper.INSTANCE.logout(CancelAccountSuccessActivity.this, true, true);
                }
            }
        });
    }

    /**
     * Computes today plus seven days in GMT+8 and formats it as month 月 day 日. Calendar.add
     * carries over month and year, so 28 December becomes 1月4日. MONTH is zero-based, hence the +1.
     * The day is then capped at the month length from getDaysInMonth.
     */
    public String getCancelDate() {
        List<String> dates = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        cal.add(Calendar.DATE, 7);
        String year = String.valueOf(cal.get(Calendar.YEAR));
        String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        String day = String.valueOf(cal.get(Calendar.DATE));
        // 日期不超过该月的天数
        if (Integer.parseInt(day) > getDaysInMonth(Integer.parseInt(year), Integer.parseInt(month))) {
            day = String.valueOf(getDaysInMonth(Integer.parseInt(year), Integer.parseInt(month)));
        }
        return month + "月" + day + "日";
    }

    /**
     * Takes month as 1 to 12 and converts it to Calendar's zero-based month. clear() resets every
     * other field, so the maximum depends only on year and month; for example, (2024, 2) gives 29.
     */
    public static int getDaysInMonth(int year, int month) {

        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before view_zw and tv_time are used below, because they stay null
        // until then.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);

        // view_zw is kept only on devices that AppHelper reports as having a notch.
        if (!AppHelper.hasNotch(this)) {
            view_zw.setVisibility(View.GONE);
        }
        tv_time.setText("预计注销时间:" + getCancelDate());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    /**
     * For KEYCODE_BACK this returns false without calling super, so Activity's default back
     * handling never starts; all other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 屏蔽返回键
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both iv_back and ll_wancheng are routed here, but only ll_wancheng has a case, and it runs
     * logout.
     */
    @OnClick({R.id.iv_back, R.id.ll_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wancheng:
                logout();
                break;
        }
    }
}
