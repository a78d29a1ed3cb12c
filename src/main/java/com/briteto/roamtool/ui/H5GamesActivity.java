/*
 * Hosts an H5 game page in a ChromeWebView and keeps the remote session around it billed and ready
 * for sharing. onLoad reads gamePath, gameKey and scId from the intent, loads the page, exposes
 * share data and an orientation setter to the page's JavaScript as "interactObj", and starts a
 * one-second TickTimerTask. The tick retries the share-data request until it succeeds and calls
 * OpenApiRequest.cost every 30 ticks. Leaving the game, whether from the back-key dialog or a
 * StopActivityEvent naming this class, goes through exitGame, which calls stopGame and then
 * finishes. onStop tears the timer down and onRestart rebuilds it.
 */
package com.briteto.roamtool.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.common.ad.utils.LogUtils;
import com.google.gson.Gson;
import com.startapp.sdk.adsbase.StartAppAd;
import com.miretix.chrome.ChromeActivity;
import com.miretix.chrome.ChromeWebView;
import com.miretix.chrome.OnChromeListener;
import com.miretix.eventbus.StopActivityEvent;
import com.miretix.util.BaseUtil;
import view.util.ViewUtils;
import com.briteto.common.util.LogUtil;
import app.common.MainHandler;
import util.ScreenUtil;
import utils.ToastUtils;
import com.miretix.widget.RoundProgressBar;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.roamtool.H5GamesPageJavaScriptMethod;
import com.briteto.roamtool.R;
import com.briteto.roamtool.rt.HttpUtils.HttpResultListener;
import com.briteto.roamtool.rt.api.OpenApiRequest;
import com.briteto.roamtool.rt.entity.costEntity;
import com.briteto.roamtool.utils.AppTopUtils;
import com.briteto.roamtool.utils.RxTimerTool;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class H5GamesActivity extends ChromeActivity{
    private RoundProgressBar rpbMain;
    private FrameLayout flyRpbMain;
    ChromeWebView cwvMain;
    /**
     * Starts true in onLoad and is then overwritten by the page through setDirection; only the
     * getter reads it here.
     */
    boolean isPortrait;
    String gamePath;
    String gameKey;
    /**
     * Filled only when the share request returns status 200; while it stays empty the tick task
     * keeps requesting it, and the page reads it through getShareDataStr.
     */
    String shareDataStr;
    Dialog mDialog;
    /**
     * Set before each share request and cleared in both callbacks, so the tick task never starts a
     * second request while one is in flight.
     */
    boolean isRequesting;
    public static final int DIALOG_QUIT_OK_CANCEL = 0;
    /**
     * Session id from the intent (0 when absent), used for both the periodic cost call and
     * stopGame.
     */
    int scId;
    /**
     * Counts one-second ticks; it is never reset, so the cost cadence carries on across onStop and
     * onRestart.
     */
    private int tick_count = 0;
    Timer tickTimer;
    TimerTask tickTimerTask;

    @Override
    protected ChromeWebView initView() {
        cwvMain = findViewById(R.id.cwv_main);
        flyRpbMain = findViewById(R.id.fly_rpb_main);
        rpbMain = findViewById(R.id.rpb_main);
        // Starts the progress ring empty; onProgressChanged drives it from the page's load
        // progress.
        rpbMain.setProgress(0);
        return cwvMain;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rt_activity_main;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shows a StartApp ad every time the activity pauses, including when it pauses to finish.
        StartAppAd.showAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the launcher sets "showAd", FullAdActivity is opened first with request code 10001,
        // which onActivityResult matches; the zero transition hides the switch.
        if (getIntent().getBooleanExtra("showAd", false)) {
            startActivityForResult(new Intent(this, FullAdActivity.class), 10001);
            this.overridePendingTransition(0, 0);
        }
        super.onCreate(savedInstanceState);
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * activity 启动时调用，用于初始化数据
     */
    @Override
    protected void onLoad() {
        // Watches the WebView's size so the first page load can wait until it has real dimensions;
        // width and height hold the last size seen.
        cwvMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int width = 0, height = 0;
            @Override
            public void onGlobalLayout() {
                LogUtils.d("onGlobalLayout===1========");
                // Reacts only when the size actually changes, so repeated layout passes at the
                // same size do nothing.
                if (width != cwvMain.getWidth() || height != cwvMain.getHeight()) {
                    width = cwvMain.getWidth();
                    height = cwvMain.getHeight();
                    //获取高度再加载
                    if (!Boolean.TRUE.equals(cwvMain.getTag(R.id.tag_first))) {
                        cwvMain.loadUrl(gamePath);
                        cwvMain.setTag(R.id.tag_first, true);
                    }
                    LogUtils.d("onGlobalLayout===2========");
                }
                // Once the WebView fills the whole screen the listener removes itself, since no
                // further resize is expected.
                if(width == ScreenUtil.getScreenWidth(getApplicationContext())
                        && height == ScreenUtil.getScreenHeight(getApplicationContext())){
                    cwvMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Portrait is assumed until the page calls setDirection.
        isPortrait = true;
        Intent intent = getIntent();
        gamePath = intent.getStringExtra("gamePath");
        gameKey = intent.getStringExtra("gameKey");
        scId = intent.getIntExtra("scId", 0);
        // Starts the first share-data request; the tick task retries it if it fails or returns a
        // status other than 200.
        requestShareData();
        LogUtils.w("gamePath===" + gamePath + ",gameKey===" + gameKey);
        ChromeWebListener();
        //注入JS方法，该方法可直接在webView的Javascript中使用
        cwvMain.addJavascriptInterface(new H5GamesPageJavaScriptMethod(new H5GamesPageJavaScriptMethod.UserOperatingListener() {

            // Called from page JavaScript; returns null until the share request has succeeded.
            @Override
            public String getShareDataStr() {
                return shareDataStr;
            }

            @Override
            public void setDirection(boolean isPortrait) {
                // Records the orientation the page asked for, then polls every 500 ms, requesting
                // it again until the screen reports it and the poll cancels itself.
                H5GamesActivity.this.isPortrait = isPortrait;
                LogUtils.d("setDirection===" + isPortrait);
                RxTimerTool rxTimerTool = RxTimerTool.getInstance();
                rxTimerTool.interval(500, new RxTimerTool.IRxNext() {

                    @Override
                    public void doNext(long number) {
                        // Stops polling once the current screen orientation matches the request,
                        // e.g. a landscape request stops as soon as AppTopUtils reports
                        // non-portrait.
                        if(isPortrait == AppTopUtils.isScreenPortrait(H5GamesActivity.this)){
                            rxTimerTool.cancel();
                            return;
                        }
                        if(isPortrait){
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }else{
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                });
            }
        }), "interactObj");
        cwvMain.getSettings().setSupportZoom(false);
        //禁用长按
        cwvMain.setOnLongClickListener(v -> true);
        //设置标识前缀
        String ua = String.format(Locale.getDefault(), " Language/%s JingYun/Android/%s %s H5GamePage",
                App.lang,
                String.valueOf(1001069),
                "1.1.69");
        // Appends the language, app code and "H5GamePage" marker to the platform default user
        // agent so the server can recognise this container.
        cwvMain.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this) + ua);
        // Loads the game at once and marks tag_first so the layout listener does not load it a
        // second time.
        cwvMain.loadUrl(gamePath);
        cwvMain.setTag(R.id.tag_first, true);

        //获取键盘高度，并设置间距上移
        ViewUtils.getKeyBoardHeight(this, height -> {
            // Pushes the WebView's bottom margin up by the keyboard height so input fields stay
            // visible.
            ViewUtils.setMargin(cwvMain, 0, 0, 0, height);
        });
        tickTimer = new Timer();
        tickTimerTask = new TickTimerTask();
        // First tick after one second, then every second on the Timer thread.
        tickTimer.schedule(tickTimerTask, 1000L, 1000L);
        // Registers only once for StopActivityEvent; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void requestShareData() {
        isRequesting = true;
        OpenApiRequest.requestShareData(gameKey, new HttpResultListener() {
            @Override
            public void onResponse(String body, int code, String msg) {
                isRequesting = false;
                LogUtils.d("onResponse===" + body + ",code===" + code + ",msg===" + msg);
                // Empty bodies leave shareDataStr unchanged; only a JSON body whose "status" is
                // 200 stores its "data" string.
                if (!BaseUtil.isEmptyStr(body)) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int status = jsonObject.optInt("status");
                        if (status == 200) {
                            shareDataStr = jsonObject.optString("data");
                        }
                    } catch (JSONException e) {
                        LogUtils.e("请求分享数据解析发生异常===" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Exception e) {
                isRequesting = false;
                LogUtils.e("请求分享失败===" + e.getMessage());
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first ACTION_DOWN of a back press opens the exit dialog and is consumed;
            // repeats and other actions go to the default dispatch.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getRepeatCount() == 0) {
                exitDialog(DIALOG_QUIT_OK_CANCEL);//h5返回键弹出退出确认框
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    private void exitDialog(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is built only for DIALOG_QUIT_OK_CANCEL and cannot be dismissed by touch or
        // back; "No" just cancels it.
        if (type == DIALOG_QUIT_OK_CANCEL) {
            builder.setMessage("是否确认退出？").setCancelable(false).setPositiveButton("Yes", (dialog, id) -> {
                exitGame("h5返回键退出");//点Yes退出会话并退出Activity
            }).setNegativeButton("No", (dialog, id) -> dialog.cancel());
            // 获取AlertDialog对象
            mDialog = builder.create();
        }

        // For any other type nothing is built, so a dialog is shown only if mDialog still holds
        // one from before.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * 退出游戏
     */
    public void exitGame(String from) {
        LogUtils.d("existGame ===" + from);
        // Tells the server to stop session scId and finishes in both the response and failure
        // callbacks, so the activity always closes whatever the server says.
        OpenApiRequest.stopGame(scId, new OnApiRequestListener() {

            @Override
            public void onResponse(String data, int statusCode, String msg) {
                LogUtils.e("h5.exitGame onResponse |" + data + ",msg===" + msg);
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.e("h5.exitGame onFailure e | " + e.getMessage());
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the exit dialog and stops the tick timer whenever the activity leaves the screen,
        // so no cost call runs while it is stopped.
        if (mDialog != null) {
            mDialog.cancel();
            mDialog = null;
        }
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
        if(tickTimerTask != null){
            tickTimerTask.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop nulls tickTimer, so this rebuilds the timer and a fresh task once on return; a
        // cancelled TimerTask cannot be scheduled again.
        if (tickTimer == null) {
            tickTimer = new Timer();
            tickTimerTask = new TickTimerTask();
            tickTimer.schedule(tickTimerTask, 1000L, 1000L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void ChromeWebListener() {
        super.setOnChromeListener(new OnChromeListener() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigation inside this WebView instead of handing it to another app.
                cwvMain.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.d("onPageStarted syncCookie:" + ChromeWebView.syncCookie(url));
            }

            @Override
            public void onUrlLoadFail(WebView view, int errorCode, CharSequence description) {
            }

            @Override
            public void onProgressChanged(int progress) {
                rpbMain.setProgress(progress);
                // Shows the progress overlay when loading starts at 0 and hides it at 100; values
                // in between only move the ring.
                if (progress == 0) {
                    flyRpbMain.setVisibility(View.VISIBLE);
                } else if (progress == 100) {
                    flyRpbMain.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.d("onPageFinished:" + url);
                try {
                    flyRpbMain.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private class TickTimerTask extends TimerTask {

        @Override
        public void run() {
            // Once the activity is finishing, the task stops its own timer and skips both the
            // share retry and the cost call.
            if (isFinishing()) {
                if (tickTimer != null) {
                    tickTimer.cancel();
                }
                if(tickTimerTask != null){
                    tickTimerTask.cancel();
                }
                return;
            }
            tick_count++;

            // Retries share data only while it is missing and no request is pending, and skips
            // ticks that are multiples of 5; e.g. ticks 1 to 4 retry, tick 5 does not.
            if (BaseUtil.isEmptyStr(shareDataStr) && !isRequesting && tick_count % 5 != 0) {
                requestShareData();
            }
            // The cost call runs only on every 30th tick, about every 30 seconds of foreground
            // time: ticks 30, 60, 90 and so on.
            if (tick_count % 30 != 0) {
                return;
            }
            OpenApiRequest.cost(scId, 3, new HttpResultListener() {
                @Override
                public void onResponse(String body, int code, String msg) {
                    // Ignores failed or empty replies; a reply whose data has remind equal to 1
                    // raises a top-up toast showing remain_times.
                    if (code != 200 || BaseUtil.isEmptyStr(body)) {
                        return;
                    }
                    try {
                        Gson gson = new Gson();
                        costEntity costEntity = gson.fromJson(body, costEntity.class);
                        if (costEntity == null || costEntity.data == null) {
                            return;
                        }
                        if (costEntity.data.remind == 1) {
                            // Posts through MainHandler because the cost callback is not known to
                            // arrive on the UI thread, and a toast needs it.
                            MainHandler.getInstance().post(() -> {
                                ToastUtils.show(getApplicationContext(), "剩余时间小于" + costEntity.data.remain_times + "秒，请充值");
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }
            });

        }
    }

    /**
     * 收到退出游戏的事件总线
     * @param event 事件总线
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onExitEvent(StopActivityEvent event) {
        // Runs on a background thread; only an event naming this class's full name triggers
        // exitGame.
        if (event == null) {
            return;
        }
        if(event.activityName.equals(getClass().getName())){
            LogUtil.d("远程指令退出H5游戏");
            exitGame("远程指令退出H5游戏");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the FullAdActivity launch from onCreate; a RESULT_OK close is only logged here.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            LogUtils.d("onCloseAd=====广告关闭，开始倒计时");
        }
    }
}
