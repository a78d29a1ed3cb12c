/*
 * Connects MsgCenterInteractiveMessageListActivity's bound fields, including the list, empty-state
 * layout and refresh layout, to views under the given source, and attaches the back-button click
 * handler. Each lookup goes through Utils.findRequiredView, which fails on a missing id. unbind
 * nulls the target first and then the fields and the stored back view's listener, so a second call
 * throws.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MsgCenterInteractiveMessageListActivity_ViewBinding implements Unbinder {
  public MsgCenterInteractiveMessageListActivity target;

  public View backView;

  @UiThread
  public MsgCenterInteractiveMessageListActivity_ViewBinding(
      final MsgCenterInteractiveMessageListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The same iv_back view is cast into the field and stored in backView so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat taps and passes the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mSwiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterInteractiveMessageListActivity target = this.target;
    // A null target means bindings were already cleared, and repeating unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.mRy = null;
    target.ll_empty = null;
    target.mSwiperefreshlayout = null;
    target.view_zw = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
