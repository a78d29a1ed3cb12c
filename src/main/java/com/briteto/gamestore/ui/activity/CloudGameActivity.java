/*
 * Hosts one streamed cloud game session. onCreate reads the CloudGameParams extra, then builds a
 * CloudGameDelegate that starts the stream and reports back through viewCallback, and wires up the
 * keyboard, setting and live icons. The setting dialog's callback and the presenter form a loop:
 * user actions build form-data requests in the post* methods, and the presenter's results update
 * shared fields such as archiveList, currentProgram, the balances and loadingDialog. Key and
 * generic-motion input resets the idle timer and is mostly handed to the cloud engine singleton.
 * Exits either finish at once for room games or show a saving dialog and wait out a two-second
 * countdown.
 */
package com.briteto.gamestore.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.RequestParams;
import app.cloud.setting.CloudGameSettingDialog;
import app.cloud.setting.ExplainDialog;
import com.briteto.gamestore.weight.game.gamedialog.SelectKeyboardModeDialog;
import app.cloud.setting.ProgramPickerDialog;
import app.common.AccountStore;
import app.common.AppHelper;
import app.common.MainHandler;
import app.common.VibrationHelper;
import com.briteto.gamestore.Tools.gametool.GameSPTool;
import danmu.DanmuConfig;
import app.danmu.DanmuEntity;
import rumble.GamepadRumble;
import app.dialog.AccountAssistantDialog;
import app.dialog.AccountEditDialog;
import app.dialog.AmountInputDialog;
import app.dialog.ArchiveDialog;
import app.dialog.MessageDialog;
import app.dialog.NameInputDialog;
import listener.CloudGameListener;
import app.gamepad.GameKeyboardHelper;
import app.gamepad.GameLayoutView;
import app.gamepad.VirtualInputController;
import app.gamesetting.GameProgramSettingEntity;
import app.gamesetting.GameSettings;
import utils.ListUtils;
import util.ScreenUtil;
import util.ScreenUtil;
import event.ControlEvent;
import ag.DanmuSwitchEvent;
import com.briteto.gamestore.event.ProgramChangeEvent;
import app.model.ValueHolder;
import yf.RoomApi;
import app.orientation.OrientationHelper;
import app.program.CloudGameSettingParams;
import app.room.game.RoomGameStorage;
import utils.SpUtils;
import utils.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseRespose;
import com.android.common.uikit.utils.AppOperator;
import com.gyf.immersionbar.BarHide;
import com.briteto.common.util.LogUtil;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.togethernew.RoomGameApplyControlAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.ChangeDisplayLevelResponse;
import com.briteto.gamestore.bean.GameCostReponse;
import com.briteto.gamestore.bean.LocalAccountBean;
import com.briteto.gamestore.bean.UploadArchiveReponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.WalkthroughListResponse;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.module.cloud.CloudGameHelper;
import com.briteto.gamestore.module.cloud.CloudGameIconLayout;
import com.briteto.gamestore.module.cloud.CloudGameLiveParams;
import com.briteto.gamestore.module.cloud.CloudGameParams;
import com.briteto.gamestore.module.cloud.dialog.GameCreateRoomDialogFragment;
import com.briteto.gamestore.module.cloud.dialog.GameLiveDialogFragment;
import com.briteto.gamestore.module.cloud.setting.GameFullScreenSetting;
import com.briteto.gamestore.module.cloud.setting.GameScreenQualitySetting;
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean;
import com.briteto.gamestore.module.live.GameControlApplyLayout;
import com.briteto.gamestore.module.live.RoomGameHelper;
import com.briteto.gamestore.module.live.danmu.DanmuControlHelper;
import com.briteto.gamestore.module.live.status.LiveGameControlStatus;
import com.briteto.gamestore.Tools.gametool.CustomLayout.CloudGameDelegate;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;
import com.briteto.gamestore.ui.contract.CloudGameContract;
import com.briteto.gamestore.ui.fragment.member.MemberBuyCardHandler;
import com.briteto.gamestore.ui.model.CloudGameModel;
import com.briteto.gamestore.ui.presenter.CloudGamePresenter;
import com.briteto.gamestore.utils.CommonHelper;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.weight.game.GameFrameLayout;
import com.briteto.gamestore.weight.game.RippleView;
import com.briteto.gamestore.weight.game.StickFrameLayout;
import com.briteto.gamestore.weight.rangeseekbar.RangeSeekBar;
import com.briteto.jyengine.JySurfaceView;
import com.briteto.jyengine.WhaleCloud;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves two roles: as CloudGameContract.View it receives the presenter's results, and as
 * GameLayoutView it hands the delegate the container, cursor, ripple and touch-panel views it
 * draws into.
 */
