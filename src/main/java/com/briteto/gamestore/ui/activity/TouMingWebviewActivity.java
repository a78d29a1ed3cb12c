/*
 * Shows a web page over a transparent background and lets the page's JavaScript ask for a rewarded
 * video ad. onCreate reads the "url" extra and starts loading the ad. It then sets up the WebView
 * with JavaScript and DOM storage, loads the page and registers a JsBridge under the name
 * interactObj, then reloads once after 100 ms. The adReady flag links the ad listener to
 * showRewardAd: after a load failure, showRewardAd skips playback and calls the page's
 * AdViewCompleted.connect() hook right away, the same hook the listener calls when a reward is
 * verified.
 */
package com.briteto.gamestore.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebStorage;

import app.webbridge.JsBridge;

import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.adsdk.bean.DrawSlot;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.briteto.gamestore.R;

import utils.SpUtils;

public class TouMingWebviewActivity extends Activity {

    /**
     * Filled from the "url" intent extra in onCreate; stays empty until then.
     */
    public String url = "";
    public WebView webView;


    public KjRewardVideoAD rewardVideoAD;
    public static String adZoneId = "YOUR_AD_ZONE_ID";
    /**
     * Starts true and is only ever set to false, by videoAdFailed; showRewardAd reads it to choose
     * between playing the ad and calling the page hook directly.
     */
    public Boolean adReady = true;

    /**
     * Stores the page address under the "url" extra, which onCreate reads back.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, TouMingWebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    public void clearDataAndFinish() {
        // Both steps are posted to the UI thread, so callers on other threads can use this method;
        // WebStorage.deleteAllData runs before finish so the storage is cleared before the screen
        // closes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebStorage.getInstance().deleteAllData();
                finish();
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toumingwebview);

        url = getIntent().getStringExtra("url");

        //激励视频
        loadRewardAd();

        SpUtils.put("is_look_activity", "1");
        webView = findViewById(R.id.webView);

        // Colour 0 is fully transparent, and alpha 0 on the background drawable keeps it
        // invisible, so whatever lies beneath the activity shows through the page.
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        WebSettings webSettings = webView.getSettings();
        // Turning off state saving keeps the WebView from restoring saved state when the activity
        // is recreated.
        webView.setSaveEnabled(false);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setBlockNetworkImage(false);
        //加载
        webView.loadUrl(url);
        // App 与 JS 交互
        webView.addJavascriptInterface(new JsBridge(this), "interactObj");
        // The bridge is added after loadUrl, so this delayed reload loads the page again with
        // interactObj already registered; the null check covers the case where webView is unset
        // when the Runnable runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.reload();
                }
            }
        }, 100);


    }


    public final void loadRewardAd() {
        DrawSlot slot = new DrawSlot.Builder().setAdZoneId(adZoneId) // 广告位ID
                .build();
        // adListener receives the ad's callbacks; its failure callback changes adReady and its
        // reward callback calls the page.
        rewardVideoAD = new KjRewardVideoAD(this, slot, adListener, true);
        //加载激励视频广告
        rewardVideoAD.load();
    }

    /**
     * 展示激励视频，广告加载失败时直接通知 H5
     */
    public void showRewardAd() {
        // The body runs on the UI thread because it touches the WebView and the ad view, while
        // callers may be on other threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adReady) {
                    rewardVideoAD.show();
                } else {
                    webView.loadUrl("javascript:window.interactObj.AdViewCompleted.connect()");
                }
            }
        });

    }

    /**
     * Only failure and reward verification act; every other callback is left empty.
     */
    public RewardVideoADListener adListener = new RewardVideoADListener() {

        @Override
        public void videoADShow() {

        }

        @Override
        public void videoAdFailed(String errPos) {
            // After a failure the error position is logged and adReady goes false, so any later
            // showRewardAd call goes straight to the page hook.
            Log.w("Mainactivity", "Mainactivity=激励视频错误：" + errPos);
            adReady = false;
        }

        @Override
        public void videoCached() {

        }

        @Override
        public void videoPlayComplete() {

        }

        @Override
        public void videoADClick() {

        }

        @Override
        public void videoAdClose() {

        }

        @Override
        public void videoLoadSuccess() {

        }

        // Runs the same JavaScript hook as the fallback in showRewardAd, so the page handles a
        // watched ad and a failed ad the same way.
        @Override
        public void videoRewardVerify() {
            //==== 请求激励，前端给出激励 ====
            webView.loadUrl("javascript:window.interactObj.AdViewCompleted.connect()");
        }
    };



}
