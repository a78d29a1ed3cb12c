/*
 * Shows the settings screen and keeps it in step with account state. onCreate binds views, creates
 * the progress dialog and fills the fixed labels. Each onResume asks the presenter for the user
 * account, the teen-mode status and the app update, then relabels the floating-window row from the
 * current overlay permission. The presenter answers through the SettingContract.View callbacks,
 * which fill the real-name and teen-mode labels and keep isIdentified, userName and cardNo for the
 * real-name screen. A single click handler dispatches each tappable row to navigation, logout,
 * cache clearing, language or environment switching, with login checks in front of account pages.
 */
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

public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View {
    public Unbinder unbinder;
    @BindView(R.id.ll_young_model)
    public LinearLayout ll_young_model;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_current_ver)
    public TextView tv_current_ver;
    @BindView(R.id.ll_number_assistant)
    public LinearLayout ll_number_assistant;
    @BindView(R.id.ll_queue_ball)
    public LinearLayout ll_queue_ball;
    @BindView(R.id.ll_clean_cache)
    public LinearLayout ll_clean_cache;
    @BindView(R.id.ll_about_me)
    public LinearLayout ll_about_me;
    @BindView(R.id.ll_app_update)
    public LinearLayout ll_app_update;
    @BindView(R.id.ll_login_out)
    public LinearLayout ll_login_out;
    @BindView(R.id.ll_real_name)
    public LinearLayout ll_real_name;
    @BindView(R.id.tv_is_real)
    public TextView tv_is_real;
    @BindView(R.id.tv_bottom_login_state)
    public TextView tv_bottom_login_state;
    @BindView(R.id.ll_account_safe)
    public LinearLayout ll_account_safe;
    @BindView(R.id.tv_is_teen)
    public TextView tv_is_teen;
    @BindView(R.id.tv_float_ball_open_or_close)
    public TextView tv_float_ball_open_or_close;
    @BindView(R.id.ll_language)
    public LinearLayout ll_language;
    /**
     * Created in onCreate and shown while the cache is cleared; clearCacheTimer cancels it when
     * the countdown ends.
     */
    public LoadProgressDialog loadProgressDialog;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.llyt_top)
    public LinearLayout llyt_top;
    @BindView(R.id.changeHostLayout)
    public LinearLayout changeHostLayout;
    /**
     * Stays null until showUserAccount receives account data, and the real-name row ignores clicks
     * until then.
     */
    public Boolean isIdentified = null;
    /**
     * userName and cardNo are set only for an identified account; otherwise they keep earlier
     * values, which start empty.
     */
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

        // Only onFinish matters; the one-second ticks are ignored.
        @Override
        public void onTick(long millisUntilFinished) {
        }
    };

    /**
     * Restart action of the environment dialog: dismisses it, finishes every activity through
     * ActivityUtils, then ends the process.
     */
    public static void exitApp(QMUIDialog dialog, int index) {
        dialog.dismiss();
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Plain launch with no extras; the screen loads what it shows in onCreate and onResume.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * Reads bound views, so it must run after ButterKnife.bind in onCreate. The version line joins
     * the current_version string, "V " and the version name, so a version name of 2.1 ends the
     * text with "V 2.1".
     */
    public final void setupViews() {
        this.tv_title.setText(getString(R.string.set));
        this.tv_title.setTextColor(getResources().getColor(R.color.black));
        this.llyt_top.setBackgroundColor(getResources().getColor(R.color.white));
        this.tv_current_ver.setText(getString(R.string.current_version) + "V " + AppHelper.getAppVersionName(this));
        // The bottom row label depends on whether a user token exists when the screen is created;
        // onResume does not change it.
        if (AppHelper.getUserToken() != null) {
            this.tv_bottom_login_state.setText("退出登录");
        } else {
            this.tv_bottom_login_state.setText("立即登录");
        }
        // The environment switch entry is only shown in test or pre-release builds
        this.changeHostLayout.setVisibility((ThemeColors.testEnabled || ThemeColors.preEnabled) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context with LocaleManager before the activity uses it, so resource
        // lookups here go through the wrapped context.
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
        SpUtils.putString("tmp_app_use_time", System.currentTimeMillis() + "");
    }

    @Override
    public void showError(String str) {
    }

    @Override
    public void showUserAccount(UserAccountResponse userAccountResponse) {
        // A response with null data leaves both the label and isIdentified unchanged. For an
        // identified account, the name and card number are kept for the real-name screen;
        // otherwise only isIdentified becomes FALSE.
        if (userAccountResponse.getData() != null) {
            if (userAccountResponse.getData().getIdentify()) {
                this.tv_is_real.setText(getResources().getString(R.string.Real_name_already));
                this.isIdentified = Boolean.TRUE;
                this.userName = userAccountResponse.getData().getName();
                this.cardNo = userAccountResponse.getData().getCardNo();
                return;
            }
            this.tv_is_real.setText(getResources().getString(R.string.No_real_name));
            this.isIdentified = Boolean.FALSE;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setupViews, which writes to the bound views.
        this.unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        this.loadProgressDialog = new LoadProgressDialog(this, "请稍等");
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and listeners; a second unbind on the same binding throws.
        this.unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so labels refresh after coming back from login, teen
        // mode or the overlay settings page.
        super.onResume();
        // The account request is skipped for a logged-out user, so isIdentified keeps its previous
        // value.
        if (AppHelper.getUserToken() != null) {
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            this.presenter.loadUserAccount(requestParams.buildBody());
        }
        // Teen mode needs both a stored user_key and a token; the key that is sent is read through
        // SpUtils with an empty default.
        if (AppHelper.getPrefOrNull("user_key") != null && AppHelper.getUserToken() != null) {
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            requestParams.putParam("source", "checkMode");
            requestParams.putParam("user_key", SpUtils.getString("user_key", ""));
            this.presenter.checkTeenMode(requestParams.buildBody());
        }
        // The update check is sent whether or not the user is logged in.
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        this.presenter.checkAppUpdate(requestParams.buildBody());
        // The row text follows the current overlay permission each time the screen resumes.
        if (FloatWindowManager.getInstance().checkPermission(this)) {
            this.tv_float_ball_open_or_close.setText("开启");
        } else {
            this.tv_float_ball_open_or_close.setText("关闭");
        }
    }

    /**
     * Each id here is wired in SettingActivity_ViewBinding, and a click on any of them lands in
     * the switch below, chosen by view id.
     */
    @OnClick({R.id.tv_view_example, R.id.iv_back, R.id.ll_app_update, R.id.ll_login_out, R.id.ll_language, R.id.ll_clean_cache, R.id.ll_number_assistant, R.id.ll_account_safe, R.id.ll_young_model, R.id.ll_about_me, R.id.ll_privacy_set, R.id.ll_real_name, R.id.tv_float_ball_open_or_close, R.id.iv_delete_all, R.id.changeHostLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            // Both ids share one path. With overlay permission granted, it opens the system
            // overlay settings page for this package; otherwise FloatWindowManager requests the
            // permission.
            case R.id.iv_delete_all:
            case R.id.tv_float_ball_open_or_close:
                if (FloatWindowManager.getInstance().checkPermission(this)) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                FloatWindowManager.getInstance().applyPermission(this);
                return;
            case R.id.ll_about_me:
                AboutOurActivity.start(this);
                return;
            case R.id.ll_account_safe:
                // Opens the account page only when checkLogin passes; otherwise nothing more
                // happens here.
                if (AppHelper.checkLogin(this, Boolean.FALSE)) {
                    AccountSafeActivity.start(this);
                    return;
                }
                return;
            case R.id.ll_app_update:
                VersionUpdateActivity.start(this);
                return;
            case R.id.changeHostLayout:
                // Lets the user pick the test, pre-release or production environment
                int checkedIndex = ThemeColors.isTestEnv() ? 0 : ThemeColors.isPreEnv() ? 1 : 2;
                QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
                CharSequence[] items = {"测试环境", "预发布环境", "正式环境"};
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Picking an item switches at once: which 0 calls switchEnv(true, false),
                        // 1 calls switchEnv(false, true), and 2 clears both flags.
                        if (which == 0) {
                            ThemeColors.switchEnv(true, false);
                        } else if (which == 1) {
                            ThemeColors.switchEnv(false, true);
                        } else if (which == 2) {
                            ThemeColors.switchEnv(false, false);
                        }
                    }
                };
                // The first action only dismisses the dialog; the second calls exitApp, which ends
                // the process.
                builder.addItems(items, onClickListener)
                        .addAction(new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction("关闭(有切换，需重启)", (dialog, index) -> closeDialog(dialog, index)))
                        .addAction(new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction("重启应用", (dialog, index) -> exitApp(dialog, index)))
                        .setCheckedIndex(checkedIndex).show();
                return;
            case R.id.ll_clean_cache:
                // Shows the dialog and clears the cache, then starts the two-second timer whose
                // onFinish hides the dialog and shows a toast.
                this.loadProgressDialog.show();
                com.briteto.gamestore.Tools.gametool.PhoneUtil.clearAllCache(this);
                this.clearCacheTimer.start();
                return;
            case R.id.ll_language:
                // Language switching is blocked only while user_game_state is exactly "1"; a
                // missing value reads as "" and passes.
                String gameState = SpUtils.getString("user_game_state", "");
                if (gameState == null || !gameState.equals("1")) {
                    LanguageSetActivity.launch(this);
                    return;
                } else {
                    ToastUtils.show(this, "排队中暂时无法切换语言");
                    return;
                }
            case R.id.ll_login_out:
                // Logout needs checkLogin to pass and a non-null token; the token is sent as
                // user_token and the presenter handles the request.
                if (AppHelper.checkLogin(this, Boolean.FALSE) && AppHelper.getUserToken() != null) {
                    RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
                    requestParams.putParam("user_token", AppHelper.getUserToken());
                    this.presenter.logout(requestParams.buildBody());
                    return;
                }
                return;
            case R.id.ll_number_assistant:
                // An empty or missing flag means the explanation dialog was never confirmed.
                // Confirming it stores "1", so later clicks go straight to the login check.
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
            case R.id.ll_privacy_set:
                PrivacySetActivity.start(this);
                return;
            case R.id.ll_real_name:
                // Does nothing until showUserAccount has set isIdentified, so a tap before the
                // account response arrives is ignored.
                if (AppHelper.checkLogin(this, Boolean.FALSE) && this.isIdentified != null) {
                    RealNameAuthenticationActivity.start(this, this.isIdentified, this.userName, this.cardNo);
                    return;
                }
                return;
            case R.id.ll_young_model:
                if (AppHelper.checkLogin(this, Boolean.FALSE)) {
                    TeenModeActivity.launch(this);
                    return;
                }
                return;
            case R.id.tv_view_example:
                // The confirm callback is empty and only open acts. It follows the same
                // overlay-permission split as the float-ball row, but opens the settings page only
                // on Android 6.0 and later and swallows any exception from startActivity.
                new TwoActionDialog(this, new TwoActionDialog.TwoActionListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void open() {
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

    /**
     * Close action of the environment dialog; it only dismisses the dialog.
     */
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
        // Statuses 0 and 2 both show the not-enabled label and 1 shows the enabled one; any other
        // value leaves the label as it was.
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
