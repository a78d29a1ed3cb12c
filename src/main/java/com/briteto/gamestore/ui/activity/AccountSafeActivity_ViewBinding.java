/*
 * Connects AccountSafeActivity's view fields to views found under a source view and sends clicks
 * on five of them to onViewClicked. The constructor does all of the lookups and listener setup;
 * unbind undoes them. The activity uses the Unbinder it gets back to call unbind from onDestroy.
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

/**
 * Unbinder returned for AccountSafeActivity; it keeps the references that unbind needs to clear.
 */
public class AccountSafeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * released.
     */
    public AccountSafeActivity target;
    /**
     * Views that received click listeners are kept here so unbind can remove those listeners.
     */
    public View viewIvBack;
    public View viewLlUpdatePhone;
    public View viewLlQq;
    public View viewLlWechat;
    public View viewLlCancellationAccount;

    @UiThread
    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(backView, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.viewIvBack = backView;
        // The debouncing listener drops repeat clicks that arrive too close together, then calls
        // onViewClicked with the tapped view.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View updatePhoneView = Utils.findRequiredView(source, R.id.ll_update_phone, "field 'll_update_phone' and method 'onViewClicked'");
        target.ll_update_phone = Utils.castView(updatePhoneView, R.id.ll_update_phone, "field 'll_update_phone'", LinearLayout.class);
        this.viewLlUpdatePhone = updatePhoneView;
        updatePhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // ll_modify_pwd is bound as a field only and gets no click listener.
        target.ll_modify_pwd = Utils.findRequiredViewAsType(source, R.id.ll_modify_pwd, "field 'll_modify_pwd'", LinearLayout.class);
        View qqView = Utils.findRequiredView(source, R.id.ll_qq, "field 'll_qq' and method 'onViewClicked'");
        target.ll_qq = Utils.castView(qqView, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
        this.viewLlQq = qqView;
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View wechatView = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onViewClicked'");
        target.ll_wechat = Utils.castView(wechatView, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
        this.viewLlWechat = wechatView;
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View cancellationView = Utils.findRequiredView(source, R.id.ll_cancellation_account, "field 'll_cancellation_account' and method 'onViewClicked'");
        target.ll_cancellation_account = Utils.castView(cancellationView, R.id.ll_cancellation_account, "field 'll_cancellation_account'", LinearLayout.class);
        this.viewLlCancellationAccount = cancellationView;
        cancellationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tv_qq_is_bang = Utils.findRequiredViewAsType(source, R.id.tv_qq_is_bang, "field 'tv_qq_is_bang'", TextView.class);
        target.tv_wechat_is_bang = Utils.findRequiredViewAsType(source, R.id.tv_wechat_is_bang, "field 'tv_wechat_is_bang'", TextView.class);
        // view_zw is stored as a plain View, so no cast is applied.
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSafeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind throw.
        this.target = null;
        target.tv_title = null;
        target.iv_back = null;
        target.ll_update_phone = null;
        target.tv_phone = null;
        target.ll_modify_pwd = null;
        target.ll_qq = null;
        target.ll_wechat = null;
        target.ll_cancellation_account = null;
        target.tv_qq_is_bang = null;
        target.tv_wechat_is_bang = null;
        target.view_zw = null;
        // Removing each listener drops the anonymous click handler, which holds a reference to the
        // activity.
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
        this.viewLlUpdatePhone.setOnClickListener(null);
        this.viewLlUpdatePhone = null;
        this.viewLlQq.setOnClickListener(null);
        this.viewLlQq = null;
        this.viewLlWechat.setOnClickListener(null);
        this.viewLlWechat = null;
        this.viewLlCancellationAccount.setOnClickListener(null);
        this.viewLlCancellationAccount = null;
    }
}
