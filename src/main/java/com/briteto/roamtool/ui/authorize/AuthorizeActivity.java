/*
 * Gates first launch behind a user-agreement dialog and a permission prompt before opening
 * MainActivity. onCreate first caches the channel value from manifest metadata, then reads a
 * stored boolean. If the boolean is set, it waits 3000 ms and goes straight on. Otherwise it
 * builds three dialogs whose listeners chain into each other: accepting the agreement opens the
 * permission dialog, rejecting it opens the reject dialog, and a link in the agreement hides the
 * dialog and loads the page into the embedded web view. Both permission outcomes end in
 * goToMainActivity, which stores the boolean so later launches skip the dialogs.
 */
package com.briteto.roamtool.ui.authorize;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.miretix.chrome.ChromeWebView;
import com.briteto.common.util.LogUtil;
import utils.SpUtils;
import com.briteto.roamtool.R;
import utils.SpUtils;
import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 框架界面
 * 用于用户协议确认和权限申请
 */
public class AuthorizeActivity extends AppCompatActivity {
    private static final String TAG = "AuthorizeActivity";
    /**
     * onRequestPermissionsResult matches this code to recognise the reply to the request made by
     * checkAndRequestPermission.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1024;

    AuthorizeDialog authorizeDialog;
    AuthorizeRejectDialog authorizeRejectDialog;
    PermissionDialog permissionDialog;
    private Context mContext;

    private ChromeWebView cwvAuthorize;
    private LinearLayout ll_authorize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize);

        // The manifest metadata is read and stored only when the cached channel is missing or
        // empty, so the package lookup normally runs once.
        String channel = SpUtils.getString("channel_k", "");
        if (channel == null || channel.equals("")) {
            try {
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                String channel_k = appInfo.metaData.getString("JYGAME_CHANNEL");
                SpUtils.putString("channel_k", channel_k);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Uses the same key as TAG, which goToMainActivity sets to true. The default of false
        // makes a first launch show the agreement flow.
        boolean pass = (Boolean) SpUtils.getSP(AuthorizeActivity.this, TAG, false);

        // Returning users skip all dialog and web view setup, so those fields stay null.
        // onKeyDown's null check on cwvAuthorize covers this path and consumes Back during the
        // wait.
        if (pass) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMainActivity();
                }
            }, 3000);
            return;
        }

        mContext = this;

        // The listeners read the other two dialogs only when a callback fires on the UI thread. By
        // then onCreate has finished the assignments below.
        authorizeDialog = AuthorizeDialog.create(this, new AuthorizeDialog.OnListener() {
            @Override
            public void onUrl(String url) {
                // A link in the agreement text swaps the dialog for the web view through loadweb.
                loadweb(url);
            }

            @Override
            public void onAccept() {
                LogUtil.d("onAccept");
                authorizeDialog.cancel();
                if (permissionDialog != null) {
                    permissionDialog.show();
                }
            }

            @Override
            public void onReject() {
                LogUtil.d("onReject");
                if (authorizeRejectDialog != null) {
                    authorizeRejectDialog.show();
                }
            }
        });
        authorizeDialog.show();

        // The reject dialog either returns to the agreement dialog (onRead) or ends the whole
        // process (onQuit).
        authorizeRejectDialog = AuthorizeRejectDialog.create(this, new AuthorizeRejectDialog.OnListener() {
            @Override
            public void onRead() {
                authorizeRejectDialog.cancel();
            }

            @Override
            public void onQuit() {
                System.exit(0);
                Process.killProcess(Process.myPid());
            }
        });

        // Proceeds here only when every needed permission is already granted. Otherwise
        // checkAndRequestPermission has started the system request, and onRequestPermissionsResult
        // finishes the flow.
        permissionDialog = PermissionDialog.create(this, new PermissionDialog.OnListener() {
            @Override
            public void onAccept() {
                if (checkAndRequestPermission()) {
                    LogUtil.d("已授权，开始使用");
                    permissionDialog.cancel();
                    goToMainActivity();
                }
            }

            @Override
            public void onReject() {
                // Declining permissions still continues to MainActivity. Because goToMainActivity
                // stores the flag, the dialogs are not shown again.
                permissionDialog.cancel();
                goToMainActivity();
            }
        });

        // Must run after setContentView. loadweb and unloadweb rely on cwvAuthorize and
        // ll_authorize, which are assigned here and on the next line.
        initWebView();

        ll_authorize = findViewById(R.id.ll_authorize);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls StartAppAd.showAd every time the activity pauses, including when it finishes into
        // MainActivity.
        StartAppAd.showAd(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code sent by checkAndRequestPermission is handled; any other request code does
        // nothing.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE: {
                int index;
                // The loop stops at the first denied entry, so index < length means at least one
                // denial. For example, results [granted, denied] stop at index 1 with length 2. An
                // empty array leaves index 0 equal to length 0, which counts as success.
                for (index = 0; index < permissions.length; index++) {
                    LogUtil.d(index + " permission:" + permissions[index] + " grantResults:" + grantResults[index]);
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        break;
                    }
                }
                if (index < permissions.length) {
                    LogUtil.d("部分权限未申请，会使应用工作异常");
                    Toast.makeText(getApplicationContext(), "部分权限未申请，会使应用工作异常", Toast.LENGTH_LONG).show();
                } else {
                    LogUtil.d("授权成功，开始使用");
                    Toast.makeText(getApplicationContext(), "授权成功，开始使用", Toast.LENGTH_LONG).show();
                }
                // Granted or not, the flow ends in MainActivity; a denial only changes the toast
                // text.
                permissionDialog.cancel();
                goToMainActivity();
            }
        }
    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    private boolean checkAndRequestPermission() {
        // Below API 23 permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> lackedPermission = new ArrayList<>();
        LogUtil.d("Manifest.permission.WRITE_EXTERNAL_STORAGE:" + checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE"));
        if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        LogUtil.d("Manifest.permission.READ_PHONE_STATE:" + checkSelfPermission("android.permission.READ_PHONE_STATE"));
        if (checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add("android.permission.READ_PHONE_STATE");
        }

        // Returning true tells the caller to continue now. Returning false below means the answer
        // arrives later in onRequestPermissionsResult.
        if (lackedPermission.isEmpty()) {
            return true;
        }

        // 申请缺少的权限
        String[] requestPermissions = new String[lackedPermission.size()];
        lackedPermission.toArray(requestPermissions);

        requestPermissions(requestPermissions, PERMISSIONS_REQUEST_CODE);
        return false;
    }

    /**
     * Storing the flag here means every route into MainActivity, including a permission denial,
     * marks the agreement as done. finish removes this screen from the back stack.
     */
    private void goToMainActivity() {
        SpUtils.setSP(AuthorizeActivity.this, TAG, true);
        startActivity(new Intent(AuthorizeActivity.this, MainActivity.class));
        finish();
    }

