/*
 * Exposes two methods to a WebView page's JavaScript and passes each one straight to the listener
 * the screen supplies, so the page can fetch share data and switch orientation.
 */
package com.briteto.roamtool;

import android.webkit.JavascriptInterface;

import com.briteto.common.util.LogUtil;

/**
 * The bridge of an H5 game's page (interactObj): the page reads the game's share data and turns
 * the screen.
 */
public class H5GamesPageJavaScriptMethod {
    private final UserOperatingListener listener;

    public interface UserOperatingListener {
        /** The game's share data (api/shareData), null until it came. */
        String getShareDataStr();

        /** true: portrait, false: landscape. */
        void setDirection(boolean isPortrait);
    }

    public H5GamesPageJavaScriptMethod(UserOperatingListener listener) {
        this.listener = listener;
    }

    /**
     * WebView runs JavascriptInterface calls on its own background thread, not the main thread, so
     * the listener must post any UI work itself.
     */
    @JavascriptInterface
    public String GetShareData() {
        return listener.getShareDataStr();
    }

    @JavascriptInterface
    public void SetDirection(boolean isPortrait) {
        LogUtil.d("SetDirection:" + isPortrait);
        listener.setDirection(isPortrait);
    }
}
