/*
 * Runs one cloud-game room screen in one of two modes chosen in onCreate. In audience mode it
 * plays the room's live stream with V2TXLivePlayer. In player mode it starts a WhaleCloud session,
 * renders it into a surface and forwards touch, key, motion and gamepad input to it, while a
 * loading bar climbs until the first QoS report hides it. Presenter callbacks, EventBus events and
 * JyGameStatusListener callbacks all feed shared fields such as currentProgram, handleMode,
 * progress and lastOperateTime. An idle clock warns after six minutes without input and requests a
 * stop after seven.
 */
package com.briteto.gamestore.ui.activity.together;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.input.InputManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.SpUtils;
import utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.android.common.base.BaseActivity;
import com.android.common.base.BaseRespose;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.briteto.common.util.LogUtil;
import com.briteto.common.util.TimerUtil;
import com.briteto.gamestore.App;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.CDFileSaveResponse;
import com.briteto.gamestore.bean.ChangeDisplayLevelResponse;
import com.briteto.gamestore.bean.CouponListRep;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.GameDefaultArchiveResponse;
import com.briteto.gamestore.bean.GameCostReponse;
import com.briteto.gamestore.bean.GameHangUpResponse;
import com.briteto.gamestore.bean.HandleListResponse;
import com.briteto.gamestore.bean.LocalAccountBean;
import com.briteto.gamestore.bean.MyArchiveListResponse;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;
import com.briteto.gamestore.bean.StartLivePushResponse;
import com.briteto.gamestore.bean.UploadArchiveReponse;
import com.briteto.gamestore.bean.WalkthroughListResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;
import com.briteto.gamestore.bean.program.ProgramDetailEntity;
import com.briteto.gamestore.module.imsdk.message.LiveDanmuMessageBean;
import com.briteto.gamestore.module.live.status.LiveGameControlStatus;
import com.briteto.gamestore.Tools.gametool.CustomLayout.CloudGameDelegate;
import com.briteto.gamestore.ui.activity.CustomGamePadLayoutActivity;
import com.briteto.gamestore.ui.activity.CustomKeyMouseLayoutActivity;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;
import com.briteto.gamestore.ui.contract.RoomPlayingContract;
import com.briteto.gamestore.ui.fragment.member.MemberBuyCardHandler;
import com.briteto.gamestore.ui.model.RoomPlayingModel;
import com.briteto.gamestore.ui.presenter.RoomPlayingPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.weight.game.BaseRemovableImageView;
import com.briteto.gamestore.weight.game.FloatButton;
import com.briteto.gamestore.weight.game.GameFrameLayout;
import com.briteto.gamestore.weight.game.RippleView;
import com.briteto.gamestore.weight.game.StickFrameLayout;
import com.briteto.gamestore.weight.rangeseekbar.RangeSeekBar;
import com.briteto.gamestore.wxapi.WxApiManager;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.JyFeedBackEvent;
import com.briteto.jyengine.JyGameStatusListener;
import com.briteto.jyengine.JySurfaceView;
import com.briteto.jyengine.WhaleCloud;

import app.common.AppHelper;
import app.common.BitmapUtils;
import app.common.AccountStore;
import app.common.MainHandler;
import util.ScreenUtil;


import pay.PayResult;

import app.dialog.AccountAssistantDialog;
import app.dialog.AccountEditDialog;
import app.dialog.CouponChooseDialog;
import app.dialog.MessageDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.briteto.gamestore.Tools.gametool.GameSPTool;

import app.api.RequestParams;

import view.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.gamepad.GameLayoutView;
import app.gamepad.GameKeyboardHelper;
import app.gamepad.VirtualInputController;

import app.gamepad.GamePadLayoutManager;
import app.cloud.setting.RechargeDialog;

import app.orientation.OrientationHelper;

import rumble.GamepadRumble;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ActivityEvent;
import app.model.ValueHolder;
import com.briteto.gamestore.event.ProgramChangeEvent;
import app.model.QueueEvent;
import com.briteto.gamestore.event.WebSocketEvent;

import app.rtc.RtcClient;

import com.briteto.gamestore.Tools.together.RoomSPTool;

/**
 * Acts as the contract's View, so the presenter answers requests by calling the on… and …Suc
 * methods below; mPresenter, used by every request method, is inherited from BaseActivity.
 */
public class RoomPlayingActivity extends BaseActivity<RoomPlayingPresenter, RoomPlayingModel> implements RoomPlayingContract.View {


