package com.zaq.zaqbaselibrary.appbarutil;

import android.app.Activity;

/**
 * Stand-in for zaqbaselibrary's copy of ImmersionBar (not served by the registry), handing the work on
 * to the served com.gyf.immersionbar.ImmersionBar, which also releases itself with the activity.
 */
public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    /** Dark status bar icons; darkModeAlpha dims the bar where dark icons are not supported. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float darkModeAlpha) {
        bar.statusBarDarkFont(isDarkFont, darkModeAlpha);
        return this;
    }

    public void init() {
        bar.init();
    }

    /** Nothing to release: the served ImmersionBar follows the activity's lifecycle. */
    public void destroy() {
    }
}
