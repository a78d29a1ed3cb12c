/*
 * Loads the game settings page into a plain WebView in a floating dialog with no JavaScript
 * bridge. The constructor configures the WebView first and then sizes the window with fixed side
 * spacing and no background dim. initUI sets the user agent, storage paths, a client that keeps
 * http links in this view after syncing their cookies, and the progress ring. The page load is
 * posted to the view's queue, so it runs after construction.
 */
package com.briteto.roamtool.rt.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miretix.chrome.ChromeWebView;
import com.briteto.gamestore.weight.game.gamedialog.ViewDialog;
import com.miretix.util.BaseUtil;
import util.ScreenUtil;
import com.miretix.widget.RoundProgressBar;
import com.briteto.roamtool.R;
import com.briteto.roamtool.api.ApiInterface;
import com.briteto.roamtool.rt.CloudGameConfig;
import com.briteto.roamtool.ui.App;

import java.io.File;
import java.util.Locale;

/**
 * 设置弹窗
 */
public class RtGameWebSettingDialog extends ViewDialog implements View.OnClickListener {

    private OnGameWebSettingListener onGameWebSettingListener;

    private RtGameWebSettingDialog(Activity activity, View view, OnGameWebSettingListener onGameWebSettingListener) {
        super(activity, view);
        this.onGameWebSettingListener = onGameWebSettingListener;
        initUI(activity, view);
        // 80 dp of horizontal and 50 dp of vertical space, turned into pixels for the current
        // screen density.
        int spaceX = ScreenUtil.dip2px(activity, 80);
        int spaceY = ScreenUtil.dip2px(activity, 50);
        setBgTransparent().setFixedBothSideSpace(spaceX, spaceY);
        // A dim of 0 keeps the content behind the dialog fully visible.
        window.setDimAmount(0.0f);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initUI(Activity activity, View view) {
        WebView webSetting = view.findViewById(R.id.web_setting);
        RoundProgressBar mRpbMain = view.findViewById(R.id.rpb_main);
        mRpbMain.setProgress(0);
        view.findViewById(R.id.tv_close_game).setOnClickListener(this);
        view.findViewById(R.id.tv_exit_setting).setOnClickListener(this);
        // This setting applies to every WebView in the process and is on only when the app is
        // built as debuggable.
        WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebSettings webSettings = webSetting.getSettings();
        // This string replaces the whole user agent rather than being added to the default one.
        String uaFlag = String.format(Locale.getDefault(), "Language/%s JingYun/Android/SettingPage", App.lang);
        Log.i("logs", "uaFlag====" + uaFlag);

        webSettings.setUserAgentString(uaFlag);
        //是否允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        //是否显示缩放按钮，默认false
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        //应用缓存启用
        webSettings.setAppCacheEnabled(true);
        //DOM 存储启用
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE places no size cap of its own on the app cache.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(getFilesPath(activity, "appCache"));
        webSettings.setDatabasePath(getFilesPath(activity, "databases"));
        webSettings.setGeolocationDatabasePath(getFilesPath(activity, "geoLocation"));

        webSetting.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("logs", "shouldOverrideUrlLoading url====" + url);
                syncCookie(activity, url);
                if ((url.startsWith("https") || url.startsWith("http") || url.startsWith("www"))) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webSetting.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                mRpbMain.setProgress(newProgress);
                if (newProgress == 0)
                    mRpbMain.setVisibility(View.VISIBLE);
                else if (newProgress == 100)
                    mRpbMain.setVisibility(View.GONE);
                super.onProgressChanged(view, newProgress);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the view is drawn in software instead of on a hardware layer.
            webSetting.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webSetting.post(() -> {
            webSettings.setBlockNetworkImage(false);
            webSetting.loadUrl(ApiInterface.url("https://rt.cloudgame.example/wap/dist30/#/webViewGameSet?record_id=")+ CloudGameConfig.record_id);

        });
    }

    /**
     * Returns true only if the cookie manager holds a cookie for the URL after syncing. When the
     * manager has none, ChromeWebView.getCookie is asked instead. If neither has one, it returns
     * false without writing anything.
     */
    public static boolean syncCookie(Activity activity, String url) {
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookieStr = cookieManager.getCookie(url);
        if (BaseUtil.isEmptyStr(cookieStr))
            cookieStr =  ChromeWebView.getCookie(url,activity);
        Log.i("logs", "cookieStr empty====" + BaseUtil.isEmptyStr(cookieStr));
        if (BaseUtil.isEmpty(cookieStr))
            return false;
        //添加cookie操作
        cookieManager.setCookie(url, cookieStr);
        CookieSyncManager.getInstance().sync();
        return !BaseUtil.isEmpty(cookieManager.getCookie(url));

    }

    /**
     * Builds a storage path under the external files directory when external storage is mounted or
     * not removable, and under the internal files directory otherwise; for example, "databases"
     * becomes that directory plus "/databases".
     */
    public String getFilesPath(Context context, String filename) {
        String filesDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            filesDir = context.getExternalFilesDir(null).getPath();
        } else {
            filesDir = context.getFilesDir().getPath();
        }
        return filesDir + File.separator + filename;
    }

    public static RtGameWebSettingDialog build(Activity activity, OnGameWebSettingListener onGameWebSettingListener) {
        View view = View.inflate(activity, R.layout.dialog_rt_game_web_setting, null);

        return new RtGameWebSettingDialog(activity, view, onGameWebSettingListener);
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

    public interface OnGameWebSettingListener {
        void onFaceScale(String faceScale);

        void onShowRightJoyStick(boolean show);

        void onBtnAlpha(int alpha);


    }
}