@SuppressLint("NonConstantResourceId")
public class CloudGameActivity extends BaseActivity<CloudGamePresenter, CloudGameModel>
        implements CloudGameContract.View, GameLayoutView {

    /**
     * ButterKnife binds this field, but initGameViews assigns it again with
     * findViewById(R.id.gf_game_main), and that later lookup is what holds after onCreate.
     * onSurfaceReady inserts the stream views into it at index 0.
     */
    @BindView(R.id.video_renderer_layout)
    public GameFrameLayout gameLayout;
    /**
     * Holds the virtual keys. getGameContainer returns it to the delegate, applyFlyAlpha fades its
     * children, and its visibility decides whether the mouse cursor may show at all.
     */
    @BindView(R.id.tv_start_time)
    public FrameLayout flyLayoutContainer;
    /**
     * Resized in onSizeChanged to the exact stream size. It gets pointer capture when the window
     * gains focus and releases it in onDestroy on API 26 and later.
     */
    @BindView(R.id.fly_touch_panel)
    public FrameLayout flyTouchPanel;
    /**
     * Made visible in onGameStart, once the loading overlay is hidden.
     */
    @BindView(R.id.video_sure)
    public StickFrameLayout sflyCapacity;
    @BindView(R.id.iv_game_keyboard)
    public CloudGameIconLayout iv_game_keyboard;
    @BindView(R.id.iv_game_setting)
    public CloudGameIconLayout ivGameSetting;
    @BindView(R.id.iv_game_live)
    public CloudGameIconLayout gameLiveIv;
    @BindView(R.id.rippleView)
    public RippleView rippleView;
    /**
     * ButterKnife binds this field, but setupLoadingLayout assigns it again from
     * R.id.layoutLoading.
     */
    @BindView(R.id.loading_container)
    public FrameLayout loadingContainer;
    @BindView(R.id.root_layout)
    public FrameLayout rootLayout;
    /**
     * Cursor view. initGameViews hands it to VirtualInputController, and refreshMouseIcon decides
     * whether it shows.
     */
    @BindView(R.id.ksad_video_player)
    public ImageView ivMouseIcon;
    @BindView(R.id.tv_yszz)
    public DanmakuView danmakuView;
    @BindView(R.id.tv_qos)
    public TextView tvQos;
    @BindView(R.id.tv_show_info)
    public TextView tvShowInfo;
    /**
     * Lists live-room control requests. initGameViews stretches it to the screen width, and
     * showApplyPlayers hides it again after 60 seconds.
     */
    @BindView(R.id.game_control_apply)
    public GameControlApplyLayout gameControlApplyLayout;

    /**
     * Filled from the params in onCreate and sent as game_key in the archive, walkthrough and
     * source requests.
     */
    public String gameKey = "";
    /**
     * The params' scId, sent as sc_id in the upload, use, cost, display-grade and exit requests.
     */
    public int gameId;

    public String gameType;
    /**
     * Decides the confirm action of exit dialog code 0: while true, the exit goes through stopGame
     * and the server; while false, the screen turns portrait and finishes directly.
     */
    public boolean gameRunning = true;
    public CloudGameParams cloudParams;
    /**
     * The last MessageDialog built by showStatusDialog or showRemindDialog. Each call replaces it,
     * and onDestroy dismisses whichever one is held.
     */
    public MessageDialog statusDialog;
    /**
     * AlertDialog built for codes 0 and 2 of showStatusDialog; the end of that method shows it
     * when the activity is not finishing.
     */
    public Dialog dialog;
    /**
     * Created in onCreate with an empty title and replaced by a saving dialog on the exit paths.
     * Most requests show it, and the presenter callbacks dismiss it.
     */
    public LoadProgressDialog loadingDialog;
    public CloudGameSettingDialog settingDialog;
    public SelectKeyboardModeDialog keyboardModeDialog;
    public ProgramPickerDialog programPicker;
    public ViewStub tipStub;

    /**
     * Stays null until setupLoadingLayout inflates the loading view, so every progress update
     * checks it first.
     */
    public RangeSeekBar loadingSeekBar;
    /**
     * Quality code as a string. It is posted as display_grade, and onDisplayLevelChanged stores it
     * in preferences once the server accepts it.
     */
    public String displayGrade = "";
    /**
     * Latest archive list response, null until the first load. getUsedArchive reads it, and so
     * does the setting dialog through getArchiveList.
     */
    public ArcListNewResposne archiveList = null;
    /**
     * Ensures the low-balance warning in onGameCostLoaded shows only once for the life of this
     * activity.
     */
    public Boolean lowBalanceWarned = false;
    /**
     * The balance and free-time strings are read from GameSPTool when the setting dialog is first
     * built, overwritten by onGameCostLoaded, and pushed to the dialog in onResume.
     */
    public String coinBalance = "";
    public String goldBalance = "";
    public String freeTimes = "";
    /**
     * Archive id chosen in useArchive. The confirm of dialog code 4 sends it as save_time and
     * passes it to sendRestartGame.
     */
    public String saveTime = "";
    /**
     * Holds the version between deleteArchive and the confirm of dialog code 5, which posts the
     * delete.
     */
    public String versionToDelete = "";
    /**
     * Set by onGameExit and read when exitCountdown finishes, to decide whether to open
     * TouMingActivity.
     */
    public String exitReason = "";
    /**
     * Platform return code from the params; onKeywordDetected compares incoming keywords against
     * it.
     */
    public String keywordFilter = "";

    /**
     * When non-empty, it enables the account entry in the game menu, and onAccountPlatformLoaded
     * matches it against the returned game and platform codes.
     */
    public String platformCode = "";
    /**
     * Set when the account editor adds an account; onAccountPlatformLoaded then saves its account
     * and password under the matched platform.
     */
    public LocalAccountBean selectedAccount = null;
    public AccountAssistantDialog accountDialog = null;
    /**
     * True means normal landscape and false means reverse landscape. applyFullScreen uses it to
     * choose which side gets the status-bar padding.
     */
    public boolean landscape = true;
    public Unbinder unbinder;

    /**
     * Last mode pushed to the delegate. applyFullScreen pushes a new mode only when it differs
     * from this value.
     */
    public GameFullScreenSetting fullScreenSetting = GameFullScreenSetting.ORIGINAL_SCALE;

    public ArchiveDialog archiveDialog;
    public DanmuControlHelper danmuHelper;
    public OrientationHelper orientationListener;
    public GameLiveDialogFragment liveDialog;
    public GameCreateRoomDialogFragment createRoomDialog;
    public MemberBuyCardHandler memberBuyHandler;
    public GameKeyboardHelper gameMenu;
    public Bitmap mouseIconBitmap;
    public CloudGameDelegate gameDelegate;
    public CustomLayoutBean.Program currentProgram;

    /**
     * One-shot two-second timer that runs while the saving dialog is up; onTick does nothing.
     * onSaveStart, onGameForcedExit and the non-room branch of onGameExit start it.
     */
    public final CountDownTimer exitCountdown = new CountDownTimer(2000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Portrait is requested before finish so the screen that appears next opens upright.
            setPortraitOnUi();
            finish();
            // Matches by substring, so any exit reason containing this fixed phrase opens the
            // follow-up screen with code 22. An empty or null reason skips it.
            if (!TextUtils.isEmpty(exitReason) && exitReason.contains("长时间未操作退出")) {
                TouMingActivity.launch(CloudGameActivity.this, 22, cloudParams.getGid(), "");
            }
        }
    };

    /**
     * Routes every action of the setting dialog back into this activity: program, quality, mouse
     * and input settings, archive handling, recharge and quit.
     */
    public final CloudGameSettingDialog.CloudGameCallback settingDialogCallback =
            new CloudGameSettingDialog.CloudGameCallback() {
                @Override
                public void selectProgram(@NonNull CustomLayoutBean.Program program) {
                    currentProgram = program;
                    gameDelegate.updateProgram(false, currentProgram);
                    // The restart flag is false, so neither the setting dialog nor the program
                    // picker reloads once the program is fetched.
                    switchGameLine(program.getId(), false);
                }

                @Override
                public void onDialogClose() {
                    resetIdleTimer();
                    hideStatusBar();
                }

                @Override
                public void setQuality(String value) {
                    // displayGrade is stored before the request so that onDisplayLevelChanged
                    // persists this new value; passing true makes the success toast appear.
                    displayGrade = value;
                    postDisplayGrade(value, true);
                }

                @Override
                public void setMouseMode(int type) {
                    // Mouse mode 0 hides the cursor and any other mode shows it; the same mode
                    // value also goes to setLayoutProgress.
                    ivMouseIcon.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
                    gameDelegate.setLayoutProgress(type);
                }

                @Override
                public void setMouseEnabled(boolean show) {
                    setGamePadVisible(show);
                }

                @Override
                public void setBrightness(float factor) {
                    setWindowBrightness(factor);
                }

                @Override
                public void setControlMode(int mode) {
                    // Mode 0 opens the keyboard mode dialog and mode 3 opens the program picker at
                    // the current program. Any other mode does nothing here.
                    if (mode == 0) {
                        getKeyboardModeDialog().show();
                    } else if (mode == 3) {
                        getProgramPicker().show(currentProgram);
                    }
                }

                @Override
                public void setKeyboardVisible(Boolean visible) {
                    iv_game_keyboard.setVisibility(visible ? View.VISIBLE : View.GONE);
                }

                @Override
                public void setTouchControl(Boolean enabled) {
                    gameDelegate.setTouchControl(enabled);
                }

                @Override
                public void applyFullScreenSetting(@NonNull GameFullScreenSetting setting) {
                    // Padding and the delegate are updated first. The keys and icons are redrawn
                    // for the new size only once a program is loaded.
                    applyFullScreen(setting, landscape);
                    if (currentProgram != null) {
                        gameDelegate.updateProgram(false, currentProgram);
                        applyFlyAlpha();
                        ivGameSetting.resetScreenSize();
                        gameLiveIv.resetScreenSize();
                        iv_game_keyboard.resetScreenSize();
                    }
                }

                @Override
                public void setKeyboardAlpha(int alpha) {
                    applyFlyAlpha();
                }

                @Override
                public void reportStandby(String duration) {
                    // Showing the loading dialog here is paired with dismissLoadingDialog, which
                    // the hang-up call runs when it completes.
                    resetIdleTimer();

                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }

                    // duration must be a decimal integer string; for example "30" is parsed to 30
                    // before the hang-up request is made.
                    CloudGameHelper.INSTANCE.gameHangUp(String.valueOf(gameId),
                            Integer.parseInt(duration), true,
                            CloudGameActivity.this::dismissLoadingDialog);
                }

                @Override
                public void importArchive() {
                    // importArchive, openHelp and openGuide each open ExplainDialog with a fixed
                    // type key: "cloud", "hangup" and "standby".
                    showGameNotice("cloud");
                }

                @Override
                public void openHelp() {
                    showGameNotice("hangup");
                }

                @Override
                public void openGuide() {
                    showGameNotice("standby");
                }

                @Override
                public void loadArchives() {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }

                    // onArchiveListLoaded or onFailure dismisses the loading dialog shown above.
                    postArchiveList();
                }

                @Override
                public void createArchive() {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }

                    // The three-second idleCountdown runs alongside the upload and reloads the
                    // archive list when it ends, whatever the upload's outcome. onUploadSuccess
                    // also reloads the list.
                    idleCountdown.start();
                    postUploadArchive();
                }

                @Override
                public void renameArchive(String version) {
                    // The rename request goes out only from the dialog's callback, using the
                    // version captured from this method's argument.
                    new NameInputDialog(CloudGameActivity.this,
                            new NameInputDialog.NameInputListener() {
                                @Override
                                public void onNameInput(String name) {
                                    postArchiveRename(version, name);
                                }
                            });
                }

                @Override
                public void selectArchive(String id, String name) {
                    postOriginalSource(id, name);
                }

                @Override
                public void deleteArchive(String version) {
                    versionToDelete = version;
                    // Confirmation code 5 posts the delete for versionToDelete only when its other
                    // button is pressed.
                    showStatusDialog(5, "删除后不可再恢复");
                }

                @Override
                public void saveArchive(String id, String name, String fileSize) {
                    CloudGameLiveParams liveParams = cloudParams.getLiveParams();
                    // In a live room, only user role "2" may restart; other roles return without
                    // closing the dialog. Outside a room, the restart always runs.
                    if (liveParams != null
                            && !TextUtils.equals(liveParams.getUserRole(), "2")) {
                        return;
                    }

                    settingDialog.dismiss();
                    // An empty save id restarts the game without choosing an archive.
                    WhaleCloud.getInstance().sendRestartGame("", true);
                }

                @Override
                public void useArchive(String id, String version, String name) {
                    saveTime = id;
                    // Code 4 confirms before postUseArchive and the restart from saveTime run.
                    showStatusDialog(4, "");
                }

                @Override
                public void listArchiveForSale(@NonNull ArcListNewResposne.DataBean.ForeverListBean archive) {
                    // The dialog is kept in archiveDialog so that setArchiveAmount can later write
                    // a custom amount from showAmountInput into it.
                    archiveDialog = new ArchiveDialog(CloudGameActivity.this,
                            new ArchiveDialog.ArchiveCallback() {
                                @Override
                                public void onSubmit(String name, String desc, String price) {
                                    // Version, file size and file time come from the chosen
                                    // archive; name, description and price come from the form, all
                                    // as strings.
                                    postSellArchive(archive.getVersion(),
                                            String.valueOf(archive.getFilesize()),
                                            String.valueOf(archive.getFilemtime()),
                                            name, desc, price);
                                }

                                @Override
                                public void onCustomAmount() {
                                    showAmountInput();
                                }
                            });
                }

                @Override
                public void cancelSale(String archiveId) {
                    postCancelArchiveSale(archiveId);
                }

                @Override
                public void onDismissed() {
                    resetIdleTimer();
                }

                @Override
                public void showMessage(String message) {
                    // Uses status code 3, whose other button opens the member card dialog.
                    showStatusDialog(3, message);
                }

                @Override
                public void openRecharge() {
                    getMemberBuyHandler().openRechargeDiamond();
                }

                @Override
                public void quitGame() {
                    // Inside a live room this returns to the room screen, falling back to the
                    // stored room id when the params carry an empty one. Outside a room it asks
                    // for confirmation with remind code 0.
                    CloudGameLiveParams liveParams = cloudParams.getLiveParams();

                    if (liveParams != null) {
                        String roomId = liveParams.getRoomId();
                        if (TextUtils.isEmpty(roomId)) {
                            roomId = RoomGameStorage.getRoomId();
                        }
                        RoomGameActivity.start(CloudGameActivity.this, roomId);
                    } else {
                        showRemindDialog(0, "是否确认退出？");
                    }
                }
            };

    /**
     * Passed to gameDelegate.startGame; the delegate reports stream errors, start, progress,
     * saving, sizing and input events through it.
     */
    public final CloudGameListener viewCallback = new CloudGameListener() {
        @Override
        public void onErrorMessage(@NonNull String msg) {
            showRemindDialog(1, msg);
        }

        @Override
        public void onMouseIconChanged(boolean useMouse, @Nullable Bitmap iconBitmap) {
            // The bitmap is kept so that refreshMouseIcon can redraw the cursor later without a
            // new callback.
            mouseIconBitmap = iconBitmap;
            ivMouseIcon.setImageBitmap(mouseIconBitmap);
            applyMouseIconState(useMouse);
        }

        @Override
        public void onLoadingStart() {
        }

        @Override
        public void onGameStart() {
            if (loadingSeekBar != null) {
                // Forces the bar full, since the last reported progress may be below 100 when the
                // stream starts.
                loadingSeekBar.setProgress(100.0f);
            }
            loadingContainer.setVisibility(View.GONE);
            sflyCapacity.setVisibility(View.VISIBLE);
            setGamePadVisible(true);
            if (gameDelegate != null) {
                // Runs after the keys are shown, so the live-control rules can hide them again for
                // viewers without control.
                gameDelegate.applyLiveControl();
            }
        }

        @Override
        public void onGameStop() {
        }

        @Override
        public void onExitRequested() {
            showRemindDialog(7, "");
        }

        @Override
        public void onProgressChanged(int progress) {
            if (gameDelegate != null) {
                gameDelegate.updateProgress(progress);
            }
        }

        @Override
        public void onSaveStart() {
            if (loadingDialog == null) {
                // Builds the saving dialog lazily if onCreate's instance is gone.
                loadingDialog = new LoadProgressDialog(CloudGameActivity.this, "游戏正在保存中");
            }

            // The guard means repeated save callbacks do not restart the countdown, because
            // CountDownTimer.start begins again from the full two seconds.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                exitCountdown.start();
            }
        }

        @Override
        public void onGameMenuRequest() {
            showGameMenu();
        }

        @Override
        public void onInfoChanged(boolean showAlways, boolean showInfo, @Nullable String info) {
            if (tvShowInfo != null) {
                // The info text shows when either flag is set and is hidden only when both are
                // false.
                if (showAlways || showInfo) {
                    tvShowInfo.setText(info);
                    tvShowInfo.setVisibility(View.VISIBLE);
                } else {
                    tvShowInfo.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onKeywordDetected(String keyword) {
            // For example, filter "abc" and keyword "xyzabc" open the account dialog. An empty
            // filter never matches anything.
            if (!TextUtils.isEmpty(keywordFilter)
                    && !TextUtils.isEmpty(keyword)
                    && keyword.contains(keywordFilter)) {
                showAccountDialog();
            }
        }

        @Override
        public void onSurfaceReady(@Nullable SurfaceView surfaceView,
                                   @Nullable JySurfaceView renderView) {
            if (surfaceView != null) {
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                // Index 0 puts the stream surface under the virtual keys that are already in the
                // layout.
                gameLayout.addView(surfaceView, 0, params);
            }

            if (renderView != null) {
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise, so the render view is detached from any earlier layout first.
                if (renderView.getParent() != null
                        && renderView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) renderView.getParent()).removeView(renderView);
                }
                gameLayout.addView(renderView, 0, params);
            }
        }

        @Override
        public void onSizeChanged(int width, int height) {
            if (flyTouchPanel != null) {
                // The touch panel gets the stream's exact pixel size, centred, so that touches are
                // read over the picture and not over the letterbox.
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(width, height);
                params.gravity = Gravity.CENTER;
                flyTouchPanel.setLayoutParams(params);
            }
        }
    };

    /**
     * One-shot three-second timer started by createArchive; when it ends it dismisses the loading
     * dialog and reloads the archive list.
     */
    public final CountDownTimer idleCountdown = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            postArchiveList();
        }
    };

    /**
     * showApplyPlayers posts this 60 seconds after the request list appears, and removes it
     * whenever the list changes or empties.
     */
    public final Runnable hideTipRunnable = this::hideGameControlApply;

    public final RoomGameApplyControlAdapter.ControlListener applyControlCallback =
            new RoomGameApplyControlAdapter.ControlListener() {
                @Override
                public void onApplyControl(String ownerId, String roomId) {
                    // Both an accepted application and a refusal reset the control state to NONE
                    // and show the tip.
                    updateControlStatus(LiveGameControlStatus.NONE, true);
                }

                @Override
                public void onDataChanged() {
                    gameControlApplyLayout.setVisibility(View.GONE);
                }

                @Override
                public void onRefuse(String reason) {
                    updateControlStatus(LiveGameControlStatus.NONE, true);
                }
            };

    public static void start(Context context, CloudGameParams params) {
        // Any open game detail screen is closed first.
        GameDetailActivity.finishIfExists();
        Intent intent = new Intent(context, CloudGameActivity.class);
        // An Application context has no task of its own, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when starting an activity from outside an activity.
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_params", params);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CloudGameActivity.class));
    }

    /** The names the other screens start it by. */
    public static void launch(Context context, CloudGameParams params) {
        start(context, params);
    }

    public static void launchSimple(Context context) {
        start(context);
    }

    public void setWindowBrightness(float brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // screenBrightness runs from 0 to 1, and a negative value means the system default.
        // Settings store a percentage, so 80 becomes 0.8.
        layoutParams.screenBrightness = brightness;
        window.setAttributes(layoutParams);
    }

    public final void applyFullScreen(GameFullScreenSetting screenSetting, boolean isLandscapeFullScreen) {
        // Outside full-screen mode, the root is inset by the status-bar height on the side where
        // the bar sits: left in landscape, right in reverse landscape. FULL_SCREEN removes all
        // padding.
        if (screenSetting != GameFullScreenSetting.FULL_SCREEN) {
            int statusBarHeight = ScreenUtil.getStatusBarHeight();
            if (isLandscapeFullScreen) {
                rootLayout.setPadding(statusBarHeight, 0, 0, 0);
            } else {
                rootLayout.setPadding(0, 0, statusBarHeight, 0);
            }
        } else {
            rootLayout.setPadding(0, 0, 0, 0);
        }

        // Padding is reapplied on every call because an orientation flip moves the inset, even
        // when the mode stays the same.
        if (fullScreenSetting != screenSetting) {
            fullScreenSetting = screenSetting;
            applyScreenSetting(fullScreenSetting);
        }
    }

    public final void applyScreenSetting(GameFullScreenSetting screenSetting) {
        gameDelegate.applyFullScreenSetting(screenSetting);
    }

    public void resetIdleTimer() {
        gameDelegate.resetIdleTimer();
    }

    public final void scheduleHideBarCheck() {
        // Runs 200 ms later so that the bars are hidden after the new intent's own window changes.
        // Errors are swallowed, and a finishing activity is skipped.
        AppOperator.Companion.postOnMainDelayed(() -> {
            if (!CloudGameActivity.this.isFinishing()) {
                try {
                    hideStatusBar();
                } catch (Exception ignored) {
                }
            }
        }, 200L);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        scheduleHideBarCheck();
    }

    public final void postOriginalSource(String rawVersion, String packageName) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameKey);
        // Sends rawVersion, which selectArchive passes as the archive id, as is_original, and
        // sends the name as source.
        params.putParam("is_original", rawVersion);
        params.putParam("source", packageName);

        presenter.selectArchiveSource(params.buildBody());
    }

    public final void restartGameLine(int programId) {
        // The restart flag makes onPlayerReady reload the setting dialog and the picker once the
        // program is fetched.
        switchGameLine(programId, true);
    }

    public final void switchGameLine(int programNumber, boolean isRestart) {
        // Key opacity is reapplied before the fetch; getGameProgram invokes onPlayerReady
        // afterwards.
        applyFlyAlpha();

        RoomApi.INSTANCE.getGameProgram(gameKey, String.valueOf(programNumber),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return onPlayerReady(isRestart);
                    }
                });
    }

    /**
     * Returns null as the Unit result that Kotlin's Function0 expects; Kotlin callers ignore it.
     */
    private Unit onPlayerReady(boolean isRestart) {
        if (isRestart) {
            if (settingDialog != null) {
                settingDialog.reload();
            }
            if (programPicker != null) {
                programPicker.onProgramSaved(currentProgram);
            }
        }
        return null;
    }

    public final void applyFlyAlpha() {
        // The stored alpha is a percentage, so 60 gives 0.6. The flyLoading child is skipped and
        // keeps its own opacity.
        float alpha = GameSettings.INSTANCE.getKeyboardAlpha() / 100F;

        for (int i = 0; i < flyLayoutContainer.getChildCount(); i++) {
            View child = flyLayoutContainer.getChildAt(i);
            if (child.getId() == R.id.flyLoading) {
                continue;
            }

            child.setAlpha(alpha);
        }
    }

    /**
     * Applies persisted settings at startup. It needs gameDelegate, so onCreate calls it after
     * initGameViews.
     */
    public final void loadSavedSettings() {
        GameSettings gameSettings = GameSettings.INSTANCE;

        VibrationHelper.setVibrationEnabled(gameSettings.getKeyboardVibrate());
        boolean showInputKeyboard = gameSettings.getShowInputKeyboard();
        iv_game_keyboard.setVisibility(showInputKeyboard ? View.VISIBLE : View.GONE);
        GamepadRumble.apply(gameSettings.getOutsideDeviceVibrate());
        setWindowBrightness(gameSettings.getScreenBrightness() / 100F);

        fullScreenSetting = GameFullScreenSetting.Companion.fromCode(gameSettings.getFullScreen());
        // fullScreenSetting was assigned just above, so applyFullScreen sees no change and only
        // sets padding. The applyScreenSetting call at the end pushes the mode to the delegate.
        applyFullScreen(fullScreenSetting, true);

        // The stored quality code is normalised through fromCode and then posted without a toast.
        displayGrade = String.valueOf(
                GameScreenQualitySetting.Companion.fromCode(gameSettings.getScreenQuality()).getCode());
        postDisplayGrade(displayGrade, false);

        int mouseMode = gameSettings.getMouseMode();
        // Mouse mode 0 enables direct touch control; modes 1 and 2 disable it.
        gameDelegate.setTouchControl(mouseMode == 0);
        applyScreenSetting(GameFullScreenSetting.Companion.fromCode(gameSettings.getFullScreen()));
    }

    /**
     * A null program does nothing. Gamepad programs open the gamepad editor and others open the
     * key-and-mouse editor, both with request code 1, which onActivityResult handles.
     */
    public final void startCustomLayoutEditor(CustomLayoutBean.Program program) {
        if (program == null) {
            return;
        }

        Intent editorIntent = new Intent();
        editorIntent.putExtra("isEdit", true);
        editorIntent.putExtra("editProgram", program);
        if (program.isGamePad()) {
            editorIntent.setClass(CloudGameActivity.this, CustomGamePadLayoutActivity.class);
        } else {
            editorIntent.setClass(CloudGameActivity.this, CustomKeyMouseLayoutActivity.class);
        }
        CloudGameActivity.this.startActivityForResult(editorIntent, 1);
    }

    public final void refreshCustomLayout() {
        // After the delegate reloads the default program, onStreamCallback refreshes the setting
        // dialog if it exists.
        gameDelegate.refreshDefaultProgram(gameKey, this::onStreamCallback);
    }

    private Unit onStreamCallback(GameProgramSettingEntity gameProgramSettingEntity) {
        if (settingDialog != null) {
            settingDialog.reload();
        }
        return null;
    }

    private void hideGameControlApply() {
        gameControlApplyLayout.setVisibility(View.GONE);
    }

    public final void showGameMenu() {
        // The menu is built once, so the account entry's availability is fixed by platformCode at
        // that moment.
        if (gameMenu == null) {
            gameMenu = new GameKeyboardHelper(this, this::onAccountMenuClick,
                    !TextUtils.isEmpty(platformCode));
        }
        gameMenu.showKeyboard(this);
    }

    private Unit onAccountMenuClick() {
        showAccountDialog();
        return null;
    }

    public ProgramPickerDialog getProgramPicker() {
        if (programPicker == null) {
            // Built lazily on first use with the program current at that time; later changes reach
            // it through onProgramSaved.
            programPicker = new ProgramPickerDialog(this, currentProgram,
                    new ProgramPickerDialog.ProgramCallback() {
                        @Override
                        public void onProgramChosen(CustomLayoutBean.Program program) {
                            currentProgram = program;
                            // A gamepad program hides the cursor and a key-and-mouse program
                            // allows it.
                            applyMouseIconState(!program.isGamePad());
                            gameDelegate.updateProgram(false, program);
                            restartGameLine(program.getId());
                        }

                        @Override
                        public void onProgramRemoved(String programId) {
                            postProgramDelete(programId);
                        }

                        @Override
                        public void onProgramUpdated(int action, CustomLayoutBean.Program program) {
                            // Action 0 opens the keyboard mode dialog and action 2 opens the
                            // layout editor. Other actions are ignored.
                            if (action == 0) {
                                getKeyboardModeDialog().show();
                            } else if (action == 2) {
                                startCustomLayoutEditor(program);
                            }
                        }
                    });
        }

        return programPicker;
    }

    public final void setupTipViews() {
        String tipFlag = GameSPTool.getLayoutTipFlag();
        tipStub = findViewById(R.id.vs_game_tip);
        // The tip overlay is inflated only while GameSPTool returns no flag; otherwise the stub
        // stays uninflated.
        if (tipFlag == null) {
            View content = tipStub.inflate();
            View startGameTip = content.findViewById(R.id.lyt_game_tip);
            TextView nextButton = content.findViewById(R.id.tv_calc);
            View controlTip = content.findViewById(R.id.lyt_game_control_tip);
            TextView closeButton = content.findViewById(R.id.tv_close);

            // Two-page tip: the first page shows first, and the next button swaps it for the
            // control tip.
            startGameTip.setVisibility(View.VISIBLE);
            controlTip.setVisibility(View.GONE);

            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startGameTip.setVisibility(View.GONE);
                    controlTip.setVisibility(View.VISIBLE);
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After inflation, ViewStub forwards setVisibility to the inflated view, so
                    // this hides the whole overlay. The flag is stored under the preference key
                    // used below.
                    tipStub.setVisibility(View.GONE);
                    SpUtils.put("is_show_game_layout_tip", "1");
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onLoadProgress(int progress) {
        if (loadingSeekBar != null) {
            // Posting to the seek bar moves the update onto the UI thread, because the delegate
            // may report progress from another thread.
            loadingSeekBar.post(() -> updateLoadingProgress(progress));
        }
    }

    private void updateLoadingProgress(int progress) {
        loadingSeekBar.setProgress(progress);
    }

    public final void setPortraitOnUi() {
        // Wrapped in runOnUiThread because the countdown and dialog callbacks may call it.
        runOnUiThread(() -> setPortraitOrientation());
    }

    private void setPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed when a mouse is the input device, so it neither closes the screen
            // nor reaches the game.
            if (VirtualInputController.getInstance().isMouseDevice()) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_SPACE
                || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_ESCAPE
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // These keys go straight to the cloud game
            return WhaleCloud.getInstance().handleKeyEvent(event.getKeyCode(), event,
                    event.getAction() == KeyEvent.ACTION_DOWN);
        }
        // Every other key takes the normal route, and onKeyDown and onKeyUp then forward it to the
        // engine.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch counts as activity before normal view dispatch.
        resetIdleTimer();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        resetIdleTimer();
        // Generic motion, such as mouse movement and joystick axes, goes entirely to the engine
        // and never reaches the views.
        return WhaleCloud.getInstance().dispatchGenericMotionEvent(ev);
    }

    public final void hideStatusBar() {
        com.gyf.immersionbar.ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void onUserAccountLoaded(UserAccountResponse resposne) {
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onWalkthroughsLoaded(WalkthroughListResponse response) {
    }

    @Override
    public void onFailure(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        ToastUtils.show(this, message);
    }

    @Override
    public void onAccountPlatformLoaded(AccountAssistantPlatFormResponse resposne) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // platformCode is first matched against the game list; the platform list is searched only
        // when no game matched. Each matching entry creates an account, so duplicate codes create
        // several.
        boolean hasMatchingGame = false;
        for (AccountAssistantPlatFormResponse.DataBean.GameListBean.ListBeanX gameItem :
                resposne.getData().getGame_list().getList()) {
            if (gameItem.getCode().equals(platformCode)) {
                AccountStore.createAccount(selectedAccount.getAccount(),
                        selectedAccount.getPwd(), "", gameItem.getGame_name(),
                        gameItem.getGame_icon(), gameItem.getCode());

                ToastUtils.show(CloudGameActivity.this, "");
                hasMatchingGame = true;
            }
        }

        if (!hasMatchingGame) {
            for (AccountAssistantPlatFormResponse.DataBean.PlatformListBean
                    .ListBean platformItem :
                    resposne.getData().getPlatform_list().getList()) {
                if (platformItem.getCode().equals(platformCode)) {
                    AccountStore.createAccount(selectedAccount.getAccount(),
                            selectedAccount.getPwd(), "", platformItem.getGame_name(),
                            platformItem.getGame_icon(), platformItem.getCode());

                    ToastUtils.show(CloudGameActivity.this, "");
                    hasMatchingGame = true;
                }
            }
        }

        // The account dialog is refreshed only when an account was created and the dialog is open.
        if (!hasMatchingGame
                || accountDialog == null
                || !accountDialog.isShowing()) {
            return;
        }

        accountDialog.refresh();
    }

    @Override
    public void onUploadSuccess(UploadArchiveReponse resposne) {
        // The server's save config is handed to the engine before the list is reloaded to show the
        // new archive.
        WhaleCloud.getInstance().saveGame(resposne.getData().getSave_config());
        ToastUtils.show(this, "");
        postArchiveList();
    }

    @Override
    public void onCancelSaleSuccess(BaseRespose resposne) {
        ToastUtils.show(this, "取消寄售成功");
        postArchiveList();
    }

    @Override
    public void onOperationSuccess(BaseRespose resposne) {
        ToastUtils.show(this, "");
        postArchiveList();
    }

    @Override
    public void onArchiveOperationSuccess(BaseRespose resposne) {
        ToastUtils.show(this, "");
        postArchiveList();
    }

    @Override
    public void onOperationDone() {
        ToastUtils.show(this, "");
        postArchiveList();
    }

    @Override
    public void onArchiveOperationDone() {
        ToastUtils.show(this, "");
        postArchiveList();
    }

    @Override
    public void refreshArchives() {
        postArchiveList();
    }

    public MemberBuyCardHandler getMemberBuyHandler() {
        if (memberBuyHandler == null) {
            // Created once. Its state callback reloads the user account after a purchase flow
            // reports back.
            memberBuyHandler = new MemberBuyCardHandler(this, 1, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer state) {
                    postUserAccount();
                    return null;
                }
            });
        }
        return memberBuyHandler;
    }

    /**
     * type is "add" or "update". Adding sets selectedAccount and fetches the platform list, and
     * onAccountPlatformLoaded then stores the account.
     */
    public final void showAccountEditor(String type, LocalAccountBean accountInfo) {
        new AccountEditDialog(CloudGameActivity.this, new AccountEditDialog.AccountEditListener() {
            @Override
            public void onAccountAdd(LocalAccountBean accountInfo) {
                selectedAccount = accountInfo;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                postAccountPlatforms();
            }

            @Override
            public void update(LocalAccountBean accountInfo) {
                if (accountDialog != null && accountDialog.isShowing()) {
                    accountDialog.refresh();
                }
            }

            @Override
            public void dismiss() {
                if (accountDialog != null && accountDialog.isShowing()) {
                    accountDialog.refresh();
                }
            }
        }, type, accountInfo);
    }

    public final void showStatusDialog(int stateCode, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Codes 0 and 2 build an AlertDialog into dialog, which the end of the method shows. Codes
        // 1, 4 and 5 build a MessageDialog into statusDialog, code 3 returns at once, and any
        // other code clears dialog.
        switch (stateCode) {
            case 0:
                builder.setMessage("是否确认退出？").setCancelable(false).setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Confirming while the game runs asks the server to stop it
                                // through stopGame; otherwise the screen turns portrait and
                                // finishes locally.
                                if (gameRunning) {
                                    dialog.cancel();
                                    LogUtil.d("menu stop game");
                                    stopGame("");
                                } else {
                                    LogUtil.d("menu exit game");
                                    setPortraitOnUi();
                                    finish();
                                }
                            }
                        }).setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                dialog = builder.create();
                break;
            case 1:
                MessageDialog.ResultCallback callback = new MessageDialog.EmptyResultCallback() {
                    @Override
                    public void onOther() {
                        // Stores "2" under isRemindNetWork before leaving the screen.
                        SpUtils.put("isRemindNetWork", "2");
                        setPortraitOnUi();
                        finish();
                    }
                };

                statusDialog = new MessageDialog(this, "", message, null,
                        "", false, false, callback);
                break;
            case 2:
                builder.setMessage(message).setCancelable(false).setPositiveButton(
                        "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dialog = builder.create();
                break;
            case 3:
                MessageDialog.ResultCallback callback3 =
                        new MessageDialog.EmptyResultCallback() {

                            @Override
                            public void onOther() {
                                getMemberBuyHandler().showCardDialog();
                            }
                        };
                statusDialog = new MessageDialog(this, "", message,
                        "", "", false, false, callback3);
                // Returns rather than breaks, so the AlertDialog check at the end is skipped for
                // this code.
                return;
            case 4:
                MessageDialog.ResultCallback callback4 =
                        new MessageDialog.EmptyResultCallback() {

                            @Override
                            public void onOther() {
                                postUseArchive();
                                // The use request and the restart from saveTime go out together,
                                // before the server answers.
                                WhaleCloud.getInstance().sendRestartGame(saveTime, true);
                                if (settingDialog != null) {
                                    settingDialog.dismiss();
                                }
                            }
                        };
                statusDialog = new MessageDialog(this, "", message, "",
                        "", false, false, callback4);
                break;
            case 5:
                MessageDialog.ResultCallback callback5 = new MessageDialog.EmptyResultCallback() {

                    @Override
                    public void onOther() {
                        postVersionDelete(versionToDelete);
                    }
                };
                statusDialog = new MessageDialog(this, "", message,
                        "", "", false, false, callback5);
                break;
            default:
                dialog = null;
                break;
        }
        if (dialog != null && !CloudGameActivity.this.isFinishing()) {
            dialog.show();
        }
    }

    public final void showRemindDialog(int stateCode, String message) {
        // Every handled code stores a MessageDialog in statusDialog. Most of them re-hide the
        // system bars on confirm, because a dialog can bring them back.
        switch (stateCode) {
            case 0:
                MessageDialog.ResultCallback callback1 = new MessageDialog.EmptyResultCallback() {
                    @Override
                    public void onOther() {
                        // Same branch as status code 0: a running game exits through the server,
                        // otherwise the screen finishes locally.
                        if (gameRunning) {
                            stopGame("");
                        } else {
                            setPortraitOnUi();
                            finish();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        hideStatusBar();
                    }
                };
                statusDialog = new MessageDialog(this, "", message, "",
                        "", false, false, callback1);
                break;
            case 1:
                MessageDialog.ResultCallback callback2 = new MessageDialog.EmptyResultCallback() {
                    @Override
                    public void onOther() {
                        SpUtils.put("isRemindNetWork", "2");
                        // The error message becomes the exit reason sent with the server exit.
                        postExitGame(message);
                    }

                    @Override
                    public void onConfirm() {
                        hideStatusBar();
                    }
                };
                statusDialog = new MessageDialog(this, "", message,
                        null, "", false, false, callback2);
                break;
            case 2:
                MessageDialog.ResultCallback callback3 = new MessageDialog.EmptyResultCallback() {

                    @Override
                    public void onConfirm() {
                        hideStatusBar();
                    }
                };
                statusDialog = new MessageDialog(this, "", message,
                        null, "", false, false, callback3);
                break;
            case 6:
                MessageDialog.ResultCallback callback6 = new MessageDialog.EmptyResultCallback() {
                    @Override
                    public void onOther() {
                        getMemberBuyHandler().openRechargeDiamond();
                    }

                    @Override
                    public void onConfirm() {
                        hideStatusBar();
                    }
                };
                statusDialog = new MessageDialog(this, "", message, "", "",
                        false, false, callback6);
                break;
            case 7:
                MessageDialog.ResultCallback callback7 = new MessageDialog.EmptyResultCallback() {
                    @Override
                    public void onOther() {
                        // Reached from onExitRequested, which passes an empty message, so the exit
                        // goes out with an empty reason.
                        postExitGame(message);
                    }
                };
                statusDialog = new MessageDialog(this, "", message,
                        null, "", false, false, callback7);
                break;
            default:
                dialog = null;
                break;
        }
    }

    public final void applyMouseIconState(boolean useMouse) {
        // Posted to the main handler so engine threads can call it; refreshMouseIcon reads the
        // current state when it runs.
        MainHandler.getHandler().post(() -> refreshMouseIcon(useMouse));
    }

    private void refreshMouseIcon(boolean useMouse) {
        if (isFinishing()) {
            return;
        }
        // The cursor shows only when mouse mode is not 0, the key layer is visible, useMouse is
        // true and a bitmap is held; in every other case it is hidden.
        if (GameSettings.INSTANCE.getMouseMode() == 0
                || flyLayoutContainer.getVisibility() == View.GONE) {
            ivMouseIcon.setVisibility(View.GONE);
            return;
        }
        if (useMouse) {
            ivMouseIcon.setVisibility(View.VISIBLE);
            if (mouseIconBitmap != null) {
                ivMouseIcon.setImageBitmap(mouseIconBitmap);
            } else {
                ivMouseIcon.setVisibility(View.GONE);
            }
        } else {
            ivMouseIcon.setVisibility(View.GONE);
        }
    }

    public ArcListNewResposne.DataBean getUsedArchive() {
        if (archiveList != null
                && archiveList.getData() != null
                && archiveList.getData().size() > 0) {
            // Returns the first archive whose is_used is 1, or null when there is no list, the
            // list is empty or no archive matches.
            Iterator<ArcListNewResposne.DataBean> iterator = archiveList.getData().iterator();
            while (iterator.hasNext()) {
                ArcListNewResposne.DataBean dataBean = iterator.next();
                if (dataBean.getIs_used() == 1) {
                    return dataBean;
                }
            }
        }
        return null;
    }

    public ArcListNewResposne getArchiveList() {
        return archiveList;
    }

    @Override
    public void setGamePadVisible(boolean visible) {
        if (!visible) {
            // The cursor refresh is queued before the layer's visibility changes, but it runs
            // later and so reads the new visibility.
            applyMouseIconState(false);
            flyLayoutContainer.setVisibility(View.GONE);
        } else {
            applyMouseIconState(true);
            flyLayoutContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void showAccountDialog() {
        if (accountDialog == null) {
            // The first call only builds the dialog; show() is called on later calls.
            accountDialog = new AccountAssistantDialog(
                    this, new AccountAssistantDialog.AccountAssistantListener() {
                @Override
                public void onAccountSelected(LocalAccountBean account) {
                    showAccountEditor("update", account);
                }

                @Override
                public void onAccountDelete(LocalAccountBean account) {
                    if (gameDelegate != null) {
                        // Account, password and platform or game id go to the game session through
                        // the delegate.
                        gameDelegate.sendSessionMessage(
                                account.getPlatformIdOrgameId(),
                                account.getAccount(),
                                account.getPwd());
                    }
                }

                @Override
                public void onAddAccount() {
                    showAccountEditor("add", null);
                }
            });
        } else {
            accountDialog.show();
        }
    }

    public final void postWalkthroughs() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameKey);
        presenter.loadWalkthroughs(params.buildBody());
    }

    public final void postArchiveList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameKey);
        // Always sends is_return_try as "1", together with the game key.
        params.putParam("is_return_try", "1");
        presenter.loadArchiveList(params.buildBody());
    }

    public final void postAccountPlatforms() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // Asks for page 1 with an empty limit value.
        params.putParam("page", "1");
        params.putParam("limit", "");
        presenter.loadAccountPlatforms(params.buildBody());
    }

    public final void postProgramDelete(String programId) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("id", programId);
        // The id is also passed separately so that onProgramDeleted can compare it with the
        // current program.
        presenter.deleteProgram(params.buildBody(), programId);
    }

    public final void postUserAccount() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadUserAccount(params.buildBody());
    }

    public final void showGameNotice(String type) {
        new ExplainDialog(this, type);
    }

    @Override
    public void stopGame(@NonNull String reason) {
        // The reason travels with the exit request to the presenter.
        postExitGame(reason);
    }

    public final void postSellArchive(String version, String fileSize, String fileTime,
                                      String name, String desc, String price) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameKey);
        params.putParam("version", version);
        params.putParam("file_size", fileSize);
        params.putParam("file_time", fileTime);
        params.putParam("name", name);
        params.putParam("desc", desc);
        params.putParam("price", price);

        presenter.sellArchive(params.buildBody());
    }

    public final void postVersionDelete(String version) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameKey);
        params.putParam("version", version);
        presenter.deleteArchive(params.buildBody());
    }

    public final void postArchiveRename(String version, String name) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key", gameKey);
        params.putParam("version", version);
        params.putParam("name", name);
        presenter.renameArchive(params.buildBody());
    }

    public final void postCancelArchiveSale(String archiveId) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("archive_id", archiveId);
        presenter.cancelArchiveSale(params.buildBody());
    }

    public final void showAmountInput() {
        // The entered amount is written into the open sale dialog by setArchiveAmount, if that
        // dialog exists.
        new AmountInputDialog(CloudGameActivity.this, amount -> setArchiveAmount(amount));
    }

    private void setArchiveAmount(String amount) {
        if (archiveDialog != null) {
            archiveDialog.setCustomAmount(amount);
        }
    }

    public final void postUploadArchive() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", "" + gameId);
        presenter.uploadArchive(params.buildBody());
    }

    public final void postUseArchive() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", "" + gameId);
        params.putParam("save_time", saveTime);
        presenter.useArchive(params.buildBody());
    }

    /**
     * Requests the remaining balance; onGameCostLoaded handles the low-balance warning and the
     * forced stop.
     */
    @Override
    public void requestGameCost() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", "" + gameId);
        params.putParam("game_type", "" + gameType);
        presenter.loadGameCost(params.buildBody());
    }

    /**
     * Used as the hang-up completion; it dismisses only when the loading dialog is actually
     * showing.
     */
    private Unit dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        return null;
    }

    public final void postDisplayGrade(String grade, Boolean needRefresh) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", "" + gameId);
        params.putParam("display_grade", "" + grade);
        // needRefresh comes back as the showToast flag of onDisplayLevelChanged.
        presenter.changeDisplayLevel(params.buildBody(), needRefresh);
    }

    public final void setupLoadingLayout() {
        loadingContainer = findViewById(R.id.layoutLoading);

        // No overlay is built when the delegate is missing or the game already runs; the container
        // is simply hidden.
        if (gameDelegate == null || gameDelegate.isGameRunning()) {
            loadingContainer.setVisibility(View.GONE);
            return;
        }

        loadingContainer.bringToFront();
        FrameLayout loadingView =
                (FrameLayout) LayoutInflater.from(this)
                        .inflate(R.layout.item_game_loading_progress, null);

        ImageView coverImageView = loadingView.findViewById(R.id.iv_cover);
        String coverUrl = cloudParams.getChildUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            com.bumptech.glide.Glide.with(this)
                    .load(coverUrl)
                    .into(coverImageView);
        }

        loadingContainer.addView(loadingView);

        loadingSeekBar = loadingView.findViewById(R.id.seekbar);
        // The bar only displays progress, so user dragging is disabled.
        loadingSeekBar.setEnabled(false);
        loadingContainer.setVisibility(View.VISIBLE);

        ImageView loadingHandle = loadingView.findViewById(R.id.iv_loading_handle);
        String handleUrl = cloudParams.getGameHandleImg();
        if (!TextUtils.isEmpty(handleUrl)) {
            com.bumptech.glide.Glide.with(this)
                    .asBitmap()
                    .load(handleUrl)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // A zero-height bitmap is skipped to avoid dividing by zero.
                            if (loadingHandle != null && bitmap.getHeight() > 0) {
                                // The handle is scaled by screen width over bitmap height. For
                                // example, a 1080 px screen and a 200×400 bitmap give ratio 2.7
                                // and width 540.
                                float ratio = ScreenUtil.getScreenWidth() / (bitmap.getHeight() * 1.0f);
                                float width = bitmap.getWidth() * ratio;
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) loadingHandle.getLayoutParams();
                                if (params != null) {
                                    params.width = (int) width;
                                }
                                loadingHandle.setImageBitmap(bitmap);
                            }
                        }
                    });
        }

        // The progress timer starts only after the seek bar exists to receive updates.
        gameDelegate.startProgressTimer();
    }

    public final void setupOrientationListener() {
        // Orientation tracking is skipped entirely on API 26 only.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return;
        }

        if (orientationListener == null) {
            orientationListener = new OrientationHelper(CloudGameActivity.this);
        }
        orientationListener.setOrientationCallback(new OrientationHelper.OrientationListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                // An orientation of -1 means the device orientation is unknown and is ignored. 0
                // and 270 map to landscape, and 90 and 180 map to reverse landscape.
                if (orientation == -1) {
                    return;
                }

                boolean isNewLandscape = (orientation == 0 ||
                        orientation == 270);

                // Acts only when the new orientation differs from the current one, so small tilts
                // within the same side do nothing.
                if (isNewLandscape != landscape) {
                    switch (orientation) {
                        case 0:
                        case 270:
                            landscape = true;
                            CloudGameActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            break;

                        case 90:
                        case 180:
                            landscape = false;
                            CloudGameActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            break;

                        default:
                            break;
                    }

                    // Re-pads the root so that the status-bar inset follows the new side, and
                    // tells the game menu the new orientation.
                    applyFullScreen(fullScreenSetting, landscape);

                    if (gameMenu != null) {
                        gameMenu.setDialogVisible(landscape);
                    }
                }
            }
        });
    }

    public CloudGameSettingDialog getSettingDialog() {
        if (settingDialog == null) {
            // The balances are reloaded from GameSPTool only when the dialog is first built; after
            // that they reach it through bindUserInfo in onResume.
            goldBalance = GameSPTool.getGold();
            coinBalance = GameSPTool.getCoin();
            freeTimes = GameSPTool.getFreeTimes();
            CloudGameSettingParams params = new CloudGameSettingParams(gameKey, cloudParams.getLiveParams(),
                    cloudParams.getExistWalkThrough(), freeTimes, coinBalance, goldBalance,
                    gameDelegate.getProgramData());

            settingDialog = new CloudGameSettingDialog(CloudGameActivity.this, params,
                    settingDialogCallback);
        }

        return settingDialog;
    }

    public SelectKeyboardModeDialog getKeyboardModeDialog() {
        if (keyboardModeDialog == null) {
            keyboardModeDialog = new SelectKeyboardModeDialog(this);
            keyboardModeDialog.setBlock(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return onMenuRequest();
                }
            });
        }
        return keyboardModeDialog;
    }

    private Unit onMenuRequest() {
        if (programPicker != null) {
            programPicker.dismissIfShowing();
        }
        return null;
    }

    public final GameLiveDialogFragment getLiveDialog() {
        if (liveDialog == null) {
            liveDialog = GameLiveDialogFragment.Companion.newInstance(cloudParams.getLiveParams());
        }

        return liveDialog;
    }

    /**
     * Runs after a room is created. Without live params it makes new ones with user role "2" and
     * MASTER status, then joins the room's group chat and pushes the params to the setting dialog.
     */
    private Unit onLiveRoomInfo(RoomInfoResponse.DataBean roomData) {
        CloudGameLiveParams liveInfo = cloudParams.getLiveParams();
        if (liveInfo == null) {
            liveInfo = new CloudGameLiveParams(String.valueOf(roomData.getRoom_id()),
                    "2",
                    LiveGameControlStatus.MASTER);
        }
        cloudParams.setLiveParams(liveInfo);
        gameDelegate.joinGroupChat(roomData.getIm_group_num());
        gameLiveIv.loadIcon(SpUtils.get("headimgurl", ""));
        getSettingDialog().updateLiveParams(liveInfo);
        return null;
    }

    public final GameCreateRoomDialogFragment getCreateRoomDialog() {
        if (createRoomDialog == null) {
            createRoomDialog =
                    GameCreateRoomDialogFragment.Companion.newInstance(cloudParams.getGameKey(),
                            cloudParams.getScId());
            createRoomDialog.setCallback(this::onLiveRoomInfo);
        }
        return createRoomDialog;
    }

    private Unit onKeyboardBlockClick() {
        showGameMenu();
        return null;
    }

    private Unit onHideBarAction() {
        hideStatusBar();
        return null;
    }

    public final void postExitGame(String reason) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", "" + this.gameId);
        presenter.exitGame(params.buildBody(), reason);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound before anything uses them, and initGameViews creates
        // gameDelegate before loadSavedSettings needs it.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        hideStatusBar();
        // The stored queue id is cleared once the game screen opens.
        SpUtils.put("game_queue_id", "");
        cloudParams = this.getIntent().getParcelableExtra("extra_params");
        loadingDialog = new LoadProgressDialog(this, "");
        gameKey = cloudParams.getGameKey();
        gameId = cloudParams.getScId();
        gameType = cloudParams.getGameType();
        platformCode = cloudParams.getGamePlatform();
        keywordFilter = cloudParams.getGamePlatformReturnCode();
        postWalkthroughs();
        initGameViews();
        loadSavedSettings();
        setupOrientationListener();
        postUserAccount();
        danmuHelper = new DanmuControlHelper(this, new DanmuConfig(), danmakuView);
        danmuHelper.setDanmuVisible(RoomGameHelper.INSTANCE.isRoomGameShowDanmu());
        // The danmaku view is pushed below the status bar by the bar's height.
        FrameLayout.LayoutParams danmakuParams = (FrameLayout.LayoutParams) danmakuView.getLayoutParams();
        if (danmakuParams != null) {
            danmakuParams.topMargin = ScreenUtil.getStatusBarHeight();
        }
    }

    public final void initGameViews() {
        gameLayout = findViewById(R.id.gf_game_main);
        // Clicks on the keyboard icon open the game menu.
        iv_game_keyboard.setClickBlock(this::onKeyboardBlockClick);
        if (cloudParams.getLiveParams() != null && !TextUtils.isEmpty(cloudParams.getLiveParams().getRoomId())) {
            gameLiveIv.loadIcon(SpUtils.get("headimgurl", ""));
        }
        // The live icon is shown only when the params allow creating a room.
        gameLiveIv.setVisibility(cloudParams.getCreateRoom() ? View.VISIBLE : View.GONE);
        gameLiveIv.setClickBlock(this::onGameLiveClick);
        ivGameSetting.setClickBlock(this::onSettingClick);
        setupTipViews();
        gameDelegate =
                new CloudGameDelegate(this, this);
        // The stream starts before setupLoadingLayout runs, which checks isGameRunning to decide
        // whether the overlay is needed.
        gameDelegate.startGame(cloudParams, viewCallback);
        gameDelegate.setContinueAction(this::onHideBarAction);
        VirtualInputController.getInstance().setCursorView(ivMouseIcon);
        // The keys stay hidden until onGameStart shows them.
        setGamePadVisible(false);
        setupLoadingLayout();
        postArchiveList();
        // Only mouse mode 2 turns on the controller's touch mode.
        VirtualInputController.getInstance().setTouchMode(GameSettings.INSTANCE.getMouseMode() == 2);
        ((FrameLayout.LayoutParams) gameControlApplyLayout.getLayoutParams()).width = ScreenUtil.getScreenWidth();
    }

    private Unit onSettingClick() {
        // The archive view is refreshed before showing, because onArchiveListLoaded refreshes only
        // a dialog that is already open.
        resetIdleTimer();
        getSettingDialog().refreshArchiveView();
        getSettingDialog().show();
        return null;
    }

    private Unit onGameLiveClick() {
        // Inside a room this hides the apply list and opens the live dialog; otherwise it offers
        // to create a room.
        if (cloudParams.getLiveParams() != null) {
            gameControlApplyLayout.setVisibility(View.GONE);
            getLiveDialog().show(getSupportFragmentManager(), GameLiveDialogFragment.class.getName());
        } else {
            getCreateRoomDialog().show(getSupportFragmentManager(), GameCreateRoomDialogFragment.class
                    .getName());
        }
        return null;
    }

    @NonNull
    @Override
    public ViewGroup getGameContainer() {
        return flyLayoutContainer;
    }

    @Nullable
    @Override
    public ImageView getIconView() {
        return ivMouseIcon;
    }

    @Nullable
    @Override
    public RippleView getRippleView() {
        return rippleView;
    }

    @Nullable
    @Override
    public FrameLayout getTouchPanel() {
        return flyTouchPanel;
    }

    @Override
    public void onArchiveListLoaded(ArcListNewResposne resposne) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        archiveList = resposne;
        // A closed setting dialog is not refreshed; it picks up archiveList when onSettingClick
        // opens it.
        if (settingDialog != null && settingDialog.isShowing()) {
            settingDialog.refreshArchiveView();
        }
    }

    @Override
    public void onGameCostLoaded(GameCostReponse reponse) {
        if (reponse.getData() == null) {
            return;
        }
        GameCostReponse.DataDTO data = reponse.getData();
        coinBalance = String.valueOf(data.getRemain_coin());
        goldBalance = String.valueOf(data.getRemain_gold());
        freeTimes = data.getFree_times();
        int remainTimes = data.getRemain_times();
        // The low-balance branch handles 0 to 300 remaining. With 250 on the first response it
        // warns once; with 0 on a later response it stops the game. A negative value stops at
        // once, but 0 on the first response only warns.
        if (remainTimes >= 0 && remainTimes <= 300) {
            if (!lowBalanceWarned) {
                lowBalanceWarned = true;
                showRemindDialog(6, "您的余额已不足5分钟，为了不影响您的游戏体验，建议尽快充值");
            } else if (remainTimes <= 0) {
                stopGame("");
            }
        } else if (remainTimes <= 0) {
            stopGame("");
        }
    }

    @Override
    public void onDisplayLevelChanged(ChangeDisplayLevelResponse response, Boolean showToast) {
        if (showToast) {
            ToastUtils.show(this, "画面等级修改成功");
        }
        // The engine gets the server's level config, and the grade sent earlier is persisted.
        WhaleCloud.getInstance().setServiceLevel(response.getData().getLevel_config());
        SpUtils.put("game_diaplay_grade_level", displayGrade);
    }

    @Override
    public void onProgramLoaded(@NonNull CustomLayoutBean.Program program) {
        this.currentProgram = program;
        applyFlyAlpha();
        // Keeps the picker in step with the program the server loaded.
        if (programPicker != null) {
            programPicker.onProgramSaved(this.currentProgram);
        }
    }

    @Override
    public void onProgramDeleted(String programId) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        CustomLayoutBean.Program program = this.currentProgram;
        // Ids are compared as strings. Deleting the program in use reloads the default layout.
        if (program != null && TextUtils.equals(String.valueOf(program.getId()), programId)) {
            refreshCustomLayout();
        }
    }

    @Override
    public void onGameForcedExit(String message) {
        ToastUtils.show(this, message);
        // The message goes to the session as text before the engine stops; the stored game state
        // is set to "99".
        gameDelegate.sendText(message);
        AppHelper.stopCloudGame(this);
        SpUtils.put("user_game_state", "99");
        loadingDialog = new LoadProgressDialog(this, "游戏正在保存中");
        loadingDialog.show();
        exitCountdown.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts a result from either layout editor, but only when it carries a Program under
        // "data".
        if ((resultCode == CustomKeyMouseLayoutActivity.resultCode
                || resultCode == CustomGamePadLayoutActivity.resultCode)
                && data != null
                && data.getSerializableExtra("data") instanceof CustomLayoutBean.Program) {
            boolean isDelete = data.getBooleanExtra("isDelete", false);
            CustomLayoutBean.Program program =
                    (CustomLayoutBean.Program)
                            data.getSerializableExtra("data");

            // A deleted layout falls back to the default program through refreshCustomLayout.
            if (isDelete) {
                refreshCustomLayout();
            } else {
                if (program != null) {
                    currentProgram = program;
                    if (currentProgram.getId() == program.getId()) {
                        // A saved layout becomes non-system and, when it has a custom id, takes
                        // that id. For example, id 5 with custom id 12 becomes 12, and the restart
                        // below then uses 12.
                        currentProgram.setIsSystem(false);
                        if (program.getCustomId() != 0) {
                            currentProgram.setId(program.getCustomId());
                        }
                    }

                    gameDelegate.updateProgram(false,
                            currentProgram);
                    restartGameLine(program.getId());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientationListener != null) {
            // Orientation is tracked only while the screen is resumed.
            orientationListener.enable();
        }
        if (this.settingDialog != null) {
            // Pushes the balances to the setting dialog, if it exists, after screens such as
            // recharge return.
            this.settingDialog.bindUserInfo(this.coinBalance, this.goldBalance, this.freeTimes);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reapplies the last landscape side after the activity comes back from the background.
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the engine input controller and pointer capture, closes dialogs, cancels both
        // timers, then unbinds views and leaves EventBus.
        VirtualInputController.getInstance().release();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (flyTouchPanel != null) {
                flyTouchPanel.releasePointerCapture();
            }
        }

        if (settingDialog != null && settingDialog.isShowing()) {
            settingDialog.dismiss();
        }
        if (statusDialog != null) {
            statusDialog.dismissDialog();
        }

        if (idleCountdown != null) {
            idleCountdown.cancel();
        }

        if (exitCountdown != null) {
            exitCountdown.cancel();
        }
        if (orientationListener != null) {
            orientationListener = null;
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Pointer capture is requested on each focus gain.
        if (hasFocus) {
            if (flyTouchPanel != null) {
                VirtualInputController.getInstance().enablePointerCapture(flyTouchPanel);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder event) {
        // The values "0", "-1" and "-2" each show a toast. The latter two also reload the member
        // card list when the handler exists.
        if (event.getValue().equals("0")) {
            ToastUtils.show(this, "");
        } else if (event.getValue().equals("-1")) {
            ToastUtils.show(this, "");
            if (memberBuyHandler != null) {
                memberBuyHandler.reloadCardList();
            }
        } else if (event.getValue().equals("-2")) {
            ToastUtils.show(this, "");
            if (memberBuyHandler != null) {
                memberBuyHandler.reloadCardList();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        resetIdleTimer();

        // Back from the virtual keyboard device asks for confirmation and is not forwarded to the
        // engine.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getDeviceId() == android.view.KeyCharacterMap.VIRTUAL_KEYBOARD) {
            showRemindDialog(0, "是否确认退出？");
            return false;
        }

        // A back key held with repeats for more than 3000 ms, for example 3200 ms, also asks to
        // exit instead of reaching the game.
        if (event.getRepeatCount() > 0) {
            long duration = event.getEventTime() - event.getDownTime();
            if (duration > 3000 && keyCode == KeyEvent.KEYCODE_BACK) {
                showRemindDialog(0, "是否确认退出？");
                return false;
            }
        }

        // All other keys go to the engine as presses.
        return WhaleCloud.getInstance().handleKeyEvent(keyCode, event, true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        resetIdleTimer();
        return WhaleCloud.getInstance().handleKeyEvent(keyCode, event, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramChangeEvent event) {
        // An event without a program is ignored; otherwise the program is applied and the line
        // restarted with the refresh flag.
        if (event.getProgram() != null) {
            currentProgram = event.getProgram();
            gameDelegate.updateProgram(false,
                    currentProgram);
            restartGameLine(currentProgram.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DanmuSwitchEvent event) {
        if (danmuHelper != null) {
            danmuHelper.setDanmuVisible(event.getShow());
        }
    }

    @Override
    public void onArchiveError(String code) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Codes 4631 and 4632 each show a toast after the loading dialog is dismissed; any other
        // code shows nothing.
        if (code.equals("4631")) {
            ToastUtils.show(this, "");
        } else if (code.equals("4632")) {
            ToastUtils.show(this, "存档数量超过了限制");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ControlEvent controlEvent) {
        // Type 1 and type 11 finish, type 2 finishes only when the status is NONE, type 3 removes
        // every input control, and types 4 and 10 update the status with and without a tip.
        switch (controlEvent.getType()) {
            case 1:
                gameDelegate.sendText("");
                finish();
                break;
            case 2:
                // Makes sure the setting dialog exists before the status check.
                getSettingDialog();
                if (controlEvent.getStatus() == LiveGameControlStatus.NONE) {
                    gameDelegate.sendText("");
                    finish();
                }
                break;
            case 3:
                getSettingDialog().updateLiveStatus(LiveGameControlStatus.NONE);
                setGamePadVisible(false);
                iv_game_keyboard.setVisibility(View.GONE);
                break;
            case 4:
                updateControlStatus(controlEvent.getStatus(), true);
                break;
            case 10:
                updateControlStatus(controlEvent.getStatus(), false);
                break;
            case 11:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showApplyPlayers(@Nullable String inControl,
                                 int roleType,
                                 @Nullable List<? extends RoomInfoPollingResponse.DataBean.ApplyPlayInfo> playerList) {
        // The list is hidden and its timer cleared when no requests remain or while the live
        // dialog is visible.
        if (playerList == null || ListUtils.isEmpty(playerList) || (liveDialog != null && liveDialog.isVisible())) {
            gameDelegate.getHandler().removeCallbacks(hideTipRunnable);
            gameControlApplyLayout.setVisibility(View.GONE);
            return;
        }
        gameControlApplyLayout.setCallback(applyControlCallback);
        gameControlApplyLayout.setApplyData(inControl, roleType, playerList);
        gameControlApplyLayout.setVisibility(View.VISIBLE);
        gameDelegate.getHandler().removeCallbacks(hideTipRunnable);
        // Re-posting after removal restarts the 60-second auto-hide on each new list.
        gameDelegate.getHandler().postDelayed(hideTipRunnable, 60000L);
    }

    @Override
    public void showDanmu(@NonNull LiveDanmuMessageBean text) {
        if (danmuHelper != null) {
            danmuHelper.sendDanmu(new DanmuEntity(text.getContent(), text.getSenderUserId()), 0);
        }
    }

    @Override
    public void updateControlStatus(LiveGameControlStatus newStatus, boolean showTip) {
        // A null status is shown as MASTER, and full input is kept.
        getSettingDialog().updateLiveStatus(newStatus != null ? newStatus :
                LiveGameControlStatus.MASTER);
        if (newStatus != null) {
            // Only MASTER and SUB_MASTER keep the keys, the keyboard icon and engine input.
            boolean hasControl = newStatus == LiveGameControlStatus.MASTER ||
                    newStatus == LiveGameControlStatus.SUB_MASTER;
            setGamePadVisible(hasControl);
            iv_game_keyboard.setVisibility(hasControl ? View.VISIBLE : View.GONE);
            CloudGameManager.Companion.getInstance().updateInputEnabled(hasControl, showTip);
        } else {
            setGamePadVisible(true);
            iv_game_keyboard.setVisibility(View.VISIBLE);
            CloudGameManager.Companion.getInstance().updateInputEnabled(true, showTip);
        }
    }

    @Override
    public void onGameExit(String reason) {
        // The reason is stored for exitCountdown and sent to the session. Room games clear their
        // cache and finish at once; solo games show the saving dialog and finish after the
        // countdown.
        this.exitReason = reason;
        gameDelegate.sendText(reason);
        CloudGameManager.Companion.getInstance().stopGame(gameKey);
        CloudGameLiveParams liveParams = cloudParams.getLiveParams();
        if (liveParams != null) {
            AppHelper.clearRoomGameCache();
            CommonHelper.INSTANCE.setGameStateIdle();
            CloudGameHelper.INSTANCE.openRoomGameIfNeeded();
            finish();
            // Only user role "2" gets the follow-up check, 500 ms later, because this screen is
            // already finishing.
            if (TextUtils.equals(liveParams.getUserRole(), "2")) {
                AppOperator.Companion.postOnMainDelayed(
                        () -> CloudGameActivity.this.navigateToTouMing(reason),
                        500L);
            }
        } else {
            CommonHelper.INSTANCE.resetGameFloatState();
            try {
                loadingDialog = new LoadProgressDialog(CloudGameActivity.this, "游戏正在保存中");
                loadingDialog.show();
                exitCountdown.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void navigateToTouMing(String reason) {
        // Uses the top activity as the launch context, since this one has finished; the same fixed
        // phrase as in exitCountdown decides whether to launch.
        if (!TextUtils.isEmpty(reason) && reason.contains("长时间未操作退出")) {
            TouMingActivity.launch(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), 22,
                    this.cloudParams.getGid(), "");
        }
    }
}
