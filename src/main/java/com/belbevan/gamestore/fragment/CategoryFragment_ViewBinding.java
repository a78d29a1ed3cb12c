/*
 * Connects CategoryFragment's four @BindView fields to views found by id in the given root,
 * failing through findRequiredViewAsType when an id is absent or has another type. unbind sets
 * those fields back to null, and CategoryFragment's focus handler checks mParentRecycler for null
 * for that reason.
 */
package com.belbevan.gamestore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevan.gamestore.R;
import com.belbevan.gamestore.widget.LoadingView;
import com.belbevan.gamestore.widget.NoScrollViewPager;
import com.belbevan.gamestore.widget.VerticalRecyclerView;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
    target.mParentRecycler = Utils.findRequiredViewAsType(source, R.id.cate_parent_recyclerview, "field 'mParentRecycler'", VerticalRecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLay = null;
    target.loadView = null;
    target.mParentRecycler = null;
    target.mViewPager = null;
  }
}
