/*
 * Shows a web game full screen in a WebView. launch passes the URL as the url extra. onCreate
 * binds the view, enables JavaScript, loads the URL and keeps every followed link in the same
 * WebView. onResume hides the system bars each time the screen returns, and dispatchKeyEvent turns
 * the back key into a confirm dialog whose Yes button finishes the activity.
 */
package com.briteto.gamestore.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;

import statusbar.StatusBarUtils;

public class H5GamesActivity extends BaseActivity {
    @BindView(R.id.webview)
    public WebView webView;
    public Unbinder unbinder;

    public Dialog exitDialog = null;
    public String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_game;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the webView field is used below.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);

        url = getIntent().getStringExtra("url");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        //以下是用来适配手机屏幕宽度的
        //设置网页的视图大小 / 两者结合就可以使图片宽度适应手机屏幕的宽度
        webSettings.setUseWideViewPort(true);

        //设置网页的视图缩放模式 / 两者结合就可以使图片宽度适应手机屏幕的宽度
        webSettings.setLoadWithOverviewMode(true);

        //允许访问文件
        webSettings.setAllowFileAccess(true);
        // Loading every requested URL in this WebView and returning true keeps redirects and link
        // taps inside the app instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载
                return true;//返回true表示由应用接管加载
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume, so the bars are hidden again whenever the activity comes back
        // to the foreground.
        hideSystemUi();
    }

    public final void hideSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View v = this.getWindow().getDecorView();
            // Immersive sticky mode: the layout extends under the bars, both the status bar and
            // the navigation bar are hidden, and a swipe shows them only briefly without clearing
            // these flags.
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

     @Override
     public boolean dispatchKeyEvent(KeyEvent event) {
     // Only the first down event of a back press opens the dialog and is consumed. Held-key
     // repeats and all other key events go to the default handling.
     if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
     && event.getRepeatCount() == 0) { //按下的如果是BACK，同时没有重复
     showExitDialog(0);
     return true;
     }
     return super.dispatchKeyEvent(event);
     }

     public final void showExitDialog(int count) {
     AlertDialog.Builder builder = new AlertDialog.Builder(this);
     // Only count 0 builds a new dialog. Any other count reshows the last dialog, if there is one.
     // The only caller passes 0, so every press builds a fresh dialog.
     if (count == 0) {
     // Not cancelable, so the back key or a tap outside cannot dismiss the dialog and the user
     // must choose Yes or No.
     builder.setMessage("是否确认退出？")
     .setCancelable(false)
     .setPositiveButton("Yes", (dialog, id) -> onExitConfirmed(dialog, id))
     .setNegativeButton("No", (dialog, id) -> onExitCancelled(dialog, id));
     exitDialog = builder.create();
     }
     if (exitDialog != null) {
     exitDialog.show();
     }
     }

     private void onExitConfirmed(DialogInterface dialog, int id) {
     this.finish();
     }

     /**
      * Static because it needs nothing but the dialog it cancels.
      */
     public static void onExitCancelled(DialogInterface dialog, int id) {
     dialog.cancel();
     }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, H5GamesActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
