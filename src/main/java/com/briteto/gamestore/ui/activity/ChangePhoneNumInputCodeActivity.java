/*
 * Shows a screen where the user types an SMS verification code sent to their phone, either to
 * rebind a phone number or to confirm account cancellation, with the flow picked by an int type
 * passed through start. onCreate binds the views, initData reads the extras and hooks up the code
 * view, then requestVerifyCode asks the presenter to send the SMS and starts a 60-second resend
 * countdown. When the code view reports a full code, the presenter verifies it. onVerifySuccess
 * and openCancelAccountSuccess are the contract callbacks that move the user to the next screen.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.ui.contract.ChangePhoneNumInputCodeContract;
import com.briteto.gamestore.ui.model.ChangePhoneNumInputCodeModel;
import com.briteto.gamestore.ui.presenter.ChangePhoneNumInputCodePresenter;
import com.briteto.gamestore.weight.VerifyCodeView.VerifyCodeView;

import app.common.AppHelper;

import app.api.RequestParams;

import statusbar.StatusBarUtils;

/**
 * <p>
 * 验证手机号
 * </p>
 */
public class ChangePhoneNumInputCodeActivity extends BaseActivity<ChangePhoneNumInputCodePresenter, ChangePhoneNumInputCodeModel>
        implements ChangePhoneNumInputCodeContract.View {


    /**
     * Selects the flow: 1 runs the rebind checks with type "bind", 2 runs the cancellation checks
     * with type "logout", and 3 only sends an SMS through sendSms, since onComplete has no branch
     * for it.
     */
    public int type;
    public String phoneNum = "";
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.verifycode)
    public VerifyCodeView verifycode;
    @BindView(R.id.tv_tit)
    public TextView tv_tit;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.tv_code_tip)
    public TextView tv_code_tip;
    @BindView(R.id.view_zw)
    public View view_zw;
    public Unbinder binding;


    /**
     * The extra keys "type" and "phoneNum" must match the ones initData reads back.
     */
    public static void start(Context context, int type, String phoneNum) {
        Intent intent = new Intent(context, ChangePhoneNumInputCodeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phoneNum", phoneNum);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phonenum_input_code;
    }

    @Override
    public void initView() {

    }

    public final void initData() {
        // A missing "type" extra defaults to 0, which matches no branch, so no SMS is sent and
        // completing a code does nothing.
        type = getIntent().getIntExtra("type", 0);
        phoneNum = getIntent().getStringExtra("phoneNum");
        tv_title.setText("");
        tv_title.setTextColor(getResources().getColor(R.color.black));

        verifycode.setVerifyCodeListener(new VerifyCodeView.VerifyCodeListener() {
            @Override
            public void onChange(String verifyCode) {
            }

            @Override
            public void onCodeChanged(String verifyCode, boolean latestInput) {

            }

            // Fires once the full code is entered; both flows send the code and the stored
            // user_key to verifyOldPhone, and the type field must match the one used when the SMS
            // was sent in requestVerifyCode.
            @Override
            public void onComplete(String verifyCode) {
                if (type == 1) {
                    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                    requestParams.putParam("code", verifyCode);
                    requestParams.putParam("type", "bind");
                    // Appending "" turns whatever SpUtils returns into a String for putParam.
                    requestParams.putParam("user_key", SpUtils.get("user_key", "") + "");
                    presenter.verifyOldPhone(requestParams.buildBody());
                } else if (type == 2) {
                    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                    requestParams.putParam("code", verifyCode);
                    requestParams.putParam("type", "logout");
                    requestParams.putParam("user_key", SpUtils.get("user_key", "") + "");
                    presenter.verifyOldPhone(requestParams.buildBody());
                }
            }

            @Override
            public void onReset() {
            }
        });


    }

    /**
     * 发送获取验证码
     */
    public final void requestVerifyCode() {
        // This request is shared by types 1 and 2; type 3 builds its own and calls sendSms instead
        // of sendUserSms.
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("user_key", SpUtils.get("user_key", "") + "");
        if (type == 1) {
            tv_tit.setText("更换绑定手机号");
            tv_tip.setText("输入当前绑定手机号" + phoneNum + "收到的4位验证码");
            requestParams.putParam("type", "bind");
            presenter.sendUserSms(requestParams.buildBody());
        } else if (type == 2) {
            tv_tit.setText("验证手机号");
            tv_tip.setText("当前手机号" + phoneNum);
            requestParams.putParam("type", "logout");
            presenter.sendUserSms(requestParams.buildBody());
        } else if (type == 3) {
            tv_tit.setText("输入短信验证码");
            tv_tip.setText("短信已发送至" + phoneNum);

            RequestParams requestParams2 = new RequestParams(ContentType.FORM_DATA);
            requestParams2.putParam("type", "bind");
            requestParams2.putParam("user_key", SpUtils.get("user_key", "") + "");
            presenter.sendSms(requestParams2.buildBody());
        }
        // Runs for every type, including values that sent nothing, so the resend text is locked
        // for the countdown after each call.
        countDownTimer.start();
    }

    /**
     * Counts down 60 s in 1 s steps; onTick shows whole seconds by integer division (59000 ms left
     * shows 59s) and keeps the resend text unclickable until onFinish re-enables it.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_code_tip.setText("再次发送验证码(" + millisUntilFinished / 1000 + "s)");
            tv_code_tip.setClickable(false);
        }

        @Override
        public void onFinish() {
            tv_code_tip.setText("重新获取");
            tv_code_tip.setClickable(true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding must come before initData and requestVerifyCode because both write to bound
        // views, and initData must run first because requestVerifyCode branches on type and shows
        // phoneNum.
        super.onCreate(savedInstanceState);
        binding = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        // The view_zw spacer is kept only on screens with a notch.
        if (!AppHelper.hasNotch(this)) {
            view_zw.setVisibility(View.GONE);
        }
        initData();
        requestVerifyCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
        // Cancelling stops ticks that would otherwise write to tv_code_tip after unbind has
        // cleared it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({
            R.id.iv_back, R.id.tv_code_tip
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_code_tip:
                // Takes the same path as onCreate: sends a new SMS and restarts the countdown.
                requestVerifyCode();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void onVerifySuccess() {
        // Type 1 closes this screen and opens the new-number entry screen. Type 2 requests account
        // cancellation with no parameters added, and the result comes back through
        // openCancelAccountSuccess. Type 3 has no branch here.
        if (type == 1) {
            this.finish();
            ChangePhoneInputNewPhoneActivity.start(this);
        } else if (type == 2) {
            ToastUtils.show(this, "验证码验证成功");
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            presenter.applyAccountDestroy(requestParams.buildBody());
        }
    }

    @Override
    public void openCancelAccountSuccess() {
        CancelAccountSuccessActivity.start(this);
    }

    @Override
    public void hideLoading() {

    }
}
