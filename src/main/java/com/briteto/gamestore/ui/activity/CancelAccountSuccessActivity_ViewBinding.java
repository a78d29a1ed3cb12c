/*
 * Binds CancelAccountSuccessActivity's annotated fields to views looked up in a source view, and
 * routes iv_back and ll_wancheng clicks to the activity's onViewClicked through
 * DebouncingOnClickListener. The two clickable views are kept in fields so unbind can remove their
 * listeners. unbind then nulls every bound field and may run just once per binding.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancelAccountSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public CancelAccountSuccessActivity target;

    /**
     * Kept so unbind can detach the iv_back click listener.
     */
    public View view2131297374;
    /**
     * Kept so unbind can detach the ll_wancheng click listener.
     */
    public View view2131298247;

    @UiThread
    public CancelAccountSuccessActivity_ViewBinding(final CancelAccountSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is absent or the view has a different type; the
        // quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131297374 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been dispatched, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wancheng, "field 'll_wancheng' and method 'onViewClicked'");
        target.ll_wancheng = Utils.castView(view, R.id.ll_wancheng, "field 'll_wancheng'", LinearLayout.class);
        view2131298247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // view_zw is bound as a plain View, since the activity only changes its visibility.
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelAccountSuccessActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.ll_wancheng = null;
        target.tv_time = null;
        target.view_zw = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        view2131297374.setOnClickListener(null);
        view2131297374 = null;
        view2131298247.setOnClickListener(null);
        view2131298247 = null;
    }
}
