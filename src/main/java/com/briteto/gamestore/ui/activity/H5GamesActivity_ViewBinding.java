/*
 * Binds H5GamesActivity's WebView for ButterKnife and clears it in unbind. The constructor throws
 * if the layout lacks the webview id or that view is not a WebView, and a second unbind throws
 * because target is already null.
 */
package com.briteto.gamestore.ui.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

public class H5GamesActivity_ViewBinding implements Unbinder {
    public H5GamesActivity target;

    @UiThread
    public H5GamesActivity_ViewBinding(H5GamesActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        H5GamesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
