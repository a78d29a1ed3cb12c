/*
 * Connects ViewFileWebViewActivity's fields to the views in its layout by id: tv_title, iv_back,
 * webView and view_zw. Clicks on the back icon go to the activity's onViewClicked through a
 * debouncing listener. unbind undoes all of this and may run only once per binding.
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

public class ViewFileWebViewActivity_ViewBinding implements Unbinder {
    public ViewFileWebViewActivity target;

    /**
     * Holds the back icon so unbind can still detach its click listener after the target's iv_back
     * field has been nulled.
     */
    public View backView;

    @UiThread
    public ViewFileWebViewActivity_ViewBinding(
            final ViewFileWebViewActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // The description string names both the field and the handler method, so a missing id in
        // the layout produces an error message that points at both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener passes a click to doClick, which forwards the clicked view so
        // the activity's switch on its id can pick the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a repeated call fails here instead of
        // touching views a second time.
        ViewFileWebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so any later unbind call hits the check above.
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.webView = null;
        target.view_zw = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
