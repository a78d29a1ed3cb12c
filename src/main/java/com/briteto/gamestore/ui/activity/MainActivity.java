/*
 * Hosts the app's main screen: a bottom bar of four tabs, each showing one fragment, plus the view
 * half of a presenter whose network results come back through the show* and on* callbacks.
 * Creating the view starts a background service, sets up the cloud SDK, then sends the update
 * check. That check starts a chain where each response sends the next request: update, account,
 * real-name, activity list, notices, home images and the teen-mode prompt. Every resume reloads
 * business access, float balls and game records, and the game-record result leads to a room check.
 * Most results go into SpUtils keys such as user_game_state and room_id before the float ball is
 * refreshed, and EventBus events from elsewhere can switch tabs or start parts of the chain.
 */
package com.briteto.gamestore.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.briteto.roamtool.JsonUtils;
import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.briteto.gamestore.App;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.ActivityFloatBallRep;
import com.briteto.gamestore.bean.ActivityListResponse;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.BusinessAccessRep;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.GameRecordResponse;
import com.briteto.gamestore.bean.IndexNoticeDialogResponse;
import com.briteto.gamestore.bean.JumpPageBean;
import com.briteto.gamestore.bean.MsgCenterReadResponse;
import com.briteto.gamestore.bean.MultImgRep;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.databinding.ActivityMainBinding;
import com.briteto.gamestore.service.JYService;
import com.briteto.gamestore.ui.contract.MainContract;
import com.briteto.gamestore.ui.dialog.IndexNoticeDialog;
import com.briteto.gamestore.ui.fragment.GameLibraryFragment;
import com.briteto.gamestore.ui.fragment.IndexNewFragment;
import com.briteto.gamestore.ui.fragment.MyFragment;
import com.briteto.gamestore.ui.fragment.TogetherNewFragment;
import com.briteto.gamestore.ui.model.MainModel;
import com.briteto.gamestore.ui.presenter.MainPresenter;
import com.briteto.gamestore.utils.CommonHelper;
import com.briteto.gamestore.weight.LoadProgressDialog;

import app.common.AppHelper;
import app.common.FloatBallManager;
import app.common.JumpPageHelper;
import app.common.PopupManager;
import app.common.TrackingHelper;

import util.DateUtils;

import theme.ThemeColors;

import app.dialog.AppUpdateDialog;
import app.dialog.ImageListDialog;
import app.dialog.MessageDialog;
import app.dialog.SingleActionDialog;
import app.dialog.TwoButtonDialog2;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import app.api.RequestParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import app.gamesetting.GameSettings;

import app.model.ActivityEvent;
import app.model.ActivityInfo;
import app.model.QueueEvent;
import app.model.TabEvent;

import app.program.CloudSdkInitializer;

import stack.ActivityStack;

import com.briteto.gamestore.Tools.gametool.GameSPTool;

/**
 * Presenter requests go through the inherited presenter field, and their results arrive on the
 * main screen through the MainContract.View overrides below.
 */