    private void initWebView() {
        cwvAuthorize = findViewById(R.id.cwv_main);
        cwvAuthorize.getSettings().setSupportZoom(false);
        // Consuming every long click suppresses the web view's default long-press handling, such
        // as text selection.
        cwvAuthorize.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Appends a fixed marker to the default user agent. If App.lang were en, the suffix would
        // be " Language/en JingYun/Android/1001069 1.1.69 MainPage".
        String uaFlag = String.format(Locale.getDefault(), " Language/%s JingYun/Android/%s %s MainPage",
                App.lang, String.valueOf(1001069), "1.1.69");

        LogUtil.d("uaFlag:" + uaFlag);
        String userAgent = WebSettings.getDefaultUserAgent(this);
        cwvAuthorize.getSettings().setUserAgentString(userAgent + uaFlag);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on an agreement or privacy page returns to the dialog instead of leaving. Back with
        // no web view or an empty history is swallowed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cwvAuthorize == null) {
                return true;
            }

            WebBackForwardList backForwardList = cwvAuthorize.copyBackForwardList();
            if (backForwardList == null || backForwardList.getSize() < 1) {
                return true;
            }

            if (backForwardList.getCurrentItem() != null) {
                String cur = backForwardList.getCurrentItem().getUrl();
                String agreement = getString(R.string.user_agreement_url);
                String privacy = getString(R.string.privacy_url);
                // The check uses contains, so any URL that embeds either configured address, such
                // as one with a query string appended, also matches.
                if (cur.contains(agreement) || cur.contains(privacy)) {
                    unloadweb();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * INVISIBLE hides ll_authorize but keeps its layout space. The dialog is cancelled so the page
     * can be seen.
     */
    private void loadweb(String url) {
        cwvAuthorize.loadUrlOrHtml(url);
        authorizeDialog.cancel();
        ll_authorize.setVisibility(View.INVISIBLE);
    }

    private void unloadweb() {
        // Loading empty HTML clears the page rather than navigating back. The dialog and layout
        // are then restored to their state before loadweb.
        cwvAuthorize.loadDataWithBaseURL(null,"","text/html", "utf-8",null);
        authorizeDialog.show();
        ll_authorize.setVisibility(View.VISIBLE);
    }
}
