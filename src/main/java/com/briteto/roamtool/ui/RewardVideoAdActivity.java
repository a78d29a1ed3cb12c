/*
 * Shows one rewarded video from KjRewardVideoAD and finishes when it closes or can no longer be
 * loaded. onCreate creates the ad with rewardVideoADListener and starts a 12-second timer; while
 * that timer runs, isContinue stays true and each load failure shows the loading dialog and loads
 * again. After the timer ends, a failure closes the dialog and finishes. A cached video is shown
 * at once, and reward verification calls JavaScriptMethod.adViewCompleted. On Android 8.0 with a
 * translucent or floating theme, reflection clears the manifest orientation and
 * setRequestedOrientation is skipped, because that release rejects fixed orientations for such
 * activities.
 */
package com.briteto.roamtool.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.adsdk.bean.DrawSlot;
import com.startapp.sdk.adsbase.StartAppAd;
import com.briteto.common.util.LogUtil;
import com.briteto.roamtool.JavaScriptMethod;
import com.briteto.roamtool.dialog.LoadingDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RewardVideoAdActivity extends AppCompatActivity {

    KjRewardVideoAD kjRewardVideoAD;
    /**
     * True from onCreate until the 12-second timer finishes; it decides between retrying and
     * giving up in videoAdFailed.
     */
    Boolean isContinue = false;
    LoadingDialog loadGameDialog;
    private static final int WAIT_TIME = 5000;
    private static String adZoneId = "309c6702";
    //是否收到回应
    boolean isResponse ;


    RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
        @Override
        public void videoAdFailed(String message) {

            Log.i("ADstate", "激励视频错误：" + message);
            if (isContinue) {
                Log.i("ADstate", "激励再尝试播放");

                // Within the retry window the loading dialog is shown again and the ad reloads;
                // this can repeat for every failure inside the 12 seconds.
                if (!isFinishing()) {
                    loadGameDialog.show();
                }
                kjRewardVideoAD.load();

            } else {
                if (!isFinishing() && loadGameDialog.isShowing()) {
                    loadGameDialog.cancel();
                }
                finish();
            }

        }

        @Override
        public void videoLoadSuccess() {
            Log.i("ADstate", "激励视频加载成功");
            Log.i("ZSS", "FullAdActivity===" + "激励视频加载成功");
        }

        @Override
        public void videoCached() {
            if (!isFinishing()) {
                loadGameDialog.cancel();
            }
            // Caching is the point where the video can play, so the dialog is dropped and the ad
            // shown right away.
            kjRewardVideoAD.show();
            Log.i("ADstate", "激励视频缓存完成");
        }

        @Override
        public void videoADShow() {
            if (!isFinishing()) {
                loadGameDialog.cancel();
            }

            Log.i("ADstate", "激励视频展示");
        }

        @Override
        public void videoPlayComplete() {

            Log.i("ADstate", "激励视频播放完成");
        }

        @Override
        public void videoRewardVerify() {
            Log.i("ADstate", "激励视频奖励发放");
            // Reports the reward only on verification, not on play completion.
            JavaScriptMethod.adViewCompleted();
        }

        @Override
        public void videoAdClose() {
            Log.i("ADstate", "激励视频关闭");
            // Closing the video ends the activity, and finish also cancels the loading dialog.
            finish();
        }

        @Override
        public void videoADClick() {

            Log.i("ADstate", "激励视频被点击");
        }

    };

    /**
     * 12-second window with unused one-second ticks; only onFinish matters, ending the retry
     * window.
     */
    private CountDownTimer timer = new CountDownTimer(12000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            isContinue = false;
        }
    };

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isResponse = false;
        // Must run before super.onCreate so the cleared orientation is in place before the
        // framework checks it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtil.i("onCreate fixOrientation when Oreo, result = " + fixOrientation());
        }
        super.onCreate(savedInstanceState);

        loadGameDialog = LoadingDialog.build(this);
        loadGameDialog.setHint("请稍候...");
        // The dialog was just built and is not yet showing, so a StartApp ad is shown unless the
        // activity is already finishing.
        if (!isFinishing() && !loadGameDialog.isShowing()) {
            StartAppAd.showAd(this);
        }

        Log.i("ZSS", "FullAdActivity===" );
        isContinue = true;
        timer.start();
        DrawSlot drawSlot = new DrawSlot.Builder().setAdZoneId(adZoneId).build();
        // The ad object is created with the listener here and no explicit load call; later loads
        // happen only through retries in videoAdFailed.
        kjRewardVideoAD = new KjRewardVideoAD(this, drawSlot, rewardVideoADListener, true);
    }



    @Override
    public void finish() {
        // Cancels the dialog only on the first finish; later calls while already finishing go
        // straight to super.
        if (!isFinishing()) {
            loadGameDialog.cancel();
        }
        super.finish();

    }

    @SuppressLint("NewApi")
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // 如果对应android 8.0版本并且使用透明主题会报错,需要特殊处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtil.i("avoid calling setRequestedOrientation when Oreo.");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Reads the hidden Window styleable array and calls the hidden static
     * ActivityInfo.isTranslucentOrFloating through reflection; any reflection failure yields
     * false, so the workaround is then skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {

            e.printStackTrace();

        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation() {
        try {
            // Sets the activity's own mActivityInfo orientation to unspecified through reflection;
            // returns false if the field cannot be reached.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {

            e.printStackTrace();

            return false;


        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the retry timer so its onFinish does not fire after the activity is gone.
        if (timer != null) {
            timer.cancel();

        }

    }
}
