/*
 * Runs a two-step change of the bound phone number, with currentStep choosing the visible layout
 * through updateStepViews. In step 1, ll_get checks the number and sendBindCode requests an SMS
 * code. On success, the number is stored in phone, the screen moves to step 2 and a 60-second
 * countdown starts. In step 2, a completed VerifyCodeView entry calls checkBindCode, and on status
 * 200 it stores code and calls submitChangePhone, which sends the stored phone and code. A
 * successful submit saves the returned user token and closes the screen. Every request shows
 * progressDialog and each callback dismisses it.
 */
package com.briteto.gamestore.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.android.common.base.BaseRespose;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.BindPhoneResponse;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.weight.VerifyCodeView.VerifyCodeView;

import app.common.AppHelper;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import rx.schedulers.Schedulers;
import statusbar.StatusBarUtils;

import callback.ApiCallback;
/**
 * 更换绑定手机号输入新手机号码
 */
public class ChangePhoneInputNewPhoneActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.view_zw)
    public View view_zw;
    @BindView(R.id.ll_get)
    public LinearLayout ll_get;
    @BindView(R.id.ll_one_get_code)
    public LinearLayout ll_one_get_code;
    @BindView(R.id.ll_two_check_code)
    public LinearLayout ll_two_check_code;
    @BindView(R.id.edt_phone)
    public EditText edt_phone;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.verifycode)
    public VerifyCodeView verifycode;
    @BindView(R.id.tv_code_tip)
    public TextView tv_code_tip;
    /**
     * Created in onCreate; the null checks cover any request made before that.
     */
    public LoadProgressDialog progressDialog;
    /**
     * "1" shows ll_one_get_code and "2" shows ll_two_check_code; updateStepViews must be called
     * after every change.
     */
    public String currentStep = "1";
    /**
     * Number the code was sent to, captured from edt_phone only when sendBindCode succeeds;
     * submitChangePhone reads this field, not the edit text.
     */
    public String phone = "";
    /**
     * Code accepted by checkBindCode, sent with phone by submitChangePhone.
     */
    public String code = "";

    /**
     * Counts 60 seconds in 1-second ticks and shows the remaining whole seconds in tv_code_tip
     * while keeping it unclickable. Division truncates, so 59,400 ms left shows 59s. onFinish
     * makes the label clickable again.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_code_tip.setText("再次发送验证码(" + (millisUntilFinished / 1000) + "s)");
            tv_code_tip.setClickable(false);
        }

        @Override
        public void onFinish() {
            tv_code_tip.setText("重新获取");
            tv_code_tip.setClickable(true);
        }
    };

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, ChangePhoneInputNewPhoneActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chage_phone_input_new_phone;

    }

    @Override
    public void initView() {

    }

    /**
     * Strips leading and trailing whitespace; every phone check and request uses this form of the
     * text.
     */
    public final String getTextTrimmed(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Verifies the code against the number now in edt_phone, with type bind and the stored
     * user_key. Only status 200 saves the code and goes on to submitChangePhone. Other statuses
     * and failures show a message and leave the user in step 2 to try again.
     */
    public final void checkBindCode(final String code) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.put("phone", getTextTrimmed(edt_phone));
        requestParams.put("code", code);
        requestParams.put("type", "bind");
        // Appending "" turns whatever SpUtils returns into a String.
        requestParams.put("user_key", SpUtils.get("user_key", "") + "");


        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).checkSmsCode(requestParams.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BaseRespose>(BaseApplication.getAppContext(), false) {
            @Override
            public void onFailure(String s) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.show(ChangePhoneInputNewPhoneActivity.this, s);
            }

            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (baseRespose.status == 200) {
                    // Qualified with the outer class because the parameter code shadows the field.
                    ChangePhoneInputNewPhoneActivity.this.code = code;
                    currentStep = "2";
                    updateStepViews();
                    submitChangePhone();
                } else {
                    ToastUtils.show(ChangePhoneInputNewPhoneActivity.this, baseRespose.msg);
                }
            }
        });
    }


    /**
     * 提交更换绑定手机号
     *
     */
    public final void submitChangePhone() {
        // Depends on phone from sendBindCode and code from checkBindCode; it is called only from
        // checkBindCode's success path, after both are set.
        if (progressDialog != null) {
            progressDialog.show();
        }
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.put("phone", phone);
        requestParams.put("code", code);

        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).changeBindPhone(requestParams.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BindPhoneResponse>(BaseApplication.getAppContext(), false) {
            @Override
            public void onFailure(String s) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.show(ChangePhoneInputNewPhoneActivity.this, s);

            }

            @Override
            public void onSuccess(BindPhoneResponse responseBean) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (responseBean.getStatus() == 200) {
                    ToastUtils.show(ChangePhoneInputNewPhoneActivity.this, "换绑成功");
                    // The returned as_user_token replaces the stored user_token before finish
                    // closes the screen.
                    SpUtils.put("user_token", responseBean.getData().getAs_user_token());
                    finish();
                } else {
                    ToastUtils.show(ChangePhoneInputNewPhoneActivity.this, responseBean.getMsg());
                }
            }
        });
    }


    /**
     * Requests an SMS code of type bind for the trimmed edt_phone number. On status 200 it records
     * that number, switches to step 2, shows where the code went and starts the countdown.
     * Failures and other statuses show a message and stay on step 1.
     */
    public final void sendBindCode() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.put("phone", getTextTrimmed(edt_phone));
        requestParams.put("type", "bind");


        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).sendSmsCode(requestParams.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BaseRespose>(BaseApplication.getAppContext(), false) {
            @Override
            public void onFailure(String s) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.show(BaseApplication.getAppContext(), s);
            }

            @Override
            public void onSuccess(BaseRespose baseRespose) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (baseRespose.status == 200) {
                    // Captured here, so later edits to edt_phone do not change the number that
                    // submitChangePhone sends.
                    phone = getTextTrimmed(edt_phone);
                    ToastUtils.show(ChangePhoneInputNewPhoneActivity.this, "验证码发送成功");
                    currentStep = "2";
                    updateStepViews();
                    tv_tip.setText("短信验证码已经发送至" + getTextTrimmed(edt_phone));
                    countDownTimer.start();
                } else {
                    ToastUtils.show(ChangePhoneInputNewPhoneActivity.this, baseRespose.msg);
                }
            }
        });
    }


    /**
     * Clears the title, applies the starting step's visibility, and hooks VerifyCodeView so that a
     * completed code goes straight to checkBindCode; the other callbacks do nothing.
     */
    public final void initViews() {
        this.tv_title.setText("");
        tv_title.setTextColor(getResources().getColor(R.color.black));
        updateStepViews();
        verifycode.setVerifyCodeListener(new VerifyCodeView.VerifyCodeListener() {
            @Override
            public void onComplete(String content) {
                checkBindCode(content);
            }

            @Override
            public void onChange(String content) {

            }

            @Override
            public void onReset() {

            }

            @Override
            public void onCodeChanged(String verifyCode, boolean isInputComplete) {

            }
        });
    }

    public final void updateStepViews() {
        // A switch on a String compares with equals, so a value other than "1" or "2" leaves
        // visibility unchanged.
        switch (currentStep) {
            case "1":
                ll_one_get_code.setVisibility(View.VISIBLE);
                ll_two_check_code.setVisibility(View.GONE);

                break;
            case "2":
                ll_one_get_code.setVisibility(View.GONE);
                ll_two_check_code.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // Created before initViews so it exists for any request started afterwards.
        progressDialog = new LoadProgressDialog(this, "请稍等");
        StatusBarUtils.setStatusBarMode(this, true);

        // view_zw is kept only on devices that AppHelper reports as having a notch.
        if (!AppHelper.hasNotch(this)) {
            view_zw.setVisibility(View.GONE);
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Cancelling stops further onTick calls that would write to tv_code_tip.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_get:
                // Only emptiness and length of the trimmed text are tested: " 13800000000 " trims
                // to 11 characters and passes, while a 10-character entry shows the format
                // message.
                if (TextUtils.isEmpty(getTextTrimmed(edt_phone))) {
                    ToastUtils.show(this, "手机不能为空");
                    return;
                }
                if (getTextTrimmed(edt_phone).length() != 11) {
                    ToastUtils.show(this, "手机格式不正确");
                    return;
                }
                sendBindCode();
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }
}
