/*
 * An overlay with a centred spinner and a centred message. loading, fail and noResultWithRefresh
 * switch between them through show, and finish hides the whole view. mFailed records which message
 * state was set last, so a click on the message asks the listener to reload or to refresh.
 */
package com.belbevan.gamestore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for a screen's content while it loads: a spinner while loading, a message to click
 * on a failure (reload) or an empty answer (refresh), nothing once loaded.
 */
public class LoadingView extends FrameLayout {
    private final ProgressBar mProgress;
    private final TextView mMessage;
    private OnLoadListener mListener;
    private boolean mFailed;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgress = new ProgressBar(context);
        mMessage = new TextView(context);
        // Focusable so the remote can reach the message and click it.
        mMessage.setFocusable(true);
        mMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a click does nothing.
                if (mListener == null) {
                    return;
                }
                if (mFailed) {
                    mListener.onReload();
                } else {
                    mListener.onRefresh();
                }
            }
        });
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The view starts hidden until a state is set.
        finish();
    }

    public void setLoadListener(OnLoadListener listener) {
        mListener = listener;
    }

    /**
     * Leaves mFailed as it was; the message is hidden while loading, so no click can arrive.
     */
    public void loading() {
        show(true, null);
    }

    public void fail() {
        mFailed = true;
        show(false, "加载失败，点击重试");
    }

    public void noResultWithRefresh() {
        mFailed = false;
        show(false, "暂无数据，点击刷新");
    }

    public void finish() {
        setVisibility(GONE);
    }

    private void show(boolean loading, String message) {
        setVisibility(VISIBLE);
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mMessage.setVisibility(loading ? GONE : VISIBLE);
        // While loading, the text is set to null, which shows nothing; the message is hidden in
        // that case anyway.
        mMessage.setText(message);
    }

    public interface OnLoadListener {
        void onReload();

        void onRefresh();
    }
}
