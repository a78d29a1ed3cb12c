/*
 * Shows the game settings web page inside a dialog and links it to the native game settings. The
 * constructor reads the network and graphics overlay flags from CacheManager. initUI then sets up
 * the ChromeWebView and the progress ring, and posts a task that registers the "interactObj"
 * JavaScript bridge and the user agent. Through the bridge, the page reads every cached setting as
 * JSON via getData and reports single changes via setData. Each change is written to CacheManager
 * and forwarded to OnGameWebSettingListener. The page itself is only loaded when show(Activity) is
 * called. Touches and loading progress are reported through onTouchState.
 */
package com.briteto.roamtool.rt.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.miretix.chrome.ChromeWebView;
import com.miretix.chrome.OnWebViewClientListener;
import com.briteto.gamestore.weight.game.gamedialog.ViewDialog;
import com.miretix.util.BaseUtil;
import com.briteto.gamestore.Tools.JsonUtil;
import com.briteto.common.util.LogUtil;
import app.common.MainHandler;
import utils.ToastUtils;
import app.common.VibrationHelper;
import com.miretix.widget.RoundProgressBar;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.gamestore.Tools.cache.CacheManager;
import com.briteto.roamtool.R;
import com.briteto.roamtool.api.ApiInterface;
import com.briteto.roamtool.SettingPageJavaScriptMethod;
import com.briteto.roamtool.bean.info.SettingPageInfo;
import com.briteto.roamtool.handler.ControllerProtocol;
import com.briteto.roamtool.rt.CloudGameConfig;
import com.briteto.roamtool.rt.HttpUtils.HttpResultListener;
import com.briteto.roamtool.rt.api.OpenApiRequest;
import com.briteto.roamtool.rt.entity.displayGradeEntity;
import rumble.GamepadRumble;
import com.briteto.roamtool.ui.App;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 默认设置弹窗
 */
public class RtGameDefaultWebSettingDialog extends ViewDialog implements View.OnClickListener {

    /**
     * Starts as true only when the cached "qosNetwork" value is exactly "on", and follows later
     * "qosNetwork" changes from the page; isShowFrameInfo does the same with "qosGraphic".
     */
    boolean isShowNetworkInfo;
    boolean isShowFrameInfo;
    private boolean isShowCtrlInfo;
    private boolean isShowChatInfo;
    /**
     * Receives setting changes and navigation actions from the page; most call sites check it for
     * null first.
     */
    private OnGameWebSettingListener onGameWebSettingListener;
    private ChromeWebView chromeWebView;
    /**
     * Optional receiver for the page's native-dialog and mkSetting requests, set after build
     * through setViewDialogControlListener.
     */
    private ViewDialogControlListener viewDialogControlListener;

    public boolean isShowCtrlInfo() {
        return isShowCtrlInfo;
    }

    public boolean isShowChatInfo() {
        return isShowChatInfo;
    }

    public boolean isShowNetworkInfo() {
        return isShowNetworkInfo;
    }

    public boolean isShowFrameInfo() {
        return isShowFrameInfo;
    }

    /** The stream settings that the far end supports, as it answered: codecs, frame rates, pixel sizes. */
    private String[] supportCodecs, supportFps, supportPixels;

    /**
     * Keeps the three array references as passed; assignment copies nothing, so later changes to
     * the caller's arrays show through here.
     */
    public void setSupportSetting(String[] codec, String[] fps, String[] pixel) {
        supportCodecs = codec;
        supportFps = fps;
        supportPixels = pixel;
    }

    private RtGameDefaultWebSettingDialog(Activity activity, View view, OnGameWebSettingListener onGameWebSettingListener) {
        super(activity, view);
        this.onGameWebSettingListener = onGameWebSettingListener;
        // A null or any value other than "on" leaves the flag false.
        isShowNetworkInfo = "on".equals(CacheManager.getConfig("qosNetwork"));
        isShowFrameInfo = "on".equals(CacheManager.getConfig("qosGraphic"));
        // Only the back key or the buttons close the dialog; taps outside it are ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setBgTransparent().setFixed(0);
        window.getDecorView().setPadding(0, 0, 0, 0);
        initUI(activity, view);
    }

