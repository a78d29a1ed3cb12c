/*
 * Sets up state for the whole process in onCreate, before any screen runs: the context holder,
 * language, cache, API answer check, network watcher and activity list. The SDKs that need consent
 * start only in loadAgreeProtocol. onCreate calls it when the "auth" preference is already true,
 * and it is public so it can run later once the user agrees. Until then, sn stays empty.
 */
package com.briteto.roamtool.ui;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;

import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.gamestore.Tools.cache.CacheManager;
import com.briteto.gamestore.qqapi.QQUtil;
import com.briteto.gamestore.wxapi.WxApiManager;
import com.briteto.jyengine.eventbus.AppContext;
import com.briteto.roamtool.api.ApiRequest;
import com.briteto.roamtool.manager.RtActivityManager;
import com.miretix.util.NetWorkUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import utils.SpUtils;

/**
 * The portal's application: the app's language for the portal page, the device serial once the
 * user agreed (loadAgreeProtocol), the key-code pairs of the key mapping (filled by MainActivity),
 * the network state, the settings cache, the answer check of the API requests and the list of
 * running screens (RtActivityManager).
 */
public class App extends Application {
    /** The app's language ("zh", "en") as the portal page gets it. */
    public static String lang = "";
    /** The device serial, set once the user agreed to the protocol. */
    public static String sn = "";
    /** Android key code to the far end's key code (R.array.keycode). */
    public static Map<Integer, Integer> keycodeMap = new HashMap<>();
    /** The Tencent cloud SDK's app id (number check). */
    public static String tencentSdkAppid = "YOUR_TENCENT_SDK_APPID";

    /**
     * Created in onCreate, so getNetworkCallbackImpl returns null before that runs.
     */
    private NetworkCallbackImpl networkCallback;

    /**
     * Follows the default network: up or down.
     */
    public static class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        /**
         * volatile, because the callbacks arrive on a ConnectivityManager thread while
         * isHasNetWork is read from other threads.
         */
        private volatile boolean hasNetWork;

        NetworkCallbackImpl(boolean hasNetWork) {
            // Seeded from a direct check, so the state holds before the first callback arrives.
            this.hasNetWork = hasNetWork;
        }

        @Override
        public void onAvailable(Network network) {
            hasNetWork = true;
        }

        @Override
        public void onLost(Network network) {
            hasNetWork = false;
        }

        public boolean isHasNetWork() {
            return hasNetWork;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other inits, which may read the context.
        AppContext.setContext(this);
        // Only the language code, e.g. "zh" for a zh_CN locale; it is read once, so a later locale
        // change is not seen.
        lang = Locale.getDefault().getLanguage();
        CacheManager.init(this);
        ApiRequest.getInstance().registerResponseResult();
        networkCallback = new NetworkCallbackImpl(NetWorkUtil.isNetAvailable(this));
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            // registerDefaultNetworkCallback needs API 24 and the ACCESS_NETWORK_STATE permission.
            cm.registerDefaultNetworkCallback(networkCallback);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each activity is added on creation and removed on destruction, so
                // RtActivityManager holds the live ones.
                RtActivityManager.get().addCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                RtActivityManager.get().removeCurrentActivity(activity);
            }
        });
        // The stored consent flag gates the SDK start; a fresh install reads the default false and
        // waits for agreement.
        if ((Boolean) SpUtils.getSP(this, "auth", false)) {
            loadAgreeProtocol(CommonUtil.generateSN(this), Build.MODEL);
        }
    }

    public NetworkCallbackImpl getNetworkCallbackImpl() {
        return networkCallback;
    }

    /**
     * Starts what needs the user's agreement: the device serial, the crash reports under it, and
     * the WeChat and QQ SDKs for the page's logins and shares.
     */
    public void loadAgreeProtocol(String sn, String model) {
        // Sets the static field, so readers of App.sn see the serial only after this call.
        App.sn = sn;
        LogUtil.d("loadAgreeProtocol " + model);
        // Crash reports are tagged with the serial as their user id.
        CrashReport.setUserId(this, sn);
        WxApiManager.init(this);
        QQUtil.init(this);
    }

    /**
     * Ads after login: the ad SDKs (StartApp, the Kj reward video) load their ads when a screen
     * shows one, with the firm that the ad configuration chose.
     */
    public void initAd() {
        // adConfig reads as 0 when it was never stored.
        LogUtil.d("initAd adConfig:" + SpUtils.getSP(this, "adConfig", 0));
    }
}
