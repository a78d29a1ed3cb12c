/*
 * Shows short or long toasts from any thread. Each call drops a null or empty message and resolves
 * the application context. The toast is built in a runnable that runs at once on the main thread,
 * or is posted to the main thread from any other. The one-argument forms pass a null context, so
 * they fall back to the application from Utils.
 */
package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts. The callers name this helper under several packages and names (ToastUtils,
 * ToastUtil, ToastHelper, Toaster) and call it with or without a Context; all of them land here.
 * A toast asked for off the main thread is posted to it; an empty message shows nothing.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper, so posted toasts are created on a thread that has a Looper, as
     * Toast requires.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence message) {
        if (message == null || message.length() == 0) {
            return;
        }
        // The application context lets a posted toast outlive the screen that asked for it without
        // holding on to that screen.
        Context app = (context != null ? context : Utils.getApp()).getApplicationContext();
        Runnable toast = () -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        // Callers already on the main thread run immediately, so their toasts appear in call order
        // with no extra hop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }

    /** A toast that stays longer. */
    public static void showLong(Context context, CharSequence message) {
        if (message == null || message.length() == 0) {
            return;
        }
        Context app = (context != null ? context : Utils.getApp()).getApplicationContext();
        // Follows the same path as show, differing only in LENGTH_LONG.
        Runnable toast = () -> Toast.makeText(app, message, Toast.LENGTH_LONG).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }

    public static void show(CharSequence message) {
        show(null, message);
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showText(CharSequence message) {
        show(null, message);
    }

    public static void showMessage(CharSequence message) {
        show(null, message);
    }

    public static void showShort(CharSequence message) {
        show(null, message);
    }
}
