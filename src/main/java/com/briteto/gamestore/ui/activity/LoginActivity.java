/*
 * Runs the login screen. It shows one of six panels: phone login, email login, email register,
 * email reset, phone binding and welcome. It checks the typed input and sends login requests
 * through the presenter, or calls Retrofit directly for Google login and phone binding. A first
 * login response with status 41 leads to the account-destroy lookup. Every other login continues
 * through loadUserInfo and then loadUserAccount. onUserAccountSuccess then opens the destroy-time
 * dialog, moves to the bind-phone panel, or calls saveLoginSession, which stores the session,
 * finishes and may launch MainActivity. The fields currentMode, loginSource, userToken,
 * bindUserToken, imUserId and imUserSig carry state between these asynchronous callbacks.
 */
package com.briteto.gamestore.ui.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.rich.oauth.core.RichAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.api.google.RetrofitClientGoogle;
import com.briteto.gamestore.bean.AccountDestroyGetTimeResponse;
import com.briteto.gamestore.bean.BindPhoneResponse;
import com.briteto.gamestore.bean.EmailLoginResponse;
import com.briteto.gamestore.bean.EmailRegisterResponse;
import com.briteto.gamestore.bean.GoogleLoginResponse;
import com.briteto.gamestore.bean.OneKeyLoginResponse;
import com.briteto.gamestore.bean.PhoneLoginResponse;
import com.briteto.gamestore.bean.QqLoginResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.UserInfoResponse;
import com.briteto.gamestore.bean.WxLoginResponse;
import com.briteto.gamestore.ui.contract.LoginContract;
import com.briteto.gamestore.ui.model.LoginModel;
import com.briteto.gamestore.ui.presenter.LoginPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.wxapi.WxApiManager;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.common.AppHelper;
import app.common.JsonUtils;
import app.common.OneClickLogin;
import app.common.TrackingHelper;
import app.dialog.AccountCancelDialog;
import app.dialog.AgreementDialog;
import app.gamesetting.GameSettings;
import app.im.IMManager;
import app.login.api.GoogleLoginService;
import app.model.ActivityEvent;
import app.model.ActivityInfo;

import rx.android.schedulers.AndroidSchedulers;
import com.briteto.gamestore.Tools.gametool.GameSPTool;

import rx.schedulers.Schedulers;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.common.QqShareHelper;

import stack.ActivityStack;

import statusbar.StatusBarUtils;

import callback.ApiCallback;

