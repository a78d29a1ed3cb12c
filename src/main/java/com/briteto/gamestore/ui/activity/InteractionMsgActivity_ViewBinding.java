/*
 * Binds the interaction message screen's views and routes clicks on both the clear icon and the
 * back icon to the activity's onViewClicked through debounced listeners. The constructor fills the
 * activity's public view fields. unbind, which can run only once, nulls those fields and removes
 * both listeners.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;

public class InteractionMsgActivity_ViewBinding implements Unbinder {
  public InteractionMsgActivity target;

  /**
   * clearView and backView are kept only so that unbind can detach the listeners set on them.
   */
  public View clearView;

  public View backView;

  @UiThread
  public InteractionMsgActivity_ViewBinding(final InteractionMsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks iv_clear, and the message names the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    clearView = view;
    // Debounced, so a second quick tap that comes while the first is still being handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain required lookups: these views get no listener, so nothing else refers to them later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mRy = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRy'", RecyclerView.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionMsgActivity target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_clear = null;
    target.iv_back = null;
    target.tabLayout = null;
    target.mRy = null;
    target.mSwiperefreshlayout = null;

    // The view fields are already null at this point, so the listeners are detached through the
    // views kept in clearView and backView.
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
