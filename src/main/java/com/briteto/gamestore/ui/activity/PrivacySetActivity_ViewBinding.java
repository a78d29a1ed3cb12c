/*
 * Wires PrivacySetActivity to its layout with ButterKnife. The constructor finds three views under
 * source, assigns them to the activity, and gives the two clickable ones a debouncing listener
 * that forwards to onViewClicked. unbind nulls those fields, detaches both listeners and clears
 * target, so it works once and throws on a repeat call.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivacySetActivity_ViewBinding implements Unbinder {
    public PrivacySetActivity target;
    public View backView;
    public View switchView;

    @UiThread
    public PrivacySetActivity_ViewBinding(final PrivacySetActivity target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(back, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Found untyped first so the same view can fill iv_switch and be stored in switchView for
        // later listener removal.
        View switchButton = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onViewClicked'");
        target.iv_switch = Utils.castView(switchButton, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
        this.switchView = switchButton;
        switchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacySetActivity target = this.target;
        // A null target means unbind already ran, which leads to the exception below.
        if (target != null) {
            this.target = null;
            target.tv_title = null;
            target.iv_back = null;
            target.iv_switch = null;
            // The listeners capture target, so removing them ends the views' hold on the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.switchView.setOnClickListener(null);
            this.switchView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
