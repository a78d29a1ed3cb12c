/*
 * Connects MyCardBagActivity's title, back button, tab layout, list, two header layouts, refresh
 * layout and view_zw to views in the source view, and Utils throws when one is missing.
 * Back-button clicks go to onViewClicked through a debouncing listener. unbind clears every bound
 * field and the listener, and it can run only once per binding.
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

import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCardBagActivity_ViewBinding implements Unbinder {
  private MyCardBagActivity target;

  /**
   * Holds the back button so unbind can detach its click listener after the fields are cleared.
   */
  private View view2131297374;

  @UiThread
  public MyCardBagActivity_ViewBinding(final MyCardBagActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297374 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onViewClicked, so a
    // quick double tap on back does not finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
    target.llyt_top = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llyt_top'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mSwiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
    // view_zw is bound as a plain View because no narrower type is requested.
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardBagActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tabLayout = null;
    target.mRy = null;
    target.llyt_top = null;
    target.ll_top = null;
    target.mSwiperefreshlayout = null;
    target.view_zw = null;

    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
