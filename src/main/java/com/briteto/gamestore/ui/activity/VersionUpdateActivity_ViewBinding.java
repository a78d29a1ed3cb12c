/*
 * Binds VersionUpdateActivity's annotated fields to views in a source tree and routes clicks on
 * the back button, both agreement links and the update row to its onViewClicked. A view that is
 * both a field and a click target is found once with findRequiredView and then cast with castView,
 * so one lookup serves both. Each clickable view is also kept in its own field so unbind can
 * detach its listener. unbind clears the target first and throws IllegalStateException if called
 * again, then nulls every bound field.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briteto.gamestore.R;

public class VersionUpdateActivity_ViewBinding implements Unbinder {

    public VersionUpdateActivity target;

    /**
     * These four are kept only for unbind; updateView has no matching field in the activity.
     */
    public View backView;
    public View yhxyView;
    public View yszcView;
    public View updateView;

    @UiThread
    public VersionUpdateActivity_ViewBinding(final VersionUpdateActivity target, View source) {
        this.target = target;


        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // The description names both the field and the method, since this one view serves both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        // view_zw is bound as a plain View, so no type cast is needed.
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
        target.tv_name_version = Utils.findRequiredViewAsType(source, R.id.tv_name_version, "field 'tv_name_version'", TextView.class);
        target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tv_yhxy' and method 'onViewClicked'");
        target.tv_yhxy = Utils.castView(view1, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
        yhxyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_yszc, "field 'tv_yszc' and method 'onViewClicked'");
        target.tv_yszc = Utils.castView(view2, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
        yszcView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });

        // ll_update is looked up only for its click, and the activity holds no field for it.
        updateView = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VersionUpdateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields leaves the activity with no view references after unbinding.
        target.tv_title = null;
        target.iv_back = null;
        target.view_zw = null;
        target.tv_name_version = null;
        target.tv_bottom = null;
        target.tv_yhxy = null;
        target.tv_yszc = null;

        // Each listener is removed before its reference is dropped, so none of these views can
        // call onViewClicked afterwards.
        backView.setOnClickListener(null);
        backView = null;
        yhxyView.setOnClickListener(null);
        yhxyView = null;
        yszcView.setOnClickListener(null);
        yszcView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
