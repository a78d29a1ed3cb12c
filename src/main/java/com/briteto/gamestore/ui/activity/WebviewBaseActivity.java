/*
 * A single-screen in-app browser. Static starters put a type code, and optionally a url and title,
 * into the Intent. onCreate reads them, binds the views and calls setupWebView, which chooses the
 * page and title from the type and, for some types, exposes a JsBridge to the page as
 * "interactObj". Links that leave the bridged page's scheme and host go to the system; other links
 * stay in this WebView, and each page load shows and hides a progress dialog. Payment results
 * arrive on the main thread as EventBus events, and image picking for file inputs answers a stored
 * ValueCallback in onActivityResult.
 */
package com.briteto.gamestore.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.weight.LoadProgressDialog;

import theme.ThemeColors;

import app.model.ActivityEvent;
import app.model.ValueHolder;

import statusbar.StatusBarUtils;

import app.webbridge.JsBridge;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import utils.ToastUtils;

/**
 * Views come from the layout named by getLayoutId and are bound in onCreate, so the view fields
 * are null until then.
 */
public class WebviewBaseActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.view_top)
    public View view_top;
    @BindView(R.id.webview)
    public WebView webview;
    /**
     * onCreate overwrites this with the "title" extra, which is null when the starter did not set
     * one.
     */
    public String title = "";
    public Unbinder unbinder;
    /**
     * After onCreate this is never null. A missing or empty extra becomes "", which matches no
     * branch in setupWebView, so nothing is loaded.
     */
    public String type;
    /**
     * Only the "load_url" and "paypal" branches read this, and "load_url" calls url.contains, so
     * that mode needs a non-null url.
     */
    public String url;
    public LoadProgressDialog progressDialog;
    // The page given the native bridge; links off its scheme and host leave this WebView.
    public Uri bridgedPage;

    /**
     * Suits the fixed pages "1" to "6", which need no url or title.
     */
    public static void startWithType(Context context,String type) {
        Intent intent = new Intent(context, WebviewBaseActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void startWithUrl(Context context,String type, String url) {
        Intent intent = new Intent(context, WebviewBaseActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context, String type, String url, String title) {
        Intent intent = new Intent(context, WebviewBaseActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * Shortcut for the generic "load_url" mode. A url containing "notitle" hides the top bar.
     */
    public static void startLoadUrl(Context context, String url, String title) {
        startWithTitle(context, "load_url", url, title);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                goBackOrFinish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * In "load_url" mode the bridge listener sets this to "1" after onMemberCardOpen and to "2"
     * after onRechargeOpen. The cancel branch of the payment handler reads it.
     */
    public String jsResult = "";

    /**
     * Handles payment results on the main thread. Code "0" is success, "-1" is failure and "-2" is
     * cancel, and any other code is ignored. Only success asks the page to redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder event) {
        new StringBuilder().append("JS微信支付回调").append(event.getCode());
        if (event.getCode().equals("0")) {//成功
            ToastUtils.show(this,"购买成功");
            reloadDraw();
        } else if (event.getCode().equals("-1")) {//失败
            ToastUtils.show(this,"购买失败");
        } else if (event.getCode().equals("-2")) {//取消
            ToastUtils.show(this,"支付取消");
            if ("3".equals(jsResult)) {
            } else if ("2".equals(jsResult)) {
            } else if ("1".equals(jsResult)) {
            }
        }
    }

    /**
     * The back icon and the hardware back key share this, so both walk the WebView history first.
     * After two in-page navigations, two presses go back and the third closes the screen.
     */
    public final void goBackOrFinish() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    /**
     * Loading a javascript: URL runs the script in the current page and calls its hook through the
     * bridge object. The null check covers calls that arrive before the view is bound.
     */
    public final void reloadDraw() {
        if (webview == null) {
            return;
        }
        webview.loadUrl("javascript:window.interactObj.reloadDraw.connect()");
    }

    @SuppressLint("WrongConstant")
    public final void setupWebView() {
        WebSettings mSettings = webview.getSettings();
        webview.setSaveEnabled(false);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setDomStorageEnabled(true);
        mSettings.setBlockNetworkImage(false);
        // Mixed content mode exists only from API 21, so older devices keep the WebView default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Types "1" to "3", "5" and "paypal" add no bridge and leave bridgedPage null, so every
        // link they open stays in this WebView. Types "4", "6" and "load_url" record bridgedPage
        // and add the bridge.
        if (type.equals("1")) {
            tv_title.setText(getString(R.string.user_approval));
            webview.loadUrl("https://my.vendor.example/wap/userPact.html");
        } else if (type.equals("2")) {
            tv_title.setText(getString(R.string.privacy_policy));
            webview.loadUrl("https://my.vendor.example/wap/privacyPolicy.html");
        }else if (type.equals("3")) {
            tv_title.setText(getString(R.string.children_policy));
            webview.loadUrl("https://my.vendor.example/wap/ChildPrivacy.html");
        }else if (type.equals("4")) {

            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "已授权 Camera", Toast.LENGTH_LONG).show();
            }
            // The game center page runs without the native top bar.
            view_top.setVisibility(View.GONE);
            tv_title.setText(getString(R.string.game_center));
            webview.loadUrl(ThemeColors.APP_GAME_HOST);
            // bridgedPage is parsed from the same string that is loaded, so link checks compare
            // against the start page.
            bridgedPage = Uri.parse(ThemeColors.APP_GAME_HOST);
            webview.addJavascriptInterface(new JsBridge(this), "interactObj");
        }else if (type.equals("5")) {
            tv_title.setText("会员服务协议");
            webview.loadUrl(ThemeColors.MEMBER_SERVICE);
        }else if (type.equals("6")) {
            tv_title.setText("邀请有奖");
            webview.loadUrl(ThemeColors.INVITATION_URL);
            bridgedPage = Uri.parse(ThemeColors.INVITATION_URL);
            webview.addJavascriptInterface(new JsBridge(this), "interactObj");
        }else if (type.equals("load_url")) {
            tv_title.setText(title);
            // For example, a url ending in "?notitle=1" hides the bar, and any other url shows it.
            if (url.contains("notitle"))
            {
                view_top.setVisibility(View.GONE);
            }else {
                view_top.setVisibility(View.VISIBLE);
            }
            webview.loadUrl(url);
            bridgedPage = Uri.parse(url);
            // Only this mode wires listener callbacks. A purchase redraws the page at once, while
            // the two open events only record which flow is active.
            webview.addJavascriptInterface(
                    new JsBridge(this, new JsBridge.Listener() {
                        @Override
                        public void onPurchased() {
                            reloadDraw();
                        }

                        @Override
                        public void onMemberCardOpen() {
                            jsResult = "1";
                        }

                        @Override
                        public void onRechargeOpen() {
                            jsResult = "2";
                        }
                    }), "interactObj");
        } else if (type.equals("paypal")){

            tv_title.setText("PAYAPL");
            webview.loadUrl(url);
        }
        // This replaces the whole default user agent string, so pages see only this fixed value.
        mSettings.setUserAgentString("AppClient/Android");


        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The isDestroyed check keeps the dialog from being touched after the activity
                // window is gone.
                if (progressDialog != null && !isDestroyed()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressDialog != null && !isDestroyed()) {
                    progressDialog.show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重定向url
                Uri target = Uri.parse(url);
                // For example, if the bridged page is on https on some host, an https link to the
                // same host stays here. The same host over http, or any other host, goes to an
                // ACTION_VIEW intent.
                if (bridgedPage != null && !(TextUtils.equals(bridgedPage.getScheme(), target.getScheme())
                        && TextUtils.equals(bridgedPage.getHost(), target.getHost()))) {
                    // If no app can open the link it is dropped. Returning true in both cases
                    // stops the WebView from loading it.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        // 没有可处理该链接的应用时忽略
                    }
                    return true;
                }
                // Same-origin links, and every link when nothing is bridged, are loaded by hand.
                // Returning true tells the WebView not to load them a second time.
                view.loadUrl(url);
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // The page's file input waits until this callback is answered. onActivityResult
                // answers it and then clears it.
                WebviewBaseActivity.this.filePathCallback = filePathCallback;
                new StringBuilder().append("filePathCallback>>>>>").append(filePathCallback);
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                // Opens the gallery picker for images only, with request code 2.
                WebviewBaseActivity.this.startActivityForResult(intent, 2);
                return true;
            }

        });
    }

    /**
     * Holds the chooser callback that is still pending. It is set by onShowFileChooser and cleared
     * once answered.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // No data, for example when the user backs out of the picker, is answered with null. The
        // WebView treats that as a cancelled pick.
        if (data == null) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            return;
        }
        if (filePathCallback == null) {
            return;
        }
        // Only the single Uri in getData is passed on, wrapped in a one-element array.
        Uri result = data.getData();
        if (result != null) {
            filePathCallback.onReceiveValue(new Uri[]{result});
            filePathCallback = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets both onEvent handlers receive events while the activity lives.
        // onDestroy pairs it with unregister.
        EventBus.getDefault().register(this);
        StatusBarUtils.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        unbinder = ButterKnife.bind(this);
        progressDialog = new LoadProgressDialog(this, "请稍等");
        // Turns a missing or empty extra into "" so setupWebView can call type.equals without a
        // null check.
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "";
        }

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        // This runs last because setupWebView reads type, url and title and uses the views bound
        // above.
        setupWebView();
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops payment or reload events from reaching a destroyed activity and
        // its WebView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to EasyPermissions, which passes them on to this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions, grantResults, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is always consumed here, so the default finish never runs directly.
        if (keyCode== KeyEvent.KEYCODE_BACK)
        {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityEvent event) {
        // Reloads only for the exact target "MainActivity" and action "test", and only while the
        // activity is not finishing.
        if (TextUtils.equals(event.getTarget(), "MainActivity") && TextUtils.equals(event.getAction(), "test")&&null!=webview&&!isFinishing()) {
            webview.reload();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_webview;
    }
}
