/*
 * Connects TeenModeForgetPwd to its layout. The constructor looks up each bound view in the source
 * view and stores it in the activity's field. It also gives the back, send-code and next views
 * click listeners that forward to onViewClicked. unbind reverses all of this exactly once,
 * clearing the fields and the listeners so the activity stops holding views after it is destroyed.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;
import com.briteto.gamestore.weight.VerifyCodeView.VerifyCodeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeenModeForgetPwd_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    public TeenModeForgetPwd target;

    /**
     * These three references are kept only so that unbind can remove the click listeners set on
     * them.
     */
    public View viewIvBack;
    public View viewLlNext;
    public View viewTvSendCode;

    @UiThread
    public TeenModeForgetPwd_ViewBinding(TeenModeForgetPwd target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        // The view is looked up once and then cast, so the field and the listener refer to the
        // same instance.
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener passes a click on to doClick and drops further clicks that
        // arrive before it has reset, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
        target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        viewTvSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'onViewClicked'");
        target.ll_next = Utils.castView(view, R.id.ll_next, "field 'll_next'", LinearLayout.class);
        viewLlNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        target.ll_input_code = Utils.findRequiredViewAsType(source, R.id.ll_input_code, "field 'll_input_code'", LinearLayout.class);
        target.tv_tit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tv_tit'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", VerifyCodeView.class);
        target.edt_ver_code = Utils.findRequiredViewAsType(source, R.id.edt_ver_code, "field 'edt_ver_code'", EditText.class);
        target.tv_current_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_current_phone_num, "field 'tv_current_phone_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeenModeForgetPwd target = this.target;
        // A second call throws instead of running again, so unbind must be called exactly once per
        // binding, as TeenModeForgetPwd.onDestroy does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.tv_send_code = null;
        target.ll_next = null;
        target.ll_code = null;
        target.ll_input_code = null;
        target.tv_tit = null;
        target.tv_tip = null;
        target.verifycode = null;
        target.edt_ver_code = null;
        target.tv_current_phone_num = null;

        // Removing the listeners means the views no longer reference this binding, or the activity
        // through it.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSendCode.setOnClickListener(null);
        viewTvSendCode = null;
        viewLlNext.setOnClickListener(null);
        viewLlNext = null;
    }
}
