/*
 * Collects a teen-mode password on a single code-entry view and sends it to set, change or turn
 * off the mode, as chosen by the type extra passed to start. setupView sets the prompts for that
 * type and installs a listener whose onComplete steps through the entries, keeping each one in
 * password, oldPassword or newPassword. Once enough entries are collected, it calls submitRequest
 * with openMode, clearMode or resetPassword. A success updates the is_open_teen_mode preference
 * for open and close, then finishes the screen. The forgotten-password link hands off to
 * TeenModeForgetPwd.
 */
package com.briteto.gamestore.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import callback.ApiCallback;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.TeenModeMultResponse;
import com.briteto.gamestore.weight.VerifyCodeView.VerifyCodeView;

import statusbar.StatusBarUtils;

import utils.SpUtils;
import utils.ToastUtils;
import rx.schedulers.Schedulers;

/**
 * 输入青少年模式密码 设置/修改/关闭
 */
public class TeenModePwdActivity extends BaseActivity {


    public Unbinder unbinder;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.verifycode)
    public VerifyCodeView verifycode;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.tv_tit)
    public TextView tv_tit;
    @BindView(R.id.view_zw)
    public View view_zw;


    /**
     * For set, holds the first entry, which the confirmation is compared against. For close, holds
     * the entry sent with clearMode; it is reset to empty after a failed close so that the next
     * entry is sent again.
     */
    public String password = "";
    /**
     * Expected to be set, modify or close. Any other value keeps the layout's own texts, and
     * onComplete then does nothing.
     */
    public String type = "";
    /**
     * A false value shrinks the openMode body to the source field alone.
     */
    public boolean firstOpen;
    /**
     * Empty until the first full entry in modify. Whether it is empty tells onComplete if the
     * current entry is the old password or the new one.
     */
    public String oldPassword = "";
    public String newPassword = "";


    /**
     * Both extras are read once, in setupView, and type decides the whole entry sequence.
     */
    public static void start(Context context, String type, boolean firstOpen) {
        Intent starter = new Intent(context, TeenModePwdActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("isFirstOpen", firstOpen);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teen_mode_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,true);

        setupView();

    }


    @OnClick({R.id.iv_back, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_password:
                // Opens the forgot-password screen on top; this screen stays beneath it.
                TeenModeForgetPwd.start(this);
                break;

        }

    }


    /**
     * Chooses the body shape by source. A later openMode (firstOpen false) sends source only.
     * Every other call sends source, the stored user_key and all three password fields, including
     * empty ones: for set, old_password and new_password go out empty; for modify, password goes
     * out empty.
     */
    public final void submitRequest(String source) {
        new StringBuilder().append("----source=").append(source).append("----key").append(SpUtils.getString("user_key", ""))
                .append("----pwd=").append(password);
        RequestParams entity = new RequestParams(ContentType.FORM_DATA);

        // 非首次开启时只传 source
        if (source.equals("openMode") && !firstOpen) {
            entity.putParam("source", source);
        } else if (source.equals("")) {
            entity.putParam("source", source);
            entity.putParam("password", password);
        } else {
            entity.putParam("source", source);
            entity.putParam("user_key", SpUtils.getString("user_key", ""));
            entity.putParam("password", password);
            entity.putParam("old_password", oldPassword);
            entity.putParam("new_password", newPassword);

        }

        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .teenMode(entity.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TeenModeMultResponse>(BaseApplication.getInstance(), false) {
                    @Override
                    public void onFailure(String error_msg) {
                        new StringBuilder().append("-----------").append(error_msg);

                        // A close can come back through onFailure with this exact message. It
                        // counts as success, clears is_open_teen_mode and finishes. Any other
                        // failure of a close shows the message and lets the user retry.
                        if (error_msg.equals("已关闭青少年模式")) {
                            SpUtils.putBoolean("is_open_teen_mode", false);
                            ToastUtils.show(TeenModePwdActivity.this, "成功");
                            finish();
                        } else if (source.equals("clearMode")) {
                            password = "";
                            ToastUtils.show(TeenModePwdActivity.this, error_msg);
                        }
                    }

                    @Override
                    public void onSuccess(TeenModeMultResponse teenModeResponse) {
                        // Only openMode and clearMode change is_open_teen_mode; resetPassword just
                        // shows the toast and finishes.
                        if (teenModeResponse.getStatus() == 200) {
                            switch (source) {
                                case "openMode":
                                    SpUtils.putBoolean("is_open_teen_mode", true);
                                    break;
                                case "clearMode":
                                    SpUtils.putBoolean("is_open_teen_mode", false);
                                    break;
                            }
                            ToastUtils.show(TeenModePwdActivity.this, "成功");
                            finish();
                        } else {
                            // A rejected close clears password so the user can type it again. set
                            // and modify keep their stored entries, so a rejected openMode is
                            // retried by re-entering only the confirmation, and a rejected
                            // resetPassword by re-entering only the new password.
                            if (source.equals("clearMode")) {
                                password = "";
                            }
                            ToastUtils.show(TeenModePwdActivity.this, teenModeResponse.getMsg());
                        }
                    }
                });

    }

    public final void setupView() {
        tv_title.setText(getString(R.string.teen_mode));
        tv_title.setTextColor(getResources().getColor(R.color.black));
        type = getIntent().getStringExtra("type");
        // The default of true applies when the caller omits the extra.
        firstOpen = getIntent().getBooleanExtra("isFirstOpen", true);
        // Only the prompts differ by type here; the entry sequence itself is decided in
        // onComplete.
        if (type.equals("set")) {
            tv_tip.setText(getResources().getString(R.string.teen_mode_password_hint));
            tv_tit.setText(getResources().getString(R.string.please_input));
        } else if (type.equals("modify")) {
            tv_tit.setText(getResources().getString(R.string.please_input_old));
            tv_tip.setText(getResources().getString(R.string.teen_mode_password_hint2));
        } else if (type.equals("close")) {
            tv_tit.setText(getResources().getString(R.string.please_input));
            tv_tip.setVisibility(View.INVISIBLE);
        }

        verifycode.setVerifyCodeListener(new VerifyCodeView.VerifyCodeListener() {
            @Override
            public void onChange(String verifyCode) {
                new StringBuilder().append("---").append(verifyCode);
            }

            @Override
            public void onCodeChanged(String code, boolean isComplete) {
                new StringBuilder().append("---verifyCode=").append(code);
            }

            @Override
            public void onComplete(String code) {
                new StringBuilder().append("---verifyCode=end").append(code).append(",mType=").append(type);
                // The branches are tried in order, with the stored fields as state. Example for
                // set: a first entry of 1234 is stored in password and the confirmation is
                // requested. A second 1234 reaches the set branch and sends openMode; 5678 instead
                // shows a mismatch toast and keeps 1234. For close, while password is non-empty no
                // branch matches, so further entries are ignored until a failed close clears it.
                if (password.equals("") && !type.equals("modify")) {
                    if (type.equals("set")) {
                        tv_tip.setText(getResources().getString(R.string.teen_mode_password_hint2));
                        tv_tit.setText(getResources().getString(R.string.input_affirm));
                        // Clearing the view lets the confirmation be typed into the same cells.
                        verifycode.clear();
                        password = code;
                    } else if (type.equals("close")) {
                        password = code;
                        submitRequest("clearMode");
                    }
                } else if (type.equals("modify") && oldPassword.equals("")) {
                    tv_tip.setText(getResources().getString(R.string.teen_mode_please_new_pwd));
                    tv_tit.setText(getResources().getString(R.string.please_input_new));
                    verifycode.clear();
                    oldPassword = code;
                } else if (type.equals("set")) {
                    if (!password.equals(code)) {
                        ToastUtils.show(TeenModePwdActivity.this, "两次密码不一致");
                        return;
                    }
                    submitRequest("openMode");
                } else if (type.equals("modify")) {
                    newPassword = code;
                    submitRequest("resetPassword");
                }
            }

            @Override
            public void onReset() {
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
