package com.miretix.chrome;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * The page events of a {@link ChromeWebView}.
 */
public interface OnWebViewClientListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    /**
     * The main page failed to load.
     */
    void onUrlLoadFail(WebView view, int errorCode, CharSequence description);

    /**
     * True when the listener handled the URL and the view is not to load it.
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);
}
