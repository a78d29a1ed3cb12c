package com.miretix.chrome;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen around one {@link ChromeWebView}: sets the layout, lets the subclass find its views,
 * reports the page events and the progress to the listener set with {@link #setOnChromeListener},
 * then calls {@link #onLoad()} to load the page.
 */
public abstract class ChromeActivity extends AppCompatActivity {
    private ChromeWebView chromeWebView;
    private OnChromeListener onChromeListener;

    protected abstract int getLayoutId();

    /**
     * Finds the views of the layout; returns the web view.
     */
    protected abstract ChromeWebView initView();

    /**
     * Sets up and loads the page.
     */
    protected abstract void onLoad();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        chromeWebView = initView();
        chromeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (onChromeListener != null) {
                    onChromeListener.onProgressChanged(newProgress);
                }
            }
        });
        onLoad();
    }

    public void setOnChromeListener(OnChromeListener listener) {
        onChromeListener = listener;
        chromeWebView.setWebViewClientListener(listener);
    }

    @Override
    protected void onDestroy() {
        if (chromeWebView != null) {
            chromeWebView.destroy();
        }
        super.onDestroy();
    }
}
