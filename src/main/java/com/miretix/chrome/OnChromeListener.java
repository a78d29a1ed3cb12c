package com.miretix.chrome;

/**
 * The page events of a {@link ChromeActivity}'s web view, with the loading progress.
 */
public interface OnChromeListener extends OnWebViewClientListener {
    /**
     * @param newProgress 0 to 100
     */
    void onProgressChanged(int newProgress);
}
