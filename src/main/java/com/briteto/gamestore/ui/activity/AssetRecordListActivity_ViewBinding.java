/*
 * Attaches AssetRecordListActivity's layout views to its bound fields and forwards iv_back clicks
 * to onViewClicked, which finishes the activity. The constructor fills the six fields and keeps
 * iv_back in viewIvBack. unbind nulls the fields, detaches the listener and clears target, so it
 * may be called only once.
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

public class AssetRecordListActivity_ViewBinding implements Unbinder {
  public AssetRecordListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on iv_back.
   */
  public View viewIvBack;

  @UiThread
  public AssetRecordListActivity_ViewBinding(final AssetRecordListActivity target, View source) {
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
    target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mSwiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.llyt_top = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llyt_top'", LinearLayout.class);
    // view_zw is bound as a plain View, so no cast is made.
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetRecordListActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and a repeat call
    // throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.mRy = null;
    target.mSwiperefreshlayout = null;
    target.llyt_top = null;
    target.view_zw = null;

    // Detaching the listener releases the anonymous listener's hold on the activity before the
    // reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
