/*
 * Binds TogetherGameNewMoreActivity's annotated fields to views inside a source view and later
 * clears them. The constructor looks up each view by id, casts it to the field's type, and gives
 * the back button a debouncing listener that forwards clicks to onViewClicked. unbind then nulls
 * every bound field and removes that listener.
 */
package com.briteto.gamestore.ui.activity.together;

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

public class TogetherGameNewMoreActivity_ViewBinding implements Unbinder {
  public TogetherGameNewMoreActivity target;

  public View viewIvBack;

  @UiThread
  public TogetherGameNewMoreActivity_ViewBinding(final TogetherGameNewMoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can remove the click listener.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mSwiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.llyt_top = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llyt_top'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_enpty = Utils.findRequiredViewAsType(source, R.id.tv_enpty, "field 'tv_enpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TogetherGameNewMoreActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.mRy = null;
    target.mSwiperefreshlayout = null;
    target.llyt_top = null;
    target.ll_empty = null;
    target.tv_enpty = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