public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View {
    /**
     * Static, so every instance shares it; it is written only by the app-status listener, true on
     * foreground and false on background.
     */
    public static Boolean isAppVisible = Boolean.FALSE;

    /**
     * Adds no intent flags, so the new screen joins the caller's task.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public ActivityMainBinding binding;
    /**
     * Set by the first back press and cleared by exitHandler two seconds later; while true, a
     * second back press finishes the screen.
     */
    public boolean exitPending = false;
    /**
     * Holds the view id of the last tab tapped in iconClickListener. It stays 0 until the first
     * tap, so getCurrentTabName returns "main_index" at first.
     */
    public int currentTabId;
    public Fragment currentFragment;
    public PopupWindow popupWindow = null;
    public LoadProgressDialog loadProgressDialog = null;
    /**
     * Set to true by the "sign" event. showActivityList clears it only when the list it receives
     * is non-empty.
     */
    public Boolean isSignPending = false;
    /**
     * Starts true so the first tryShowActivity can send a request.
     */
    public Boolean canShowActivity = true;
    public AppUpdateDialog updateDialog;
    public SingleActionDialog teenModeDialog;
    public IndexNoticeDialog indexNoticeDialog;
    /**
     * Last response from showGameRecords; null or an empty list is read as "no running game" in
     * onCheckBeforeEnterRoom.
     */
    public GameRecordResponse gameRecord = null;
    public UserAccountResponse userAccount = null;
    public Utils.OnAppStatusChangedListener lifecycleCallback = null;
    /**
     * Set once in onCreate and never reset, so each onStop reports time since creation rather than
     * since the last start.
     */
    public long startTime = 0;
    /**
     * Kept so that showMultImages can skip building a second image dialog while one is still
     * showing.
     */
    public ImageListDialog homeImageDialog = null;

    /**
     * Runs on the main looper; any message it receives reopens the back-press window, and
     * onKeyDown posts one 2000 ms after the first press.
     */
    public final Handler exitHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        }
    };

    /**
     * Checks only the write permission; onClose of the update dialog uses this to choose between
     * the settings screen and the download.
     */
    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void showAppUpdate(AppUpdateResponse data) {
        SpUtils.putBoolean("is_show_gp_btn", data.getData().getSupport_high_source());
        if (AppHelper.compareVersion(data.getData().getVersion_code() + "", AppHelper.getAppVersionCode(this) + "") == 1) {

            // The system permission request is only sent when shouldShowRequestPermissionRationale
            // returns true; otherwise only the toast appears. The dialog below is still built
            // either way.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show(MainActivity.this, "请打开存储权限");
                //申请权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            101);
                }
            }
            // Built once; a later update response while this field is set keeps the dialog and
            // listener made from the first response's data.
            if (updateDialog == null) {
                updateDialog = new AppUpdateDialog(this, data, new AppUpdateDialog.UpdateListener() {
                    @Override
                    public void onExit() {
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                    @Override
                    public void onClose() {
                        if (!hasStoragePermission(MainActivity.this)) {
                            ToastUtils.show(MainActivity.this, "请打开存储权限");
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        } else {
                            downloadApk(data.getData().getVersion_url());
                        }
                    }

                    @Override
                    public void onLater() {
                        requestUserAccount(Boolean.TRUE);
                    }
                });
            }
        } else {
            // 版本相同
            requestUserAccount(Boolean.TRUE);
            // 未登录,检测是否显示青少年模式
            if (AppHelper.getUserToken() == null) {
                // requestUserAccount returns at once without a token, so the teen-mode check is
                // run here directly. userAccount is still null then, so only its logged-out branch
                // can show a prompt.
                checkTeenMode();
            }
        }
    }

    /**
     * onForeground stamps the start time and onBackground measures from it. Called from onCreate
     * and removed in onDestroy.
     */
    public final void registerLifecycleCallbacks() {
        lifecycleCallback = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onBackground(Activity activity) {
                // The timestamp written on entering the foreground is the start point measured
                // when the app leaves it.
                isAppVisible = false;
                //不在前台
                if (GameSPTool.getLastUseTime() == null) {
                    // No stored start point yet: write one now so the next background event has
                    // something to measure from.
                    SpUtils.putString("tmp_app_use_time", System.currentTimeMillis() + "");
                } else {
                    long now = System.currentTimeMillis();
                    long last = Long.valueOf(GameSPTool.getLastUseTime());
                    // A stored time equal to or later than now (for example after a clock change)
                    // is not reported; it is simply overwritten.
                    if (last < now) {
                        // With no token the method returns before either reporting or resetting,
                        // so the old start point stays stored.
                        if (AppHelper.getUserToken() == null)
                            return;
                        // 时间差超过一天,重置
                        long diff = now - last;
                        // The limit is 86,400,000 ms. Away 30 minutes gives diff 1,800,000, which
                        // is reported. A stamp 25 hours old gives 90,000,000, which is over the
                        // limit, so it is overwritten and nothing is reported.
                        if (diff > (1000 * 60 * 60 * 24)) {
                            // 直接重置
                            SpUtils.putString("tmp_app_use_time", System.currentTimeMillis() + "");
                        } else {
                            // 没超过一天,上报
                            TrackingHelper.reportUseDuration(diff);
                        }
                    } else {
                        // 重置
                        SpUtils.putString("tmp_app_use_time", System.currentTimeMillis() + "");
                    }
                }
            }

            @Override
            public void onForeground(Activity activity) {
                isAppVisible = true;
                //处于前台
                SpUtils.putString("tmp_app_use_time", System.currentTimeMillis() + "");
            }
        };
        // Registered with the utilcode AppUtils listener list; the same object must be passed to
        // unregister in onDestroy.
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(lifecycleCallback);
    }

    @Override
    public void showActivityList(ActivityListResponse response) {
        if (loadProgressDialog != null)
            loadProgressDialog.dismiss();
        canShowActivity = true;
        if (isSignPending) {
            if (response == null || response.getData() == null || response.getData().size() <= 0) {
                // 无活动,显示其他
                requestLookActivity();
            } else {
                // Cleared only here, so a sign request that got an empty list leaves the flag on
                // and the next tryShowActivity forces the list again.
                isSignPending = false;
                // Skips opening a second copy when that web screen is already on the activity
                // stack.
                if (ActivityStack.getInstance().hasActivity(TouMingWebviewActivity.class)) {
                    return;
                }
                TouMingWebviewActivity.start(this, response.getData().get(0).getPage_url());
            }
        } else {
            if (response == null || response.getData() == null || response.getData().size() <= 0) {
                // 无活动,显示其他
                requestLookActivity();
            } else {
                // Only the first entry is read; has_done == 1 means it is not shown and the
                // fallback request runs instead.
                if (response.getData().get(0).getHas_done() == 1) {
                    requestLookActivity();
                    return;
                }
                if (ActivityStack.getInstance().hasActivity(TouMingWebviewActivity.class)) {
                    return;
                }
                TouMingWebviewActivity.start(this, response.getData().get(0).getPage_url());
            }
        }
    }

    /**
     * The response to requestMsgCenterRead is not used on this screen.
     */
    @Override
    public void showMsgCenterRead(MsgCenterReadResponse response) {
    }

    @Override
    public void showFloatBall(ActivityFloatBallRep data) {
        // An empty string is stored when the list is missing or empty, so stale ball data from an
        // earlier response is replaced either way before FloatBallManager is asked to show balls.
        if (data.getData() == null || data.getData().getList() == null || data.getData().getList().size() <= 0) {
            SpUtils.putString(ThemeColors.KEY_ACTIVITY_FLOAT_BALL, "");
        } else {
            SpUtils.putString(ThemeColors.KEY_ACTIVITY_FLOAT_BALL, JsonUtils.toJson(data));
        }
        FloatBallManager.showActivityBalls(this);
    }

    /**
     * Shows the prompt at most once per day: a stored stamp that DateUtils.isTodayOrLater accepts
     * skips everything. Only two cases build a dialog: a loaded account with teen mode off, or no
     * token at all.
     */
    public final void checkTeenMode() {
        String last = SpUtils.getString("today_teen_mode_time", "");
        if (TextUtils.isEmpty(last) // 首次进来显示
                || TextUtils.equals(last, "") // 首次进来显示
                || !DateUtils.isTodayOrLater(Long.valueOf(last))) { // 判断今天是否显示过
            // 已登录,未开启青少年模式
            if (userAccount != null
                    && userAccount.getData() != null
                    && userAccount.getData().getTeen_mode() == false) {
                // Without a token the tap goes to login and leaves the dialog open; with one it
                // closes the dialog and opens the teen-mode screen.
                teenModeDialog = new SingleActionDialog(this, new SingleActionDialog.SingleActionListener() {
                    @Override
                    public void open() {
                        if (AppHelper.getUserToken() == null) {
                            LoginActivity.start(MainActivity.this);
                            return;
                        }
                        // 已登录
                        teenModeDialog.dismissDialog();
                        TeenModeActivity.launch(
                                MainActivity.this);
                    }
                });
                // The daily stamp is written only when a dialog was built, so a skipped case is
                // checked again on the next call.
                SpUtils.putString("today_teen_mode_time", System.currentTimeMillis() + "");
                // 未登录显示
            } else if (AppHelper.getUserToken() == null) {
                teenModeDialog = new SingleActionDialog(this, new SingleActionDialog.SingleActionListener() {
                    @Override
                    public void open() {
                        if (AppHelper.getUserToken() == null) {
                            LoginActivity.start(MainActivity.this);
                            return;
                        }
                        // 已登录
                        teenModeDialog.dismissDialog();
                        TeenModeActivity.launch(
                                MainActivity.this);
                    }
                });
                SpUtils.putString("today_teen_mode_time", System.currentTimeMillis() + "");
            }
        }
    }

    @Override
    public void showIndexNoticeDialog(IndexNoticeDialogResponse data) {
        // Uses the lazily built dialog, so its read and dismiss listeners are attached before the
        // first notice is shown.
        getNoticeDialog().showNoticeFromResponse(data);
    }

    /**
     * Saves to <external cache>/apk/<app label><installed version code>.apk. With label "Store"
     * and installed code 118, that is ".../apk/Store118.apk". The name uses the installed version,
     * not the downloaded one.
     */
    public final void downloadApk(String url) {
        // Moves an open update dialog into its preparing state before the first progress event.
        if (updateDialog != null && updateDialog.isDialogShowing()) {
            updateDialog.showPreparingDownload();
        }
        String name = getResources().getString(getApplicationInfo().labelRes);
        String rootPth = String.format("%s/apk/", getExternalCacheDir());
        File dir = new File(rootPth);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String apkName = name + AppHelper.getAppVersionCode(this);
        String path = String.format("%s%s.apk", rootPth, apkName);
        com.liulishuo.filedownloader.FileDownloader.getImpl()
                .create(url)
                .setPath(path)
                .setListener(new com.liulishuo.filedownloader.FileDownloadListener() {
                    // Used by the "later" button after completion so the user can start the
                    // install again from the same file.
                    private void installDownloaded(BaseDownloadTask task) {
                        installApk(new File(task.getTargetFilePath()));
                    }

                    // Warn, block-complete, pause, pending, connect and retry events are ignored;
                    // only progress, completion and error change anything.
                    @Override
                    public void warn(BaseDownloadTask task) {

                    }

                    @Override
                    public void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Progress is only drawn while the dialog is showing. 3,000,000 of
                        // 12,000,000 bytes gives 0.25, drawn as 25.
                        if (updateDialog == null || !updateDialog.isDialogShowing()) return;
                        float ratio = (float) soFarBytes / totalBytes;
                        updateDialog.updateProgress((int) (ratio * 100));
                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        // The dialog's later button is rebound to reinstall before the install
                        // screen opens, so dismissing the installer still leaves a way back to it.
                        if (updateDialog != null && updateDialog.isDialogShowing()) {
                            updateDialog.updateProgress(100);
                            updateDialog.setListener(new AppUpdateDialog.LaterListener() {
                                @Override
                                public void onLater() {
                                    installDownloaded(task);
                                }
                            });
                        }
                        // Runs even when the dialog is gone; installApk checks the file before
                        // anything is launched.
                        installApk(new File(task.getTargetFilePath()));
                    }

                    @Override
                    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        ToastUtils.show(MainActivity.this, "下载失败，请重试");
                        if (updateDialog != null && updateDialog.isDialogShowing()) {
                            updateDialog.setListener(new AppUpdateDialog.LaterListener() {
                                @Override
                                public void onLater() {
                                    downloadApk(url);
                                }
                            });
                        }
                    }

                    @Override
                    public void retry(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {

                    }
                }).start();
    }

    /**
     * With no token nothing is sent and the chain stops here. The flag goes through the presenter
     * unchanged and comes back in showUserAccountWithFlag.
     */
    public final void requestUserAccount(Boolean showActivityDialog) {
        if (AppHelper.getUserToken() == null) return;
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadUserAccountWithFlag(params.buildBody(), showActivityDialog);
    }

    /**
     * Sent with or without a token; the response is handled by showFloatBall.
     */
    public final void requestFloatBall() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadFloatBall(params.buildBody());
    }

    /**
     * A sign event always forces the activity list. Otherwise the list is requested only while
     * is_look_activity is empty, and any stored value goes to requestLookActivity instead. With no
     * token nothing happens.
     */
    public final void tryShowActivity() {
        if (AppHelper.getUserToken() == null) {
            return;
        }
        // The flag blocks a second activity-list request while one is in flight. It is set back to
        // true only in showActivityList or showError.
        if (!canShowActivity) return;
        if (isSignPending) {
            canShowActivity = false;
            // 强制请求活动列表
            RequestParams params = new RequestParams(ContentType.FORM_DATA);
            presenter.loadActivityList(params.buildBody());
        } else {
            // 非打开活动界面的
            // 判断是否首次进APP显示
            String is_look_activity = SpUtils.getString("is_look_activity", "");
            if (is_look_activity == null || is_look_activity.equals("")) {
                canShowActivity = false;
                // 请求活动列表
                RequestParams params = new RequestParams(ContentType.FORM_DATA);
                presenter.loadActivityList(params.buildBody());
            } else {
                // 请求看其他
                requestLookActivity();
            }
        }
    }

    /**
     * Without a token no records are loaded, so the resume chain ends before the room check.
     */
    public final void requestGameRecords() {
        if (AppHelper.getUserToken() == null) return;
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadGameRecords(params.buildBody());
    }

    /**
     * Sent on every resume, with or without a token.
     */
    public void requestBusinessAccess() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadBusinessAccess(params.buildBody());
    }

    @Override
    public void showBusinessAccess(BusinessAccessRep rep) {
        if (rep.getData() == null || rep.getData().getList() == null || rep.getData().getList().size() <= 0) {
            SpUtils.putString(ThemeColors.KEY_BUSINESS_ACCESS, "");
        } else {
            SpUtils.putString(ThemeColors.KEY_BUSINESS_ACCESS, JsonUtils.toJson(rep));
            PopupManager.showPopupIfNeeded(this);
        }
    }

    /**
     * The room check sends the stored user_key with type "2". Its result arrives in
     * onCheckBeforeEnterRoom, which also reads gameRecord.
     */
    public final void requestRoomEntryCheck() {
        if (AppHelper.getUserToken() == null) return;
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("user_key", SpUtils.getString("user_key", ""));
        params.putParam("type", "2");
        presenter.checkRoomEntry(params.buildBody());
    }

    /**
     * Maps the selected tab id to a name. The index tab (tab_bar_2) and the unset id 0 both fall
     * through to "main_index".
     */
    public String getCurrentTabName() {
        String cmName = "main_index";
        switch (currentTabId) {
            case R.id.tab_bar_1:
                cmName = "main_gamelib";
                break;
            case R.id.tab_bar_3:
                cmName = "main_mine";
                break;
            case R.id.tab_bar_4:
                cmName = "main_together";
                break;
            default:
                break;
        }
        return cmName;
    }

    /**
     * Uses the application context from utilcode. Called at start-up and again on the "test"
     * event.
     */
    public final void initPlatformSdk() {
        CloudSdkInitializer.Companion.initialize(Utils.getApp());
    }

    @Override
    public void showUserAccountWithFlag(UserAccountResponse data, Boolean showActivityDialog) {
        if (data.getData() == null) return;
        userAccount = data;
        SpUtils.putBoolean("is_open_teen_mode", data.getData().getTeen_mode());
        if (data.getData().getIsExpire() == 0) {
            // 未开通
            SpUtils.putString("is_open", "0");
        } else {
            // 已开通
            SpUtils.putString("is_open", "1");
        }

        SpUtils.putBoolean("is_open_teen_mode", userAccount.getData().getTeen_mode());

        SpUtils.putString("account_coin", data.getData().getGold() + "");
        SpUtils.putString("account_diamond",
                data.getData().getCoins() + "");
        SpUtils.putString("account_free_time",
                data.getData().getFreeTimes() + "");
        SpUtils.putString("account_hang_up_time",
                data.getData().getHandle_time() + "");

        // FALSE, sent by the "test" event, only refreshes the stored values. TRUE goes on to at
        // most one real-name prompt (guarded by tmp_is_show_real_name) and then to the activity
        // prompt.
        if (showActivityDialog) {
            String is_show_real_name = SpUtils.getString("tmp_is_show_real_name", "");
            if (is_show_real_name == null || is_show_real_name.equals("")) {
                // The prompt is needed only when the server asks for identification (1) and the
                // account is not yet identified; the flag is written first so it never shows
                // again.
                if (data.getData().getNeed_identify() == 1 && !data.getData().getIdentify()) {
                    // 需要实名
                    SpUtils.putString("tmp_is_show_real_name", "1");
                    // 显示一个dialog
                    showRealNameDialog();
                } else {
                    // 不需要实名,显示活动
                    tryShowActivity();
                }
            } else {
                // 不需要实名,显示活动
                tryShowActivity();
            }
        }
    }

    /**
     * Asks for page 1 with a limit of 2147483647 (Integer.MAX_VALUE), so every message comes back
     * in one page.
     */
    public final void requestMsgCenterRead() {
        if (AppHelper.getUserToken() == null) return;
        // 有token才
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("page", "1");
        params.putParam("limit", Integer.MAX_VALUE + "");
        presenter.loadMsgCenterRead(params.buildBody());
    }

    /**
     * The first call builds the notice dialog and attaches its listeners, and later calls reuse
     * it. A click marks the notice read with type "1". The close listener skips marking when the
     * id is null or -1, but always goes on to requestMultImages, which continues the start-up
     * chain.
     */
    public IndexNoticeDialog getNoticeDialog() {
        if (indexNoticeDialog == null) {
            indexNoticeDialog = new IndexNoticeDialog(MainActivity.this);
            indexNoticeDialog.setOnClickListener(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String notifyId) {
                    // 点击后设置已读
                    postNoticeRead(notifyId, "1");
                    return null;
                }
            });
            indexNoticeDialog.setOnIdListener(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer notifyId) {
                    if (notifyId != null && notifyId != -1)
                        // 关闭后设置已读
                        postNoticeRead(String.valueOf(notifyId), "1");

                    // 还要检测是否有广告需要显示
                    requestMultImages();
                    return null;
                }
            });
        }
        return indexNoticeDialog;
    }

    /**
     * Type "1" marks a notice read and "4" records a home-image tap; both go out through the
     * presenter's notice request.
     */
    public final void postNoticeRead(String notifyId, String type) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("notify_id", notifyId);
        params.putParam("type", type);
        presenter.loadIndexNoticeDialog(params.buildBody());
    }

    public final void requestMultImages() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadMultImages(params.buildBody());
    }

    @Override
    public void showError(String err) {
        if (loadProgressDialog != null)
            loadProgressDialog.dismiss();
        canShowActivity = true;
        ToastUtils.show(MainActivity.this, err);
    }

    /**
     * Accepts the archive only when its package name equals this app's and its signing set equals
     * the installed set. Sets are compared, so order and repeats do not matter. A missing archive,
     * an empty signature list or any exception counts as no match.
     */
    private boolean matchesInstalledPackage(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0 || installedSigs.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Synchronized because both the completion callback and the later button can call it. A file
     * that fails the check is deleted and nothing is launched.
     */
    public synchronized void installApk(File apkFile) {
        if (apkFile == null || !apkFile.isFile() || !matchesInstalledPackage(apkFile)) {
            if (apkFile != null && apkFile.isFile()) {
                apkFile.delete();
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider",
                    apkFile);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 设置intent的data和Type属性
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Uri contentUri = Uri.fromFile(apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }


    @Override
    public void showMultImages(MultImgRep data) {
        if (data.getData() == null || data.getData().getImg() == null || data.getData().getImg().size() <= 0) {
            // 继续检测青少年模式
            checkTeenMode();
        } else {
            // 如果已存在显示,不显示
            if (homeImageDialog != null && homeImageDialog.isDialogShowing()) {
                return;
            }

            // home_show == 1 limits the dialog to one showing per install through
            // KEY_HOME_IMAGE_SHOWN; later calls go to the teen-mode check. Any other value shows
            // the images every time.
            if (data.getData().getHome_show() == 1) {
                String homeImageShown = SpUtils.getString(ThemeColors.KEY_HOME_IMAGE_SHOWN, "");
                if (homeImageShown == null || homeImageShown.equals("")) {
                    SpUtils.putString(ThemeColors.KEY_HOME_IMAGE_SHOWN, "1");
                } else {
                    // 继续检测青少年模式
                    checkTeenMode();
                    return;
                }
            }
            homeImageDialog = new ImageListDialog(this, data.getData().getImg(), new ImageListDialog.ImageCallback() {
                @Override
                public void onImageSelected(MultImgRep.DataBean.ImgBean bean) {
                    // A tap records the image set's id as read with type "4", then copies the
                    // image's jump fields into a JumpPageBean for JumpPageHelper.
                    postNoticeRead("" + data.getData().getId(), "4");
                    JumpPageBean jumpPageBean = new JumpPageBean();
                    jumpPageBean.setJump_type(bean.getJump_type());
                    jumpPageBean.setJump_page(bean.getJump_page());
                    jumpPageBean.setJump_id(bean.getJump_id() + "");
                    jumpPageBean.setUrl(bean.getUrl());
                    JumpPageHelper.jumpTo(MainActivity.this, jumpPageBean, new JumpPageHelper.JumpCallback() {
                    });
                }

                @Override
                public void onDismiss() {
                    // 继续检测青少年模式
                    checkTeenMode();
                }
            });
        }
    }

    /**
     * Brings the index fragment forward if another one is shown, then tells it which inner tab to
     * open. switchFragment sets currentFragment at once, so the instanceof check sees the new
     * fragment. The bottom-bar styles and currentTabId are not changed. Nothing happens before the
     * first fragment exists.
     */
    public final void switchIndexTab(int tabIndex) {
        if (currentFragment != null) {
            if (!TextUtils.equals(currentFragment.getClass().getName(), IndexNewFragment.class.getName())) {
                switchFragment(IndexNewFragment.class);
            }
            if (currentFragment instanceof IndexNewFragment) {
                ((IndexNewFragment) currentFragment).switchTab(tabIndex);
            }
        }
    }

    @Override
    public void onCheckBeforeEnterRoom(CheckBeforeInRoomOrCreateRoomResponse data) {

        if (data.getData().getUserInfo().getRoom_id() != 0) {
            SpUtils.putString("room_id", data.getData().getUserInfo().getRoom_id() + "");
        } else {
            // 显示浮窗
            SpUtils.putString("room_id", "");
            SpUtils.putString("user_game_state", "");
            ((App) getApplication()).refreshFloatBall();
        }

        // gameRecord
        if (gameRecord == null
                || gameRecord.getData() == null
                || gameRecord.getData().size() < 1) {
            // 代表空闲
            if (data.getData().getUserInfo().getRoom_id() != 0) {
                // 有房间
                if (data.getData().getUserInfo().getInQueue() == 1) {
                    // 排着队
                    EventBus.getDefault().post(new QueueEvent("JYService_room", "query_lineup"));
                    SpUtils.putString("user_game_state", "3");
                } else {
                    // 显示浮窗
                    SpUtils.putString("user_game_state", "10");
                    SpUtils.putString("room_game_queue_id", "");
                }
            } else {
                // 无房间
                if (data.getData().getUserInfo().getInQueue() == 1) {
                    // 显示浮窗 -  继续排队
                    SpUtils.putString("user_game_state", "1");
                    SpUtils.putString("game_queue_id", data.getData().getUserInfo().getPlay_queue_id() + "");

                    EventBus.getDefault().post(new QueueEvent("JYService", "query_lineup"));
                    ThemeColors.queueGameId = String.valueOf(data.getData().getUserInfo().getGame_id());
                } else {
                    // 隐藏浮窗
                    SpUtils.putString("game_queue_id", "");
                }
            }
            ((App) getApplication()).refreshFloatBall();
            return;
        }
        // 有记录
        if (gameRecord.getData().size() > 0) {
            // Only the first record's op_status is read. 1 and 2 update game state and show the
            // float ball, 0 opens the connection error dialog, and any other value changes
            // nothing.
            switch (gameRecord.getData().get(0).getOp_status()) {
                case 1:
                case 2:
                    SpUtils.putString("conversation_status", gameRecord.getData().get(0).getOp_status() + "");
                    SpUtils.putString("game_float_img", gameRecord.getData().get(0).getHas_game().getGame_icon());
                    if (data.getData() != null
                            && data.getData().getUserInfo() != null) {
                        // With a room id the scid goes under room_game_scid with state "4";
                        // without one it goes under sc_id with state "8".
                        if (data.getData().getUserInfo().getRoom_id() != 0) {
                            // 有房间号-房间游戏文案，不显示游戏中的按钮
                            SpUtils.putString("user_game_state", "4");
                            // 保存房间的scid
                            SpUtils.putString("room_game_scid", gameRecord.getData().get(0).getSc_id() + "");
                        } else {
                            // 无房间号-散客派队文案，游戏中
                            SpUtils.putString("user_game_state", "8");
                            // 保存游戏的scid
                            SpUtils.putString("sc_id", gameRecord.getData().get(0).getSc_id() + "");
                        }
                    } else {
                        // Reached only when the room check has no user info. Status 1 stores "2"
                        // and 2 stores "8"; any other status keeps the previous state.
                        if (gameRecord.getData().get(0).getStatus() == 1) {
                            SpUtils.putString("user_game_state", "2");
                        } else if (gameRecord.getData().get(0).getStatus() == 2) {
                            // 显示游戏中-
                            SpUtils.putString("user_game_state", "8");
                        }

                        // 保存游戏的scid
                        SpUtils.putString("sc_id", gameRecord.getData().get(0).getSc_id() + "");
                    }
                    ((App) getApplication()).refreshFloatBall();
                    ((App) getApplication()).showFloatForActivity(this);
                    break;
                case 0:
                    showConnectionErrorDialog(
                            gameRecord.getData().get(0).getSc_id() + "", gameRecord.getData().get(0).getGame_name());
                    break;
            }
        }
    }

    /**
     * Fallback request used when no activity page is opened; it is sent with or without a token.
     */
    public final void requestLookActivity() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadLookActivity(params.buildBody());
    }

    /**
     * An imageId of 0 leaves the current icon in place; the colour is resolved through the
     * inherited activity context.
     */
    public final void setTabStyle(ImageView icon, TextView text, int imageId, int colorId) {
        if (imageId != 0)
            icon.setImageResource(imageId);
        text.setTextColor(ContextCompat.getColor(activity, colorId));
    }

    /**
     * Puts all four tabs into their unselected look, so the caller only has to highlight the
     * chosen one.
     */
    public final void resetTabStyles() {
        setTabStyle(
                binding.ivIcon01,
                binding.tvName01,
                R.drawable.ic_tab_index_ulft,
                R.color.text_color);
        setTabStyle(
                binding.ivIcon02,
                binding.tvName02,
                R.drawable.ic_tab_game_ulft,
                R.color.text_color);
        setTabStyle(
                binding.ivIcon03,
                binding.tvName03,
                R.drawable.ic_tab_circle_ulft,
                R.color.text_color);
        setTabStyle(
                binding.ivIcon04,
                binding.tvName04,
                R.drawable.ic_tab_mine_ulft,
                R.color.text_color);
    }

    public IndexNewFragment indexFragment = null;

    /**
     * Only shows the message; all three buttons have empty handlers, so neither choice changes the
     * queue.
     */
    public void showContinueQueueDialog() {
        String gname = SpUtils.getString("game_name_current", "");
        String cont = "检测到您之前" + gname + "的游戏队列未完成,是否继续排队";
        new MessageDialog(MainActivity.this, getString(R.string.string_dialog_default_title), cont,
                "取消队列", "继续排队", false, false, new MessageDialog.ResultCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onOther() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * The only button confirms, and confirming sends the stop request for the given scid.
     */
    public final void showConnectionErrorDialog(String scid, String name) {
        String cont = "很抱歉，您玩的《" + name + "》由于连接异常已断开，" +
                "建议您重新启动游戏！";
        new MessageDialog(MainActivity.this, "温馨提示", cont,
                null, "知道了", false, false, new MessageDialog.ResultCallback() {
            @Override
            public void onConfirm() {
                requestRestartGame(scid);
            }

            @Override
            public void onOther() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Tab ids and binding slots do not line up by number: tab_bar_1 lights slot 02 (game library),
     * tab_bar_4 slot 03, tab_bar_3 slot 04 and tab_bar_2 slot 01 (index). Tapping the tab already
     * selected skips the switch but still refreshes the float balls and the popup.
     */
    public void iconClickListener(View view) {
        switch (view.getId()) {
            case R.id.tab_bar_1:
                if (currentTabId != view.getId()) {
                    currentTabId = view.getId();
                    resetTabStyles();
                    setTabStyle(
                            binding.ivIcon02,
                            binding.tvName02,
                            R.drawable.ic_tab_game_lit,
                            R.color.tab_color_selected);
                    switchFragment(GameLibraryFragment.class);
                }
                FloatBallManager.refreshBalls(this, true);
                PopupManager.showPopupIfNeeded(this);
                break;
            case R.id.tab_bar_4:
                if (currentTabId != view.getId()) {
                    currentTabId = view.getId();
                    resetTabStyles();
                    setTabStyle(
                            binding.ivIcon03,
                            binding.tvName03,
                            R.drawable.ic_tab_circle_lit,
                            R.color.tab_color_selected);
                    switchFragment(TogetherNewFragment.class);
                }
                FloatBallManager.refreshBalls(this, true);
                PopupManager.showPopupIfNeeded(this);
                break;
            case R.id.tab_bar_3:
                if (currentTabId != view.getId()) {
                    currentTabId = view.getId();
                    resetTabStyles();
                    setTabStyle(
                            binding.ivIcon04,
                            binding.tvName04,
                            R.drawable.ic_tab_mine_lit,
                            R.color.tab_color_selected);
                    switchFragment(MyFragment.class);
                }
                FloatBallManager.refreshBalls(this, true);
                PopupManager.showPopupIfNeeded(this);
                break;
            case R.id.tab_bar_2:
                if (currentTabId != view.getId()) {
                    currentTabId = view.getId();
                    resetTabStyles();
                    setTabStyle(
                            binding.ivIcon01,
                            binding.tvName01,
                            R.drawable.ic_tab_index_lit,
                            R.color.tab_color_selected);
                    // Only the class of this instance is used; switchFragment finds or makes its
                    // own instance by tag, so this object is never added.
                    if (indexFragment == null)
                        indexFragment = new IndexNewFragment();
                    switchFragment(indexFragment.getClass());
                }
                FloatBallManager.refreshBalls(this, true);
                PopupManager.showPopupIfNeeded(this);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadProgressDialog = new LoadProgressDialog(this, "请稍等");
        switchFragment(IndexNewFragment.class);
        // From Android O a background start must use startForegroundService, and the service must
        // then call startForeground within the system's time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, JYService.class));
        } else {
            startService(new Intent(this, JYService.class));
        }

        // 发欢迎结束广播
        EventBus.getDefault().post(new ActivityInfo("WelcomeActivity"));

        // 初始化SDK
        initPlatformSdk();

        // Requires a token; the result is ignored by showMsgCenterRead.
        requestMsgCenterRead();
        GameSettings.INSTANCE.syncConfig();
        // The start-up chain begins with the update check: showAppUpdate goes on to the account,
        // real-name, activity, notice, home image and teen-mode prompts.
        presenter.checkAppUpdate(new RequestParams(ContentType.FORM_DATA).buildBody());
    }

    /**
     * Confirm opens real-name verification and does not go on to the activity prompt. Cancel goes
     * on with tryShowActivity.
     */
    public final void showRealNameDialog() {
        new TwoButtonDialog2(MainActivity.this, new TwoButtonDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                // 跳实名页面
                RealNameAuthenticationActivity.start(MainActivity.this, false, "", "");
            }

            @Override
            public void onCancel() {
                tryShowActivity();
            }
        });
    }

    /**
     * Sends the scid with game_type "1" and an empty extra argument; the result comes back in
     * onSessionListStopped.
     */
    public final void requestRestartGame(String sc_id) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", sc_id);
        params.putParam("game_type", "1");
        presenter.stopSessionList(params.buildBody(), "");
    }

    @Override
    public void onSessionListStopped(String data) {
        SpUtils.putString("user_game_state", "");
        CommonHelper.INSTANCE.stopGameAndRefreshFloatBall(data);
    }

    @Override
    public void showGameRecords(GameRecordResponse data) {
        // Stored even when the list is empty; onCheckBeforeEnterRoom reads empty the same as no
        // record.
        this.gameRecord = data;
        // The record is saved before the room check is sent, because onCheckBeforeEnterRoom reads it.
        requestRoomEntryCheck();
    }

    /**
     * Fragments are tagged with their class name, so each class has at most one instance. The
     * current fragment is hidden, and the target is shown if found by tag, otherwise built through
     * its no-argument constructor and added. Asking for the class already shown does nothing.
     */
    public void switchFragment(Class<? extends Fragment> clazz) {
        if (currentFragment == null || !TextUtils.equals(currentFragment.getClass().getName(), clazz.getName())) {
            String keyName = clazz.getName();
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                tx.hide(currentFragment);
            }
            Fragment hitFragment = getSupportFragmentManager().findFragmentByTag(keyName);
            if (hitFragment != null) {
                tx.show(hitFragment);
            } else {
                hitFragment = Fragment.instantiate(this, keyName);
                tx.add(R.id.container, hitFragment, keyName);
            }
            // commitAllowingStateLoss does not throw when called after state is saved, but that
            // change can be lost if the activity is recreated.
            tx.commitAllowingStateLoss();
            // Set before the asynchronous commit runs, so callers that follow see the new fragment
            // at once.
            currentFragment = hitFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus registration here is paired with unregister in onDestroy; without it the
        // @Subscribe methods below get no events.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // 获取当前系统时间
        startTime = System.currentTimeMillis();
        registerLifecycleCallbacks();
    }

    @Override
    public void onDestroy() {
        // tmp_is_float_open is cleared and the app-status listener removed so neither outlives
        // this screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (popupWindow != null) {
            popupWindow = null;
        }
        SpUtils.putString("tmp_is_float_open", "");
        if (lifecycleCallback != null) com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(lifecycleCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent event) {
        switch (event.getType()) {
            case 1:
                switchIndexTab(3);
                break;
            case 2:
                switchIndexTab(2);
                break;
            case 3:
                if (binding.tabBar != null) {
                    binding.tabBar.performClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super, so the default back action does not run. The first press shows
        // a toast and opens a 2000 ms window, and a second press inside it finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                exitPending = true;
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueEvent(ActivityEvent event) {
        if (event.getTarget().equals("MainActivity")) {
            if (event.getAction().equals("showContinueQueueTipDialog")) {
                // 弹框,提示继续排队
                showContinueQueueDialog();
            } else if (event.getAction().equals("start_game")) {
                // 开始游戏
                GameDetailActivity.launchWithAutoLineUp(MainActivity.this,
                        SpUtils.getString("game_id_current", ""), true);
            } else if (event.getAction().equals("test")) {
                initPlatformSdk();
                requestUserAccount(Boolean.FALSE);
            } else if (event.getAction().equals("sign")) {
                // 签到
                isSignPending = true;
                tryShowActivity();
            } else if (event.getAction().equals("clear_ball")) {
                // kill浮窗
                ((App) getApplication()).refreshFloatBall();
                ((App) getApplication()).hideFloatForActivity(this);
            } else if (event.getAction().equals("switch_tab")) {
                Fragment shownIndex = getSupportFragmentManager().findFragmentByTag(IndexNewFragment.class.getName());
                if (shownIndex instanceof IndexNewFragment)
                    ((IndexNewFragment) shownIndex).switchTab(event.getTabIndex());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // EasyPermissions gets the results with this screen as receiver, after the default
        // handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestBusinessAccess();
        requestFloatBall();
        // This starts a chain: game records load first, then showGameRecords sends the room
        // check, then onCheckBeforeEnterRoom updates the float ball.
        requestGameRecords();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 获取当前系统时间
        if (startTime != 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            TrackingHelper.setPageDuration(getLocalClassName(), elapsedTime);
        }
    }
}