    /**
     * ButterKnife fills these bound fields in onCreate; initVideoView and initGameView look
     * several of them up again by the same ids.
     */
    @BindView(R.id.gameLayout)
    public GameFrameLayout gameLayout;
    @BindView(R.id.sv_video_render)
    public JySurfaceView svVideoRender;
    @BindView(R.id.svRenderLegacy)
    public SurfaceView svRenderLegacy;
    @BindView(R.id.tvShowInfo)
    public TextView tvShowInfo;
    @BindView(R.id.tvQos)
    public TextView tvQos;
    @BindView(R.id.loadingContainer)
    public FrameLayout loadingContainer;
    @BindView(R.id.room_light_dynamic_img)
    public RippleView rippleView;
    @BindView(R.id.flyLayoutContainer)
    public FrameLayout flyLayoutContainer;
    @BindView(R.id.mVideoView)
    public TXCloudVideoView mVideoView;
    /**
     * A value of 0 means the first QoS report has not arrived, and checkIdleTimeout does nothing
     * until it is set; touches, key-ups, generic motion, the first QoS report and idleCountDown
     * move it forward.
     */
    public long lastOperateTime; // 最后一次操作时间戳
    /**
     * Set when the six-minute warning is posted so it appears once per idle stretch;
     * resetOperateTime clears it.
     */
    public boolean isWarned = false; // 是否已警告
    /**
     * IdleCheckTask adds 1 each second and wraps it to 0 on reaching 30; starting at 30 means the
     * first tick makes 31 and wraps straight to 0.
     */
    public int idleSeconds = 30; // 计时秒数，满30归零
    /**
     * Both values are read once when the activity object is constructed, so later size changes do
     * not reach applyScaleMode or the legacy full-screen game rect.
     */
    public final int screenWidth = util.ScreenUtil.getScreenWidth();
    public final int screenHeight = util.ScreenUtil.getScreenHeight();
    /**
     * Applied to the JySurfaceView in initVideoView before the engine receives the view.
     */
    public JySurfaceView.ScaleType scaleType = JySurfaceView.ScaleType.ASPECT_FULL_SCREEN;

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_room_name)
    public TextView tv_room_name;
    @BindView(R.id.tv_hot_num)
    public TextView tv_hot_num;
    @BindView(R.id.rl_audience)
    public RelativeLayout rl_audience;


    @BindView(R.id.sfly_capacity)
    public StickFrameLayout sflyCapacity;
    /**
     * Inflated in initGameView; the seek bar stays null until then, which setProgressValue checks
     * before touching it.
     */
    public FrameLayout loadingView;
    public RangeSeekBar loadingSeekBar;
    /**
     * Load percentage shared by gameTimer, engine events and setProgressValue; only a value of
     * exactly 100 hides the loading screen.
     */
    public int progress = 0;
    @BindView(R.id.fb_mouse_mode)
    public FloatButton fbMouseMode;

    @BindView(R.id.ivGameSetting)
    public ImageView ivGameSetting;
    @BindView(R.id.iv_game_keyboard)
    public ImageView iv_game_keyboard;

    @BindView(R.id.ivMouseIcon)
    public ImageView ivMouseIcon;

    @BindView(R.id.flyTouchPanel)
    public FrameLayout flyTouchPanel;


    /**
     * Created in initGameView; applyProgram, onActivityResult and the ProgramChangeEvent handler
     * call it, so they need initGameView to have run first.
     */
    public CloudGameDelegate cloudGameDelegate;
    public OrientationHelper orientationHelper;
    /**
     * While true, each IdleCheckTask tick resets the operate time instead of checking it, so the
     * idle clock stays at zero.
     */
    public boolean isIdleCheckPaused = false;
    public Timer idleTimer;
    public TimerTask idleTimerTask;
    /**
     * Turned on by the first onGameQos call and off in onGameStop; checkIdleTimeout returns early
     * while it is false.
     */
    public boolean isGameStarted = false;
    /**
     * Stays 1280x720 until engine event 53100 reports a positive width and height; applyScaleMode
     * uses the pair for the fit layout.
     */
    public int videoWidth = 1280;//视频源宽高
    public int videoHeight = 720;
    public LoadProgressDialog loadingDialog;
    public InputManager inputManager;
    public AudioManager audioManager;
    /**
     * Read by the exit paths: true asks the server to stop through exitGame, false stops the cloud
     * game locally and finishes.
     */
    public boolean isStopOnExit = true;
    /**
     * The layout program now applied; updateMouseIcon hides the drawn cursor when this is a
     * gamepad program.
     */
    public CustomLayoutBean.Program currentProgram;
    public Unbinder unbinder;
    /**
     * Filled from the "gamekey" extra and sent as game_key with most requests.
     */
    public String mGameKey = "";
    /**
     * "1" and "2" are set by applyHandleMode for local templates 5 and 6, "3" marks a server or
     * custom program; applyProgram turns an empty value or "3" back into "1" when it falls back to
     * the default program.
     */
    public String handleMode = "1";


    /**
     * onDefaultArchive checks for "handle" to know that answer must set the control layout, then
     * clears it.
     */
    public String pendingRequest = ""; // 待执行的请求类型 (handle)
    /**
     * With "2" the player branch of onCreate runs even at handle position 0, and engine event
     * 54000 then requests a live push.
     */
    public String role = "";
    /**
     * A non-empty stream path makes exit dialog type 0 simply finish instead of stopping a game.
     */
    public String path = "";   //直播流地址
    public String roomName = "";//房间名


    /**
     * Read as a serializable extra; startGameByMode picks the start, take-over or reconnect call
     * from it.
     */
    public JyConfig.START_GAME_MODE startGameMode;
    /**
     * Passed unchanged to whichever WhaleCloud start call startGameByMode makes.
     */
    public String resultDesc; //启动游戏参数
    /**
     * Sent as sc_id with the stop, restart and live-push requests and put into the hang-up
     * QueueEvent that onDestroy posts.
     */
    public int archiveIndex;



    /**
     * IdleCheckTask runs on a java.util.Timer thread, so checkIdleTimeout posts this through
     * MainHandler; a toast needs a looper thread.
     */
    private void showIdleWarning() {
        Toast.makeText(this, getString(R.string.warn_6_minutes), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the exit toast, then asks the server to stop the game through exitGame with a fixed
     * reason string.
     */
    private void showIdleExit() {
        Toast.makeText(this, getString(R.string.warn_7_minutes_exit), Toast.LENGTH_LONG).show();
        exitGame("长时间未操作退出,版本号：2.2.7");
    }

    private void onGameSettingClick(View view) {
        showGameMenu();
    }

    /**
     * Runs on the worker thread started by onAliPay because PayTask.payV2 blocks until the payment
     * UI returns; the result map travels to payHandler as message 1 so the toast is shown on the
     * main thread.
     */
    private void payWithAlipay(AliPayResponse response) {
        String orderInfo = response.getData();
        // 构造PayTask 对象
        PayTask alipay = new PayTask(this);
        // 调用支付接口，获取支付结果
        final Map<String, String> result = alipay.payV2(orderInfo, true);
        result.toString();
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    //支付宝返回结果
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        // The no-argument Handler takes the looper of the thread that constructs the activity, the
        // main thread, so handleMessage can show toasts after payWithAlipay sends from its worker
        // thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                new StringBuilder().append("").append(resultStatus);
                // "9000" is the only status treated as success; every other status, a cancel
                // included, takes the failure branch.
                if (TextUtils.equals(resultStatus, "9000")) {
                    /*支付宝支付成功*/
                    ToastUtils.show(RoomPlayingActivity.this, "支付宝支付成功");
                } else {
                    //支付宝支付失败
                    ToastUtils.show(RoomPlayingActivity.this, "");
                }
            }
        }
    };

    /**
     * Created on demand by getMemberBuyCardHandler; ValueHolder events reload its card list only
     * once it exists.
     */
    public MemberBuyCardHandler memberBuyCardHandler;

    /**
     * Walks every view under flyLayoutContainer and sets touch mode to isGamePad whenever it meets
     * a view that is not a BaseRemovableImageView; a removable view tagged with iv_mouse_left also
     * sets it and ends the walk. An empty container leaves the mode unchanged.
     */
    private void updateMouseModeViews(boolean isGamePad) {
        List<View> views = new ArrayList<>();

        List<View> flyChildList = ViewUtils.findAllViews(flyLayoutContainer, views);
        for (View child : flyChildList) {
            if (!(child instanceof BaseRemovableImageView)) {
                VirtualInputController.getInstance().setTouchMode(isGamePad);
                continue;
            }
            // The control type string is stored under the R.id.view_file_tag key rather than the
            // plain view tag.
            String stickTagType = (String) child.getTag(R.id.view_file_tag);
            if (stickTagType.contains("iv_mouse_left")) {
                VirtualInputController.getInstance().setTouchMode(isGamePad);
                break;
            }
        }
    }

    /**
     * Audience path: builds a new player bound to mVideoView, applies renderRotation and
     * renderFillMode before starting, and keeps it in livePlayer for onResume, onStop and
     * onDestroy.
     */
    public final void startLivePlay(String url) {
        new StringBuilder().append("").append(url);
        livePlayer = new V2TXLivePlayerImpl(this);
        livePlayer.setRenderView(mVideoView);
        livePlayer.setObserver(new PlayerObserver());
        livePlayer.setRenderRotation(renderRotation);
        livePlayer.setRenderFillMode(renderFillMode);
        int result = livePlayer.startLivePlay(url);
        new StringBuilder().append("").append(result);
    }

    /**
     * Shared exit path for the idle exit, the exit dialogs and error dialog 9; desc goes to the
     * presenter's exitGame, and onExitGame, which takes the same reason string, is where the
     * WhaleCloud session is stopped.
     */
    public void exitGame(String desc) {
        new StringBuilder().append("existGame ===").append(desc);
        requestStopGame(desc);
    }

    /**
     * archiveIndex becomes the form field sc_id as text, e.g. index 3 is sent as "3".
     */
    public final void requestStopGame(String desc) {
        new StringBuilder().append("").append(archiveIndex);
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("sc_id", "" + archiveIndex);
        mPresenter.exitGame(params.build(), desc);
    }


    /**
     * Clearing isWarned lets a later idle stretch warn again after any input.
     */
    public void resetOperateTime() {
        lastOperateTime = System.currentTimeMillis();
        isWarned = false;
    }

    /**
     * && binds tighter than ||, so the icon is hidden when the current program is a gamepad
     * program or the control container is gone; otherwise it shows only when asked for and a
     * cursor bitmap has arrived through onGameFeedBack.
     */
    private void updateMouseIcon(boolean visible) {
        if (currentProgram != null && currentProgram.isGamePad() || flyLayoutContainer.getVisibility() == View.GONE) {
            ivMouseIcon.setVisibility(View.GONE);
        } else {
            if (visible) {
                LogUtil.d("showOrHideMouseIcon show:" + cursorBitmap);
                ivMouseIcon.setVisibility(View.VISIBLE);
                if (cursorBitmap != null) {
                    ivMouseIcon.setImageBitmap(cursorBitmap);
                } else {
                    ivMouseIcon.setVisibility(View.GONE);
                }
            } else {
                ivMouseIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callable from any thread because the visibility work is posted to the main handler; calls
     * before view binding or while finishing are dropped.
     */
    public void showOrHideMouseIcon(boolean visible) {
        if (ivMouseIcon == null || isFinishing()) {
            return;
        }
        MainHandler.getInstance().post(() -> updateMouseIcon(visible));
    }


    /**
     * Engine callbacks call this from their own threads, so the toast is moved onto the UI thread.
     */
    public final void showUIToast(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(RoomPlayingActivity.this, message);
                new StringBuilder().append("showUItoast-cloudgame=").append(message);
            }
        });
    }

    // 每秒执行一次的空闲检测
    public class IdleCheckTask extends TimerTask {
        /**
         * Scheduled every second by startIdleTimer; on the first tick after finish() it cancels
         * its own Timer and task, which is where the idle timer stops.
         */
        @Override
        public void run() {
            if (RoomPlayingActivity.this.isFinishing()) {
                if (idleTimer != null) idleTimer.cancel();
                if (idleTimerTask != null) idleTimerTask.cancel();
                return;
            }
            if (isIdleCheckPaused) {
                resetOperateTime();
            } else {
                checkIdleTimeout();
            }
            // The counter only wraps here, e.g. 29 becomes 30 and is reset to 0.
            idleSeconds++;
            if (idleSeconds < 30) return;
            idleSeconds = 0;
        }
    }

    /**
     * Six minutes is 360000 ms and seven is 420000 ms. The warning branch runs once because it
     * sets isWarned; afterwards only the exit test runs, so with input last seen 421 s ago the
     * exit is posted on that tick and on each following tick. A gap already past seven minutes
     * still warns first and exits on the next tick.
     */
    public final void checkIdleTimeout() {
        if (!isGameStarted || lastOperateTime == 0) {
            return; // 游戏未开始或未初始化
        }

        long currentTime = System.currentTimeMillis();

        // 6分钟未操作警告
        if (!isWarned && currentTime - lastOperateTime >= 360 * 1000) {
            isWarned = true;
            MainHandler.getInstance().post(() -> showIdleWarning());
        }
        // 7分钟未操作退出
        else if (currentTime - lastOperateTime >= 420 * 1000) {
            MainHandler.getInstance().post(() -> showIdleExit());
        }
    }


    /**
     * Keeps the engine's game rectangle equal to the render view's bounds on every layout, e.g.
     * after applyScaleMode resizes the view.
     */
    public View.OnLayoutChangeListener layoutChangeListener =
            new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    LogUtil.i("onLayoutChange 游戏区域 videoView " + left + "," + top + "," + right + "," + bottom);
                    setGameRect(left, top, right, bottom);
                }
            };


    /**
     * The percent is stored first so gameTimer's next tick continues from it. At exactly 100 a
     * worker thread posts the full bar, sleeps 500 ms so it can be seen, then hides
     * loadingContainer and shows sflyCapacity on the UI thread; without a seek bar it hides at
     * once. Other values only update the bar.
     */
    public final void setProgressValue(int percent) {
        progress = percent;
        if (percent == 100) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (loadingSeekBar == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingContainer != null)
                                    loadingContainer.setVisibility(View.GONE);
                                if (sflyCapacity != null)
                                    sflyCapacity.setVisibility(View.VISIBLE);
                            }
                        });
                        return;
                    }
                    // The worker thread cannot touch views, so each change goes through the seek
                    // bar's post to the UI thread.
                    loadingSeekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingSeekBar.setProgress(progress);
                        }
                    });

                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    loadingSeekBar.post(new Runnable() {

                        @Override
                        public void run() {
                            if (loadingContainer != null)
                                loadingContainer.setVisibility(View.GONE);
                            if (sflyCapacity != null)
                                sflyCapacity.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }).start();
        } else {
            if (loadingSeekBar != null) {
                loadingSeekBar.post(new Runnable() {

                    @Override
                    public void run() {
                        loadingSeekBar.setProgress(progress);
                    }
                });
            }
        }

    }

    /**
     * Live-player callbacks for audience mode; none of them changes the activity's state.
     */
    public class PlayerObserver extends V2TXLivePlayerObserver {
        public PlayerObserver() {
        }

        @Override
        public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
            new StringBuilder().append("[Player] onError: player-").append(player).append(" code-").append(code)
                    .append(" msg-").append(msg).append(" info-").append(extraInfo);
        }

        @Override
        public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
        }

        @Override
        public void onAudioLoading(V2TXLivePlayer player, Bundle extraInfo) {
        }

        @Override
        public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {

            new StringBuilder().append("[Player] onWarning: player-").append(player).append(" code-").append(code)
                    .append(" msg-").append(msg).append(" info-").append(extraInfo);
        }

        @Override
        public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
            new StringBuilder().append("[Player] onVideoPlaying  firstPlay -> ").append(firstPlay);
        }

        @Override
        public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
            new StringBuilder().append("[Player] onAudioPlaying  firstPlay -> ").append(firstPlay);
        }

        @Override
        public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
        }

        @Override
        public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
            // Repacks the statistics into a Bundle under fixed keys. CPU figures are divided by 10
            // in integer math, e.g. appCpu 235 and systemCpu 480 give "23/48%", NET_SPEED is video
            // plus audio bitrate, and the cache fields are written as 0.
            Bundle bundle = new Bundle();
            bundle.putInt("VIDEO_WIDTH", statistics.width);
            bundle.putInt("VIDEO_HEIGHT", statistics.height);
            bundle.putCharSequence("CPU_USAGE", statistics.appCpu / 10 + "/" + statistics.systemCpu / 10 + "%");
            bundle.putInt("NET_SPEED", statistics.videoBitrate + statistics.audioBitrate);
            bundle.putInt("AUDIO_BITRATE", statistics.audioBitrate);
            bundle.putInt("VIDEO_BITRATE", statistics.videoBitrate);
            bundle.putInt("VIDEO_FPS", statistics.fps);
            bundle.putInt("AUDIO_CACHE", 0);
            bundle.putInt("VIDEO_CACHE", 0);
            bundle.putInt("V_SUM_CACHE_SIZE", 0);
            bundle.putInt("V_DEC_CACHE_SIZE", 0);
            bundle.putString("AUDIO_PLAY_INFO", "");
            new StringBuilder().append("Current status, CPU:").append(bundle.getString("CPU_USAGE"))
                    .append(", RES:").append(bundle.getInt("VIDEO_WIDTH")).append("*").append(bundle.getInt("VIDEO_HEIGHT"))
                    .append("").append(bundle.getInt("NET_SPEED")).append("")
                    .append(bundle.getInt("VIDEO_FPS")).append("").append(bundle.getInt("AUDIO_BITRATE"))
                    .append("").append(bundle.getInt("VIDEO_BITRATE")).append("");
        }

        @Override
        public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {

        }
    }

    /**
     * Builds a MessageDialog for the given type into tipDialog; types 0, 1, 2, 8 and 9 have
     * handlers and any other value only clears dialog. For types 0 to 2 onConfirm hides the system
     * bars again, while onOther carries the action.
     */
    public final void showTipDialog(int type, String msg) {
        switch (type) {
            case 0:
                tipDialog = new MessageDialog(this, "", msg, "", "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        hideSystemBars();
                    }

                    @Override
                    public void onOther() {
                        // A viewer watching a stream path has no game to stop, so leaving only
                        // closes the screen.
                        if (path != null && !path.equals("")) {
                            finish();
                        } else {
                            if (isStopOnExit) {
                                LogUtil.d("menu stop game");
                                exitGame("");
                            } else {
                                LogUtil.d("menu exit game");
                                AppHelper.stopCloudGame(RoomPlayingActivity.this);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;

            case 1:
                tipDialog = new MessageDialog(this, "", msg, "", "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        hideSystemBars();
                    }

                    @Override
                    public void onOther() {
                        // Stores isRemindNetWork as "2", then calls AppHelper.stopCloudGame rather
                        // than exitGame and leaves.
                        SpUtils.putString("isRemindNetWork", "2");
                        AppHelper.stopCloudGame(RoomPlayingActivity.this);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case 2:
                tipDialog = new MessageDialog(this, "", msg, null, "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {
                        hideSystemBars();
                    }

                    @Override
                    public void onOther() {
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case 8:
                tipDialog = new MessageDialog(this, "", msg, "", "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOther() {
                        // Type 8 is the low-balance prompt from the no_money ActivityEvent; its
                        // other button starts the recharge flow that continues in
                        // onRechargeGoodList.
                        requestRechargeGoods();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case 9:
                tipDialog = new MessageDialog(this, "", msg, null, "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOther() {
                        // Type 9 is opened for engine error 30002 and asks the server to stop,
                        // passing the dialog text as the reason.
                        requestStopGame(msg);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            default:
                dialog = null;
                break;
        }
    }


    /**
     * Cases 0 and 2 build a system AlertDialog into dialog, the other handled cases a
     * MessageDialog into tipDialog. At the end dialog is shown when set and the activity is not
     * finishing, otherwise msg becomes a toast; the default case clears dialog so an unknown type
     * falls back to the toast.
     */
    public final void showAlertDialog(int type, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (type) {
            case 0: //点击返回键时的dialog提醒框
                builder.setMessage("是否确认退出？")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                // With isStopOnExit the dialog is closed and the server asked to
                                // stop; otherwise the game is stopped locally and the screen
                                // closed.
                                if (isStopOnExit) {
                                    dialog.cancel();
                                    LogUtil.d("menu stop game");
                                    exitGame("");
                                } else {
                                    LogUtil.d("menu exit game");
                                    AppHelper.stopCloudGame(RoomPlayingActivity.this);
                                    finish();
                                }
                            }
                        })
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                dialog = builder.create();
                break;

            case 1:
                tipDialog = new MessageDialog(this, "", msg, null, "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOther() {
                        SpUtils.putString("isRemindNetWork", "2");
                        AppHelper.stopCloudGame(RoomPlayingActivity.this);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case 2:
                builder.setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                dialog = builder.create();
                break;
            case 3:
                tipDialog = new MessageDialog(this, "", msg, "", "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOther() {
                        // Opens the membership card purchase through the handler created on
                        // demand.
                        getMemberBuyCardHandler().showCardDialog();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return;
            case 4:
                tipDialog = new MessageDialog(this, "", msg, "", "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOther() {
                        // Asks the server to restart the archive with sc_id and saveTime and at
                        // the same moment tells the engine to restart with the same saveTime.
                        requestRestartArchive();
                        WhaleCloud.getInstance().sendRestartGame(saveTime, true);

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case 5:
                tipDialog = new MessageDialog(this, "", msg, "", "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOther() {
                        // Sends the stored version to the server as the new default archive line.
                        switchLine(version);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case 6:
                tipDialog = new MessageDialog(this, "", msg, null, "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOther() {
                        // Type 6 comes from the as_withdraw_control socket message; the stored
                        // handle image and room sc_id are cleared before leaving.
                        SpUtils.putString("game_handle_img", "");
                        SpUtils.putString("room_game_scid", "");
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case 7:
                tipDialog = new MessageDialog(this, "", msg, null, "", false, false, new MessageDialog.ResultCallback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOther() {
                        // Type 7 comes from engine event 88888 and only closes the screen.
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            default:
                dialog = null;
                break;
        }
        //没有系统弹窗时改为toast提示
        if (null != dialog && !isFinishing()) {
            dialog.show();
        } else {
            showUIToast(msg);
        }

    }

    /**
     * Sends game_key with is_return_try set to "1" to getArchiveList; onArcList only dismisses the
     * loading dialog.
     */
    public final void requestGameStatus() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("game_key", mGameKey);
        params.add("is_return_try", "1");
        mPresenter.getArchiveList(params.build());
    }


    /**
     * The menu is built once, so whether it offers the account assistant is fixed by
     * platformGameKey at that first call.
     */
    public final void showGameMenu() {
        if (gameMenu == null) {
            boolean showAccountAssistant = !TextUtils.isEmpty(platformGameKey);
            gameMenu = new GameKeyboardHelper(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showAccountDialog();
                    return null;
                }
            }, showAccountAssistant);
        }

        gameMenu.showKeyboard(this);
    }


    /**
     * Turns edges into origin and size, e.g. (240, 0, 2160, 1080) becomes x 240, y 0, width 1920,
     * height 1080.
     */
    public final void setGameRect(int left, int top, int right, int bottom) {
        WhaleCloud.getInstance().setGameRect(left, top, right - left, bottom - top);
    }

    /**
     * dialog holds the last AlertDialog from showAlertDialog and tipDialog the last MessageDialog
     * from either builder; onDestroy dismisses only tipDialog.
     */
    public Dialog dialog;
    public MessageDialog tipDialog;

    /**
     * saveTime goes with the restart request and the engine restart in alert 4, version with
     * switchLine in alert 5.
     */
    public String saveTime = "";
    public String version = "";
    public V2TXLiveDef.V2TXLiveFillMode renderFillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
    public V2TXLiveDef.V2TXLiveRotation renderRotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;

    public V2TXLivePlayer livePlayer;
    /**
     * Guards the low-balance prompt so it appears once per activity instance.
     */
    public Boolean isNoMoneyWarned = false;

    /**
     * Sends sc_id and saveTime so the server restarts that archive.
     */
    public final void requestRestartArchive() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("sc_id", "" + archiveIndex);
        params.add("save_time", saveTime);
        mPresenter.restartArchive(params.build());
    }

    /**
     * Sends sc_id to the presenter's startLivePush; it is called on engine event 54000 when role
     * is "2", and onStartLivePush only reads the returned live_url.
     */
    public final void reportGameStop() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("sc_id", "" + archiveIndex);
        mPresenter.startLivePush(params.build());
    }


    /**
     * Sends game_key and the line version to setDefaultArchive.
     */
    public final void switchLine(String version) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("game_key", mGameKey);
        params.add("version", version);
        mPresenter.setDefaultArchive(params.build());
    }

    /**
     * Sends an empty form; onRechargeGoodList builds the recharge dialog from the goods.
     */
    public final void requestRechargeGoods() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        mPresenter.getRechargeGoodList(params.build());
    }

    /**
     * Read from intent extras in onCreate.
     */
    public String mArchiveType = null;
    public String mArchiveSource = null;
    public String mStartArcName = null;


    /**
     * A non-empty value enables the account-assistant entry in the game menu and is compared with
     * platform and game codes in onPlatformList.
     */
    public String platformGameKey = "";// 游戏启动成功的game_platform
    /**
     * Feedback event 13 opens the account dialog when the reported window name contains this code;
     * null or empty turns that off.
     */
    public String platformReturnCode = "";


    // 充值弹窗
    public RechargeDialog rechargeDialog = null;
    // 选择的类型 支付宝:2  微信：1 Paypal：4
    public int payType;

    /**
     * Engine callbacks for the running game. They hand view work to the main thread through
     * MainHandler or runOnUiThread, so they may arrive on other threads; onGameQos ends loading
     * and onGameFeedBack drives the cursor, rumble, links and the account prompt.
     */
    public JyGameStatusListener gameStatusListener = new JyGameStatusListener() {

        // 恢复默认光标
        private void resetCursorIcon() {
            // Hides the drawn cursor and, on API 24 and later where PointerIcon exists, sets a
            // transparent system pointer so no arrow shows over the video.
            RoomPlayingActivity.this.showOrHideMouseIcon(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PointerIcon pointerIcon = PointerIcon.create(BitmapUtils.createTransparentBitmap(), 0.0f, 0.0f);
                getWindow().getDecorView().setPointerIcon(pointerIcon);
            }
        }

        // On API 24 and later the cursor bitmap becomes the window pointer with its hotspot at the
        // event offsets, and creation errors are swallowed. Without an RTC connection the drawn
        // cursor view is also shown and the virtual input origin moved to those offsets; with one
        // the drawn cursor is hidden.
        private void applyCursorIcon(JyFeedBackEvent jyFeedBackEvent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    PointerIcon pointerIcon = PointerIcon.create(cursorBitmap, jyFeedBackEvent.x_offset, jyFeedBackEvent.y_offset);
                    // 应用光标形状到Activity的窗口中
                    getWindow().getDecorView().setPointerIcon(pointerIcon);
                } catch (Exception e) {
                }
            }
            if (!RtcClient.getInstance().isConnected()) {
                RoomPlayingActivity.this.showOrHideMouseIcon(true);
                VirtualInputController.getInstance().setOrigin(true, jyFeedBackEvent.x_offset, jyFeedBackEvent.y_offset);
            } else {
                RoomPlayingActivity.this.showOrHideMouseIcon(false);
            }
        }

        // The overlay is shown only when the screen-quality or net-info setting is "1"; otherwise
        // both QoS views are hidden.
        private void showQosInfo(Map<String, String> qosBundle) {
            if (!GameSPTool.getShowScreenQuality().equals("1") && !GameSPTool.getShowNetInfo().equals("1")) {
                if (tvQos != null) {
                    tvQos.setVisibility(View.GONE);
                }
                if (tvShowInfo != null) {
                    tvShowInfo.setVisibility(View.GONE);
                }
            } else {
                if (tvShowInfo == null) {
                    return;
                }
                tvShowInfo.setVisibility(View.VISIBLE);

                // setText resets the overlay on each report before the appends, so lines do not
                // pile up.
                tvShowInfo.setText(String.format(Locale.getDefault(), "", "2.2.7"));
                tvShowInfo.append("" + archiveIndex + "\n");
                try {
                    // The tag marks that the low-bitrate toast was shown, so it appears at most
                    // once. The percent text such as "7.5%" loses its sign and must exceed 5.0;
                    // then a frame larger than 1280 by 720 on both sides, or more than 30 fps,
                    // triggers it. 1920x1080 at 7.5% toasts, 1280x720 at 30 fps does not.
                    if (tvShowInfo.getTag() == null) {
                        String ratio = qosBundle.get("percent");
                        if (!AppHelper.isEmptyValue(ratio)) {
                            ratio = ratio.replace("%","");
                            BigDecimal percent = new BigDecimal(ratio);
                            BigDecimal threshold = new BigDecimal("5.0");
                            if (percent.compareTo(threshold) > 0) {
                                // Integer.parseInt throws on a missing or non-numeric entry; the
                                // catch below then skips the rest of this report's lines.
                                if ((Integer.parseInt(qosBundle.get("FrameWidthReceived")) > 1280  && Integer.parseInt(qosBundle.get("FrameHeightReceived")) > 720) || Integer.parseInt(qosBundle.get("FrameRateOutput")) > 30) {
                                    Toast.makeText(RoomPlayingActivity.this, RoomPlayingActivity.this.getString(R.string.toast_tip_low_bitrate), Toast.LENGTH_LONG).show();
                                    tvShowInfo.setTag(true);
                                }
                            }
                        }
                    }
                    if (GameSPTool.getShowScreenQuality().equals("1")) {
                        tvShowInfo.append(String.format("", qosBundle.get("FrameWidthReceived"), qosBundle.get("FrameHeightReceived")));
                        tvShowInfo.append(String.format("", qosBundle.get("FrameRateOutput")));
                    }
                    if (GameSPTool.getShowNetInfo().equals("1")) {
                        tvShowInfo.append(String.format("", qosBundle.get("")));
                        tvShowInfo.append("" + qosBundle.get("percent") + "\n");
                    }
                    if (getIntent()!=null){
                        // The "level" extra defaults to 2; only level 1 appends the extra line.
                        int level=getIntent().getIntExtra("level",2);
                        if (level==1)
                        {
                            tvShowInfo.append("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The first QoS report counts as the end of loading and hides the loading screen through
        // progress 100.
        private void onFirstQos() {
            RoomPlayingActivity.this.setProgressValue(100);
        }

        // Every error except 44001 is toasted first; the codes listed below then open tip dialogs
        // on the UI thread, type 9 for 30002 and type 1 for the others, and unlisted codes stop at
        // the toast.
        @Override
        public void onError(int code, String message) {
            String errorMessage = "Error |" + code + " | " + message;
            new StringBuilder().append("startGame onError: ").append(code).append("| ").append(message);
            if (code != 44001) {
                RoomPlayingActivity.this.showUIToast(errorMessage);
            }
            switch (code) {
                case 30002:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RoomPlayingActivity.this.showTipDialog(9, "");
                        }
                    });
                    break;
                case 42000:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RoomPlayingActivity.this.showTipDialog(1, "登录服务器超时！");
                        }
                    });
                    break;
                case 43000:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RoomPlayingActivity.this.showTipDialog(1, "视频流连接超时");
                        }
                    });
                    break;
                case 43001:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RoomPlayingActivity.this.showTipDialog(1, "当前网络不稳定，请稍后重试！");
                        }
                    });
                    break;
                case 44000:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RoomPlayingActivity.this.showTipDialog(1, "游戏启动失败！code=" + code + " msg=" + message);
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        // Engine status events; 52000 jumps the loading bar to 20 whatever the ticker had reached.
        @Override
        public void onEvent(int code, String message) {
            new StringBuilder().append("startGame onEvent: ").append(code).append("| ").append(message);
            switch (code) {
                case 44101:
                    RoomPlayingActivity.this.showUIToast("");
                    break;
                case 44102:
                    RoomPlayingActivity.this.showUIToast(message);
                    break;
                case 44103:
                    RoomPlayingActivity.this.showUIToast("");
                    break;
                case 44106:
                    RoomPlayingActivity.this.showUIToast("");
                    break;
                case 52000:
                    setProgressValue(20);
                    break;
                case 53000:
                case 54110:
                    break;
                // 53100 carries JSON with width and height, e.g. {"width":1920,"height":1080};
                // only a positive pair replaces videoWidth and videoHeight, and bad JSON is logged
                // and ignored.
                case 53100:
                    try {
                        JSONObject jsonobject = new JSONObject(message);
                        int width = jsonobject.getInt("width");
                        int height = jsonobject.getInt("height");
                        if (width > 0 && height > 0) {
                            videoWidth = width;
                            videoHeight = height;
                            LogUtil.i("videoWidth " + videoWidth);
                            LogUtil.i("videoHeight " + videoHeight);
                        }
                    } catch (JSONException e) {
                        LogUtil.e("onEvent JyCode.EVENT_RTC_DATA 解析错误   " + message);
                    }
                    break;
                // 54000 sets 80 and stops gameTimer, so after it only the first QoS report moves
                // the bar, to 100; with role "2" it also requests a live push for this archive.
                case 54000:
                    if (role.equals("2")) {
                        reportGameStop();
                    }
                    setProgressValue(80);
                    gameTimer.stop();
                    break;
                case 54001:
                    RoomPlayingActivity.this.showUIToast("");
                    break;
                case 54002:
                    RoomPlayingActivity.this.showUIToast(message);
                    break;
                case 54003:
                    RoomPlayingActivity.this.showUIToast("会话权限被调整");
                    break;
                case 54101:    //视频修改成功
                    RoomPlayingActivity.this.showUIToast("视频修改成功");
                    break;
                case 54102:
                    RoomPlayingActivity.this.showUIToast(message);
                    break;
                case 54103:
                    RoomPlayingActivity.this.showUIToast("挂机游戏成功");
                    AppHelper.exitApp(RoomPlayingActivity.this);
                    finish();
                    break;
                case 54106:
                    RoomPlayingActivity.this.showUIToast("重启游戏成功");
                    break;
                // 88888 opens alert 7, whose other button only closes the screen.
                case 88888:
                    RoomPlayingActivity.this.showAlertDialog(7, "游戏启动过于频繁，稍后再试");
                    break;
                default:
                    new StringBuilder().append("startGame onEvent default: ").append(code).append("| ").append(message);
                    break;
            }
        }

        // Text forwarded from the game server is shown as a toast.
        @Override
        public void onForwardMsgFromGs(String message) {
            RoomPlayingActivity.this.showUIToast("" + message);
        }

        @Override
        public void onGameStarting() {
        }

        @Override
        public void onGameBegin() {
        }

        // Clearing isGameStarted makes checkIdleTimeout return early; the game is stopped locally
        // and the screen closed.
        @Override
        public void onGameStop() {
            isGameStarted = false;
            AppHelper.stopCloudGame(RoomPlayingActivity.this);
            finish();
        }

        @Override
        public void onGameFeedBack(JyFeedBackEvent feedBackEvent) {
            // eventID 6 carries encoded cursor image bytes: null bytes hide the drawn cursor,
            // bytes BitmapFactory cannot decode reset to a transparent pointer, and a decoded
            // bitmap is applied; both paths run on the main handler and cursorBitmap keeps the
            // result.
            if (feedBackEvent.eventID == 6) {
                // 云端游戏光标
                new StringBuilder().append("onGameFeedBack: event.eventID = ").append(feedBackEvent.eventID);
                byte[] cursorIcon = feedBackEvent.cursorIcon;
                if (cursorIcon == null) {
                    RoomPlayingActivity.this.showOrHideMouseIcon(false);
                    return;
                }
                cursorBitmap = BitmapFactory.decodeByteArray(cursorIcon, 0, cursorIcon.length);
                if (cursorBitmap == null) {
                    MainHandler.getInstance().post(() -> resetCursorIcon());
                } else {
                    MainHandler.getInstance().post(() -> applyCursorIcon(feedBackEvent));
                }
            } else if (feedBackEvent.eventID == 7) {
                return;
            } else if (feedBackEvent.eventID == 4) {
                // 手柄震动
                LogUtil.d("EVENT_GAMEPAD_RUMBLE:" + "(" + feedBackEvent.gamepadEvent.startDelay + "," +
                        feedBackEvent.gamepadEvent.duration + ")(" + feedBackEvent.gamepadEvent.wLeftMotor + "," +
                        feedBackEvent.gamepadEvent.wRightMotor + ")");
                // The event index selects an entry of the engine's handle list, and a negative
                // device id skips the rumble; inputManager is fetched in startGameByMode, and the
                // rumble values are narrowed to short for GamepadRumble.
                int deviceId = WhaleCloud.getInstance().getHandleList()[feedBackEvent.gamepadEvent.index].getDevicedId();
                if (deviceId < 0) {
                    return;
                }
                InputDevice inputDevice = inputManager.getInputDevice(deviceId);
                JyFeedBackEvent.GamePadRumbleEvent event = feedBackEvent.gamepadEvent;
                GamepadRumble.rumble(inputDevice, (short) event.startDelay, (short) event.duration, (short) event.wLeftMotor, (short) event.wRightMotor);
            } else if (feedBackEvent.eventID == 11) {
                LogUtil.d("EVENT_OPEN_URL:" + feedBackEvent.url);
                if (feedBackEvent.url == null) {
                    return;
                }
                // Only http and https links open, as an ACTION_VIEW intent in the BROWSABLE
                // category; other schemes and a device without a matching activity are ignored.
                Uri uri = Uri.parse(feedBackEvent.url);
                String scheme = uri.getScheme();
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            } else if (feedBackEvent.eventID == 13) {
                new StringBuilder().append("房间收到event事件=").append(platformReturnCode);
                //判断是否成功启动游戏
                if (platformReturnCode != null && !platformReturnCode.equals("") && feedBackEvent.winName.contains(platformReturnCode)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAccountDialog();
                        }
                    });
                }

            }
        }

        // The first report ends loading, marks the game started and starts the idle clock from
        // now; every report, the first included, refreshes the QoS overlay.
        @Override
        public void onGameQos(Map<String, String> qosBundle) {
            if (!RoomPlayingActivity.this.isGameStarted) {
                MainHandler.getInstance().post(() -> onFirstQos());
                RoomPlayingActivity.this.isGameStarted = true;
                resetOperateTime();
            }

            //判断当前是否显示这些信息
            MainHandler.getInstance().post(() -> showQosInfo(qosBundle));
        }


    };


    /**
     * For the legacy view the game rect is set to the whole screen before starting. inputManager
     * is fetched here for gamepad rumble. GAME_MODE_NORMAL starts, GAME_MODE_TAKEOVER takes over
     * and GAME_MODE_RECONNECT reconnects, each with resultDesc and gameStatusListener; any other
     * mode starts nothing.
     */
    public final void startGameByMode() {
        if (WhaleCloud.getInstance().isLegcyView()) {
            setGameRect(0, 0, screenWidth, screenHeight);
        }
        inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);
        // 启动 开始游戏流程 主流程
        switch (startGameMode) {
            case GAME_MODE_NORMAL:
                WhaleCloud.getInstance().start(resultDesc, gameStatusListener);
                break;
            case GAME_MODE_TAKEOVER:
                WhaleCloud.getInstance().takePlayGame(resultDesc, gameStatusListener);
                break;
            case GAME_MODE_RECONNECT:
                WhaleCloud.getInstance().reconPlayGame(resultDesc, gameStatusListener);
                break;
            default:
                break;
        }
    }


    /**
     * BaseActivity inflates this layout before ButterKnife binds the fields in onCreate.
     */
    @Override
    public int getLayoutId() {
      return R.layout.activity_room_playing;
    }

    /**
     * Left empty; the views are set up in onCreate through the init methods instead.
     */
    @Override
    public void initView() {

    }



    /**
     * Only reads the live_url of the returned data.
     */
    @Override
    public void onStartLivePush(StartLivePushResponse response) {
        new StringBuilder().append("").append(response.getData().getLive_url());
    }

    @Override
    public void onArcList(ArcListNewResposne resposne) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Without a default archive the control layout falls back to the default program with mode
     * "1".
     */
    @Override
    public void onDefaultArchiveFail(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        applyHandleMode(null);
    }

    /**
     * Generic failure: the loading dialog is dismissed and the presenter's message toasted.
     */
    @Override
    public void onFailure(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show(this, msg);
    }

    /**
     * Sends the created order number with method "app" to the WeChat, Alipay or PayPal request
     * according to payType; PayPal also shows the loading dialog until onPayPal. Other values send
     * nothing, and the goods list is requested again in every case.
     */
    @Override
    public void onCreateOrder(CreateOrderResponse response) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("order_no", "" + response.getData().getOut_trade_no());
        params.add("method", "app");
        if (payType == 1) {
            mPresenter.wechatPay(params.build());
        } else if (payType == 2) {
            mPresenter.aliPay(params.build());
        } else if (payType == 4) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            mPresenter.payPal(params.build());
        }
        requestRechargeGoods();
    }

    /**
     * PayTask must not block the main thread, so the Alipay call runs on a fresh thread.
     */
    @Override
    public void onAliPay(AliPayResponse response) {
        Runnable payRunnable = () -> payWithAlipay(response);
        new Thread(payRunnable).start();
    }

    /**
     * Opens the returned code_url in WebviewBaseActivity under the title "paypal".
     */
    @Override
    public void onPayPal(PayPalResponse response) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        WebviewBaseActivity.startWithUrl(this, "paypal", response.getData().getCode_url());
    }

    /**
     * Passes the signed order fields from the response to WxApiManager.pay unchanged.
     */
    @Override
    public void onWechatPay(WechatPayAndAliPayResponse response) {
        WxApiManager.pay(this, response.getData().getAppid(), response.getData().getPartnerid(),
                response.getData().getPrepayid(), response.getData().getPackageX(), response.getData().getNoncestr(),
                response.getData().getTimestamp(), response.getData().getSign());
    }

    /**
     * Ends the engine session with the reason, clears the cached game data and tells the App that
     * the game stopped.
     */
    @Override
    public void onExitGame(String desc) {
        WhaleCloud.getInstance().stopGame(desc);
        AppHelper.clearGameCache();
        ((App) getApplication()).onGameStopped();
    }

    /**
     * A status refresh from the presenter re-requests the archive list.
     */
    @Override
    public void onRefreshGameStatus() {
        requestGameStatus();
    }


    /**
     * Sends game_key to getWalkthroughList; onWalkthroughList is empty.
     */
    public final void requestGameInfo() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("game_key", mGameKey);
        mPresenter.getWalkthroughList(params.build());
    }

    /**
     * Made before initGameView so requestDefaultArchive can show it, and made again in onRestart.
     */
    public final void initLoadingDialog() {
        loadingDialog = new LoadProgressDialog(this, "");
    }

    /**
     * Asks for transient audio focus on the music stream; audioFocusListener receives the changes.
     */
    public final void requestAudioFocus() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Only maps the focus code to a name; gaining or losing focus pauses or resumes nothing here.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            String value = "";
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    value = "AUDIOFOCUS_GAIN";
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    value = "AUDIOFOCUS_GAIN_TRANSIENT";
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                    value = "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE";
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    value = "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK";
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    value = "AUDIOFOCUS_LOSS";
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    value = "AUDIOFOCUS_LOSS_TRANSIENT";
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    value = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
                    break;
                default:
                    value = "AUDIOFOCUS_INVALID";
                    break;
            }
            new StringBuilder().append("onAudioFocusChange: ").append(value);
        }
    };

    /**
     * Brightness defaults to 0.6 when unset, and a stored "80" gives 0.8. Touch guard is off only
     * for "0". A keyboard setting of "0" hides the button but keeps its space, though onResume
     * later sets its visibility again from the handle position. Scale "full" or unset fills the
     * screen, anything else fits the video. A control transparency of "70" gives alpha 0.7.
     */
    public final void applyGameSettings() {
        if (GameSPTool.getScreenBrightness() == null) {
            AppHelper.setScreenBrightness(0.6f, RoomPlayingActivity.this);
        } else {
            AppHelper.setScreenBrightness(Integer.valueOf(GameSPTool.getScreenBrightness()) / 100f, RoomPlayingActivity.this);
        }
        // 游戏防误触
        if (GameSPTool.getTouchGuard().equals("0")) {
            ScreenUtil.setTouchGuard(false);
        } else {
            ScreenUtil.setTouchGuard(true);
        }
        // 虚拟键盘设置
        if (GameSPTool.getShowKeyboard().equals("0")) {
            iv_game_keyboard.setVisibility(View.INVISIBLE);
        } else {
            iv_game_keyboard.setVisibility(View.VISIBLE);
        }
        String gameShowFaceScale = SpUtils.getString("gs_show_face_scale", "");
        if (gameShowFaceScale == null || gameShowFaceScale.equals("")) {
            applyScaleMode(true);
        } else {
            if (gameShowFaceScale.equals("full")) {
                applyScaleMode(true);
            } else {
                applyScaleMode(false);
            }
        }

        String gameGradeLevel = SpUtils.getString("game_diaplay_grade_level", "");
        if (gameGradeLevel == null || gameGradeLevel.equals("")) {

        } else {

        }

        float transparency = Integer.valueOf(GameSPTool.getGS_TRANSPARENCY_NUM()) / 100f;
        flyLayoutContainer.setAlpha(transparency);
    }

    /**
     * Skipped on API 26 and API 29. Angle 0 or 270 requests landscape, 90 or 180 reverse
     * landscape, and -1 is ignored; a request is made only when the side flips, starting from
     * landscape.
     */
    public final void initOrientation() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return;
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return;
        }
        if (orientationHelper == null) {
            orientationHelper = new OrientationHelper(this);
        }
        orientationHelper.setListener(new OrientationHelper.OrientationListener() {
            // 上次横竖屏信息
            boolean lastHorizontalScreen = true;

            @Override
            public void onOrientationChanged(int orientation) {
                new StringBuilder().append("onOrientationChanged=").append(orientation);
                if (orientation == -1) {
                    return;
                }
                boolean isHorizontalScreen = orientation == 0 || orientation == 270;
                if (isHorizontalScreen != lastHorizontalScreen) {
                    if (orientation == 0 || orientation == 270) {
                        lastHorizontalScreen = true;
                        RoomPlayingActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if (orientation == 90 || orientation == 180) {
                        lastHorizontalScreen = false;
                        RoomPlayingActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                }
            }
        });
    }

    /**
     * Cancels any earlier Timer and task so only one idle check runs, then schedules a tick every
     * second after a one-second delay.
     */
    public final void startIdleTimer() {
        if (idleTimer != null) {
            idleTimer.cancel();
        }
        if (idleTimerTask != null) {
            idleTimerTask.cancel();
        }
        idleTimer = new Timer();
        idleTimerTask = new IdleCheckTask();
        idleTimer.schedule(idleTimerTask, 1000, 1000); // 每秒执行一次
    }

    /**
     * Uses the legacy SurfaceView or the JySurfaceView as WhaleCloud reports; the chosen view gets
     * the layout listener, and for JySurfaceView the scale type, before it is handed to the
     * engine, so its rect is tracked from its first layout.
     */
    public final void initVideoView() {
        gameLayout = findViewById(R.id.gameLayout);
        svRenderLegacy = findViewById(R.id.svRenderLegacy);
        svVideoRender = findViewById(R.id.sv_video_render);
        if (WhaleCloud.getInstance().isLegcyView()) {
            svRenderLegacy.addOnLayoutChangeListener(layoutChangeListener);
            WhaleCloud.getInstance().initVideoViewLegacy(svRenderLegacy);
        } else {
            svVideoRender.jySetScaleType(scaleType);
            svVideoRender.addOnLayoutChangeListener(layoutChangeListener);
            WhaleCloud.getInstance().initVideoView(svVideoRender);
        }
        iv_game_keyboard = findViewById(R.id.iv_game_keyboard);
        //点击显示游戏菜单
        iv_game_keyboard.setOnClickListener(RoomPlayingActivity.this::onGameSettingClick);
    }

    /**
     * Toggling the float button changes touch mode through updateMouseModeViews; a stored mouse
     * mode of "keyboard" starts without touch mode, any other value with it.
     */
    public final void initMouseMode() {

        fbMouseMode.setOnSelectedChangeListener(selected -> updateMouseModeViews(selected));

        if (GameSPTool.getMouseMode().equals("keyboard")) {
            VirtualInputController.getInstance().setTouchMode(false);
        } else {
            VirtualInputController.getInstance().setTouchMode(true);
        }
    }

    /**
     * sflyCapacity stays invisible until loading reaches 100. The GameLayoutView hands the
     * delegate the control container, touch panel, ripple and cursor views and stores each loaded
     * program in currentProgram; the remaining callbacks are left empty on this screen.
     */
    public final void initGameView() {
        sflyCapacity.setVisibility(View.INVISIBLE);
        ivGameSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        cloudGameDelegate = new CloudGameDelegate(this, new GameLayoutView() {

            @Override
            public void onLoadProgress(int status) {

            }

            @Override
            public void requestGameCost() {
            }

            @Nullable
            @Override
            public ImageView getIconView() {
                return ivMouseIcon;
            }

            @Override
            public void updateControlStatus(@NonNull LiveGameControlStatus controlStatus, boolean isNeedShowAudience) {
            }

            @NonNull
            @Override
            public ViewGroup getGameContainer() {
                return flyLayoutContainer;
            }


            @Nullable
            @Override
            public RippleView getRippleView() {
                return rippleView;
            }

            @Nullable
            @Override
            public ViewGroup getTouchPanel() {
                return flyTouchPanel;
            }

            @Override
            public void onGameForcedExit(@NonNull String gameKey) {
            }

            @Override
            public void showDanmu(@NonNull LiveDanmuMessageBean danmuBean) {

            }

            @Override
            public void onProgramLoaded(@NonNull CustomLayoutBean.Program program) {
                currentProgram = program;
            }

            @Override
            public void setGamePadVisible(boolean visible) {
            }

            @Override
            public void showApplyPlayers(String title, int position, List<? extends RoomInfoPollingResponse.DataBean.ApplyPlayInfo> applyPlayInfoList) {
            }
        });


        VirtualInputController.getInstance().setCursorView(ivMouseIcon);
        // The loading layout is inflated without a parent and added to loadingContainer; its seek
        // bar is disabled so only setProgressValue moves it.
        loadingView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.layout_show_game_loading, null);
        loadingContainer = findViewById(R.id.loadingContainer);
        loadingContainer.addView(loadingView);
        loadingSeekBar = loadingView.findViewById(R.id.seekbar);
        loadingSeekBar.setEnabled(false);
        loadingContainer.setVisibility(View.VISIBLE);
        ImageView iv_icon = loadingView.findViewById(R.id.iv_icon);

        // The stored handle image, when present, loads into the loading icon with Glide caching
        // every stage on disk.
        String img = SpUtils.getString("game_handle_img", "");
        if (img != null && !img.equals("")) {
            com.bumptech.glide.Glide.with(this).load(img).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(iv_icon);
        }
        ImageView iv_ad = loadingView.findViewById(R.id.iv_ad);

        String child_url = getIntent().getStringExtra("child_url");
        if (!TextUtils.isEmpty(child_url))
            com.bumptech.glide.Glide.with(this).load(child_url).into(iv_ad);
        setFlyLayoutVisible(true);

        // Marks the coming default-archive answer as the one that sets the control layout, then
        // starts gameTimer with 0 and 1000.
        pendingRequest = "handle";
        requestDefaultArchive();
        gameTimer.start(0, 1000);
    }

    // 加载进度逐步增长
    public TimerUtil gameTimer = new TimerUtil() {
        // Each tick adds 1 to the shared progress, e.g. 20 after event 52000 becomes 21; event
        // 54000 stops the ticker.
        @Override
        public void runnable() {
            RoomPlayingActivity.this.setProgressValue(progress + 1);
        }
    };


    /**
     * Filled from the "handle_custom_id" extra with a default of 0.
     */
    public Integer handle_custom_id = 0;
    public Boolean isTrial = false;

    /**
     * Shows the loading dialog when one exists, then asks for the default archive of mGameKey.
     */
    public final void requestDefaultArchive() {
        new StringBuilder().append("getGameDefaultArchiveStartUpAPI").append(mGameKey);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("game_key", mGameKey);
        mPresenter.getGameDefaultArchive(params.build());
    }

    /**
     * Sends the chosen program id as program_id for this game_key.
     */
    public final void saveProgram(String templateId) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("game_key", mGameKey);
        params.add("program_id", templateId);
        mPresenter.saveProgram(params.build());
    }


    /**
     * The back icon closes the screen without the stop request the exit dialogs make.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Requests the first page of platforms; onPlatformList matches them against platformGameKey.
     */
    public final void requestPlatformList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("page", "1");
        params.add("limit", "");
        mPresenter.getPlatformList(params.build());
    }

    /**
     * accountDialog is created on first use; selectedAccount is set by the add callback and read
     * by onPlatformList.
     */
    public AccountAssistantDialog accountDialog = null;
    // 选择的账号信息
    public LocalAccountBean selectedAccount = null;


    /**
     * Each goods answer builds a new RechargeDialog. Paying stores the chosen type as an int, e.g.
     * "2" becomes 2, before creating the order, and coupon choice opens showCouponDialog.
     */
    @Override
    public void onRechargeGoodList(RechargeCenterGoodListResponse response) {

        rechargeDialog = new RechargeDialog(this, response.getData(), new RechargeDialog.OnRechargeListener() {
            @Override
            public void onCouponSelected(List<CouponListRep> couponList, String chooseCoupon) {
                showCouponDialog(couponList, chooseCoupon);
            }

            @Override
            public void onPayRequested(String goodId, String payType, Float goodPrice, String couponId, String payKey) {
                RoomPlayingActivity.this.payType = Integer.valueOf(payType);
                createOrder(goodId, payType, couponId, payKey);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Looks for platformGameKey among game codes first and among platform codes only if no game
     * matched. Each match saves a local account with selectedAccount's credentials and that
     * entry's name, icon and code, so duplicate codes save duplicates. The assistant dialog closes
     * only after a match; empty lists leave it open.
     */
    @Override
    public void onPlatformList(AccountAssistantPlatFormResponse response) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        boolean matched = false;
        // 首先查找是否在游戏列表中
        List<AccountAssistantPlatFormResponse.DataBean.GameListBean.ListBeanX> gameList = response.getData().getGame_list().getList();
        for (AccountAssistantPlatFormResponse.DataBean.GameListBean.ListBeanX item : gameList) {
            if (item.getCode().equals(platformGameKey)) {
                // 找到对应的了
                matched = true;
                AccountStore.createAccount(selectedAccount.getAccount(), selectedAccount.getPwd(), "", item.getGame_name(), item.getGame_icon(),item.getCode());
                ToastUtils.show(RoomPlayingActivity.this, "");
            }
        }
        if (!matched) {
            // 平台列表中查找
            List<AccountAssistantPlatFormResponse.DataBean.PlatformListBean.ListBean> platformList = response.getData().getPlatform_list().getList();

            for (AccountAssistantPlatFormResponse.DataBean.PlatformListBean.ListBean item : platformList) {
                if (item.getCode().equals(platformGameKey)) {
                    // 找到对应的了
                    matched = true;
                    AccountStore.createAccount(selectedAccount.getAccount(), selectedAccount.getPwd(), "", item.getGame_name(), item.getGame_icon(),item.getCode());
                    ToastUtils.show(RoomPlayingActivity.this, "");

                }
            }
        }
        if (matched && accountDialog != null && accountDialog.isShowing()) {
            accountDialog.dialog.dismiss(); // 关闭一下
        }
    }

    /**
     * Mouse and joystick motion counts as activity and goes straight to the engine, whose return
     * value decides whether the event is consumed.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        LogUtil.d("...dispatchGenericMotionEvent:" + event);
        new StringBuilder().append("----dispatchGenericMotionEvent=").append(event.getAction()).append("--")
                .append(event.getActionButton());
        resetOperateTime();
        return WhaleCloud.getInstance().dispatchGenericMotionEvent(event);
    }

    /**
     * A back key from the virtual keyboard device (id -1) asks to confirm leaving. A back key from
     * another device goes to the game unless held over 3000 ms with repeats, which also asks.
     * Everything else is forwarded as a key-down; key-down does not reset the idle clock, key-up
     * does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.d("onKeyDown keycode:" + keyCode + "event：" + event);
        LogUtil.d("event repeatcount：" + event.getRepeatCount());


        // 重写物理键返回点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getDeviceId() == -1) {
            showTipDialog(0, "是否确认退出？");
            return false;
        }
        if (event.getRepeatCount() > 0) {
            if (event.getEventTime() - event.getDownTime() > 3000) {
                // 长按返回键的处理
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    showTipDialog(0, "是否确认退出？");
                    return false;
                }
            }
        }
        return WhaleCloud.getInstance().handleKeyEvent(keyCode, event, true);
    }

    /**
     * Resets the idle clock and forwards the release; the engine's answer decides whether the
     * event is consumed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtil.d("onKeyUp keycode:" + keyCode + "event：" + event);
        new StringBuilder().append("").append(keyCode).append("--").append(event.getAction());
        resetOperateTime();
        if (WhaleCloud.getInstance().handleKeyEvent(keyCode, event, false)) {
            return true;
        }
        return false;
    }

    /**
     * Space (62), Enter (66), Escape (111) and numpad Enter (160) skip normal dispatch so focused
     * views cannot consume them; press and release go straight to the engine, so onKeyDown and
     * onKeyUp never see these keys and they do not reset the idle clock.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtil.d("dispatchKeyEvent:" + event.toString());
        int code = event.getKeyCode();
        switch (code) {
            case 62: //空格键
            case 66://回车键
            case 111://esc键
            case 160://回车键
                return WhaleCloud.getInstance().handleKeyEvent(event.getKeyCode(), event, event.getAction() == KeyEvent.ACTION_DOWN ? true : false);
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Every touch resets the idle clock before normal dispatch runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        resetOperateTime();
        return super.dispatchTouchEvent(event);
    }


    /**
     * Keeps the screen on and binds views before any extra or view is read. A zero handle position
     * with a role other than "2" means watching: the audience bar shows and the stream plays.
     * Otherwise setup runs in order: loading dialog before initGameView so requestDefaultArchive
     * can show it, video view before startGameByMode so the engine has a surface,
     * cloudGameDelegate before the default-archive answer needs it, settings after the views
     * exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        mGameKey = getIntent().getStringExtra("gamekey");
        handle_custom_id = getIntent().getIntExtra("handle_custom_id", 0);
        mArchiveType = getIntent().getStringExtra("archiveType");
        mArchiveSource = getIntent().getStringExtra("achiveSource");
        mStartArcName = getIntent().getStringExtra("startArcName");
        startGameMode = (JyConfig.START_GAME_MODE) getIntent().getSerializableExtra("start_game_mode");
        resultDesc = getIntent().getStringExtra("resultDec");
        archiveIndex = getIntent().getIntExtra("", 0);
        role = getIntent().getStringExtra("role");
        path = getIntent().getStringExtra("path");
        roomName = getIntent().getStringExtra("roomName");
        platformGameKey = getIntent().getStringExtra("game_platform");
        platformReturnCode = getIntent().getStringExtra("PlatformReturnCode");
        new StringBuilder().append("").append(mGameKey).append(",handle_custom_id=").append(handle_custom_id)
                .append(",mArchiveType=").append(mArchiveType)
                .append(",mArchiveSource=").append(mArchiveSource)
                .append(",mStartArcName=").append(mStartArcName)
                .append(",isShiwan=").append(isTrial).append("").append(archiveIndex)
                .append(",mControlNum=").append(RoomSPTool.getRoomGameHandlePos())
                .append(",SCID_sp=").append(RoomSPTool.getRoomGameScId());
        if(RoomSPTool.getRoomGameHandlePos()==0&&!role.equals("2")) {
            //观看直播
            rl_audience.setVisibility(View.VISIBLE);
            sflyCapacity.setVisibility(View.GONE);
            tv_room_name.setText(""+roomName);
            tv_hot_num.setText(RoomSPTool.getRoomOnlineNum());
            startLivePlay(path);
        }else{
            SpUtils.putString("room_game_queue_id","");//清空排队游戏队列id
            SpUtils.putString("user_game_state","4");
            rl_audience.setVisibility(View.GONE);
            requestGameInfo();
            requestGameStatus();
            initLoadingDialog();
            initOrientation();
            initVideoView();
            initGameView();
            initMouseMode();
            applyGameSettings();
            startGameByMode();
            startIdleTimer();
        }
        requestAudioFocus();// 请求音频焦点
    }



    /**
     * Posts a game_hang_up QueueEvent for JYService_room with this archive index, dismisses the
     * tip dialog, cancels both countdowns, stops the live stream, unbinds views and unregisters
     * from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new QueueEvent("JYService_room", "game_hang_up", String.valueOf(archiveIndex), ""));
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        if (loadingCountDown != null) {
            loadingCountDown.cancel();
        }
        if (orientationHelper != null) {
            orientationHelper = null;
        }
        if (idleCountDown != null) {
            idleCountDown.cancel();
        }
        if (livePlayer != null) {
            livePlayer.stopPlay();
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both layout editors return a Program in the "data" extra. Deleting the current program
     * restores the default; editing it adopts the new copy, marks it non-system and takes customId
     * as its id when that is not 0; a new program is adopted and saved to the server.
     * customLayoutListener, if set, is told in every case, even when nothing changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CustomKeyMouseLayoutActivity.resultCode || resultCode == CustomGamePadLayoutActivity.resultCode) {
            if (data != null && data.getSerializableExtra("data") instanceof CustomLayoutBean.Program) {
                boolean isEdit = data.getBooleanExtra("isEdit", false);
                boolean isDelete = data.getBooleanExtra("isDelete", false);
                CustomLayoutBean.Program program = (CustomLayoutBean.Program) data.getSerializableExtra("data");
                if (isDelete) {
                    // 删除的是当前方案则恢复默认
                    if (program != null && currentProgram != null && program.getId() == currentProgram.getId()) {
                        handleMode = "1";
                        applyProgram(null);
                    }
                } else if (isEdit) {
                    if (program != null && currentProgram != null && program.getId() == currentProgram.getId()) {
                        handleMode = "3";
                        currentProgram = program;
                        program.setIsSystem(false);
                        if (program.getCustomId() != 0) {
                            currentProgram.setId(program.getCustomId());
                        }
                        cloudGameDelegate.updateProgram(false, currentProgram);
                    }
                } else if (program != null) {
                    handleMode = "3";
                    currentProgram = program;
                    cloudGameDelegate.updateProgram(false, program);
                    saveProgram(String.valueOf(program.getId()));
                }
            }
            if (customLayoutListener != null) {
                customLayoutListener.onProgramSaved(currentProgram);
            }
        }
    }

    /**
     * Built on first use with a callback that ignores its value.
     */
    @NonNull
    public MemberBuyCardHandler getMemberBuyCardHandler() {
        if (memberBuyCardHandler == null) {
            memberBuyCardHandler = new MemberBuyCardHandler(this, 1, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer value) {
                    return null;
                }
            });
        }
        return memberBuyCardHandler;
    }

    /**
     * Codes "0", "-1" and "-2" each toast, and the last two also reload the card list once the
     * handler exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder event) {
        if (event.getCode().equals("0")) {
            ToastUtils.show(this, "");
        } else if (event.getCode().equals("-1")) {
            ToastUtils.show(this, "");
            if (memberBuyCardHandler != null) {
                memberBuyCardHandler.reloadCardList();
            }
        } else if (event.getCode().equals("-2")) {
            ToastUtils.show(this, "");
            if (memberBuyCardHandler != null) {
                memberBuyCardHandler.reloadCardList();
            }
        }
    }

    /**
     * Only socket events for this screen with type msg_to_h5 are read; as_withdraw_control opens
     * alert 6 when the stored current activity is this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebSocketEvent webSocketEvent) {
        new StringBuilder().append("RoomPlayingActivity-WebSocketEvent===========").append(webSocketEvent.getType())
                .append("--").append(webSocketEvent.getMessage());
        if (webSocketEvent.getTarget().equals("RoomPlayingActivity")) {
            String type = webSocketEvent.getType();
            if (type.equals("msg_to_h5")) {
                String message = webSocketEvent.getMessage();
                // 控制权被收回
                if (message.equals("as_withdraw_control") && RoomSPTool.getCurrentActivtiy().contains("RoomPlayingActivity")) {
                    showAlertDialog(6, "");
                }
            }
        }
    }

    /**
     * A program picked elsewhere is applied and saved; the listener is told either way, with the
     * unchanged program when none came.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramChangeEvent programEvent) {
        if (programEvent.getProgram() != null) {
            currentProgram = programEvent.getProgram();
            cloudGameDelegate.updateProgram(false, currentProgram);
            saveProgram(String.valueOf(currentProgram.getId()));
        }
        if (customLayoutListener != null) {
            customLayoutListener.onProgramSaved(currentProgram);
        }
    }

    //关闭页面通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityEvent event) {
        // "finish" closes the screen; "no_money" shows the low-balance prompt once per instance
        // through isNoMoneyWarned.
        new StringBuilder().append("收到关闭页面通知RoomPlayingActivity").append(event.getAction());
        if (event.getTarget().equals("RoomPlayingActivity")) {
            if (event.getAction().equals("finish")) {
                finish();
            } else if (event.getAction().equals("no_money")) {
                if (isNoMoneyWarned) {
                    return;
                }
                isNoMoneyWarned = true;
                showTipDialog(8, "您的余额已不足5分钟，为了不影响您的游戏体验，建议尽快充值");

            }
        }
    }



    /**
     * Told after layout changes in onActivityResult and after ProgramChangeEvent.
     */
    public GamePadLayoutManager.OnProgramSavedListener customLayoutListener;


    /**
     * goodId and payType are joined to "" first, so a null one is sent as "null"; the coupon id
     * and pay key are sent as given.
     */
    public final void createOrder(String goodId, String payType, String couponCode, String payKey) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("goods_id", "" + goodId);
        params.add("pay_type", "" + payType);
        params.add("coupon_id", couponCode);
        params.add("pay_key", payKey);
        mPresenter.createOrder(params.build());
    }

    /**
     * Chosen coupons reach the recharge dialog only while it is showing; otherwise the choice is
     * dropped.
     */
    public final void showCouponDialog(List<CouponListRep> mCouponData, String chooseCoupon) {
        CouponChooseDialog couponSelectDialog = new CouponChooseDialog(this, mCouponData, new CouponChooseDialog.CouponSelectListener() {
            @Override
            public void onSelected(List<CouponListRep> choseCouponData) {
                if (rechargeDialog != null && rechargeDialog.dialog.isShowing()) {
                    rechargeDialog.updateCoupons(choseCouponData);
                }
            }
        }, chooseCoupon, false);
    }

    @Override
    public void onHandleList(HandleListResponse response) {
    }


    @Override
    public void onWalkthroughList(WalkthroughListResponse response) {
    }


    /**
     * The new intent is not read, so the extras from the first launch stay in use.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Coming back from the stopped state makes a fresh loading dialog and forces landscape.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        initLoadingDialog();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * The orientation listener is off while paused and turned back on in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (orientationHelper != null) {
            orientationHelper.disable();
        }
    }

    /**
     * Called on each resume and after a tip dialog is confirmed so the game fills the screen
     * again.
     */
    public final void hideSystemBars() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    /**
     * Unmutes the engine and resumes live audio only when isPlaying returns 1. A zero handle
     * position hides the controls and keyboard button, otherwise both show. The cost request and
     * idleCountDown start on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        WhaleCloud.getInstance().mute(false);
        if (livePlayer != null && livePlayer.isPlaying() == 1) {
            livePlayer.resumeAudio();
        }
        if (orientationHelper != null) {
            orientationHelper.enable();
        }
        //全面屏布局
        hideSystemBars();
        requestUserState();

        if (RoomSPTool.getRoomGameHandlePos() == 0) {
            flyLayoutContainer.setVisibility(View.GONE);
            iv_game_keyboard.setVisibility(View.GONE);
        } else {
            flyLayoutContainer.setVisibility(View.VISIBLE);
            iv_game_keyboard.setVisibility(View.VISIBLE);
        }
        idleCountDown.start();
    }

    /**
     * Sends an empty form to getGameCost.
     */
    public final void requestUserState() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        mPresenter.getGameCost(params.build());
    }

    /**
     * A three-second countdown ticking each second; when it ends it dismisses loading and asks for
     * the game status again, and onDestroy cancels it.
     */
    public CountDownTimer loadingCountDown = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            //请求检查游戏状态
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            requestGameStatus();

        }
    };

    /**
     * Sends game_key to getGameArchive after every default-archive answer.
     */
    public final void requestGameArchive() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.add("game_key", mGameKey);
        mPresenter.getGameArchive(params.build());
    }

    /**
     * The first answer after initGameView, with pendingRequest "handle", sets the control layout
     * and clears the flag; every answer then asks for the game archive.
     */
    @Override
    public void onDefaultArchive(GameDefaultArchiveResponse response) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        switch (pendingRequest) {
            case "handle":
                applyHandleMode(response);
                pendingRequest = ""; // 清空请求标记
                requestGameArchive();
                break;
            default:
                requestGameArchive();
                break;
        }
    }

    @Override
    public void onMyArchiveList(MyArchiveListResponse response) {
    }

    // 每30秒循环一次，挂机状态下刷新最后操作时间
    public CountDownTimer idleCountDown = new CountDownTimer(30000, 1000) {
        // When the stored user state is "2" and the handle position is 0, lastOperateTime is moved
        // to now so checkIdleTimeout never reaches six minutes; the timer then restarts itself and
        // keeps running until onDestroy cancels it.
        @Override
        public void onFinish() {
            if (RoomSPTool.getUserState().equals("2")) {
                if (RoomSPTool.getRoomGameHandlePos() == 0) {
                    lastOperateTime = System.currentTimeMillis();
                }
            }

            idleCountDown.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };

    /**
     * handle_custom_id 5 gives mode "1" and 6 gives mode "2", both with the default program; any
     * other id, including 0 when the getter throws, applies the server program in detail. A null
     * response or data means mode "1" and the default. The local handleMode hides the field, hence
     * this.handleMode.
     */
    public final void applyHandleMode(GameDefaultArchiveResponse response) {
        if (response != null && response.getData() != null) {
            int handleMode = 0;
            try {
                handleMode = response.getData().getHandle_custom_id();
            } catch (Exception exception) {
            }
            // 5、6 使用本地模版，其余使用服务器下发的方案
            if (handleMode != 5 && handleMode != 6) {
                applyProgram(response.getData().getDetail());
            } else {
                this.handleMode = handleMode == 5 ? "1" : "2";
                applyProgram(null);
            }
        } else {
            handleMode = "1";
            applyProgram(null);
        }
    }

    // 游戏菜单
    public GameKeyboardHelper gameMenu = null;

    /**
     * Creates the assistant dialog on first use and shows it on later calls. Choosing an account
     * opens the editor in update mode and adding opens it in add mode; the delete callback sends
     * the account's platform or game id, account and password to the game session through the
     * delegate.
     */
    public final void showAccountDialog() {
        if (accountDialog == null) {
            accountDialog = new AccountAssistantDialog(RoomPlayingActivity.this, new AccountAssistantDialog.AccountAssistantListener() {
                @Override
                public void onAccountSelected(LocalAccountBean localAccountBean) {

                    showAccountEditDialog("update", localAccountBean);
                }

                @Override
                public void onAccountDelete(LocalAccountBean localAccountBean) {
                    // 游戏中切换账号
                    if (cloudGameDelegate != null) {
                        cloudGameDelegate.sendSessionMessage(localAccountBean.getPlatformIdOrgameId(), localAccountBean.getAccount(), localAccountBean.getPwd());
                    }
                }

                @Override
                public void onAddAccount() {
                    showAccountEditDialog("add", null);
                }
            });
        } else {
            accountDialog.show();
        }
    }

    /**
     * Add stores the new account in selectedAccount and fetches the platform list so
     * onPlatformList can label and save it; update and dismiss close the assistant dialog when it
     * is showing.
     */
    public final void showAccountEditDialog(String type, LocalAccountBean localAccountBean) {
        // type add update
        AccountEditDialog editDialog = new AccountEditDialog(this, new AccountEditDialog.AccountEditListener() {
            @Override
            public void onAccountAdd(LocalAccountBean accountBean) {
                selectedAccount = accountBean;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                requestPlatformList();
            }

            @Override
            public void update(LocalAccountBean accountBean) {
                // 关闭一下 accountDialog
                if (accountDialog != null && accountDialog.isShowing()) {
                    accountDialog.dialog.dismiss(); // 关闭一下
                }
            }

            @Override
            public void dismiss() {
                if (accountDialog != null && accountDialog.isShowing()) {
                    accountDialog.dialog.dismiss(); // 关闭一下
                }
            }
        }, type, localAccountBean);
    }


    /**
     * Null or empty content falls back to the delegate's default program for mGameKey, keeping
     * mode "1" or "2" but turning empty or "3" into "1". Otherwise Gson parses the content into a
     * Program that takes the entity id, is marked system when isCustom() is 0, becomes current and
     * sets mode "3".
     */
    public final void applyProgram(ProgramDetailEntity programDetailEntity) {
        if (programDetailEntity == null || TextUtils.isEmpty(programDetailEntity.getContent()))
        {
            if (TextUtils.isEmpty(handleMode) || TextUtils.equals(handleMode, "3")) {
                handleMode = "1";
            }
            cloudGameDelegate.refreshDefaultProgram(mGameKey, null);
        }
        else
        {
            CustomLayoutBean.Program program = new Gson().fromJson(programDetailEntity.getContent(), CustomLayoutBean.Program.class);
            program.setId(programDetailEntity.getId());
            program.setSystem(programDetailEntity.isCustom() == 0 ? true : false);
            currentProgram = program;
            cloudGameDelegate.updateProgram(false, currentProgram);
            handleMode = "3";
        }

    }

    /**
     * Mutes the engine and pauses live audio while stopped; onResume undoes both.
     */
    @Override
    public void onStop() {
        super.onStop();
        WhaleCloud.getInstance().mute(true);
        if (livePlayer != null && livePlayer.isPlaying() == 1) {
            livePlayer.pauseAudio();
        }
    }

    /**
     * Audience mode, a zero handle position with a role other than "2", skips this; each time
     * focus returns, pointer capture is asked for on the touch panel again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (RoomSPTool.getRoomGameHandlePos() == 0&&!TextUtils.equals(role, "2")) {
            return;
        }
        if (hasFocus && flyTouchPanel != null) {
            VirtualInputController.getInstance().enablePointerCapture(flyTouchPanel);
        }
    }

    /**
     * After a confirmation answer the game status is requested again.
     */
    @Override
    public void OnConfirmRes(BaseRespose baseRespose) {
        ToastUtils.show(RoomPlayingActivity.this, "");
        requestGameStatus();
    }

    /**
     * The cursor change is posted, so it runs after the container visibility set here;
     * updateMouseIcon still hides the cursor for gamepad programs or when no cursor bitmap exists.
     */
    public final void setFlyLayoutVisible(boolean visible) {
        if (!visible) {
            showOrHideMouseIcon(false);
            flyLayoutContainer.setVisibility(View.GONE);
        } else {
            showOrHideMouseIcon(true);
            flyLayoutContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full mode sizes the render view and touch panel to the screen. Fit mode keeps the video
     * ratio: a 2400x1080 screen (2.22) is wider than 1280x720 (1.78), so height 1080 and width
     * 1280*1080/720 = 1920; a 1280x1024 screen gives width 1280 and height 720. Zero video sizes
     * fall back to the screen first, avoiding division by zero, and both views share one
     * LayoutParams object.
     */
    public final void applyScaleMode(boolean isFull) {
        // 先计算参数
        if (isFull) {
            ViewGroup.LayoutParams  params = svVideoRender.getLayoutParams();
            params.height = screenHeight;
            params.width = screenWidth;
            svVideoRender.setLayoutParams(params);
            flyTouchPanel.setLayoutParams(params);
            setGameRect(0, 0, screenWidth, screenHeight);
        } else {
            if (videoWidth == 0) {
                videoWidth = screenWidth;
            }
            if (videoHeight == 0) {
                videoHeight = screenHeight;
            }

            ViewGroup.LayoutParams  params = svVideoRender.getLayoutParams();
            if (((float) screenWidth / screenHeight) > ((float) videoWidth / videoHeight)) { //高度优先，以高度为主
                params.height = screenHeight;
                params.width = videoWidth * screenHeight / videoHeight;
            } else { // 宽度优先，以宽度为主
                params.width = screenWidth;
                params.height = videoHeight * screenWidth / videoWidth;
            }
            LogUtil.d("params.width ,screenWidth screenHeight:" + screenWidth + "-" + screenHeight);
            LogUtil.d("params.width ,height:" + params.width + "-" + params.height);

            svVideoRender.setLayoutParams(params);
            flyTouchPanel.setLayoutParams(params);
            setGameRect(0, 0, params.width, params.height);
        }
    }

    /**
     * Last cursor decoded from feedback event 6; written from the engine callback and read on the
     * main thread by updateMouseIcon and applyCursorIcon.
     */
    public Bitmap cursorBitmap;


    /**
     * The screen asks for no hang-up, display grade, upload, pad layout, hang-up timer or CD archive
     * change, so these answers do not come; the game's cost (getGameCost) is not shown.
     */
    @Override
    public void gameHangUpSuc(GameHangUpResponse response, String configIds) {
    }

    @Override
    public void getDisplayGradeLevelSuc(ChangeDisplayLevelResponse response, Boolean isOpen) {
    }

    @Override
    public void getCostGameSuc(GameCostReponse response) {
    }

    @Override
    public void getCostGameFial() {
    }

    @Override
    public void uploadArchiveSuc(UploadArchiveReponse response) {
    }

    @Override
    public void uploadArchiveFail(String message) {
    }

    @Override
    public void getDelGamePadLayoutSuc(String gamePadLayoutId) {
    }

    @Override
    public void setHangUpTimerSuc(String filetime) {
    }

    @Override
    public void getCDFileSaveSuc(CDFileSaveResponse response) {
    }

    @Override
    public void getCDFileEditSuc(BaseRespose response) {
    }

    @Override
    public void getCDFileDelSuc(BaseRespose response) {
    }

    @Override
    public void getCDFileConsignment(BaseRespose response) {
    }

    @Override
    public void getCDFileConsignmentCancelSuc(BaseRespose response) {
    }

    @Override
    public void getCDFileEditNoSaleStateSuc() {
    }
}
