/*
 * Binds CancelAccountActivity's title, back button, the two option rows and view_zw, and wires
 * iv_back, ll_cancel and ll_sure to its onViewClicked through debouncing listeners. Each of those
 * three views is also kept in a field here so unbind can detach its listener. unbind then clears
 * the target's fields and this binding's own references, and throws if it runs a second time.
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

public class CancelAccountActivity_ViewBinding implements Unbinder {
  public CancelAccountActivity target;

  /**
   * viewIvBack, viewLlCancel and viewLlSure are read only by unbind.
   */
  public View viewIvBack;

  public View viewLlCancel;

  public View viewLlSure;

  /**
   * If any of the five ids is missing from the layout, the lookup throws and the quoted
   * description names the field that needed it.
   */
  @UiThread
  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'll_cancel' and method 'onViewClicked'");
    target.ll_cancel = Utils.castView(view, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    viewLlCancel = view;
    // Same route as the other two: the tapped view is passed to onViewClicked, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sure, "field 'll_sure' and method 'onViewClicked'");
    target.ll_sure = Utils.castView(view, R.id.ll_sure, "field 'll_sure'", LinearLayout.class);
    viewLlSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views are touched, so a repeat call fails at the check above rather than
    // on a null view field.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.ll_cancel = null;
    target.ll_sure = null;
    target.view_zw = null;

    // Removing each listener drops its reference to the activity before the view reference itself
    // is released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlCancel.setOnClickListener(null);
    viewLlCancel = null;
    viewLlSure.setOnClickListener(null);
    viewLlSure = null;
  }
}
