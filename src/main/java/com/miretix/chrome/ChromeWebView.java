package com.miretix.chrome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The portal's web view: JavaScript and storage on, pages or HTML text through
 * {@link #loadUrlOrHtml}, a "no network" view over the page while the network is down (tapping it
 * reloads once the network is back), the page events to an {@link OnWebViewClientListener}, and
 * the cookies of each page kept per host so that other web views can take them over.
 */
public class ChromeWebView extends WebView {
    private static final String COOKIE_PREFS = "chrome_web_view_cookies";
    private static final Set<ChromeWebView> VIEWS = Collections.newSetFromMap(new WeakHashMap<>());
    private static Context appContext;

    private OnWebViewClientListener webViewClientListener;
    private GetNetWorkStateInterface netWorkState;
    private TextView netErrorView;

    /**
     * Tells the view whether the network is up.
     */
    public interface GetNetWorkStateInterface {
        boolean hasNetWork();
    }

    public ChromeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ChromeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        VIEWS.add(this);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webViewClientListener != null && webViewClientListener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webViewClientListener != null) {
                    webViewClientListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webViewClientListener != null) {
                    webViewClientListener.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    if (netWorkState != null && !netWorkState.hasNetWork()) {
                        showNetErrorView(true);
                    }
                    if (webViewClientListener != null) {
                        webViewClientListener.onUrlLoadFail(view, error.getErrorCode(), error.getDescription());
                    }
                }
            }
        });
    }

    public void setWebViewClientListener(OnWebViewClientListener listener) {
        webViewClientListener = listener;
    }

    public void setGetNetWorkState(GetNetWorkStateInterface state) {
        netWorkState = state;
    }

    /**
     * Loads a URL (http, https, file, javascript ...) or, for anything else, shows the text as
     * HTML.
     */
    public void loadUrlOrHtml(String urlOrHtml) {
        if (urlOrHtml == null) {
            return;
        }
        String scheme = Uri.parse(urlOrHtml.trim()).getScheme();
        if (scheme != null && scheme.matches("[A-Za-z][A-Za-z0-9+.-]*") && !urlOrHtml.trim().startsWith("<")) {
            loadUrl(urlOrHtml.trim());
        } else {
            loadDataWithBaseURL(null, urlOrHtml, "text/html", "utf-8", null);
        }
    }

    /**
     * Shows or hides the "no network" view over the page.
     */
    @SuppressWarnings("deprecation")
    public void showNetErrorView(boolean show) {
        if (netErrorView == null) {
            if (!show) {
                return;
            }
            netErrorView = new TextView(getContext());
            netErrorView.setText("网络不可用，点击重试");
            netErrorView.setTextColor(Color.DKGRAY);
            netErrorView.setBackgroundColor(Color.WHITE);
            netErrorView.setGravity(Gravity.CENTER);
            netErrorView.setOnClickListener(v -> {
                if (netWorkState == null || netWorkState.hasNetWork()) {
                    showNetErrorView(false);
                    reload();
                }
            });
            addView(netErrorView, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        }
        netErrorView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Keeps the cookies that the web views hold for the URL's host; returns them ("" when none).
     */
    public static String syncCookie(String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        String host = url == null ? null : Uri.parse(url).getHost();
        if (appContext != null && host != null && !TextUtils.isEmpty(cookie)) {
            prefs(appContext).edit().putString(host, cookie).apply();
        }
        return cookie == null ? "" : cookie;
    }

    /**
     * The cookies last kept for the URL's host, or null.
     */
    public static String getCookie(String url, Context context) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? null : prefs(context).getString(host, null);
    }

    /**
     * Empties the cache of every portal web view.
     */
    public static void clearCache() {
        for (ChromeWebView view : VIEWS.toArray(new ChromeWebView[0])) {
            view.clearCache(true);
        }
    }

    /**
     * Removes all cookies, those of the web views and those kept.
     */
    public static void clearCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        if (appContext != null) {
            prefs(appContext).edit().clear().apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }
}
