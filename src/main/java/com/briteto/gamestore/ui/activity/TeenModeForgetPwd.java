/*
 * Runs the forgotten teen-mode password flow in two steps on one screen. On creation it asks the
 * server for the current mode and shows the bound phone number. The user then requests a code,
 * which locks the resend button for 60 seconds, and submits the code with checkCode. A 200 answer
 * to checkCode saves the code, moves step to 2, and updateStepView swaps the panels. The code view
 * then collects the new password twice through inputStage, and forgetPassword sends the saved code
 * along with it. Every server call goes through submitRequest, which picks its parameters and its
 * success handling from the source string.
 */
package com.briteto.gamestore.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import utils.ToastUtils;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class TeenModeForgetPwd extends BaseActivity {


    public Unbinder unbinder;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_send_code)
    public TextView tv_send_code;
    @BindView(R.id.ll_next)
    public LinearLayout ll_next;
    @BindView(R.id.ll_code)
    public LinearLayout ll_code;
    @BindView(R.id.ll_input_code)
    public LinearLayout ll_input_code;
    @BindView(R.id.tv_tit)
    public TextView tv_tit;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.verifycode)
    public VerifyCodeView verifycode;
    @BindView(R.id.edt_ver_code)
    public EditText edt_ver_code;
    @BindView(R.id.tv_current_phone_num)
    public TextView tv_current_phone_num;

    //1-验证，2-设置新密码
    public int step = 1;
    //1-输入密码，2-确认
    public int inputStage = 1;
    /**
     * Holds the first password entry so that the entry made in inputStage 2 can be compared
     * against it. It is also the password that forgetPassword sends.
     */
    public String firstPassword = "";
    /**
     * Set only when checkCode succeeds, copied from the code field at that moment. forgetPassword
     * therefore resends the code the server already accepted, even if the field is edited
     * afterwards.
     */
    public String verifyCode = "";
    /** The mode or code check under way; its answer fills views, so it is cancelled in onDestroy. */
    public Subscription checkSubscription;


    /**
     * Opens the screen with no extras, so all state starts from the field defaults: step 1 and
     * inputStage 1.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TeenModeForgetPwd.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setupVerifyCodeListener and updateStepView, since both use
        // bound views. The checkMode request is sent last so that its answer can fill
        // tv_current_phone_num.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,true);

        setupVerifyCodeListener();
        updateStepView();

        //先请求接口 检查当前模式的手机号
        submitRequest("checkMode");
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code,  R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // The timer is started before the request is sent and is not stopped if the
                // request fails, so the button stays locked for the full 60 seconds either way.
                countDownTimer.start();
                submitRequest("sendCode");
                break;
            case R.id.ll_next:
                // An empty field is caught here so that no checkCode request goes out. Any
                // non-empty text is sent to the server as typed.
                if (edt_ver_code.getText().toString().equals("")) {
                    ToastUtils.show(this, "请输入验证码");
                    return;
                }
                submitRequest("checkCode");
                break;

        }

    }

    /**
     * Builds a form body whose source field selects the server action. checkMode and sendCode send
     * source alone, checkCode adds the typed code, and forgetPassword adds the saved code and the
     * first password. The call runs on an io thread and delivers its answer on the main thread,
     * where the callbacks below may touch views.
     */
    public final void submitRequest(String source) {
        RequestParams entity = new RequestParams(ContentType.FORM_DATA);
        entity.putParam("source", source);
        switch (source) {
            case "sendCode":
                break;
            case "checkCode":
                entity.putParam("code", edt_ver_code.getText().toString());
                break;
            case "forgetPassword":
                entity.putParam("code", verifyCode);
                entity.putParam("password", firstPassword);
                break;

        }


        Subscription subscription = RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .teenMode(entity.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TeenModeMultResponse>(BaseApplication.getInstance(), false) {
                    @Override
                    public void onFailure(String error_msg) {
                        ToastUtils.show(TeenModeForgetPwd.this, error_msg);
                    }

                    @Override
                    public void onSuccess(TeenModeMultResponse teenModeResponse) {
                        // Only status 200 counts as success. Any other status shows the server
                        // message and leaves step, inputStage and the saved values unchanged.
                        if (teenModeResponse.getStatus() == 200) {
                            switch (source) {
                                case "sendCode":
                                    ToastUtils.show(TeenModeForgetPwd.this, "验证码发送成功");
                                    break;
                                case "checkCode":
                                    ToastUtils.show(TeenModeForgetPwd.this, "验证码验证成功");
                                    // Setting step before updateStepView is what hides the code
                                    // panel. inputStage is still 1 here, so the password panel
                                    // opens with its first-entry texts.
                                    step = 2;
                                    verifyCode = edt_ver_code.getText().toString();
                                    updateStepView();
                                    break;
                                case "forgetPassword":
                                    ToastUtils.show(TeenModeForgetPwd.this, "设置成功");
                                    finish();
                                    break;
                                case "checkMode":
                                        tv_current_phone_num.setText("当前手机号:" + teenModeResponse.getData().getPhone());
                                    break;
                            }
                        } else {
                            ToastUtils.show(TeenModeForgetPwd.this, teenModeResponse.getMsg());
                        }
                    }
                });
        if (source.equals("checkMode") || source.equals("checkCode")) {
            checkSubscription = subscription;
        }

    }

    /**
     * Counts down 60 s in 1 s ticks. onTick shows whole seconds left (for example, 45500 ms left
     * shows 45) and keeps tv_send_code unclickable until onFinish restores it. The timer is built
     * before binding, but it is only started from a click, by which time tv_send_code is bound.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_send_code.setText(millisUntilFinished / 1000 + "s后重新获取");
            tv_send_code.setClickable(false);

        }

        @Override
        public void onFinish() {
            tv_send_code.setText("重新获取");
            tv_send_code.setClickable(true);
        }
    };

    /**
     * Drives the two password entries shown in step 2; onComplete fires each time the code view is
     * filled.
     */
    public final void setupVerifyCodeListener() {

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
                new StringBuilder().append("---verifyCode=end").append(code);
                switch (inputStage) {
                    case 1:
                        // After the first full entry the view is cleared, and updateStepView
                        // switches the panel texts to the confirm prompt.
                        firstPassword = code;
                        verifycode.clear();
                        inputStage = 2;
                        updateStepView();
                        break;
                    case 2:
                        // On a mismatch inputStage stays 2 and firstPassword is kept, so the next
                        // full entry is compared against the same first password.
                        if (!code.equals(firstPassword)) {
                            ToastUtils.show(TeenModeForgetPwd.this, "两次密码不一致");
                            return;
                        }
                        submitRequest("forgetPassword");
                        break;
                }

            }

            @Override
            public void onReset() {
            }
        });

    }

    /**
     * Shows exactly one of the two panels for the current step; within step 2 the title and tip
     * follow inputStage. A step value other than 1 or 2 leaves visibility untouched.
     */
    public final void updateStepView() {
        switch (step) {
            case 1:
                ll_code.setVisibility(View.VISIBLE);
                ll_input_code.setVisibility(View.GONE);
                break;
            case 2:
                ll_code.setVisibility(View.GONE);
                ll_input_code.setVisibility(View.VISIBLE);
                switch (inputStage) {
                    case 1:
                        tv_tit.setText("输入密码");
                        tv_tip.setText("请设立青少年模式密码");
                        break;
                    case 2:
                        tv_tit.setText("请确认密码");
                        tv_tip.setText("请输入已设置的青少年模式密码");
                        break;
                }
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // checkSubscription is null if no check was ever sent. Unsubscribing stops a late answer
        // from writing to views after unbind.
        if (checkSubscription != null) {
            checkSubscription.unsubscribe();
        }
        unbinder.unbind();
        // Cancelling stops further ticks, which would otherwise write to tv_send_code after unbind
        // has cleared it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
