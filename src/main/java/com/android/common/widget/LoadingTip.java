/*
 * A centred spinner view that hides itself on setLoadingTip(finish) and forwards a tap on itself
 * to the reload listener.
 */
package com.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Shown over a screen's content while it loads (a spinner); the screen hides it with
 * setLoadingTip(LoadStatus.finish). A tap on it asks the screen to load again.
 */
public class LoadingTip extends LinearLayout {
    public enum LoadStatus {
        finish
    }

    public interface OnReloadListener {
        void reload();
    }

    private OnReloadListener onReloadListener;

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        // The listener is read on each tap, so it may be set later. With no listener set, a tap
        // does nothing.
        setOnClickListener(v -> {
            if (onReloadListener != null) {
                onReloadListener.reload();
            }
        });
    }

    public void setLoadingTip(LoadStatus status) {
        // finish is the only status, and it only hides the tip. Showing the tip again needs
        // setVisibility from the caller.
        if (status == LoadStatus.finish) {
            setVisibility(GONE);
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }
}
