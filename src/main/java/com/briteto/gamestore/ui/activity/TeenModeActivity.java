/*
 * Shows and toggles a mode whose state is kept on the server. Each onResume posts source
 * "checkMode" with the stored user_key. The reply's teen_mode_status (0, 1 or 2) sets the image,
 * texts, password-link visibility, modeStatus, firstOpen and the "is_open_teen_mode" preference.
 * The switch then uses modeStatus and firstOpen to choose between TeenModePwdActivity in "close"
 * or "set" mode and an "openMode" request. No request is sent when AppHelper finds no "user_key"
 * preference.
 */
package com.briteto.gamestore.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.TeenModeMultResponse;
import com.briteto.gamestore.weight.LoadProgressDialog;

import app.common.AppHelper;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import statusbar.StatusBarUtils;

import callback.ApiCallback;
import rx.schedulers.Schedulers;

public class TeenModeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.tv_top)
    TextView tv_top;

    @BindView(R.id.tv_open_or_close)
    TextView tv_open_or_close;

    @BindView(R.id.tv_modify_pwd)
    TextView tv_modify_pwd;

    @BindView(R.id.view_zw)
    View view_zw;
    private Unbinder unbinder;
    /**
     * "1" when the server last reported status 1, "2" otherwise; onViewClicked reads it to choose
     * the switch action, and it stays "2" until a reply arrives.
     */
    private String modeStatus = "2";

    /**
     * True only after a reply with status 0; while it is set, turning the mode on goes to password
     * setup instead of sending a request.
     */
    public boolean firstOpen;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TeenModeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teen_mode;
    }

    @Override
    public void initView() {

    }

    /**
     * Created in onCreate, shown before each request and dismissed in the callbacks.
     */
    private LoadProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        tv_title.setText(getResources().getString(R.string.teen_mode_top_title));
        progressDialog = new LoadProgressDialog(TeenModeActivity.this, "请稍等");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status is queried again on every resume, so returning from the password screens
        // redraws the current state.
        requestModeStatus("checkMode");
    }

    private void requestModeStatus(String source) {

        // Without a stored user_key nothing is requested, so the views keep their current content
        // and modeStatus keeps its last value.
        if (null == AppHelper.getPrefOrNull("user_key")) return;
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("source", source);
        // The value is read through SpUtils with an empty default; the presence check above goes
        // through AppHelper.
        params.putParam("user_key", SpUtils.getString("user_key", ""));
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).teenMode(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TeenModeMultResponse>(BaseApplication.getAppContext(), false) {
                    @Override
                    public void onFailure(String msg) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.show(TeenModeActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(TeenModeMultResponse teenModeMultResponse) {
                        // Drops the reply if the views were already cleared by unbind in
                        // onDestroy.
                        if (tv_modify_pwd == null) return;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (teenModeMultResponse.getStatus() == 200) {
                            // Statuses 0 and 2 both draw the closed state and differ only in
                            // firstOpen; any other value changes nothing.
                            switch (teenModeMultResponse.getData().getTeen_mode_status()) {
                                case 0:
                                    refreshModeView("close");
                                    tv_modify_pwd.setVisibility(View.GONE);
                                    // refreshModeView("close") has just written "1"; this
                                    // assignment overwrites it with "2", so these two lines must
                                    // stay in this order.
                                    modeStatus = "2";
                                    firstOpen = true;
                                    SpUtils.putBoolean("is_open_teen_mode", false);
                                    break;
                                case 2://未开启
                                    refreshModeView("close");
                                    tv_modify_pwd.setVisibility(View.GONE);
                                    modeStatus = "2";
                                    firstOpen = false;
                                    SpUtils.putBoolean("is_open_teen_mode", false);
                                    break;
                                case 1://已经开启
                                    refreshModeView("open");
                                    tv_modify_pwd.setVisibility(View.VISIBLE);
                                    // refreshModeView("open") wrote "2"; this line sets "1", which
                                    // sends the next switch tap to the close flow.
                                    modeStatus = "1";
                                    firstOpen = false;
                                    SpUtils.putBoolean("is_open_teen_mode", true);
                                    break;
                            }
                        } else {
                            // On a non-200 status only the message is shown; the views, fields and
                            // preference stay unchanged.
                            ToastUtils.show(TeenModeActivity.this, teenModeMultResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * "close" shows the image and texts for turning the mode on, "open" shows those for turning it
     * off, and any other string changes nothing. It also writes modeStatus, but onSuccess
     * overwrites that value right after each call.
     */
    private void refreshModeView(String mode) {
        if (mode.equals("close")) {
            iv.setImageDrawable(getResources().getDrawable(R.mipmap.bg_teen_mode_open));
            tv_top.setText(getResources().getString(R.string.teen_mode_hint_one));
            tv_open_or_close.setText(getResources().getString(R.string.content_open_teen_mode));
            modeStatus = "1";
        } else if (mode.equals("open")) {
            iv.setImageDrawable(getResources().getDrawable(R.mipmap.bg_teen_mode_close));//关闭
            tv_top.setText(getResources().getString(R.string.teen_mode_hint_two));
            tv_open_or_close.setText(getResources().getString(R.string.content_close_teen_mode));
            modeStatus = "2";
        }
    }


    /**
     * rl_switch has no field here; it is bound only for clicks.
     */
    @OnClick({R.id.iv_back, R.id.tv_modify_pwd, R.id.rl_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // When open, the switch goes to the close flow. When not open, it goes to password
            // setup if firstOpen is set; otherwise it requests "openMode" and redraws from
            // the server's reply.
            case R.id.rl_switch:
                if (modeStatus.equals("1")) {
                    TeenModePwdActivity.start(TeenModeActivity.this, "close", firstOpen);
                } else {
                    if (firstOpen) {
                        TeenModePwdActivity.start(TeenModeActivity.this, "set", firstOpen);
                    } else {
                        requestModeStatus("openMode");
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_modify_pwd:
                // The link is visible only after a reply with status 1.
                TeenModeForgetPwd.start(TeenModeActivity.this);
                break;
        }
    }
}
