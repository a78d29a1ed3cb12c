/*
 * Binds the real-name authentication screen's views to the activity's fields, and sends clicks on
 * four of them (back, start, submit, success) to the activity's onViewClicked. The constructor
 * must receive the already-inflated view tree as source. unbind reverses every binding, clears the
 * four listeners and may run only once. The clickable views are also kept in this object's own
 * fields, so their listeners can still be removed after the activity's fields are nulled.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value means the bindings were
   * already cleared.
   */
  public RealNameAuthenticationActivity target;

  /**
   * Kept apart from target.iv_back so unbind can detach the listener even though it nulls the
   * activity's field first.
   */
  public View viewIvBack;

  public View viewLlStart;

  public View viewLlSubmit;

  public View viewLlSuccess;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both; it
    // only appears in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    // castView fails with an exception naming the field if the found view is not an ImageView.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    target.ll_four = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'll_start' and method 'onViewClicked'");
    target.ll_start = Utils.castView(view, R.id.ll_start, "field 'll_start'", LinearLayout.class);
    viewLlStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_real_name = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edt_real_name'", EditText.class);
    target.edt_id_card = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edt_id_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'll_submit' and method 'onViewClicked'");
    target.ll_submit = Utils.castView(view, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    viewLlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_success, "field 'll_success' and method 'onViewClicked'");
    target.ll_success = Utils.castView(view, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    viewLlSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    // Bound as a plain View, so no type cast or type check is made.
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // Guards against a second unbind: it throws instead of silently touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_three = null;
    target.ll_four = null;
    target.ll_start = null;
    target.edt_real_name = null;
    target.edt_id_card = null;
    target.ll_submit = null;
    target.ll_success = null;
    target.tv_name = null;
    target.tv_id_card = null;
    target.view_zw = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so the views
    // no longer point back to it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlStart.setOnClickListener(null);
    viewLlStart = null;
    viewLlSubmit.setOnClickListener(null);
    viewLlSubmit = null;
    viewLlSuccess.setOnClickListener(null);
    viewLlSuccess = null;
  }
}
