/*
 * Connects TeenModePwdActivity to its layout. The constructor fills the bound view fields from the
 * source view and routes clicks on the back view and the forgot-password link to onViewClicked.
 * unbind clears those fields and listeners, and it can run only once.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;
import com.briteto.gamestore.weight.VerifyCodeView.VerifyCodeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeenModePwdActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    public TeenModePwdActivity target;

    public View viewIvBack;
    /**
     * The forgot-password view has no field in the activity; this reference exists only so that
     * unbind can remove its listener.
     */
    public View viewTvForgetPassword;

    @UiThread
    public TeenModePwdActivity_ViewBinding(TeenModePwdActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", VerifyCodeView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_tit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tv_tit'", TextView.class);
        // view_zw is kept as a plain View, so no cast is made for it.
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
        // Found without a cast, since only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        viewTvForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeenModePwdActivity target = this.target;
        // A second unbind throws, so the activity must release this binding exactly once, as its
        // onDestroy does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.verifycode = null;
        target.tv_tip = null;
        target.tv_tit = null;
        target.view_zw = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvForgetPassword.setOnClickListener(null);
        viewTvForgetPassword = null;
    }
}
