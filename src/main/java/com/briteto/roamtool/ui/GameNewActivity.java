/*
 * Runs one cloud-game streaming session. onCreate binds the views and registers a listener on the
 * RtWhaleCloud singleton. It then sends the cached pixel, fps and decode settings, starts the
 * game, and restores the control layout last saved under the "STREAMING" key. The listener's
 * callbacks post most UI work to MainHandler and update the cursor bitmap, the shared
 * isShowMouseIcon flag, the video size and the QoS overlay; errors end in a popup that finishes
 * the activity after 3 s. Layout edits return through onActivityResult, onDestroy persists
 * currProgram twice, and EventBus, registered in onStart, lets a StopActivityEvent for this class
 * stop the game.
 */
package com.briteto.roamtool.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.PointerIcon;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppAd;
import com.miretix.eventbus.StopActivityEvent;
import com.miretix.util.BaseUtil;
import app.common.BitmapUtils;
import com.briteto.gamestore.Tools.JsonUtil;
import com.briteto.common.util.LogUtil;
import app.common.MainHandler;
import utils.ToastUtils;
import com.miretix.windows.FloatPopupWin;
import com.miretix.windows.CommonCallback;
import com.briteto.gamestore.Tools.cache.CacheManager;
import com.briteto.roamtool.R;
import com.briteto.roamtool.api.ApiRequest;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.ui.activity.CustomGamePadLayoutActivity;
import com.briteto.gamestore.ui.activity.CustomKeyMouseLayoutActivity;
import com.briteto.roamtool.bean.ForwardMsg2ParseBean;
import com.briteto.roamtool.bean.QosDetailBean;
import com.briteto.gamestore.Tools.gametool.CustomLayout.SwitchCustomLayoutUtil;
import app.gamepad.VirtualInputController;
import com.briteto.gamestore.Tools.gametool.CustomLayout.VirtualKeyboardController;
import com.briteto.roamtool.rt.ui.CloudGameQueService;
import com.briteto.roamtool.rt2.OnRtClientListener;
import com.briteto.roamtool.rt2.Rt2FeedBackEvent;
import com.briteto.roamtool.rt2.RtWhaleCloud;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameNewActivity extends GameBaseActivity {
    /**
     * Set only inside mConnection.onServiceConnected from the binder's service, so it stays null
     * until that callback runs.
     */
    private CloudGameQueService cloudGameQueService;
    /**
     * Cache key shared by initLayoutNew, which reads the last layout, and onDestroy, which writes
     * it back.
     */
    private final String layout_key = "STREAMING";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Order matters: initUI sets activity, the screen size, customLayoutUtil and the render
        // views before the listener, the connection and the layout code use them; the listener is
        // registered before startConnectRtc so early callbacks reach it.
        initUI();
        initDialog();
        rtcListener();
        startConnectRtc();
        initLayoutNew();
        initMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including the pause before finish, using this activity as the ad's
        // context.
        StartAppAd.showAd(this);
    }

    /**
     * Leaves currProgram set either to the cached layout or to a freshly generated default, so
     * later callbacks and onDestroy have a program to read and save.
     */
    private void initLayoutNew() {
        LogUtil.d("initLayoutNew: ");
        //加载上次退出时的布局
        currProgram = CacheManager.loadGameLastLayout(layout_key);
        if (currProgram != null) {
            LogUtil.d("initLayoutNew  loadGameLastLayout:" + currProgram.toJson());
            // 读取上次记录的布局并创建
            customLayoutUtil.loadCustomLayout(false, currProgram);
        } else {
            // On a first run the flag is cleared as well as the view, because later repositioning
            // callbacks re-apply isShowMouseIcon and would otherwise show the cursor again.
            isShowMouseIcon = false;
            showOrHideMouseIcon(false);
            currProgram = customLayoutUtil.generateDefLayout(false, false);
            LogUtil.d("rtInitLayout currProgram: " + currProgram.toJson());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either editor's result code triggers a reload; any other result code leaves the current
        // layout untouched.
        if (resultCode == CustomKeyMouseLayoutActivity.resultCode || resultCode == CustomGamePadLayoutActivity.resultCode) {
            //从自定义键鼠或游戏手柄布局页返回，加载最近使用的布局
            CustomLayoutBean customLayout = CacheManager.getRecentLayouts();
            // The first entry of the recent list is used; a null bean or an empty list keeps the
            // existing currProgram.
            if (customLayout != null && customLayout.getProgramList().size() > 0) {
                currProgram = customLayout.getProgramList().get(0);
                com.briteto.common.util.LogUtil.d("currProgram onActivityResult id:" + currProgram.getId() + " programeName:" + currProgram.getProgramName());
                customLayoutUtil.loadCustomLayout(false, currProgram);
                // The overlay cursor follows the layout type: a gamepad layout gives isGamePad
                // true, so the flag and the icon go false, while a key-mouse layout shows it.
                isShowMouseIcon = !currProgram.isGamePad();
                showOrHideMouseIcon(isShowMouseIcon);
            }
        }
    }

    /**
     * Sends the cached pixel, fps and decode_type settings before starting. The dialog and
     * startGame are posted, so they run only after onCreate has finished, including initLayoutNew
     * and initMenu, and loadGameDialog must exist by then.
     */
    private void startConnectRtc() {
        LogUtil.d("CacheManager.getConfig(CacheManager.KEY_ENCODE_FORMAT)" + CacheManager.getConfig("decode_type"));
        //开始连接rtc
        RtWhaleCloud.getInstance().sendSettingInfoMsg2Ms(true, CacheManager.getConfig("pixel"),
                CacheManager.getConfig("fps"), CacheManager.getConfig("decode_type"));
        MainHandler.getInstance().post(() -> {
            loadGameDialog.show();//开启进度条
            RtWhaleCloud.getInstance().startGame();
        });
    }

    private void rtcListener() {
        // The three strings below hold the last control ack and are read only by the QoS overlay.
        // Starting empty, an overlay drawn before any ack shows the gamepad and key-mouse as
        // enabled, because "" is not "0", and shows the host-set status, because "" is not "1".
        RtWhaleCloud.getInstance().setOnRtcClientListener(new OnRtClientListener.OnRtcClientListener() {
            private String kmEnable = "";
            private String gpEnable = "";
            private String type = "";

            @Override
            public void onRtcConnectTimeout() {
                MainHandler.getInstance().post(() -> {
                    // Any exception from cancelling the dialog or queuing the error popup is only
                    // printed; showErrorHint posts again, so the popup appears on a later
                    // main-thread turn.
                    try {
                        loadGameDialog.cancel();
                        showErrorHint("连接超时,请检查网络并重启游戏");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onVideoStreamStatus(final int state) {
                // Status updates arriving after the activity began finishing are dropped, so the
                // dialog and toasts are not touched; states not listed in the switch are ignored.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                switch (state) {
                    case 8196://远端关闭服务
                        showErrorHint("远端关闭服务,会话结束");
                        break;
                    case 0x2002:
                        MainHandler.getInstance().post(() -> ToastUtils.show(activity, "连接断开,正在尝试重连"));
                        break;
                    case 0x2001://RTC连接成功了
                        // The success notice goes to the client on the callback thread; the posted
                        // part closes the progress dialog and stores the start time in whole
                        // seconds, which onQosDetailInfo uses to pace reports.
                        RtWhaleCloud.getInstance().sendRtcConnectSuccess();
                        MainHandler.getInstance().post(() -> {
                            loadGameDialog.cancel();
                            rtcStartTime = System.currentTimeMillis() / 1000;
                            ToastUtils.show(activity, "连接成功");
                        });
                        break;
                }
            }

            @Override
            public void onDataChannelMsg(int imgLen, byte[] imgData, byte hot_x, byte hot_y, float xScale, float yScale) {
                // An imgLen of 7 carries no image: the scales are turned into pixel offsets, e.g.
                // xScale 0.5 on a 1920-pixel-wide screen gives x_offset 960, and the virtual input
                // origin is moved there with its first argument false.
                if (imgLen == 7) {//通知自动反馈
                    float x_offset = xScale * screenWidth;
                    float y_offset = yScale * screenHeight;
                    showOrHideMouseIcon(isShowMouseIcon);
                    MainHandler.getInstance().post(() -> VirtualInputController.getInstance().setOrigin(false, x_offset, y_offset));
                    return;
                }
                // Null image data hides the overlay cursor directly, without posting to
                // MainHandler.
                if (imgData == null) {
                    LogUtil.d("onDataChannelMsg iconData null hide:");
                    isShowMouseIcon = false;
                    showOrHideMouseIcon(false);
                    return;
                }
                // The decoded bitmap is kept in the shared bmpMouseIcon field, which the posted
                // runnables below read when they run.
                bmpMouseIcon = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                // A bitmap that is empty by BaseUtil's test hides the overlay. On API 24 (N) and
                // above, the decor view's system pointer is also replaced with a transparent
                // bitmap, so neither cursor is visible.
                if (BaseUtil.isEmpty(bmpMouseIcon)) {
                    LogUtil.d("onDataChannelMsg bmpMouseIcon isEmpty hide:");
                    MainHandler.getInstance().post(() -> {
                        isShowMouseIcon = false;
                        showOrHideMouseIcon(false);
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                            PointerIcon icon = PointerIcon.create(BitmapUtils.createTransparentBitmap(), 0, 0);
                            getWindow().getDecorView().setPointerIcon(icon);
                        }
                    });
                } else {
                    LogUtil.d("onDataChannelMsg bmpMouseIcon show mouse:");
                    MainHandler.getInstance().post(() -> {
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                            try {
                                // The hot_x and hot_y bytes become the icon's hotspot; any
                                // exception from creating or setting the pointer is dropped, so
                                // the visibility choice below still runs.
                                PointerIcon icon = PointerIcon.create(bmpMouseIcon, hot_x, hot_y);
                                getWindow().getDecorView().setPointerIcon(icon);
                            } catch (Exception ignored) {

                            }
                        }
                        // With a physical mouse the system pointer already draws the icon, so the
                        // overlay stays hidden; without one, the overlay is shown and the origin
                        // is set in a further post, so it runs after the visibility change.
                        Boolean hasPhysicsMouse = RtWhaleCloud.getInstance().isHasPhysicsMouse();
                        if (!hasPhysicsMouse) {
                            LogUtil.d("onDataChannelMsg bmpMouseIcon show mouse 1:");
                            isShowMouseIcon = true;
                            showOrHideMouseIcon(true);
                            // 自动反馈
                            MainHandler.getInstance().post(() -> VirtualInputController.getInstance().setOrigin(true, hot_x, hot_y));
                        } else {
                            isShowMouseIcon = false;
                            showOrHideMouseIcon(false);
                        }
                    });
                }
            }

            @Override
            public void onGameFeedBack(Rt2FeedBackEvent event) {
                // Event-based twin of onDataChannelMsg: type 7 repositions the origin, 6 carries a
                // cursor image, 10 carries encoder statistics that are logged and toasted, and 8
                // is only logged; other types do nothing.
                if (event.eventType == 7) {//通知自动反馈
                    float x_offset = event.xScale * screenWidth;
                    float y_offset = event.yScale * screenHeight;
                    showOrHideMouseIcon(isShowMouseIcon);
                    MainHandler.getInstance().post(() -> VirtualInputController.getInstance().setOrigin(false, x_offset, y_offset));
                    return;
                }
                if (event.eventType == 6) {
                    if (event.cursorIcon == null) {
                        isShowMouseIcon = false;
                        showOrHideMouseIcon(false);
                        return;
                    }
                    // Same decode-and-choose path as onDataChannelMsg, except that event.x_offset
                    // and event.y_offset serve as both the pointer hotspot and the virtual input
                    // origin.
                    bmpMouseIcon = BitmapFactory.decodeByteArray(event.cursorIcon, 0, event.cursorIcon.length);
                    if (BaseUtil.isEmpty(bmpMouseIcon)) {
                        LogUtil.d("onDataChannelMsg bmpMouseIcon isEmpty hide:");
                        MainHandler.getInstance().post(() -> {
                            isShowMouseIcon = false;
                            showOrHideMouseIcon(false);
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                                PointerIcon icon = PointerIcon.create(BitmapUtils.createTransparentBitmap(), 0, 0);
                                getWindow().getDecorView().setPointerIcon(icon);
                            }
                        });
                    } else {
                        MainHandler.getInstance().post(() -> {
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                                try {
                                    PointerIcon icon = PointerIcon.create(bmpMouseIcon, event.x_offset, event.y_offset);
                                    getWindow().getDecorView().setPointerIcon(icon);
                                } catch (Exception ignored) {

                                }
                            }
                            Boolean hasPhysicsMouse = RtWhaleCloud.getInstance().isHasPhysicsMouse();
                            if (!hasPhysicsMouse) {
                                isShowMouseIcon = true;
                                showOrHideMouseIcon(true);
                                // 自动反馈
                                MainHandler.getInstance().post(() -> VirtualInputController.getInstance().setOrigin(true, event.x_offset, event.y_offset));
                            } else {
                                isShowMouseIcon = false;
                                showOrHideMouseIcon(false);
                            }
                        });
                    }
                } else if (event.eventType == 10) {
                    LogUtil.d("enctype = " + event.enctype);
                    LogUtil.d("avgencms = " + event.avgencms);
                    LogUtil.d("encfps = " + event.encfps);
                    LogUtil.d("enc_width = " + event.enc_width);
                    LogUtil.d("enc_height = " + event.enc_height);
                    MainHandler.getInstance().post(() -> {
                        ToastUtils.show(activity, "服务器端性能不够，请调整编码格式或者降低帧率或分辨率");
                    });
                } else if (event.eventType == 8) {
                    LogUtil.d("收到输入框指令 ");
                }
            }

            @Override
            public void onFirstFrameRendered(int width, int height, int connect_time) {
                // Stores the first frame's size on the activity reference set in initUI;
                // connect_time is not used here.
                activity.videoHeight = height;//视频的高
                activity.videoWidth = width;//视频的宽
                LogUtil.d("onFirstFrameRendered :(" + width + "x" + height + ")");
            }

            @Override
            public void onDataChannelState(String status) {
                LogUtil.d("onDataChannelState :" + status);
                // A substring test, so any status text containing "OPEN" triggers the gamepad
                // insert messages.
                if (status.contains("OPEN")) {//创建成功
                    LogUtil.d("onDataChannelState open");
                    RtWhaleCloud.getInstance().sendAllInsertGamePad();
                }
            }

            @Override
            public void onStopGame() {
                try {
                    // Only the dialog cancel is posted; finish is called at once from the callback
                    // thread.
                    MainHandler.getInstance().post(loadGameDialog::cancel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onPhysicsMouseChanged(boolean isPhysicsMouse, int numMouse) {
                LogUtil.d("onPhysicsMouseChanged");
                MainHandler.getInstance().post(() -> {
                    // A physical mouse hides the overlay cursor, and its absence shows it;
                    // numMouse is not read.
                    if (isPhysicsMouse) {
                        isShowMouseIcon = false;
                        showOrHideMouseIcon(false);
                    } else {
                        isShowMouseIcon = true;
                        showOrHideMouseIcon(true);
                    }
                });
                LogUtil.d("物理鼠标设置");
                // Dereferences currProgram, so it relies on initLayoutNew having set a program;
                // gamepad layouts skip the mouse panel update.
                if (!currProgram.isGamePad()) {
                    customLayoutUtil.setMousePanelListener(false);
                }
            }

            @Override
            public void onRemoteShutdownService(String msg) {
                try {
                    // The dialog cancel is queued before showErrorHint queues the popup, so on the
                    // main thread the dialog closes first.
                    MainHandler.getInstance().post(loadGameDialog::cancel);
                    showErrorHint("远端关闭服务,会话结束");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGetSupportSetting(String msgData) {
                // 解析服务端支持的编码格式、帧率、分辨率
                LogUtil.d(msgData);
                // Each of "codec", "fps" and "pixel" is a comma list, e.g. "30,60" becomes
                // {"30","60"}. A missing key makes requireNonNull throw before anything is posted,
                // so the settings dialog keeps its old options.
                HashMap<String, String> info = JsonUtil.parseJson(msgData, ForwardMsg2ParseBean.class).getData().getInfo();
                String[] codec = Objects.requireNonNull(info.get("codec")).split(",");
                String[] frameRate = Objects.requireNonNull(info.get("fps")).split(",");
                String[] pixel = Objects.requireNonNull(info.get("pixel")).split(",");
                MainHandler.getInstance().post(() -> {
                    gameSettingDialog.setSupportSetting(codec, frameRate, pixel);
                });
            }

            @Override
            public void onQosDetailInfo(QosDetailBean qosDetailBean) {
                // Reports when the whole seconds since connection are a multiple of 30, e.g. with
                // a start of 1000, a callback at 1060 gives 60 % 30 == 0 and is sent, while 1061
                // is not; every callback within a matching second sends a report.
                if ((System.currentTimeMillis() / 1000 - rtcStartTime) % 30 == 0) {
                    ApiRequest.getInstance().conversationCollect(qosDetailBean);
                }
                MainHandler.getInstance().post(() -> {
                    // With all four overlay toggles off, both views are hidden; otherwise setText
                    // resets the text on each callback and the sections below append to it.
                    if (!gameSettingDialog.isShowNetworkInfo() && !gameSettingDialog.isShowFrameInfo() &&
                            !gameSettingDialog.isShowChatInfo() && !gameSettingDialog.isShowCtrlInfo()) {
                        tvQos.setVisibility(View.GONE);
                        tvShowInfo.setVisibility(View.GONE);
                    } else {
                        tvShowInfo.setVisibility(View.VISIBLE);
                        tvShowInfo.setText(String.format(Locale.getDefault(), "版本号:%s(%s)\n", String.valueOf(1001069), "1.1.69"));
                        try {
                            // The view's tag serves as a one-shot flag: after the poor-network
                            // toast it is true, and this check is skipped for the rest of the
                            // activity.
                            if (tvShowInfo.getTag() == null) {
                                String packets_lost_rate = qosDetailBean.getPacketsLostRate();
                                if (!BaseUtil.isEmptyStr(packets_lost_rate)) {
                                    String rate = packets_lost_rate.replace("%", "");
                                    BigDecimal bigDecimal = new BigDecimal(rate);
                                    int result = bigDecimal.compareTo(new BigDecimal("1.0"));
                                    // && binds tighter than ||, so the toast fires when loss is
                                    // above 1.0 and either the size exceeds 1280x720 or the
                                    // received fps exceeds 30, e.g. "2.5%" at 1920x1080;
                                    // non-numeric values throw into the catch below, which also
                                    // skips the remaining sections for that update.
                                    if (result > 0 && (Integer.parseInt(qosDetailBean.getFrameWidth()) > 1280 && Integer.parseInt(qosDetailBean.getFrameHeight()) > 720 || Integer.parseInt(qosDetailBean.getFrameRateReceived()) > 30)) {
                                        ToastUtils.showLong(GameNewActivity.this, getString(R.string.poor_network_prompt));
                                        tvShowInfo.setTag(true);
                                    }
                                }
                            }
                            if (gameSettingDialog.isShowFrameInfo()) {
                                tvShowInfo.append(String.format("分辨率:%sx%s\n", qosDetailBean.getFrameWidth(), qosDetailBean.getFrameHeight()));
                                tvShowInfo.append(String.format("帧率:%sfps\n", qosDetailBean.getFrameRateReceived()));
                            }
                            if (gameSettingDialog.isShowNetworkInfo()) {
                                tvShowInfo.append(String.format("网络延迟:%sms\n", qosDetailBean.getNetworkDelay()));
                                tvShowInfo.append(String.format("网络丢包:%s%%\n", qosDetailBean.getPacketsLostRate()));
                            }
                            if (gameSettingDialog.isShowCtrlInfo()) {
                                // Reads the fields written by onControlInfoSignAck on the callback
                                // thread when this posted runnable runs.
                                tvShowInfo.append(String.format("控制状态:%s\n", BaseUtil.equals(type, "1") ? "游戏未置顶" : "房主设置操控属性"));
                                tvShowInfo.append(String.format("手柄状态:%s\n", BaseUtil.equals(gpEnable, "0") ? "禁用" : "启用"));
                                tvShowInfo.append(String.format("键鼠状态:%s\n", !BaseUtil.equals(kmEnable, "0") ? "启用" : "禁用"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onControlInfoSignAck(String msgData) {
                // Keys missing from the ack leave the matching field null until the next ack.
                HashMap<String, String> info = JsonUtil.parseJson(msgData, ForwardMsg2ParseBean.class).getData().getInfo();
                type = info.get("type");//1:游戏未置顶 其他:房主设置操控属性
                // 是否启用手柄 0:禁用
                gpEnable = info.get("gp_enable");
                kmEnable = info.get("km_enable");//是否启用键鼠
            }

            @Override
            public void onReportError(String error) {
                // Each error string is forwarded as an "android_log" report.
                ApiRequest.getInstance().report("android_log", error);//实时日志上报
            }

            @Override
            public void onGameStart() {

            }
        });
    }

    /**
     * The popup and its TextView are built on the first call and reused later, with only the text
     * replaced and the popup shown again. The 3000 ms auto-cancel finishes the activity on both
     * "onCancel" and "onSuccess"; any other callback string is ignored.
     */
    private void showErrorHint(String msg) {
        MainHandler.getInstance().post(() -> {
            ToastUtils.show(activity, msg);
            if (fpwError != null) {
                tvError.setText(String.format("%s,\n3s自动退出", msg));
                fpwError.showCenter();
                return;
            }
            tvError = new TextView(activity);
            tvError.setPadding(30, 30, 30, 30);
            tvError.setBackgroundResource(R.drawable.bg_white_r10);
            tvError.setTextColor(Color.GRAY);
            tvError.setGravity(Gravity.CENTER);
            tvError.setText(String.format("%s,\n3s自动退出", msg));
            fpwError = new FloatPopupWin(tvError, true);
            fpwError.setAutoCancel(3000, new CommonCallback() {
                @Override
                public void callback(Object data, Object extraInfo) {
                    final String msg = (String) data;
                    switch (msg) {
                        case "onCancel":
                            finish();
                            break;
                        case "onSuccess":
                            finish();
                            break;
                    }
                }
            });
            fpwError.showCenter();
        });
    }


    private void initUI() {
        // Set first because the listener's toasts and onFirstFrameRendered use this reference.
        activity = this;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // These pixel sizes scale the relative offsets in the repositioning callbacks.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        svVideoRender = findViewById(R.id.sv_video_render);
        svRenderLegacy = findViewById(R.id.sv_render_legacy);
        ivGameSetting = findViewById(R.id.iv_game_setting);
        ivDownMenu = findViewById(R.id.iv_down_menu);
        tvQos = findViewById(R.id.tv_qos);
        tvShowInfo = findViewById(R.id.tv_show_info);
        dmvGameSetting = findViewById(R.id.dmv_game_setting);
        dmvGameSetting.setCtrlView(ivGameSetting);
        dmvDownMenu = findViewById(R.id.dmv_down_menu);
        dmvDownMenu.setCtrlView(ivDownMenu);
        ivMouseIcon = findViewById(R.id.iv_mouse_icon);    //鼠标光标
        flyTouchPanel = findViewById(R.id.fly_touch_panel);    //触摸板
        flyLayoutContainer = findViewById(R.id.fly_layout_container);    //自定义布局有游戏手柄和键鼠布局
        sflyCapacity = findViewById(R.id.sfly_capacity);    //能力显示区域，如虚拟键盘
        fbMouseMode = findViewById(R.id.fb_mouse_mode);
        // Both render views are handed to the client; startConnectRtc depends on this having run.
        RtWhaleCloud.getInstance().initRtcClient(svVideoRender, svRenderLegacy);

        // customLayoutUtil is created here and is needed by initLayoutNew, onActivityResult and
        // onPhysicsMouseChanged.
        customLayoutUtil = new SwitchCustomLayoutUtil(this, flyLayoutContainer, flyTouchPanel, ivMouseIcon);
        // 将mouseIcon传入，后续控制鼠标图标
        VirtualInputController.getInstance().setCursorView(ivMouseIcon);
        // 虚拟键盘控制器
        virtualKeyboardController = new VirtualKeyboardController(this);
        // The virtual keyboard starts hidden.
        virtualKeyboardController.toggle(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is guarded, so it is skipped if the activity is not registered.
        // currProgram is then saved both to the recent list and under layout_key, which
        // initLayoutNew reads on the next start.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 保存最近布局（本地）
        CacheManager.updateRecentLayout(currProgram);
        // 更新当前页面使用布局
        CacheManager.saveGameLastLayout(layout_key, currProgram);
    }


    @Override
    protected void onStart() {
        LogUtil.d("onStart " + this);
        // The guard keeps a repeated onStart from registering twice; because only onDestroy
        // unregisters, events are received while stopped too.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    /**
     * Delivered on a background thread; only events whose activityName equals this class's full
     * name stop the game, and the client's onStopGame callback then finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onExitEvent(StopActivityEvent event) {
        if (event != null && event.activityName.equals(this.getClass().getName())) {
            LogUtil.d("远程指令退出设备/房间");
            RtWhaleCloud.getInstance().stopGame(activity);
        }
    }

    /**
     * Casts the binder to the service's FloatingButtonBinder to reach the service; the other
     * callbacks are empty, so cloudGameQueService keeps its value after a disconnect.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.d("onServiceConnected");
            // 通过Binder获取服务实例
            CloudGameQueService.FloatingButtonBinder downloadBinder = ((CloudGameQueService.FloatingButtonBinder) service);
            cloudGameQueService = downloadBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onBindingDied(ComponentName name) {

        }

        @Override
        public void onNullBinding(ComponentName name) {

        }
    };

}
