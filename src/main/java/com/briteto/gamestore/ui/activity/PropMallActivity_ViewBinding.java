/*
 * Binds PropMallActivity's layout through ButterKnife. Six views are found under source and
 * assigned to the activity, each failing at bind time if absent or of the wrong type. The two
 * clickable ones also get a debouncing listener that forwards to onViewClicked and are kept in
 * this object's fields. unbind reverses all of this once and throws if called again.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PropMallActivity_ViewBinding implements Unbinder {
    public PropMallActivity target;
    public View backView;
    public View toRightView;

    @UiThread
    public PropMallActivity_ViewBinding(final PropMallActivity target, View source) {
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
        target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
        target.llyt_top = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llyt_top'", LinearLayout.class);
        // Kept untyped as toRightView as well as cast into tv_to_right, so unbind can detach the
        // listener from the same view.
        View toRight = Utils.findRequiredView(source, R.id.tv_to_right, "field 'tv_to_right' and method 'onViewClicked'");
        target.tv_to_right = Utils.castView(toRight, R.id.tv_to_right, "field 'tv_to_right'", TextView.class);
        this.toRightView = toRight;
        toRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // view_zw is bound as a plain View, so no cast is needed.
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PropMallActivity target = this.target;
        if (target != null) {
            // Nulling target first makes any later unbind reach the exception below.
            this.target = null;
            target.tv_title = null;
            target.iv_back = null;
            target.mRy = null;
            target.llyt_top = null;
            target.tv_to_right = null;
            target.view_zw = null;
            // The listeners capture target, so removing them stops the views from keeping the
            // activity reachable after destroy.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.toRightView.setOnClickListener(null);
            this.toRightView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