    /**
     * Sets up the web view, the progress ring and both buttons; the JavaScript bridge is added in
     * a posted runnable, so it is not yet present when the constructor returns.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initUI(Activity activity, View view) {
        chromeWebView = view.findViewById(R.id.web_setting);
        RoundProgressBar mRpbMain = view.findViewById(R.id.rpb_main);
        mRpbMain.setProgress(0);
        view.findViewById(R.id.tv_close_game).setOnClickListener(this);
        view.findViewById(R.id.tv_exit_setting).setOnClickListener(this);
        WebSettings webSettings = chromeWebView.getSettings();

        // JavaScript must be on for the page to call the "interactObj" bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Mixed content modes exist only from Lollipop on, so older devices keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        chromeWebView.setWebChromeClient(new WebChromeClient() {
            // While progress is below 100 the listener is told the screen is being touched, and
            // 100 clears it; for example, progress 40 gives onTouchState(true) and 100 gives
            // onTouchState(false).
            public void onProgressChanged(WebView view, int progress) {
                mRpbMain.setProgress(progress);
                if (onGameWebSettingListener != null)
                    onGameWebSettingListener.onTouchState(progress < 100);
                // The ring is shown at 0 and hidden at 100; values in between keep whatever
                // visibility it already has.
                if (progress == 0)
                    mRpbMain.setVisibility(View.VISIBLE);
                else if (progress == 100)
                    mRpbMain.setVisibility(View.GONE);
            }
        });

        chromeWebView.setWebViewClientListener(new OnWebViewClientListener() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Cookies for the URL are synced before the page starts loading, so its requests
                // carry them.
                ChromeWebView.syncCookie(url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {

            }

            @Override
            public void onUrlLoadFail(WebView webView, int errorCode, CharSequence description) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // Returning true tells the WebView not to follow the link, and nothing here loads
                // it, so links clicked in the page lead nowhere.
                return true;
            }
        });

        webSettings.setSupportZoom(false);
        // Consuming the long click stops the WebView's default long-press handling, such as text
        // selection.
        chromeWebView.setOnLongClickListener(v -> true);

        chromeWebView.post(new Runnable() {
            @Override
            public void run() {
                SettingPageJavaScriptMethod settingPageJavaScriptMethod = new SettingPageJavaScriptMethod(new SettingPageJavaScriptMethod.UserOperatingListener() {
                    @Override
                    public void setData(String strData) {
                        // Expects input such as {"column":"btn_alpha","config":{"btn_alpha":60}},
                        // which stores 60 and calls onBtnAlpha(60). Malformed JSON, or a column
                        // whose config object is missing, throws. The catch below then logs it,
                        // and the change is neither stored nor forwarded.
                        try {
                            JSONObject jsonObject = new JSONObject(strData);
                            String column = jsonObject.optString("column");
                            if (!BaseUtil.isEmptyStr(column)) {
                                JSONObject config = jsonObject.optJSONObject("config");
                                // With no listener, nothing is cached either, because every branch
                                // sits inside this check.
                                if (onGameWebSettingListener!=null) {
                                    switch (column) {
                                        case "opmode":
                                            String opmode = config.optString("opmode");
                                            //操作模式
                                            CacheManager.putConfig("opmode", opmode);
                                            // Any opmode other than "mouse" is passed on as touch
                                            // control (false).
                                            onGameWebSettingListener.onControl("mouse".equals(opmode));
                                            break;
                                        case "virtualButtonShow":
                                            boolean virtualButtonShow = config.optBoolean("virtualButtonShow");
                                            //虚拟按键是否显示
                                            CacheManager.putGameSet("virtualButtonShow", virtualButtonShow);
                                            onGameWebSettingListener.onVirtualButton(virtualButtonShow);
                                            break;
                                        case "show_face_scale":

                                            String show_face_scale = config.optString("show_face_scale");
                                            //比例
                                            CacheManager.putFaceScale(show_face_scale);
                                            onGameWebSettingListener.onFaceScale(show_face_scale);
                                            break;
                                        case "right_joystick":
                                            String right_joystick = config.optString("right_joystick");
                                            CacheManager.putConfig("right_joystick", right_joystick);
                                            onGameWebSettingListener.onShowRightJoyStick("joystick".equals(right_joystick));
                                            break;

                                        case "viberate":
                                            String viberate = config.optString("viberate");
                                            // Vibration is switched on only for the exact value
                                            // "on", before the value is cached.
                                            VibrationHelper.setVibrationEnabled("on".equals(viberate));
                                            CacheManager.putConfig("viberate", viberate);
                                            break;
                                        case "btn_alpha":
                                            int btn_alpha = config.optInt("btn_alpha");
                                            CacheManager.putBtnAlpha(btn_alpha);
                                            onGameWebSettingListener.onBtnAlpha(btn_alpha);
                                            break;

                                        case "mouse_delicacy":
                                            int mouse_delicacy = config.optInt("mouse_delicacy");
                                            // The new sensitivity is applied to the controller
                                            // protocol at once and cached for later sessions.
                                            ControllerProtocol.setMouseDelicacy(mouse_delicacy);
                                            CacheManager.putMouseDelicacy(mouse_delicacy);
                                            break;
                                        case "right_joystick_delicacy":
                                            // optInt gives 0 when the key is missing or not
                                            // numeric, so the cache then holds "0"; getData parses
                                            // this value back with Integer.parseInt.
                                            String right_joystick_delicacy = String.valueOf(config.optInt("right_joystick_delicacy"));
                                            CacheManager.putConfig("right_joystick_delicacy", right_joystick_delicacy);
                                            break;
                                        case "pixel":
                                            String pixel = config.optString("pixel");

                                            // resolution values are recognised but not applied here
                                            switch (pixel) {
                                                case "2K":
                                                    break;
                                                case "4K":
                                                    break;
                                                case "720P":
                                                    break;
                                                case "1080P":
                                                    break;
                                            }
                                            break;
                                        case "show_face_level":
                                            String faceLevel = config.optString("show_face_level");
                                            Log.i("logs", "faceLevel====" + faceLevel);
                                            // A non-numeric level makes Integer.parseInt throw
                                            // here. The outer catch handles it, so no request is
                                            // sent and the cached level stays as it was.
                                            OpenApiRequest.displayGrade(0, Integer.parseInt(faceLevel), new HttpResultListener() {
                                                @Override
                                                public void onResponse(String res, int resultCode, String msg) {
                                                    // Success needs a non-empty body, status 200 and a
                                                    // non-null data field. Only then is the new service
                                                    // level applied and the level cached. Any other
                                                    // answer, like a network failure, resets the page's
                                                    // settings and shows a failure toast.
                                                    boolean isSuccess = false;
                                                    if (!TextUtils.isEmpty(res)) {
                                                        Gson gson = new Gson();
                                                        displayGradeEntity result = gson.fromJson(res, displayGradeEntity.class);
                                                        LogUtil.d("画面等级切换:" + res);
                                                        if (result != null && result.status == 200 && result.data != null) {
                                                            isSuccess = true;
                                                            WhaleCloud.getInstance().setServiceLevel(result.data.level_config);
                                                            CacheManager.putFaceLevel(faceLevel);
                                                        }
                                                    }
                                                    if (!isSuccess) {
                                                        // Posted through MainHandler so the WebView call and
                                                        // the toast run on the main thread.
                                                        MainHandler.getInstance().post(() -> {
                                                            SettingPageJavaScriptMethod.ResetConfig(chromeWebView);
                                                            ToastUtils.show(getContext(), "画面等级切换失败!");
                                                        });
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Exception e) {
                                                    MainHandler.getInstance().post(() -> {
                                                        SettingPageJavaScriptMethod.ResetConfig(chromeWebView);
                                                        ToastUtils.show(getContext(), "画面等级切换失败!");
                                                    });
                                                }
                                            });
                                            break;
                                        case "fps":
                                            String fps = config.optString("fps");
                                            CacheManager.putConfig("fps", fps);
                                            break;
                                        case "qosNetwork":
                                            // Unlike optString, getString throws when the key is
                                            // missing. The outer catch then leaves both the flag
                                            // and the cache unchanged; the same holds for
                                            // qosGraphic and mkSetting.
                                            String qosNetwork = config.getString("qosNetwork");
                                            isShowNetworkInfo = "on".equals(qosNetwork);
                                            CacheManager.putConfig("qosNetwork", qosNetwork);
                                            break;
                                        case "qosGraphic":
                                            String qosGraphic = config.getString("qosGraphic");
                                            isShowFrameInfo = "on".equals(qosGraphic);
                                            CacheManager.putConfig("qosGraphic", qosGraphic);
                                            break;
                                        case "rumble":
                                            String rumble = config.optString("rumble");
                                            LogUtil.d("KEY_RUMBLE:" + rumble);
                                            GamepadRumble.setEnabled("on".equals(rumble));
                                            CacheManager.putConfig("rumble", rumble);
                                            break;
                                        case "mkSetting":
                                            String mkSetting = config.getString("mkSetting");
                                            CacheManager.putConfig("mkSetting", mkSetting);
                                            break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e("设置页面操作====" + e.getMessage());
                        }
                    }

                    @Override
                    public String getData() {
                        // Builds the page's initial state from the cache each time it is called
                        // and returns it as JSON; virtualButtonShow defaults to true when nothing
                        // was stored.
                        SettingPageInfo settingPageInfo = new SettingPageInfo();
                        settingPageInfo.setOpmode(CacheManager.getConfig("opmode"));
                        settingPageInfo.setVirtualButtonShow(CacheManager.getGameSet("virtualButtonShow", true) + "");
                        settingPageInfo.setShow_face_scale(CacheManager.getFaceScale());
                        settingPageInfo.setRight_joystick(CacheManager.getConfig("right_joystick"));
                        settingPageInfo.setViberate(CacheManager.getConfig("viberate"));
                        settingPageInfo.setBtn_alpha(CacheManager.getBtnAlpha());
                        settingPageInfo.setMouse_delicacy(CacheManager.getMouseDelicacy());
                        // Expects the cached value to be an integer string, such as the "0" that
                        // setData stores when the page sends no number.
                        settingPageInfo.setRight_joystick_delicacy(Integer.parseInt(CacheManager.getConfig("right_joystick_delicacy")));

                        settingPageInfo.setShow_face_level(CacheManager.getFaceLevel());
                        settingPageInfo.setFps(CacheManager.getConfig("fps"));
                        settingPageInfo.setQosNetwork(CacheManager.getConfig("qosNetwork"));
                        settingPageInfo.setQosGraphic(CacheManager.getConfig("qosGraphic"));
                        // This dialog always reports the cloud flag as true.
                        settingPageInfo.setIs_cloud(true);
                        settingPageInfo.setEnable_restart(onGameWebSettingListener.isEnableGameRestart());
                        settingPageInfo.setRumble(CacheManager.getConfig("rumble"));
                        settingPageInfo.setMkSetting(CacheManager.getConfig("mkSetting"));

                        LogUtil.d("KEY_RUMBLE:" + CacheManager.getConfig("rumble"));
                        LogUtil.d("getData:"+JsonUtil.toJson(settingPageInfo));
                        return JsonUtil.toJson(settingPageInfo);

                    }

                    @Override
                    public void handleUP(int type) {
                        if (onGameWebSettingListener != null)
                            onGameWebSettingListener.onHangUp(type);
                    }

                    @Override
                    public void dismiss() {
                        RtGameDefaultWebSettingDialog.this.dismiss();
                    }

                    @Override
                    public void QuitGame() {
                        RtGameDefaultWebSettingDialog.this.dismiss();

                        if (onGameWebSettingListener != null)
                            onGameWebSettingListener.onExitGame();
                    }

                    @Override
                    public void miniActivity(String productId) {
                        RtGameDefaultWebSettingDialog.this.dismiss();
                        if (onGameWebSettingListener != null)
                            onGameWebSettingListener.miniActivity(productId);
                    }
                });

                // Page requests for a native dialog or mkSetting change go to
                // viewDialogControlListener and are dropped if none is set.
                settingPageJavaScriptMethod.setDialogControlListener(new SettingPageJavaScriptMethod.DialogControl() {
                    @Override
                    public void nativeDialogControl() {
                        if (viewDialogControlListener != null) viewDialogControlListener.viewDialogShow();
                    }

                    @Override
                    public void mkControl(String mkSetting) {
                        if (viewDialogControlListener!=null) viewDialogControlListener.mkSetting(mkSetting);
                    }
                });
                // The page calls the methods above through the global object named "interactObj".
                chromeWebView.addJavascriptInterface(settingPageJavaScriptMethod, "interactObj");

                // The suffix carries the app language and fixed build tags plus "SettingPage"; it
                // is appended to the system default user agent, not used in its place.
                String uaFlag = String.format(Locale.getDefault(), " Language/%s JingYun/Android/%s %s SettingPage", App.lang, String.valueOf(1001069), "1.1.69");

                webSettings.setUserAgentString(WebSettings.getDefaultUserAgent(activity) + uaFlag);

            }
        });
    }

    public ChromeWebView getView() {
        return chromeWebView;
    }

    public void setViewDialogControlListener(ViewDialogControlListener viewDialogControlListener) {
        this.viewDialogControlListener = viewDialogControlListener;

    }

    /**
     * Shows the dialog, then loads the settings page with the current CloudGameConfig.record_id
     * appended; every call loads the page again.
     */
    public void show(Activity activity) {
        super.show();
        chromeWebView.loadUrlOrHtml(ApiInterface.url("https://rt.cloudgame.example/wap/dist30/#/webViewGameSet?record_id=")+ CloudGameConfig.record_id);
    }

