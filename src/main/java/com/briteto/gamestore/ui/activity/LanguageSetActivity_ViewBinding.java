/*
 * Binds LanguageSetActivity to its layout in the ButterKnife style. The constructor fills the
 * activity's view_zw field and attaches debouncing click listeners to the back, English and
 * Chinese views, and every click is forwarded to target.onViewClicked. unbind reverses this work
 * and may be called only once.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageSetActivity_ViewBinding implements Unbinder {
    public View backView;
    public View chineseView;
    public LanguageSetActivity target;
    public View englishView;

    @UiThread
    public LanguageSetActivity_ViewBinding(LanguageSetActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from source; the quoted text names the
        // field or method in that error.
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
        View back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.backView = back;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap does not run the switch twice.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each clickable view is kept in a field so that unbind can remove its listener later.
        View english = Utils.findRequiredView(source, R.id.iv_english, "method 'onViewClicked'");
        this.englishView = english;
        english.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View chinese = Utils.findRequiredView(source, R.id.iv_chinese, "method 'onViewClicked'");
        this.chineseView = chinese;
        chinese.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageSetActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that the guard above catches repeat calls, and removing the
        // listeners stops the views from keeping the activity reachable.
        this.target = null;
        target.view_zw = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.englishView.setOnClickListener(null);
        this.englishView = null;
        this.chineseView.setOnClickListener(null);
        this.chineseView = null;
    }
}
