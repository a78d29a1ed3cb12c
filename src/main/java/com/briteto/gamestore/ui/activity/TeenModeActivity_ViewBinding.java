/*
 * Resolves TeenModeActivity's seven view fields from its layout and forwards taps on iv_back,
 * tv_modify_pwd and rl_switch to onViewClicked, where the view id picks the action. rl_switch is
 * looked up only for its click listener and is never stored on the target. The three clickable
 * views are kept here so unbind can detach their listeners after nulling the target's fields.
 * unbind works once and throws on a repeat.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeenModeActivity_ViewBinding implements Unbinder {
  private TeenModeActivity target;

  private View backView;

  /**
   * The only reference to the rl_switch view, used to remove its listener in unbind.
   */
  private View switchView;

  private View modifyPwdView;

  @UiThread
  public TeenModeActivity_ViewBinding(final TeenModeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_open_or_close = Utils.findRequiredViewAsType(source, R.id.tv_open_or_close, "field 'tv_open_or_close'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "field 'tv_modify_pwd' and method 'onViewClicked'");
    target.tv_modify_pwd = Utils.castView(view, R.id.tv_modify_pwd, "field 'tv_modify_pwd'", TextView.class);
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
    // The lookup names only the method because rl_switch has no matching field; a layout without
    // this id fails here.
    view = Utils.findRequiredView(source, R.id.rl_switch, "method 'onViewClicked'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TeenModeActivity target = this.target;
    // Guards against a second unbind, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.iv = null;
    target.tv_top = null;
    target.tv_open_or_close = null;
    target.tv_modify_pwd = null;
    target.view_zw = null;

    backView.setOnClickListener(null);
    backView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    // Removing this listener cuts the last link from rl_switch back to the activity.
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