    public void hiddenNav(Activity activity) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onGameWebSettingListener != null)
            onGameWebSettingListener.onTouchState(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Inflates the dialog layout and builds the dialog around it; the constructor is private, so
     * this is the way to create one.
     */
    public static RtGameDefaultWebSettingDialog build(Activity activity, OnGameWebSettingListener onGameWebSettingListener) {
        View view = View.inflate(activity, R.layout.dialog_rt_game_x5_web_setting, null);

        return new RtGameDefaultWebSettingDialog(activity, view, onGameWebSettingListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close_game:
                onBackPressed();
                new Thread(() -> {
                    try {
                        Thread.sleep(200);
                        Instrumentation inst = new Instrumentation();
                        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
                break;
            case R.id.tv_exit_setting:
                onBackPressed();
                break;
        }
    }

    /**
     * Callbacks from the dialog to the game screen; all except isEnableGameRestart are triggered
     * from the page bridge or from touches.
     */
    public interface OnGameWebSettingListener {
        void onHangUp(int gameCode);

        void onExitGame();

        void miniActivity(String productId);

        void onControl(boolean isMouse);

        void onShowRightJoyStick(boolean isJoystick);

        void onFaceScale(String scale);

        void onVirtualButton(boolean show);

        /**
         * true while the page is loading or being touched, false once loading reaches 100.
         */
        void onTouchState(boolean isTouch);

        /**
         * Its result is sent to the page as enable_restart in getData.
         */
        boolean isEnableGameRestart();

        void onBtnAlpha(int alpha);

    }

    public interface ViewDialogControlListener {

        void viewDialogShow();

        void mkSetting(String data);

    }
}
