/*
 * Connects WebviewBaseActivity's fields to its layout by id: tv_title, iv_back, webview and
 * view_top. A debouncing click listener on the back icon calls onViewClicked. unbind nulls those
 * fields and detaches the listener, and may run only once per binding.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briteto.gamestore.R;

public class WebviewBaseActivity_ViewBinding implements Unbinder {
    public WebviewBaseActivity target;

    /**
     * Keeps the back icon so unbind can detach its listener even after the target's iv_back field
     * is nulled.
     */
    public View backView;

    @UiThread
    public WebviewBaseActivity_ViewBinding(
            final WebviewBaseActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // The description names both the field and the onViewClicked handler, so a missing iv_back
        // in the layout reports both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        // Clicks pass through the debouncing listener and then reach the activity with the clicked
        // view, which goes back in page history or finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means this binding was already released, so a second unbind throws instead
        // of repeating the cleanup.
        WebviewBaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any repeated unbind call fail at the check above.
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.webview = null;
        target.view_top = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
