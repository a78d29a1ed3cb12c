/*
 * Launch screen that only forwards to MainActivity. A launch that merely brings an existing task
 * to the front finishes at once; otherwise, with or without network, goToMainActivity starts
 * MainActivity with "showSplash" and any incoming URI, unless RtActivityManager already tracks
 * one, and then finishes. mForceGoMain is set in onStop so a later onResume forwards straight to
 * the main screen.
 */
package com.briteto.roamtool.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.common.ad.utils.LogUtils;
import com.miretix.util.NetWorkUtil;
import utils.SpUtils;
import com.briteto.roamtool.R;
import com.briteto.roamtool.manager.RtActivityManager;

public class SplashActivity extends AppCompatActivity {


    /**
     * 是否需要强制跳转到主页面
     */
    private boolean mForceGoMain;
    int showSmaato;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A FLAG_ACTIVITY_BROUGHT_TO_FRONT launch means the app's task already exists, so the
        // splash closes without showing anything.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_bd_splash);
        //透明状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Both branches go straight to the main screen.
        if (NetWorkUtil.isNetAvailable(this)) {
            int adSwitch = (Integer) SpUtils.getSP(this, "adConfig", 0);
            goToMainActivity(null);
        } else {
            goToMainActivity(null);
        }

    }


    private Intent getMainIntent() {
        Intent intent = new Intent(this, MainActivity.class);
        Intent from = getIntent();
        //外部启动代码
        if (from != null) {
            // Carries the launching intent's URI over to MainActivity so an outside link reaches
            // it; intents without data pass nothing.
            Uri uri = from.getData();
            //外部启动传参数
            if (uri != null) {
                intent.setData(uri);
            }
        }
        return intent;
    }

    //进入主界面
    private void goToMainActivity(FrameLayout fl_ad) {
        LogUtils.d("goToMainActivity");
        if (fl_ad != null) {
            fl_ad.removeAllViews();
        }
        //从闪屏页跳转到首页，并传递showSplash参数
        if (!RtActivityManager.get().isContainActivity(MainActivity.class)) {
            Intent intent = getMainIntent();
            intent.putExtra("showSplash", true);
            startActivity(intent);
            LogUtils.d("showSplash");
        }
        finish();
        // 设置进入退出动画效果
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {

        if (mForceGoMain) {
            goToMainActivity(null);
        }
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Once the splash has been stopped, the next onResume sends the user on to the main screen
        // instead of staying here.
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