/**
 * The presenter reports results back through the LoginContract.View callbacks below, such as
 * onPhoneLoginSuccess, onUserInfoSuccess, showError and showDestroyTime, and these callbacks drive
 * the next request.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    /**
     * Holds "phone" or "email". Only the switch icon and the revert button change it, so it
     * records which of the two login panels was last toggled to, not the panel on screen now.
     */
    public String loginMode = "phone";
    public ImageView agreementCheckIcon, switchLoginModeIcon;
    public View emailLoginPanel, emailRegisterPanel, phoneLoginPanel, bindPhonePanel, welcomePanel, agreementContainer;
    public EditText loginEmailInput, loginEmailPasswordInput, loginPhoneInput, loginPhoneCodeInput, registerAccountInput, registerCodeInput, registerPasswordInput, bindPhoneInput, bindPhoneCodeInput;
    public TextView loginGetCodeText, registerGetCodeText, bindGetCodeText, titleText, subtitleText;
    /**
     * Only the agreement icon toggles this. checkLoginAllowed returns it, and a false value makes
     * that method open the agreement dialog.
     */
    public Boolean agreementChecked = false;
    /**
     * switchMode sets this to a value from 1 to 6. The countdown reads it on every tick to pick
     * its label. It starts at 1, so a countdown that runs before any switchMode call updates the
     * phone-login label.
     */
    public int currentMode = 1;
    public ScrollView scrollView;
    public Tencent tencent;
    public IUiListener qqLoginListener;
    public String qqScope = "all";
    public AccountCancelDialog accountCancelDialog;
    /**
     * cancelAccountDestroy sends this token. It is set by the status-41 branches of the login
     * callbacks and by onUserAccountSuccess.
     */
    public String userToken = "";
    public LoadProgressDialog loadingDialog;
    public GoogleSignInOptions googleSignInOptions;
    /**
     * onUserInfoSuccess stores this response. onUserAccountSuccess reads it, so user info must
     * arrive before the account response is handled.
     */
    public UserInfoResponse userInfoResponse;
    /**
     * loginSource is "", "wx", "qq" or "google", and bindPhone sends it as "source". bindUserToken
     * is set only when the account needs a bound phone. imUserId and imUserSig come from the first
     * login response and are the fallback in saveLoginSession.
     */
    public String loginSource = "", bindUserToken = "", imUserId = "", imUserSig = "";

    /**
     * A single 60-second timer with 1-second ticks serves all three code buttons. The label shows
     * whole seconds by integer division, so 41 500 ms left shows 41s. Starting it again while it
     * runs restarts the count.
     */
    public CountDownTimer countdownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The label is chosen by currentMode at each tick. If the user switches panels during
            // a count, the countdown moves to the new panel's button. Modes 2 and 6 update no
            // label.
            if (currentMode == 1) {
                loginGetCodeText.setText((millisUntilFinished / 1000) + "s后重新获取");
                loginGetCodeText.setClickable(false);
            } else if (currentMode == 3 || currentMode == 4) {
                registerGetCodeText.setText((millisUntilFinished / 1000) + "s后重新获取");
                registerGetCodeText.setClickable(false);
            } else if (currentMode == 5) {
                bindGetCodeText.setText((millisUntilFinished / 1000) + "s后重新获取");
                bindGetCodeText.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            // Only labels that were made unclickable get reset. Any button disabled during the
            // count is restored, whichever panel is current when the timer ends.
            if (!loginGetCodeText.isClickable()) {
                loginGetCodeText.setText("重新获取");
                loginGetCodeText.setClickable(true);
            }
            if (!registerGetCodeText.isClickable()) {
                registerGetCodeText.setText("重新获取");
                registerGetCodeText.setClickable(true);
            }
            if (!bindGetCodeText.isClickable()) {
                bindGetCodeText.setText("重新获取");
                bindGetCodeText.setClickable(true);
            }
        }
    };

    /**
     * 跳转
     */
    public static void start(Context context) {
        // Calls launch with goToMain false. saveLoginSession reads that flag, so a screen opened
        // this way does not open MainActivity after login.
        launch(context, false);
    }

    /**
     * An Application context has no task of its own, so NEW_TASK is added for it. Activity
     * contexts start the screen in their current task. The "go2main" extra is read back in
     * saveLoginSession.
     */
    public static void launch(Context context, boolean goToMain) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("go2main", goToMain);
        context.startActivity(intent);
    }

    /**
     * Hides every panel first so exactly one panel stays visible, then sets the title, the
     * subtitle and whether the agreement row shows. An unknown mode leaves all panels hidden and
     * currentMode unchanged. Only modes 1 and 2 swap the switch icon.
     */
    public final void switchMode(int mode) {
        this.hideAllPanels();
        switch (mode) {
            case 1:  // 手机登录
                phoneLoginPanel.setVisibility(View.VISIBLE);
                titleText.setText("手机登录");
                subtitleText.setVisibility(View.GONE);
                agreementContainer.setVisibility(View.VISIBLE);
                switchLoginModeIcon.setImageDrawable(this.getResources().getDrawable(R.mipmap.gms_switch_mail));

                this.currentMode = 1;
                break;
            case 2: // 邮箱登录
                emailLoginPanel.setVisibility(View.VISIBLE);
                titleText.setText("Gmail登录");
                subtitleText.setVisibility(View.GONE);
                agreementContainer.setVisibility(View.VISIBLE);
                switchLoginModeIcon.setImageDrawable(this.getResources().getDrawable(R.mipmap.gms_switch_phone));

                this.currentMode = 2;
                break;
            case 3:  // 邮箱注册
                emailRegisterPanel.setVisibility(View.VISIBLE);
                titleText.setText("邮箱注册");
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText("仅支持Gmail");
                agreementContainer.setVisibility(View.VISIBLE);
                this.currentMode = 3;
                break;
            case 4:  // 邮箱重置
                // The reset mode reuses the register panel with a different title. The
                // player_register_btn handler therefore sends registerByEmail in both mode 3 and
                // mode 4.
                emailRegisterPanel.setVisibility(View.VISIBLE);
                titleText.setText("邮箱重设密码并登录");
                subtitleText.setVisibility(View.GONE);
                agreementContainer.setVisibility(View.VISIBLE);
                this.currentMode = 4;
                break;
            case 5:
                bindPhonePanel.setVisibility(View.VISIBLE);
                titleText.setText("手机号绑定");
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText("为了您的账号安全，请绑定您的手机号");
                // The agreement row is hidden only on the bind panel. The bind button and its code
                // button never check agreementChecked.
                agreementContainer.setVisibility(View.GONE);
                this.currentMode = 5;
                break;
            case 6:
                welcomePanel.setVisibility(View.VISIBLE);
                titleText.setText("欢迎来到示例平台");
                subtitleText.setVisibility(View.GONE);
                agreementContainer.setVisibility(View.VISIBLE);
                this.currentMode = 6;
                break;
        }
        // Posting the scroll defers it to a later main-thread message, so it runs after the
        // visibility changes made above instead of during them.
        if (this.scrollView != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    //将ScrollView滚动到底
                    LoginActivity.this.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    public final void hideAllPanels() {
        phoneLoginPanel.setVisibility(View.GONE);
        emailLoginPanel.setVisibility(View.GONE);
        emailRegisterPanel.setVisibility(View.GONE);
        bindPhonePanel.setVisibility(View.GONE);
        welcomePanel.setVisibility(View.GONE);
    }

    /**
     * Returns the first failing check's message, or "success". Callers compare the result against
     * "success". Flag values other than 1, 2, 3 and 5 fall through to "success". Phone checks test
     * only that the trimmed length is exactly 11.
     */
    public final String checkInput(int flag) {
        switch (flag) {
            case 1:// 手机
                if (!TextUtils.isEmpty(getTrimmedText(loginPhoneInput))) {
                    if (getTrimmedText(loginPhoneInput).length() != 11) {
                        return "手机格式不正确";
                    } else if (TextUtils.isEmpty(getTrimmedText(loginPhoneCodeInput))) {
                        return "验证码不能为空";
                    } else {
                        return "success";
                    }
                } else {
                    return "手机不能为空";
                }
            case 2:  // 邮箱
                if (!TextUtils.isEmpty(getTrimmedText(loginEmailInput))) {
                    String output = getTrimmedText(loginEmailInput) + "@gmail.com";
                    if (output.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
                        if (TextUtils.isEmpty(getTrimmedText(loginEmailPasswordInput))) {
                            return "密码不能为空";
                        } else {
                            // The bounds are inclusive and apply to the trimmed text. A
                            // 6-character password passes, and a 13-character one gets the 6–12
                            // message.
                            if (getTrimmedText(loginEmailPasswordInput).length() < 6 || getTrimmedText(loginEmailPasswordInput).length() > 12) {
                                return "密码位数需6-12位之间";
                            } else {
                                return "success";
                            }
                        }
                    } else {
                        return "请输入正确邮箱";
                    }
                } else {
                    return "邮箱不能为空";
                }
            // Registration checks the verification code before the password. An empty code is
            // reported even when the password is also empty.
            case 3:// 注册
                if (!TextUtils.isEmpty(registerAccountInput.getText().toString().trim())) {
                    String output = registerAccountInput.getText().toString() + "@gmail.com";
                    if (output.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
                        if (TextUtils.isEmpty(getTrimmedText(registerCodeInput))) {
                            return "请输入验证码";
                        } else if (TextUtils.isEmpty(getTrimmedText(registerPasswordInput))) {
                            return "请输入密码";
                        } else {
                            if (getTrimmedText(registerPasswordInput).length() < 6 || getTrimmedText(registerPasswordInput).length() > 12) {
                                return "密码位数需6-12位之间";
                            } else {
                                return "success";
                            }
                        }
                    } else {
                        return "请输入正确邮箱";
                    }
                } else {
                    return "邮箱不能为空";
                }
            // The bind panel uses the same phone rules as login: the phone must be non-empty and
            // exactly 11 characters, then the code must be non-empty.
            case 5:
                if (TextUtils.isEmpty(getTrimmedText(bindPhoneInput))) {
                    return "手机不能为空";
                } else if (getTrimmedText(bindPhoneInput).length() != 11) {
                    return "手机格式不正确";
                } else if (TextUtils.isEmpty(getTrimmedText(bindPhoneCodeInput))) {
                    return "验证码不能为空";
                } else {
                    return "success";
                }
        }
        return "success";
    }

    /**
     * trim() strips leading and trailing whitespace and control characters, so a field of only
     * spaces counts as empty for every TextUtils.isEmpty check.
     */
    public final String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Looks up every panel, input and label that the other methods use. It must run before
     * switchMode, checkInput or the countdown touch those fields, and initView calls it first.
     */
    public final void initViews() {
        this.agreementCheckIcon = findViewById(R.id.iv_agreement_select);
        this.switchLoginModeIcon = findViewById(R.id.iv_switch_phone_mail);
        this.emailLoginPanel = findViewById(R.id.email_login_panel);
        this.emailRegisterPanel = findViewById(R.id.email_register_panel);
        this.phoneLoginPanel = findViewById(R.id.phone_login_panel);
        this.bindPhonePanel = findViewById(R.id.bind_phone_panel);
        this.welcomePanel = findViewById(R.id.welcome_panel);
        this.agreementContainer = findViewById(R.id.rl_agreement_container);

        this.loginEmailInput = findViewById(R.id.et_login_email);
        this.loginEmailPasswordInput = findViewById(R.id.et_login_email_psw);
        LinearLayout email_login_btn = findViewById(R.id.player_login_email_btn);
        TextView fogot_password_tv = findViewById(R.id.reset_password_email_btn);
        TextView email_register_tv = findViewById(R.id.register_by_email_btn);
        this.loginPhoneInput = findViewById(R.id.et_login_phone_num);
        this.loginPhoneCodeInput = findViewById(R.id.et_login_phone_code);
        this.loginGetCodeText = findViewById(R.id.tv_login_get_code);
        LinearLayout phone_login_btm = findViewById(R.id.player_login_phone_btn);
        this.registerAccountInput = findViewById(R.id.et_register_account_input);
        this.registerCodeInput = findViewById(R.id.et_register_code_input);
        this.registerGetCodeText = findViewById(R.id.tv_register_username_code_btn);
        this.registerPasswordInput = findViewById(R.id.et_register_new_psw_input);
        LinearLayout email_register_btn = findViewById(R.id.player_register_btn);
        TextView login_riggister_btn = findViewById(R.id.forget_password);
        LinearLayout revert_login_btn = findViewById(R.id.tv_revert_login);

        this.bindPhoneInput = findViewById(R.id.et_bind_phone_num);
        this.bindPhoneCodeInput = findViewById(R.id.et_bind_phone_code);
        this.bindGetCodeText = findViewById(R.id.tv_bind_get_code);


        LinearLayout bind_phone_login_btn = findViewById(R.id.bind_phone_btn);
        TextView forgetPasswordV = findViewById(R.id.forget_email_pwd_btn);

        LinearLayout player_register_btn = findViewById(R.id.player_register_email_btn);
        TextView email_register_tv_email = findViewById(R.id.rigister_by_email_btn);
        this.titleText = findViewById(R.id.tv_top_title);
        this.subtitleText = findViewById(R.id.tv_top_subtitle);
        this.scrollView = findViewById(R.id.scrollView);

        // When MainActivity is not in ActivityStack it is launched and this screen stays open.
        // Otherwise this screen just finishes, returning to the MainActivity already in the stack.
        // onKeyDown does the same for the back key.
        findViewById(R.id.iv_bind_back).setOnClickListener(v -> {
            if (!ActivityStack.getInstance().contains(MainActivity.class)) {
                MainActivity.launch(this);
            } else {
                finish();
            }
        });

        // Makes the same deferred scroll-to-bottom as switchMode, so the bottom of the form is in
        // view on first show.
        if (this.scrollView != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    //将ScrollView滚动到底
                    LoginActivity.this.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Dispatches clicks for many views by id. Every case returns right away, so at most one action
     * runs per click.
     */
    @SuppressLint("NonConstantResourceId")
    public void iconClickListener(View view) {
        switch (view.getId()) {
            // Flips the flag and swaps the check icon to match. Nothing else is stored, so the
            // choice lasts only as long as this activity instance.
            case R.id.iv_agreement_select:
                if (this.agreementChecked) {
                    this.agreementChecked = false;
                    this.agreementCheckIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_agree));
                    return;
                }
                this.agreementChecked = true;
                this.agreementCheckIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_agree_select));
                return;
            // checkLoginAllowed already validates the input and, when the box is unticked, opens
            // the agreement dialog and returns false. In that case the dialog's onAgree sends the
            // request instead. The checkInput(2) test here matters only once the agreement is
            // ticked.
            case R.id.player_login_email_btn:   // 邮箱登录
                if (!checkLoginAllowed("email_login")) {
                    return;
                }
                if (this.checkInput(2).equals("success")) {
                    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                    String account = getTrimmedText(loginEmailInput) + "@gmail.com";
                    requestParams.putParam("email", account);
                    requestParams.putParam("password", getTrimmedText(loginEmailPasswordInput));
                    this.presenter.loginByEmail(requestParams.buildBody());
                } else {
                    ToastUtils.show(this, checkInput(2));
                }
                return;
            // Registration has no agreement gate. The same handler serves the reset panel, mode 4,
            // and sends registerByEmail there too.
            case R.id.player_register_btn:       // 邮箱注册
                if (this.checkInput(3).equals("success")) {
                    RequestParams email_register_param = new RequestParams(ContentType.FORM_DATA);
                    String account = getTrimmedText(registerAccountInput) + "@gmail.com";
                    email_register_param.putParam("email", account);
                    email_register_param.putParam("password", getTrimmedText(registerPasswordInput));
                    email_register_param.putParam("code", getTrimmedText(registerCodeInput));
                    this.presenter.registerByEmail(email_register_param.buildBody());
                    return;
                }
                ToastUtils.show(this, checkInput(3));
                return;
            // bindPhone reads bindUserToken and loginSource, which were set earlier by the login
            // flow. It calls Retrofit directly rather than the presenter.
            case R.id.bind_phone_btn:                    // 绑定手机号
                if (this.checkInput(5).equals("success")) {
                    bindPhone();
                } else {
                    ToastUtils.show(this, checkInput(5));
                }
                return;
            // Works like the email branch. When the agreement is unticked, requestAgreement's
            // onAgree performs the loginByPhone call after the user agrees.
            case R.id.player_login_phone_btn: // 手机登录
                if (!checkLoginAllowed("phonenum_login")) {
                    return;
                }
                if (this.checkInput(1).equals("success")) {
                    RequestParams loginByPhoneParams = new RequestParams(ContentType.FORM_DATA);
                    loginByPhoneParams.putParam("phone", getTrimmedText(loginPhoneInput));
                    loginByPhoneParams.putParam("code", getTrimmedText(loginPhoneCodeInput));
                    this.presenter.loginByPhone(loginByPhoneParams.buildBody());
                } else {
                    ToastUtils.show(this, checkInput(1));
                }
                return;
            // switchMode runs before loginMode is updated. Each click alternates between mode 2
            // with "email" and mode 1 with "phone".
            case R.id.iv_switch_phone_mail:
                if (this.loginMode.equals("phone")) {
                    this.switchMode(2);
                    this.loginMode = "email";
                } else if (this.loginMode.equals("email")) {
                    this.switchMode(1);
                    this.loginMode = "phone";
                }
                return;
            case R.id.register_by_email_btn:   //邮箱注册
                switchMode(3);
                return;
            // Behaves the same as the switch icon, toggling between the phone and email login
            // panels.
            case R.id.tv_revert_login:
                if (this.loginMode.equals("phone")) {
                    this.switchMode(2);
                    this.loginMode = "email";
                } else if (this.loginMode.equals("email")) {
                    this.switchMode(1);
                    this.loginMode = "phone";
                }
                return;
            case R.id.reset_password_email_btn:   //忘记密码
                this.switchMode(4);
                return;


            // The checks run in order: empty, then length 11, then AppHelper.isInteger, and the
            // first failure is shown as a toast. The timer starts before the request, so the label
            // counts down even if sending fails. loginSource is cleared because this is a plain
            // phone login.
            case R.id.tv_login_get_code:   //获取登录验证码
                if (this.getTrimmedText(loginPhoneInput).equals("")) {
                    ToastUtils.show(this, "请输入手机号码");
                    return;
                } else if (getTrimmedText(loginPhoneInput).length() != 11) {
                    ToastUtils.show(this, "手机格式不正确");
                    return;
                } else if (!AppHelper.isInteger(getTrimmedText(loginPhoneInput))) {
                    ToastUtils.show(this, "请输入正确的手机号");
                    return;
                } else {
                    this.countdownTimer.start();
                    this.loginSource = "";
                    RequestParams params = new RequestParams(ContentType.FORM_DATA);
                    params.putParam("phone", getTrimmedText(loginPhoneInput));
                    params.putParam("type", "login");
                    // The code request goes through presenter.sendVerifyCode with type "login". The bind
                    // request below uses the same call with type "bind".
                    this.presenter.sendVerifyCode(params.buildBody());
                    return;
                }
            // Only emptiness is checked here. The length rule is applied later by checkInput(5)
            // when the bind button is pressed. The countdown starts before the request is sent.
            case R.id.tv_bind_get_code:  //获取绑定手机验证码
                if (this.getTrimmedText(bindPhoneInput).equals("")) {
                    ToastUtils.show(this, "请输入手机号码");
                    return;
                } else {
                    this.countdownTimer.start();
                    RequestParams params = new RequestParams(ContentType.FORM_DATA);
                    params.putParam("phone", getTrimmedText(bindPhoneInput));
                    params.putParam("type", "bind");
                    this.presenter.sendVerifyCode(params.buildBody());
                    return;
                }
            // Uses the same email check as checkInput(3). No countdown starts here;
            // onEmailCodeSent starts it only after the presenter confirms the code was sent.
            case R.id.tv_register_username_code_btn:  //获取邮箱验证码

                if (TextUtils.isEmpty(registerAccountInput.getText().toString().trim())) {
                    ToastUtils.show(this, "邮箱不能为空");
                } else {
                    String output = registerAccountInput.getText().toString() + "@gmail.com";
                    if (output.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
                        RequestParams params = new RequestParams(ContentType.FORM_DATA);
                        params.putParam("email", registerAccountInput.getText().toString().trim() + "@gmail.com");
                        params.putParam("type", "register");
                        this.presenter.sendEmailCode(params.buildBody());
                    } else {
                        ToastUtils.show(this, "请输入正确邮箱");
                    }

                }
                return;

            // Shows the loading dialog before leaving the screen. Request code 901 sends the
            // result to onActivityResult, which passes the server auth code to googleLogin.
            // googleSignInOptions must already be built by initGoogleSignIn.
            case R.id.ll_google:    // google登录
                if (!checkLoginAllowed("google_login")) {
                    return;
                }
                this.loadingDialog.show();
                this.loginSource = "google";
                Intent signInIntent = GoogleSignIn.getClient(this, this.googleSignInOptions).getSignInIntent();
                startActivityForResult(signInIntent, 901);
                return;
            // tencent and qqLoginListener are created in initThirdPartySdks. The QQ result comes
            // back through onActivityResult with code 11101, which hands it to the same listener.
            case R.id.ll_qq:
                if (!checkLoginAllowed("qq_login")) {
                    return;
                }
                if (QqShareHelper.isQqInstalled(this)) {
                    this.tencent.login(this, this.qqScope, this.qqLoginListener);
                    return;
                } else {
                    ToastUtils.show(this, "未安装QQ");
                    return;
                }
            // WxApiManager.login only starts authorization. The auth code comes back through the
            // callback registered in initThirdPartySdks, which calls loginByWx.
            case R.id.ll_wechat:    // 微信登录
                if (!checkLoginAllowed("Wechat_login")) {
                    return;
                }
                if (WxApiManager.isWxAvailable()) {
                    WxApiManager.login();
                    return;
                } else {
                    ToastUtils.show(this, "未安装微信");
                    return;
                }
            // These types match the agreement dialog's links: 1 for the user agreement and 2 for
            // the privacy policy.
            case R.id.tv_user_agreement:
                WebviewBaseActivity.startWithType(this, "1");
                return;
            case R.id.tv_privacy_policy:
                WebviewBaseActivity.startWithType(this, "2");
                return;
        }

    }

    /**
     * Starts carrier one-tap login when the screen opens. Only onTokenSuccess acts. It skips the
     * request if the activity is already finishing, because the callback can arrive after the user
     * has left. Otherwise it sends the token and the carrier type to loginByOneKey.
     */
    public final void startCarrierAuth() {
        new OneClickLogin(this, new OneClickLogin.LoginResultListener() {
            @Override
            public void fail() {
            }

            public void onAuthSuccess() {
            }

            @Override
            public void onTokenSuccess(String token, String type) {
                if (!LoginActivity.this.isFinishing()) {
                    LoginActivity.this.loadingDialog.show();
                    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                    requestParams.putParam("token", token);
                    requestParams.putParam("carrier", type);
                    LoginActivity.this.presenter.loginByOneKey(requestParams.buildBody());
                }
            }

            @Override
            public void success() {
                // Delegates to onAuthSuccess, which does nothing, so reaching the auth step alone
                // triggers no request.
                onAuthSuccess();
            }
        });
    }

    /**
     * The order matters. loadingDialog is created before startCarrierAuth, whose token callback
     * shows it. initThirdPartySdks must run before any QQ or WeChat click, and initGoogleSignIn
     * before a Google click. EventBus registration is undone in onDestroy.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarMode(this, true);
        initViews();
        String layoutType = getIntent().getStringExtra("LayoutType");
        this.loadingDialog = new LoadProgressDialog(this, "请稍等");
        if (layoutType != null) {
            // The LayoutType extra is only read. The panel shown at start is left to the layout
            // and to later switchMode calls.
            layoutType.equals("");
        }


        initThirdPartySdks();
        startCarrierAuth();
        initGoogleSignIn();


    }

    /**
     * WxApiManager.setListener registers the WeChat callback, which uses this activity. The
     * Tencent instance and the QQ listener are kept in fields so the QQ click handler,
     * requestAgreement and onActivityResult all use the same objects.
     */
    public final void initThirdPartySdks() {
        //WeChat
        WxApiManager.Callback iWxapiProcess = new WxApiManager.Callback() {
            @Override
            public void onStatusChanged(int status) {
                // Only statuses 1 and 2 produce a toast. Any other status is ignored and any
                // loading dialog stays as it is.
                if (status == 1) {
                    ToastUtils.show(LoginActivity.this, "授权失败");
                } else if (status == 2) {
                    ToastUtils.show(LoginActivity.this, "您未安装微信");
                }
            }

            @Override
            public void onAuthCode(String code) {

                // loginSource is set before the request so that a later bindPhone call reports
                // "wx" as the source. is_wap "1" is sent with the code on both the WeChat and the
                // QQ paths.
                loginSource = "wx";
                RequestParams params = new RequestParams(ContentType.FORM_DATA);
                params.putParam("code", code);
                params.putParam("is_wap", "1");
                presenter.loginByWx(params.buildBody());

            }
        };
        WxApiManager.setListener(iWxapiProcess);
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        this.qqLoginListener = new IUiListener() {
            @Override
            public void onCancel() {
                if (LoginActivity.this.loadingDialog != null) {
                    LoginActivity.this.loadingDialog.dismiss();
                }
                Toast.makeText(LoginActivity.this, "取消登录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Object obj) {
                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                // Expects a JSONObject response and reads its access_token through
                // JsonUtils.jsonToMap. That token is sent as the "code" field of loginByQq.
                String qqCode = JsonUtils.jsonToMap((JSONObject) obj).get("access_token");
                loginSource = "qq";
                RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                requestParams.putParam("code", qqCode);
                requestParams.putParam("is_wap", "1");
                LoginActivity.this.presenter.loginByQq(requestParams.buildBody());

            }

            @Override
            public void onError(UiError uiError) {
                if (LoginActivity.this.loadingDialog != null) {
                    LoginActivity.this.loadingDialog.dismiss();
                }
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                uiError.toString();
            }

            @Override
            public void onWarning(int code) {

            }
        };
    }

    /**
     * Sends the token from bindUserToken, device details, the channel key and the bind inputs.
     * subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) lets the
     * callbacks touch views. On status 200 saveLoginSession stores the new session, which also
     * finishes the screen.
     */
    public final void bindPhone() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("user_token", this.bindUserToken);
        params.putParam("version_code", "" + AppHelper.getVersionCode(BaseApplication.getAppContext()));
        params.putParam("version_name", "" + AppHelper.getVersionName(BaseApplication.getAppContext()));
        // Utils.getApp() and BaseApplication.getAppContext() are both used for app-level context
        // here. All values are prefixed with "" so that a null becomes the string "null".
        params.putParam("sn", "" + AppHelper.getDeviceId(Utils.getApp()));
        String model = Build.MODEL;
        params.putParam("model", "" + model);
        params.putParam("model_name", "" + model);
        params.putParam("manufacturer", "manufacturer");
        params.putParam("os", "android");
        params.putParam("device_name", "" + model);
        params.putParam("channel_key", GameSPTool.getChannelKey());
        params.putParam("phone", this.getTrimmedText(bindPhoneInput));
        params.putParam("code", this.getTrimmedText(bindPhoneCodeInput));
        params.putParam("source", loginSource);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).bindPhone(params.buildBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BindPhoneResponse>(BaseApplication.getAppContext(), false) {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(LoginActivity.this, msg);
            }

            @Override
            public void onSuccess(BindPhoneResponse bindPhoneResponse) {
                if (bindPhoneResponse.getStatus() == 200) {
                    ToastUtils.show(LoginActivity.this, "手机绑定成功");
                    LoginActivity.this.saveLoginSession(bindPhoneResponse.getData().getAs_user_token(), bindPhoneResponse.getData().getUser_key(), bindPhoneResponse.getData().getNickname(), bindPhoneResponse.getData().getIm_userId(), bindPhoneResponse.getData().getIm_userSig(), bindPhoneResponse.getData().getHeadimg());
                    return;
                }
                ToastUtils.show(LoginActivity.this, bindPhoneResponse.getMsg());
            }
        });
    }

    /**
     * An empty IM id or signature falls back to the fields from the first login response.
     * onUserAccountSuccess always passes "" for both, so that path always stores the fields.
     * IMManager login is called only after both keys are written. An empty token leaves the stored
     * user_token unchanged.
     */
    public final void saveLoginSession(String token, String userKey, String nickname, String im_userId, String userSig, String headimgurl) {
        if (!im_userId.equals("")) {
            SpUtils.put("im_userid", im_userId);
        } else {
            SpUtils.put("im_userid", this.imUserId);
        }
        if (!userSig.equals("")) {
            SpUtils.put("im_usersig", userSig);
        } else {
            SpUtils.put("im_usersig", this.imUserSig);
        }
        IMManager.Companion.getInstance().login(null, null);
        SpUtils.put("nick_name", nickname);
        if (!token.equals("")) {
            SpUtils.put("user_token", token);
        }
        SpUtils.put("user_key", userKey);
        SpUtils.put("headimgurl", headimgurl);
        GameSettings.INSTANCE.syncConfig();
        EventBus.getDefault().post(new ActivityEvent("MainActivity", "test"));
        // finish() is called before MainActivity may be launched. A missing "go2main" extra
        // defaults to true, and launch(context, false) suppresses the launch.
        finish();
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("go2main", true)) {
                MainActivity.launch(this);
            }
        } else {
            MainActivity.launch(this);
        }
        // Tracking is called last, after the session is stored and the navigation is queued.
        TrackingHelper.setLoginSuccess(userKey);
    }

    /**
     * Phone and email logins are validated first; a failure shows a toast and returns false. Other
     * types check only the agreement. With the box unticked, the agreement dialog opens and false
     * is returned, so the caller stops and the dialog's onAgree runs the login. For example, a
     * valid email with an unticked box opens the dialog, the click handler returns, and agreeing
     * sends loginByEmail.
     */
    public final Boolean checkLoginAllowed(String type) {
        if (type.equals("phonenum_login")) {
            if (!this.checkInput(1).equals("success")) {
                ToastUtils.show(this, checkInput(1));
                return false;
            }
        } else if (type.equals("email_login")) {

            if (!this.checkInput(2).equals("success")) {
                ToastUtils.show(this, checkInput(2));
                return false;
            }
        } else if (type.equals("Wechat_login")) {
        }
        if (!agreementChecked) {
            requestAgreement(type);
        }
        return agreementChecked;
    }

    /**
     * Builds the default sign-in plus the drive.appdata scope, the email and a server auth code
     * for the given client id. onActivityResult forwards that server auth code to googleLogin.
     */
    public final void initGoogleSignIn() {
        this.googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata"))
                .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").requestEmail()
                .build();
    }

    /**
     * Unlike the other login callbacks, this one has no status-41 branch. It always saves the IM
     * ids and continues with loadUserInfo. register == 1 also reports a new account to tracking.
     */
    @Override
    public void onPhoneLoginSuccess(PhoneLoginResponse phoneLoginResponse) {
        this.imUserId = phoneLoginResponse.getData().getIm_userId();
        this.imUserSig = phoneLoginResponse.getData().getIm_userSig();
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("user_token", phoneLoginResponse.getData().getAsUserToken());
        this.presenter.loadUserInfo(requestParams.buildBody());
        if (phoneLoginResponse.getData().getRegister() == 1) {
            TrackingHelper.setRegisterAccount(phoneLoginResponse.getData().getUserKey());
        }
    }

    @Override
    public void onEmailLoginSuccess(EmailLoginResponse emailLoginResponse) {
        // Status 41 takes the token from this response and keeps it in userToken. It
        // then asks for the account-destroy time instead of loading user info.
        if (emailLoginResponse.getData().getStatus() == 41) {
            this.loadingDialog.show();
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            this.userToken = emailLoginResponse.getData().getAsUserToken();
            requestParams.putParam("user_token", this.userToken);
            this.presenter.loadAccountDestroyTime(requestParams.buildBody());
            return;
        }
        this.imUserId = emailLoginResponse.getData().getIm_userId();
        this.imUserSig = emailLoginResponse.getData().getIm_userSig();
        RequestParams requestParams2 = new RequestParams(ContentType.FORM_DATA);
        requestParams2.putParam("user_token", emailLoginResponse.getData().getAsUserToken());
        this.presenter.loadUserInfo(requestParams2.buildBody());
    }

    /**
     * Clears the register fields and shows the email login panel, mode 2, so the user can log in
     * with the new password. loginMode is not changed here.
     */
    @Override
    public void onEmailRegisterSuccess(EmailRegisterResponse emailRegisterResponse) {
        ToastUtils.show(this, "邮箱注册成功");
        this.registerAccountInput.setText("");
        this.registerCodeInput.setText("");
        this.registerPasswordInput.setText("");
        switchMode(2);
        if (emailRegisterResponse.getData().getRegister() == 1) {
            TrackingHelper.setRegisterAccount(emailRegisterResponse.getData().getUserKey());
        }
    }

    /**
     * Follows the same pattern as onEmailLoginSuccess: status 41 leads to the destroy-time lookup.
     * It also reports new registrations when register == 1.
     */
    @Override
    public void onOneKeyLoginSuccess(OneKeyLoginResponse oneKeyLoginResponse) {
        if (oneKeyLoginResponse.getData().getStatus() == 41) {
            this.loadingDialog.show();
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            this.userToken = oneKeyLoginResponse.getData().getAsUserToken();
            requestParams.putParam("user_token", this.userToken);
            this.presenter.loadAccountDestroyTime(requestParams.buildBody());
            return;
        }
        this.imUserId = oneKeyLoginResponse.getData().getIm_userId();
        this.imUserSig = oneKeyLoginResponse.getData().getIm_userSig();
        RequestParams requestParams2 = new RequestParams(ContentType.FORM_DATA);
        requestParams2.putParam("user_token", oneKeyLoginResponse.getData().getAsUserToken());
        this.presenter.loadUserInfo(requestParams2.buildBody());
        if (oneKeyLoginResponse.getData().getRegister() == 1) {
            TrackingHelper.setRegisterAccount(oneKeyLoginResponse.getData().getUserKey());
        }
    }

    /**
     * The WeChat response uses underscore getters such as getAs_user_token and getUser_key, but
     * the flow is the same as the one-key callback.
     */
    @Override
    public void onWxLoginSuccess(WxLoginResponse wxLoginResponse) {
        if (wxLoginResponse.getData().getStatus() == 41) {
            this.loadingDialog.show();
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            this.userToken = wxLoginResponse.getData().getAs_user_token();
            requestParams.putParam("user_token", this.userToken);
            this.presenter.loadAccountDestroyTime(requestParams.buildBody());
            return;
        }
        this.imUserId = wxLoginResponse.getData().getIm_userId();
        this.imUserSig = wxLoginResponse.getData().getIm_userSig();
        RequestParams requestParams2 = new RequestParams(ContentType.FORM_DATA);
        requestParams2.putParam("user_token", wxLoginResponse.getData().getAs_user_token());
        this.presenter.loadUserInfo(requestParams2.buildBody());

        if (wxLoginResponse.getData().getRegister() == 1) {
            TrackingHelper.setRegisterAccount(wxLoginResponse.getData().getUser_key());
        }
    }

    /**
     * Mirrors onWxLoginSuccess for QQ: status 41 leads to the destroy-time lookup, otherwise the
     * IM ids are kept and user info is loaded.
     */
    @Override
    public void onQqLoginSuccess(QqLoginResponse qqLoginResponse) {
        if (qqLoginResponse.getData().getStatus() == 41) {
            this.loadingDialog.show();
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            this.userToken = qqLoginResponse.getData().getAs_user_token();
            requestParams.putParam("user_token", this.userToken);
            this.presenter.loadAccountDestroyTime(requestParams.buildBody());
            return;
        }
        this.imUserId = qqLoginResponse.getData().getIm_userId();
        this.imUserSig = qqLoginResponse.getData().getIm_userSig();
        RequestParams requestParams2 = new RequestParams(ContentType.FORM_DATA);
        requestParams2.putParam("user_token", qqLoginResponse.getData().getAs_user_token());
        this.presenter.loadUserInfo(requestParams2.buildBody());
        if (qqLoginResponse.getData().getRegister() == 1) {
            TrackingHelper.setRegisterAccount(qqLoginResponse.getData().getUser_key());
        }
    }

    /**
     * Cancelling the timer stops ticks from touching the views after destroy. A stored "token"
     * with no "user_key" is cleared, so the partial session is cleared when the screen is
     * destroyed. The RichAuth one-tap page is closed along with this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        String token = SpUtils.getString("token", "");
        String uk = SpUtils.getString("user_key", "");
        if (token != null && !token.equals("") && (uk == null || uk.equals(""))) {
            SpUtils.put("token", "");
        }
        RichAuth.getInstance().closeOauthPage();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The back key skips super. It opens MainActivity if none is in the stack, otherwise it
     * finishes this screen. Other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ActivityStack.getInstance().contains(MainActivity.class)) {
                MainActivity.launch(this);
            } else {
                finish();
            }
            return false;
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11101 routes the result to the QQ SDK with the same listener passed to tencent.login. Only
        // RESULT_OK is passed on, so cancelled results are dropped.
        if (requestCode == 11101) {
            if (resultCode == RESULT_OK) {
                Tencent.handleResultData(data, this.qqLoginListener);
            }
        } else if (requestCode == 901) {
            // getResult throws ApiException when sign-in fails or is cancelled. The catch then
            // only cancels the loading dialog, so no request is sent.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // The account's server auth code is sent to the server as the code field.
                googleLogin(account.getServerAuthCode());
            } catch (ApiException e) {
                e.printStackTrace();
                if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.loadingDialog.cancel();
                }
            }
        }
    }

    /**
     * Builds a multipart form with device fields and the Google server auth code, and sends it
     * through RetrofitClientGoogle instead of the presenter. "" + code turns a null code into the
     * string "null". Failure or a non-200 status cancels the loading dialog and shows the message.
     */
    public final void googleLogin(String code) {
        MultipartBody mb = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("version_code", ("" + AppHelper.getVersionCode(BaseApplication.getAppContext())))
                .addFormDataPart("version_name", ("" + AppHelper.getVersionName(BaseApplication.getAppContext())))
                .addFormDataPart("sn", ("" + AppHelper.getDeviceId(Utils.getApp())))
                .addFormDataPart("model", ("" + Build.MODEL))
                .addFormDataPart("manufacturer", ("manufacturer"))
                .addFormDataPart("os", ("android"))
                .addFormDataPart("device_name", ("" + Build.MODEL))
                .addFormDataPart("channel_key", GameSPTool.getChannelKey())
                .addFormDataPart("code", ("" + code))
                .build();
        RetrofitClientGoogle.INSTANCE.getRetrofit().create(GoogleLoginService.class).googleLogin(mb).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GoogleLoginResponse>(BaseApplication.getAppContext(), false) {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(LoginActivity.this, msg);
                if (LoginActivity.this.loadingDialog != null && LoginActivity.this.loadingDialog.isShowing()) {
                    LoginActivity.this.loadingDialog.cancel();
                }
            }

            @Override
            public void onSuccess(GoogleLoginResponse googleLoginResponse) {
                if (googleLoginResponse.getStatus() == 200) {
                    // The IM ids are written to storage right away and also kept in imUserId and
                    // imUserSig.
                    LoginActivity.this.saveImIds(googleLoginResponse.getData().getIm_userId(), googleLoginResponse.getData().getIm_userSig());
                    LoginActivity.this.imUserId = googleLoginResponse.getData().getIm_userId();
                    LoginActivity.this.imUserSig = googleLoginResponse.getData().getIm_userSig();
                    RequestParams params = new RequestParams(ContentType.FORM_DATA);
                    params.putParam("user_token", googleLoginResponse.getData().getAs_user_token());
                    // Continues into the shared chain, loadUserInfo then loadUserAccount, which
                    // ends in onUserAccountSuccess.
                    LoginActivity.this.presenter.loadUserInfo(params.buildBody());
                } else {
                    if (LoginActivity.this.loadingDialog != null && LoginActivity.this.loadingDialog.isShowing()) {
                        LoginActivity.this.loadingDialog.cancel();
                    }
                    ToastUtils.show(LoginActivity.this, googleLoginResponse.getMsg());
                }

            }
        });
    }

    /**
     * The user token goes into the RequestParams constructor here rather than through putParam.
     * The response is kept in userInfoResponse because onUserAccountSuccess reads the token,
     * status, key, nickname and avatar from it.
     */
    @Override
    public void onUserInfoSuccess(UserInfoResponse userInfoResponse) {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA, userInfoResponse.getData().getUserInfo().getUserToken());
        this.presenter.loadUserAccount(requestParams.buildBody());
        this.userInfoResponse = userInfoResponse;
    }

    /**
     * Ends the loading started by the login paths, then stores the account values. isExpire 0
     * stores is_open "0" and any other value stores "1". Gold is stored as account_coin and coins
     * as account_diamond.
     */
    @Override
    public void onUserAccountSuccess(UserAccountResponse userAccountResponse) {
        if (this.loadingDialog != null) {
            this.loadingDialog.cancel();
        }
        if (userAccountResponse.getData().getIsExpire() == 0) {
            SpUtils.put("is_open", "0");
        } else {
            SpUtils.put("is_open", "1");
        }
        SpUtils.put("account_coin", "" + userAccountResponse.getData().getGold());
        SpUtils.put("account_diamond", "" + userAccountResponse.getData().getCoins());
        SpUtils.put("account_free_time", "" + userAccountResponse.getData().getFreeTimes());
        SpUtils.put("account_hang_up_time", String.valueOf(userAccountResponse.getData().getHandle_time()));


        // userToken is updated before the branch below, so a later cancelAccountDestroy sends this
        // user-info token.
        this.userToken = this.userInfoResponse.getData().getUserInfo().getUserToken();
        // The branches are checked in order: status 41 first, then need_bind_phone == 1, then a
        // normal login. A status-41 account therefore gets the destroy dialog even if it also
        // needs a phone.
        if (this.userInfoResponse.getData().getUserInfo().getStatus() == 41) {
            this.loadingDialog.show();
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            requestParams.putParam("user_token", this.userInfoResponse.getData().getUserInfo().getUserToken());
            this.presenter.loadAccountDestroyTime(requestParams.buildBody());
        } else if (userAccountResponse.getData().getNeed_bind_phone() == 1) {
            // bindPhone later sends this token. The login inputs are cleared so the bind panel
            // starts fresh.
            this.bindUserToken = this.userInfoResponse.getData().getUserInfo().getUserToken();
            ToastUtils.show(this, "还未绑定手机,请先绑定");
            switchMode(5);
            this.loginPhoneInput.setText("");
            this.loginPhoneCodeInput.setText("");
            this.loginEmailInput.setText("");
            this.loginEmailPasswordInput.setText("");
        } else {
            // The IM id and signature are passed as "", so saveLoginSession uses imUserId and
            // imUserSig from the first login response.
            saveLoginSession(this.userInfoResponse.getData().getUserInfo().getUserToken(), this.userInfoResponse.getData().getUserInfo().getUserKey(), this.userInfoResponse.getData().getUserInfo().getNickname(), "", "", this.userInfoResponse.getData().getUserInfo().getHeadimgurl());
        }


    }

    @Override
    public void onEmailCodeSent() {
        // With currentMode 3 or 4, the register code label counts down. Starting the timer here,
        // after the code is confirmed sent, differs from the phone paths, which start it on click.
        this.countdownTimer.start();
        ToastUtils.show(this, "验证码发送成功");
    }

    @Override
    public void onSmsSent() {
        // No timer start here, because the phone code buttons already started it when clicked.
        ToastUtils.show(this, "短信验证码发送成功");
    }

    @Override
    public void onCancelDestroySuccess() {
        ToastUtils.show(this, "取消注销成功,请登录");
        // accountCancelDialog is created in showDestroyTime. This callback relies on that dialog
        // existing.
        this.accountCancelDialog.dismissDialog();
    }

    /**
     * Cancels any loading dialog before the toast, so a failed request does not leave the spinner
     * up.
     */
    @Override
    public void showError(String msg) {
        if (this.loadingDialog != null) {
            this.loadingDialog.cancel();
        }
        ToastUtils.show(this, msg);
    }

    @Override
    public void showDestroyTime(AccountDestroyGetTimeResponse accountDestroyTimeResponse) {
        if (this.loadingDialog != null) {
            this.loadingDialog.cancel();
        }

        // The dialog shows the apply-destroy time. onAbort does nothing, and only onConfirmCancel
        // sends a request.
        this.accountCancelDialog = new AccountCancelDialog(this, new AccountCancelDialog.AccountCancelListener() {
            @Override
            public void onAbort() {
            }

            // Sends the token saved in onUserAccountSuccess to presenter.cancelAccountDestroy.
            @Override
            public void onConfirmCancel() {
                // userToken can also come from the status-41 branch of a login callback, which
                // stores it before calling loadAccountDestroyTime.
                RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                requestParams.putParam("user_token", LoginActivity.this.userToken);
                LoginActivity.this.presenter.cancelAccountDestroy(requestParams.buildBody());
            }
        }, accountDestroyTimeResponse.getData().getApplyDestroyAt());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * onAgree does not set agreementChecked, so the next login click asks again. It shows the
     * loading dialog, re-validates the phone or email input, and runs the chosen login. On any
     * local failure it dismisses the dialog and shows a toast. The type strings must match those
     * passed to checkLoginAllowed.
     */
    public final void requestAgreement(final String type) {
        new AgreementDialog(this, new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {

                LoginActivity.this.loadingDialog.show();
                switch (type) {
                    case "phonenum_login":    //手机号
                        if (checkInput(1).equals("success")) {
                            RequestParams loginByPhoneParams = new RequestParams(ContentType.FORM_DATA);
                            loginByPhoneParams.putParam("phone", getTrimmedText(loginPhoneInput));
                            loginByPhoneParams.putParam("code", getTrimmedText(loginPhoneCodeInput));
                            LoginActivity.this.presenter.loginByPhone(loginByPhoneParams.buildBody());
                        } else {
                            if (LoginActivity.this.loadingDialog != null) {
                                LoginActivity.this.loadingDialog.dismiss();
                            }
                            ToastUtils.show(LoginActivity.this, checkInput(1));
                        }
                        break;
                    case "email_login":    //邮箱
                        if (checkInput(2).equals("success")) {

                            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                            String account = getTrimmedText(loginEmailInput) + "@gmail.com";
                            requestParams.putParam("email", account);
                            requestParams.putParam("password", getTrimmedText(loginEmailPasswordInput));
                            LoginActivity.this.presenter.loginByEmail(requestParams.buildBody());

                        } else {

                            if (LoginActivity.this.loadingDialog != null) {
                                LoginActivity.this.loadingDialog.dismiss();
                            }
                            ToastUtils.show(LoginActivity.this, checkInput(2));
                        }

                        break;
                    // Like the Google click branch, this launches sign-in with request code 901,
                    // so onActivityResult handles the result.
                    case "google_login":    // google
                        LoginActivity.this.loadingDialog.show();

                        Intent signInIntent = GoogleSignIn.getClient(LoginActivity.this, googleSignInOptions).getSignInIntent();
                        startActivityForResult(signInIntent, 901);
                        break;
                    case "Wechat_login":    // 微信
                        if (WxApiManager.isWxAvailable()) {
                            WxApiManager.login();
                        } else {
                            if (LoginActivity.this.loadingDialog != null) {
                                LoginActivity.this.loadingDialog.dismiss();
                            }
                            ToastUtils.show(LoginActivity.this, "未安装微信");
                        }

                        break;
                    case "qq_login":    // qq
                        if (QqShareHelper.isQqInstalled(LoginActivity.this)) {
                            tencent.login(LoginActivity.this, qqScope, qqLoginListener);
                        } else {
                            if (LoginActivity.this.loadingDialog != null) {
                                LoginActivity.this.loadingDialog.dismiss();
                            }
                            ToastUtils.show(LoginActivity.this, "未安装QQ");
                        }
                        break;
                }
            }


            //用户协议(type=1)，隐私协议(type=2)，儿童保护制度(type=3)
            @Override
            public void onUserAgreementClick() {
                WebviewBaseActivity.startWithType(LoginActivity.this, "1");
            }

            @Override
            public void onPrivacyPolicyClick() {
                WebviewBaseActivity.startWithType(LoginActivity.this, "2");
            }

            @Override
            public void onChildPrivacyClick() {
                WebviewBaseActivity.startWithType(LoginActivity.this, "3");
            }
        });
    }

    /**
     * Writes the same keys that saveLoginSession writes. saveLoginSession later overwrites them
     * with imUserId and imUserSig, which googleLogin sets to the same values.
     */
    public final void saveImIds(String imId, String imSig) {
        SpUtils.put("im_userid", imId);
        SpUtils.put("im_usersig", imSig);
    }

    /**
     * EventBus delivers this on the main thread. An ActivityInfo naming "LoginActivity" closes
     * this screen and makes sure a MainActivity exists in the stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueEvent(ActivityInfo activityEvent) {
        if (activityEvent.getActivity().equals("LoginActivity")) {
            finish();
            if (!ActivityStack.getInstance().contains(MainActivity.class)) {
                MainActivity.launch(this);
            }

        }
    }

}
