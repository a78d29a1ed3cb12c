/*
 * Wraps an ImmersionBar built for an activity, a dialog fragment or a fragment. Each setter
 * records a change on that bar and returns the wrapper, and nothing reaches the window until
 * init() runs. Every with call starts a fresh ImmersionBar, so settings from an earlier chain
 * never carry over. setStatusBarColor goes to ImmersionBar directly, without the wrapper.
 */
package statusbar;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The status bar look of the app's screens, on ImmersionBar. The one-shot setStatusBarMode makes the
 * status bar transparent over the content, with dark icons when {@code dark} is true. {@link #with}
 * starts a chain that ends in {@link #init()}.
 */
public final class StatusBarUtils {

    /**
     * Collects the chained settings until init() applies them.
     */
    private final ImmersionBar bar;

    private StatusBarUtils(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(ImmersionBar.with(activity));
    }

    public static StatusBarUtils with(DialogFragment fragment) {
        return new StatusBarUtils(ImmersionBar.with(fragment));
    }

    public static StatusBarUtils with(Fragment fragment) {
        return new StatusBarUtils(ImmersionBar.with(fragment));
    }

    /** The app's default bar look for its dialogs: both bars transparent. */
    public StatusBarUtils configure() {
        return transparentBar();
    }

    public StatusBarUtils transparentBar() {
        bar.transparentBar();
        return this;
    }

    public StatusBarUtils transparentStatusBar() {
        bar.transparentStatusBar();
        return this;
    }

    public StatusBarUtils hideBar(BarHide barHide) {
        bar.hideBar(barHide);
        return this;
    }

    public StatusBarUtils statusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    /**
     * Applies every setting chained so far; a chain that never reaches this call has no effect.
     */
    public void init() {
        bar.init();
    }

    public static void setStatusBarMode(Activity activity, boolean dark) {
        // Uses transparentStatusBar rather than transparentBar, so the navigation bar keeps its
        // current look.
        with(activity).transparentStatusBar().statusBarDarkFont(dark).init();
    }

    /** A solid status bar of the given color (a color value, not a resource id). */
    public static void setStatusBarColor(Activity activity, int color) {
        ImmersionBar.with(activity).statusBarColorInt(color).init();
    }
}
