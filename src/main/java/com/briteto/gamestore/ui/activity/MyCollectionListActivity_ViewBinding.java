/*
 * Connects MyCollectionListActivity's fields to the views in its layout and routes the back
 * button's clicks to onViewClicked. The constructor finds each view by id in the source view,
 * checks its type, and assigns it to the activity. The back button is the only view given a
 * listener, so it is also kept in backView. unbind then clears every field and that listener, and
 * it throws if it is called twice. The activity calls unbind in onDestroy.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.briteto.gamestore.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCollectionListActivity_ViewBinding implements Unbinder {
    public MyCollectionListActivity target;

    /**
     * Holds the back view only so unbind can detach the click listener set on it.
     */
    public View backView;

    @UiThread
    public MyCollectionListActivity_ViewBinding(final MyCollectionListActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        // Clicks that arrive while an earlier click is still being handled are ignored, and the
        // rest are forwarded with the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
        target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mSwiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
        target.mRy_record = Utils.findRequiredViewAsType(source, R.id.mRy_record, "field 'mRy_record'", RecyclerView.class);
        target.mSwiperefreshlayout_record = Utils.findRequiredViewAsType(source, R.id.mSwiperefreshlayout_record, "field 'mSwiperefreshlayout_record'", SwipeRefreshLayout.class);
        target.llyt_top = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llyt_top'", LinearLayout.class);
        // view_zw is stored as a plain View, so its lookup has no type cast, unlike the other
        // fields.
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionListActivity target = this.target;
        // The target is nulled before the fields are cleared, so a repeated call fails at this
        // guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.iv_back = null;
        target.tabLayout = null;
        target.mRy = null;
        target.mSwiperefreshlayout = null;
        target.mRy_record = null;
        target.mSwiperefreshlayout_record = null;
        target.llyt_top = null;
        target.view_zw = null;
        // Removing the listener frees the anonymous class that refers to the activity, so the
        // activity is not held after it is destroyed.
        backView.setOnClickListener(null);
        backView = null;
    }
}
