/*
 * Wires the activity's view fields to layout views by id and routes clicks on the back icon to the
 * activity's onViewClicked. Its unbind method reverses all of this: it nulls each field and
 * removes the listener, and it can run only once. The activity creates this binding in onCreate
 * and calls unbind in onDestroy.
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

public class ChangePhoneNumInputCodeActivity_ViewBinding implements Unbinder {
  public ChangePhoneNumInputCodeActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  public View backView;

  @UiThread
  public ChangePhoneNumInputCodeActivity_ViewBinding(final ChangePhoneNumInputCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The listener hands the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", VerifyCodeView.class);
    target.tv_tit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tv_tit'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_code_tip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'tv_code_tip'", TextView.class);
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumInputCodeActivity target = this.target;
    // A second call throws because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.verifycode = null;
    target.tv_tit = null;
    target.tv_tip = null;
    target.tv_code_tip = null;
    target.view_zw = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
