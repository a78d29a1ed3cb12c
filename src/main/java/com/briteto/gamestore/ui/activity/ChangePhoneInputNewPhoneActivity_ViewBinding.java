/*
 * Binds ChangePhoneInputNewPhoneActivity's annotated fields, including the VerifyCodeView, to
 * views looked up in a source view. Clicks on iv_back and ll_get are sent to the activity's
 * onViewClicked through DebouncingOnClickListener. The two clickable views are held in fields so
 * unbind can remove their listeners, and unbind nulls every bound field and works once per
 * binding.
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

public class ChangePhoneInputNewPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind nulls it, which lets a repeated unbind be detected.
     */
    public ChangePhoneInputNewPhoneActivity target;

    /**
     * Kept so unbind can detach the iv_back click listener.
     */
    public View view2131297374;
    /**
     * Kept so unbind can detach the ll_get click listener.
     */
    public View view2131298100;

    @UiThread
    public ChangePhoneInputNewPhoneActivity_ViewBinding(final ChangePhoneInputNewPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or has a different view type; the quoted
        // text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131297374 = view;
        // The debouncing listener ignores a click that comes before the previous one was
        // dispatched, so a double tap on ll_get sends one SMS request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // view_zw is bound as a plain View because the activity only toggles its visibility.
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
        // The same view is both stored in ll_get and given the click listener, hence the separate
        // find and cast steps.
        view = Utils.findRequiredView(source, R.id.ll_get, "field 'll_get' and method 'onViewClicked'");
        target.ll_get = Utils.castView(view, R.id.ll_get, "field 'll_get'", LinearLayout.class);
        view2131298100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_one_get_code = Utils.findRequiredViewAsType(source, R.id.ll_one_get_code, "field 'll_one_get_code'", LinearLayout.class);
        target.ll_two_check_code = Utils.findRequiredViewAsType(source, R.id.ll_two_check_code, "field 'll_two_check_code'", LinearLayout.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // Typed as VerifyCodeView so the activity can register its code listener on it.
        target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", VerifyCodeView.class);
        target.tv_code_tip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'tv_code_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneInputNewPhoneActivity target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity holds no views after
        // unbinding.
        target.tv_title = null;
        target.iv_back = null;
        target.view_zw = null;
        target.ll_get = null;
        target.ll_one_get_code = null;
        target.ll_two_check_code = null;
        target.edt_phone = null;
        target.tv_tip = null;
        target.verifycode = null;
        target.tv_code_tip = null;

        // Removing the listeners releases the anonymous classes that reference the activity.
        view2131297374.setOnClickListener(null);
        view2131297374 = null;
        view2131298100.setOnClickListener(null);
        view2131298100 = null;
    }
}
