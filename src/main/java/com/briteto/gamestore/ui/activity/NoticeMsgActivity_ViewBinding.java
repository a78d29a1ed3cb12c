/*
 * Connects NoticeMsgActivity's annotated fields to views found by id under the given root view,
 * and sends clicks on the back and right icons to onViewClicked. The constructor fills the
 * target's fields and keeps the two clickable views so unbind can later remove their listeners.
 * unbind sets every bound field and kept view to null; a second call throws because target is
 * already null.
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

public class NoticeMsgActivity_ViewBinding implements Unbinder {
  public NoticeMsgActivity target;

  public View viewIvBack;

  public View viewIvRight;

  @UiThread
  public NoticeMsgActivity_ViewBinding(final NoticeMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the layout lacks the id or the view
    // has a different type, so any layout change must keep these ids and types.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick double
    // tap on back or clear reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mSwiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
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
    NoticeMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use; the check above turns any later call into an
    // IllegalStateException.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.mRy = null;
    target.mSwiperefreshlayout = null;
    target.ll = null;
    target.iv_right = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
