/*
 * Connects MultImgActivity's tv_title, iv_back and ry_mult_img fields to views found in the source
 * view, and Utils throws if a required view is missing. Back-button clicks go through a debouncing
 * listener to onViewClicked. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MultImgActivity_ViewBinding implements Unbinder {
  private MultImgActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131297374;

  @UiThread
  public MultImgActivity_ViewBinding(final MultImgActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ry_mult_img = Utils.findRequiredViewAsType(source, R.id.ry_mult_img, "field 'ry_mult_img'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultImgActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.ry_mult_img = null;

    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
