/*
 * Connects MyCardBagNewActivity's fields to the views in its inflated layout and wires the back
 * button's click to the activity's onViewClicked. The constructor looks up each required view in
 * the source view and stores it on the target. Only the back view gets a click listener, so it
 * alone is kept in backView for later cleanup. unbind reverses this by nulling the target's fields
 * and removing that listener, and it must be called no more than once.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.briteto.gamestore.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCardBagNewActivity_ViewBinding implements Unbinder {
    public MyCardBagNewActivity target;

    /**
     * Kept so unbind can remove the click listener it attaches; no other bound view gets a
     * listener.
     */
    public View backView;

    @UiThread
    public MyCardBagNewActivity_ViewBinding(final MyCardBagNewActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, then passes the view to the activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llyt_top = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llyt_top'", LinearLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCardBagNewActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.iv_back = null;
        target.llyt_top = null;
        target.ll_top = null;
        target.tabLayout = null;
        target.viewPager = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
