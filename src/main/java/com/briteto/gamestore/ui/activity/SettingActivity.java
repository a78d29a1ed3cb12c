package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.TeenModeMultResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.SettingContract;
import com.briteto.gamestore.ui.model.SettingModel;
import com.briteto.gamestore.ui.presenter.SettingPresenter;
import com.briteto.gamestore.utils.CommonHelper;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.weight.xuanfu.FloatWindowManager;

import app.api.RequestParams;
import app.common.AppHelper;
import app.dialog.SimpleConfirmDialog;
import app.dialog.TwoActionDialog;

import theme.ThemeColors;

import statusbar.StatusBarUtils;

import locale.LocaleManager;

/**
 * Settings screen. The fields are filled by the generated binding when onCreate runs. Account,
 * teen-mode and update state are reloaded through the presenter on every onResume.
 */
public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View {
    public Unbinder unbinder;
    @BindView(2131298252)
    public LinearLayout ll_young_model;
    @BindView(2131297374)
    public ImageView iv_back;
    @BindView(2131299189)
    public TextView tv_current_ver;
    @BindView(2131298158)
    public LinearLayout ll_number_assistant;
    @BindView(2131298181)
    public LinearLayout ll_queue_ball;
    @BindView(2131298066)
    public LinearLayout ll_clean_cache;
    @BindView(2131298037)
    public LinearLayout ll_about_me;
    @BindView(2131298043)
    public LinearLayout ll_app_update;
    @BindView(2131298140)
    public LinearLayout ll_login_out;
    @BindView(2131298182)
    public LinearLayout ll_real_name;
    @BindView(2131299258)
    public TextView tv_is_real;
    @BindView(2131299147)
    public TextView tv_bottom_login_state;
    @BindView(2131298038)
    public LinearLayout ll_account_safe;
    @BindView(2131299259)
    public TextView tv_is_teen;
    @BindView(2131299216)
    public TextView tv_float_ball_open_or_close;
    @BindView(2131298124)
    public LinearLayout ll_language;
    public LoadProgressDialog loadProgressDialog;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(2131298276)
    public LinearLayout llyt_top;
    @BindView(2131298060)
    public LinearLayout changeHostLayout;
    /**
     * Stays null until an account response with data arrives. The real-name entry does nothing
     * while it is null.
     */
    public Boolean isIdentified = null;
    public String userName = "";
    public String cardNo = "";
    // Keeps the progress dialog up for two seconds, then reports the cache as cleared
    public CountDownTimer clearCacheTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onFinish() {
            if (SettingActivity.this.loadProgressDialog != null) {
                SettingActivity.this.loadProgressDialog.cancel();
            }
            ToastUtils.show(SettingActivity.this, "清理完成");
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };

    /**
     * Ends the process so that an environment picked in the dialog takes effect on the next
     * launch. The close button's label says a switch needs a restart.
     */
    public static void exitApp(QMUIDialog dialog, int index) {
        dialog.dismiss();
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * Needs the bound views, so it must run after ButterKnife.bind. The login text reflects the
     * token only at creation.
     */
    public final void setupViews() {
        this.tv_title.setText(getString(2131822121));
        this.tv_title.setTextColor(getResources().getColor(R.color.black));
        this.llyt_top.setBackgroundColor(getResources().getColor(R.color.white));
        this.tv_current_ver.setText(getString(2131821228) + "V " + AppHelper.getAppVersionName(this));
        if (AppHelper.getUserToken() != null) {
            this.tv_bottom_login_state.setText("退出登录");
        } else {
            this.tv_bottom_login_state.setText("立即登录");
        }
        // The environment switch entry is only shown in test or pre-release builds
        this.changeHostLayout.setVisibility((ThemeColors.testEnabled || ThemeColors.preEnabled) ? View.VISIBLE : View.GONE);
    }

    /**
     * The locale wrapper must be in place before any getString call, including those in
     * setupViews.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleManager.wrap(context));
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void onAppUpdate(AppUpdateResponse appUpdateResponse) {
    }

    @Override
    public void onLogoutSuccess() {
        ToastUtils.show(this, "退出登录成功");
        CommonHelper.INSTANCE.logoutToLogin(this);
        // Stores the logout time as a millisecond string. onLogout records the same key.
        SpUtils.putString("tmp_app_use_time", System.currentTimeMillis() + "");
    }

    @Override
    public void showError(String str) {
    }

    /**
     * If the response has no data, every field is left as it was. The name and card number change
     * only for identified accounts. Otherwise they keep earlier values, which start as empty
     * strings.
     */
    @Override
    public void showUserAccount(UserAccountResponse userAccountResponse) {
        if (userAccountResponse.getData() != null) {
            if (userAccountResponse.getData().getIdentify()) {
                this.tv_is_real.setText(getResources().getString(2131820602));
                this.isIdentified = Boolean.TRUE;
                this.userName = userAccountResponse.getData().getName();
                this.cardNo = userAccountResponse.getData().getCardNo();
                return;
            }
            this.tv_is_real.setText(getResources().getString(2131820586));
            this.isIdentified = Boolean.FALSE;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492955;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Bind before setupViews and before any click, because both read the bound fields.
        this.unbinder = ButterKnife.bind(this);
        StatusBarUtils.setLightMode(this, true);
        this.loadProgressDialog = new LoadProgressDialog(this, "请稍等");
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs once per activity. The unbinder throws if it is unbound a second time.
        this.unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A guest only gets the update check and the float-ball status. The account and teen-mode
        // requests need a token.
        if (AppHelper.getUserToken() != null) {
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            this.presenter.loadUserAccount(requestParams.buildBody());
        }
        // The teen-mode check needs both a stored user_key and a token.
        if (AppHelper.getPrefOrNull("user_key") != null && AppHelper.getUserToken() != null) {
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            requestParams.putParam("source", "checkMode");
            requestParams.putParam("user_key", SpUtils.getString("user_key", ""));
            this.presenter.checkTeenMode(requestParams.buildBody());
        }
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        this.presenter.checkAppUpdate(requestParams.buildBody());
        // The label follows whether the overlay permission is granted now, so returning from
        // system settings updates it.
        if (FloatWindowManager.getInstance().checkPermission(this)) {
            this.tv_float_ball_open_or_close.setText("开启");
        } else {
            this.tv_float_ball_open_or_close.setText("关闭");
        }
    }

    /**
     * The generated binding wires these views directly, and every click arrives here. Cases are
     * matched by view id.
     */
    @OnClick({2131299452, 2131297374, 2131298043, 2131298140, 2131298124, 2131298066, 2131298158, 2131298038, 2131298252, 2131298037, 2131298172, 2131298182, 2131299216, 2131297405, 2131298060})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297374:
                finish();
                return;
            case 2131297405:
            case 2131299216:
                // If permission is already granted, open the system overlay settings so it can be
                // turned off. Otherwise request it.
                if (FloatWindowManager.getInstance().checkPermission(this)) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                FloatWindowManager.getInstance().applyPermission(this);
                return;
            case 2131298037:
                AboutOurActivity.start(this);
                return;
            case 2131298038:
                if (AppHelper.checkLogin(this, Boolean.FALSE)) {
                    AccountSafeActivity.start(this);
                    return;
                }
                return;
            case 2131298043:
                VersionUpdateActivity.start(this);
                return;
            case 2131298060:
                // Lets the user pick the test, pre-release or production environment
                int checkedIndex = ThemeColors.isTestEnv() ? 0 : ThemeColors.isPreEnv() ? 1 : 2;
                QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
                CharSequence[] items = {"测试环境", "预发布环境", "正式环境"};
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Picking an item only records the environment. The app has to restart for
                        // it to apply.
                        if (which == 0) {
                            ThemeColors.switchEnv(true, false);
                        } else if (which == 1) {
                            ThemeColors.switchEnv(false, true);
                        } else if (which == 2) {
                            ThemeColors.switchEnv(false, false);
                        }
                    }
                };
                builder.addItems(items, onClickListener)
                        .addAction(new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction("关闭(有切换，需重启)", (dialog, index) -> closeDialog(dialog, index)))
                        .addAction(new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction("重启应用", (dialog, index) -> exitApp(dialog, index)))
                        .setCheckedIndex(checkedIndex).show();
                return;
            case 2131298066:
                // The progress dialog is cancelled when clearCacheTimer finishes.
                this.loadProgressDialog.show();
                com.briteto.gamestore.Tools.gametool.PhoneUtil.clearAllCache(this);
                this.clearCacheTimer.start();
                return;
            case 2131298124:
                String gameState = SpUtils.getString("user_game_state", "");
                // A stored game state of "1" blocks language changes. A missing or different value
                // allows them.
                if (gameState == null || !gameState.equals("1")) {
                    LanguageSetActivity.launch(this);
                    return;
                } else {
                    ToastUtils.show(this, "排队中暂时无法切换语言");
                    return;
                }
            case 2131298140:
                if (AppHelper.checkLogin(this, Boolean.FALSE) && AppHelper.getUserToken() != null) {
                    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                    requestParams.putParam("user_token", AppHelper.getUserToken());
                    this.presenter.logout(requestParams.buildBody());
                    return;
                }
                return;
            case 2131298158:
                // The explanation dialog appears only while the flag is empty or missing.
                // Confirming sets it to "1" and then asks for login.
                String explainShown = SpUtils.getString("tmp_aa_explain_dialog_show", "");
                if (explainShown == null || explainShown.equals("")) {
                    new SimpleConfirmDialog(this, new SimpleConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            SpUtils.putString("tmp_aa_explain_dialog_show", "1");
                            if (AppHelper.checkLogin(SettingActivity.this, Boolean.TRUE)) {
                                GameAccountAssistantActivity.start(SettingActivity.this);
                            }
                        }
                    });
                    return;
                } else if (AppHelper.checkLogin(this, Boolean.TRUE)) {
                    GameAccountAssistantActivity.start(this);
                    return;
                } else {
                    return;
                }
            case 2131298172:
                PrivacySetActivity.start(this);
                return;
            case 2131298182:
                // Also waits for the account response, because the next screen takes the
                // identification state and details.
                if (AppHelper.checkLogin(this, Boolean.FALSE) && this.isIdentified != null) {
                    RealNameAuthenticationActivity.start(this, this.isIdentified, this.userName, this.cardNo);
                    return;
                }
                return;
            case 2131298252:
                if (AppHelper.checkLogin(this, Boolean.FALSE)) {
                    TeenModeActivity.launch(this);
                    return;
                }
                return;
            case 2131299452:
                new TwoActionDialog(this, new TwoActionDialog.TwoActionListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void open() {
                        // Overlay settings are only opened on API 23 and above. Any failure to
                        // start that screen is ignored.
                        if (FloatWindowManager.getInstance().checkPermission(SettingActivity.this)) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + SettingActivity.this.getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    SettingActivity.this.startActivity(intent);
                                    return;
                                }
                                return;
                            } catch (Exception ignored) {
                                return;
                            }
                        }
                        FloatWindowManager.getInstance().applyPermission(SettingActivity.this);
                    }
                });
                return;
            default:
                return;
        }
    }

    public static void closeDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    @Override
    public void onLogout(String str) {
        ToastUtils.show(this, "退出登录成功");
        CommonHelper.INSTANCE.logoutToLogin(this);
        SpUtils.putString("tmp_app_use_time", System.currentTimeMillis() + "");
    }

    @Override
    public void showTeenMode(TeenModeMultResponse teenModeMultResponse) {
        // 1 shows enabled, and 0 and 2 show not enabled. Any other value leaves the current text.
        int teen_mode_status = teenModeMultResponse.getData().getTeen_mode_status();
        if (teen_mode_status != 0) {
            if (teen_mode_status != 1) {
                if (teen_mode_status != 2) {
                    return;
                }
                this.tv_is_teen.setText("未开启");
                return;
            }
            this.tv_is_teen.setText("已开启");
            return;
        }
        this.tv_is_teen.setText("未开启");
    }
}
