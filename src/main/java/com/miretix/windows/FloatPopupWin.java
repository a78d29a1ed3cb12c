package com.miretix.windows;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A view floated over its activity's window. With an auto-cancel time it closes itself that long
 * after it is shown and reports "onSuccess" to the callback; closed before (by the back key or a
 * touch outside, when cancelable) it reports "onCancel".
 */
public class FloatPopupWin {
    private final View content;
    private final PopupWindow popup;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeUp = this::timeUp;
    private int autoCancelMs;
    private CommonCallback callback;
    private boolean timedOut;

    public FloatPopupWin(View content, boolean cancelable) {
        this.content = content;
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable);
        popup.setOutsideTouchable(cancelable);
        popup.setOnDismissListener(() -> {
            handler.removeCallbacks(timeUp);
            if (callback != null) {
                callback.callback(timedOut ? "onSuccess" : "onCancel", null);
            }
        });
    }

    public void setAutoCancel(int ms, CommonCallback callback) {
        this.autoCancelMs = ms;
        this.callback = callback;
    }

    /** Shows the view in the middle of its activity's window; shown again, its time starts anew. */
    public void showCenter() {
        if (!popup.isShowing()) {
            View anchor = ((Activity) content.getContext()).getWindow().getDecorView();
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
        timedOut = false;
        handler.removeCallbacks(timeUp);
        if (autoCancelMs > 0) {
            handler.postDelayed(timeUp, autoCancelMs);
        }
    }

    private void timeUp() {
        timedOut = true;
        popup.dismiss();
    }
}
