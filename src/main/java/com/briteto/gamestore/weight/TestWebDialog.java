/*
 * Shows a dialog holding a WebView that loads a fixed portal page with JavaScript enabled and a
 * Java bridge exposed to scripts as interactObj. Links on the portal's host over https stay inside
 * the WebView, and every other link is handed to another app.
 */
package com.briteto.gamestore.weight;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briteto.gamestore.R;
import com.briteto.gamestore.js.YaoQingJavaScriptMethod;
import com.briteto.gamestore.weight.game.gamedialog.ViewDialog;

public class TestWebDialog extends ViewDialog {
    private static final String PORTAL_URL = "https://portal.example/login.jsp";

    WebView mWebview;

    public TestWebDialog(Activity context, View contentView) {
        super(context, contentView);
        // initUI must run first, because it assigns mWebview, which every following line uses.
        initUI(context, contentView);
        mWebview.setSaveEnabled(false);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(false);

        webSettings.setBlockNetworkImage(false);

        // Mixed-content mode exists only from Lollipop on, and there it blocks http resources on
        // an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebview.loadUrl(PORTAL_URL);
        mWebview.addJavascriptInterface(new YaoQingJavaScriptMethod(context), "interactObj");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (isPortalUrl(uri)) {
                    view.loadUrl(url);
                } else {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        Log.i("ZSS", "no activity for url----");
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i("ZSS", "onPageStarted----");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("ZSS", "onPageFinished----");
            }
        });

    }

    private void initUI(Context context, View contentView) {
        mWebview = contentView.findViewById(R.id.webview);
    }

    /**
     * Scheme and host are compared case-insensitively. Port and path are ignored, and a URI
     * without a host never matches.
     */
    private static boolean isPortalUrl(Uri uri) {
        String portalHost = Uri.parse(PORTAL_URL).getHost();
        return "https".equalsIgnoreCase(uri.getScheme())
                && portalHost != null
                && portalHost.equalsIgnoreCase(uri.getHost());
    }

    public static TestWebDialog build(Activity context) {
        // The layout is inflated with no parent, and the dialog receives the resulting view as its
        // content.
        View contentView = View.inflate(context, R.layout.pop_activity_dialog, null);
        return new TestWebDialog(context, contentView);
    }

}
