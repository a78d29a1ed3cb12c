/*
 * Opening screen that decides between first-run consent and a short delay before opening
 * MainActivity. initView clears several stored flags, stores a channel value once, and then checks
 * the "autu" flag: when it is empty the privacy dialog is shown, otherwise a 1.5-second timer
 * navigates. Agreeing to privacy initialises the SDKs through App and then shows a confirm dialog,
 * and both of its choices store "autu" so later launches skip the dialogs. The activity finishes
 * when an ActivityInfo event names "WelcomeActivity".
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.briteto.gamestore.App;
import com.briteto.gamestore.R;

import theme.ThemeColors;

import app.dialog.ConfirmCancelDialog;
import app.dialog.PrivacyDialog;

import app.model.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.SpUtils;

public class WelcomeActivity extends AppCompatActivity {

    public ConfirmCancelDialog agreementDialog;
    /**
     * Runs for 1500 ms with a 1000 ms tick interval. Ticks do nothing, so only onFinish matters.
     */
    public CountDownTimer splashTimer = new CountDownTimer(1500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            navigateToMain();
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Before API 23 permissions are granted at install time, so this returns true at once.
     * Otherwise it requests any of the three permissions still denied with code 1001 and returns
     * false, and the navigation then happens in onRequestPermissionsResult.
     */
    public final boolean checkPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> deniedPermissions = new ArrayList(); //存储被拒绝权限
        new StringBuilder().append("Manifest.permission.WRITE_EXTERNAL_STORAGE:").append(this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE"));
        if (this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {//android.permission.WRITE_EXTERNAL_STORAGE
            deniedPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        new StringBuilder().append("Manifest.permission.READ_PHONE_STATE:").append(this.checkSelfPermission("android.permission.READ_PHONE_STATE"));
        if (this.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            deniedPermissions.add("android.permission.READ_PHONE_STATE");
        }
        if (this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            deniedPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (deniedPermissions.isEmpty()) {
            return true;
        }
        String[] params = new String[deniedPermissions.size()];//将list内容拷贝到数组内
        deniedPermissions.toArray(params);
        this.requestPermissions(params, 1001);
        return false;
    }

    /**
     * Stores "conversaionList" as "1" on every navigation. This activity is not finished here,
     * only through the ActivityInfo handler.
     */
    public final void navigateToMain() {
        SpUtils.putString("conversaionList", "1");
        MainActivity.launch(this);
    }

    /**
     * 隐私政策
     */
    public final void showPrivacyDialog() {
        new PrivacyDialog(WelcomeActivity.this, new PrivacyDialog.AgreementListener() {
            @Override
            public void onAgree() {
                // 初始化
                ((App) getApplication()).initSdks();

                showAgreementDialog();
            }

            @Override
            public void onDisagree() {
                // Refusing privacy ends the app: System.exit, followed by killing the process.
                System.exit(0);//退出
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        });
    }

    public final void showAgreementDialog() {
        agreementDialog = new ConfirmCancelDialog(WelcomeActivity.this, new ConfirmCancelDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // When permissions still have to be requested, the dialog stays open and
                // navigation waits for the permission result. "autu" is stored either way.
                if (checkPermissions()) {
                    agreementDialog.dismissDialog();
                    navigateToMain();
                }
                SpUtils.putString("autu", "1");

            }

            @Override
            public void onCancel() {
                navigateToMain();
                SpUtils.putString("autu", "1");

            }
        });
    }

    public final void initView() {
        EventBus.getDefault().register(this);

        SpUtils.putString("is_look_activity", "");
        SpUtils.putString("tmp_is_show_real_name", "");
        SpUtils.putString(ThemeColors.TEMP_FLAG_KEY, "");
        // The channel is resolved only while none is stored. The channel reader is tried first,
        // and the manifest meta-data "JYGAME_CHANNEL" is the fallback.
        String channelK = SpUtils.getString("channel_k", "");
        if (channelK == null || channelK.equals("")) {
            try {
                ApplicationInfo appInfo = this.getPackageManager()
                        .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                String channel = ChannelReaderUtil.getChannel(this);
                if (TextUtils.isEmpty(channel)) {
                    channel = appInfo.metaData.getString("JYGAME_CHANNEL");
                }
                SpUtils.putString("channel_k", channel);
                new StringBuilder().append("-------").append(channel);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        String authorized = SpUtils.getString("autu", "");
        // An empty or missing "autu" means consent was never given, so the privacy flow runs
        // instead of the timer.
        if (authorized == null || authorized.equals("")) {
            showPrivacyDialog();
        } else {
            splashTimer.start();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initView();
        // Stores the launch time as a millisecond string once initView has started either flow.
        SpUtils.putString("tmp_app_use_time", System.currentTimeMillis() + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityInfo event) {
        if (event.getActivity().equals("WelcomeActivity"))
            finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The loop stops at the first denial. For example, with three permissions and the second
        // one denied, i ends at 1, so neither the flag nor the toast is set. Navigation happens in
        // both cases.
        if (1001 == requestCode) {
            //权限通过返回0 权限拒绝返回-1
            int i;
            for (i = 0; i < permissions.length; i++) {
                new StringBuilder().append(i).append(" permission:").append(permissions[i]).append(" grantResults:").append(grantResults[i]);
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    break;
                }
            }
            if (i >= permissions.length) {
                SpUtils.putString("autu", "1");
                Toast.makeText(getApplicationContext(), "授权成功，开始使用", Toast.LENGTH_LONG).show();
            }
            navigateToMain();
        }
    }
}
