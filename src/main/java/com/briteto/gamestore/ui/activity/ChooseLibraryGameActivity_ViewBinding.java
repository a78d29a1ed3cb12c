/*
 * Connects ChooseLibraryGameActivity's public view fields to the views inside a given source view
 * and routes back-icon clicks to the activity's onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type, keeping the back icon so unbind can detach
 * its listener later. unbind nulls every field, can run only once, and throws
 * IllegalStateException on a second call.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 选择游戏页面
 */
public class ChooseLibraryGameActivity_ViewBinding implements Unbinder {
  private ChooseLibraryGameActivity target;

  private View ivBackView;

  @UiThread
  public ChooseLibraryGameActivity_ViewBinding(final ChooseLibraryGameActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before handing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.mRyLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRyLeft'", RecyclerView.class);
    target.mRyRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRyRight'", RecyclerView.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.ll_search_result = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'll_search_result'", LinearLayout.class);
    target.ry_search_result = Utils.findRequiredViewAsType(source, R.id.ry_search_result, "field 'ry_search_result'", RecyclerView.class);
    target.ll_left_right = Utils.findRequiredViewAsType(source, R.id.ll_left_right, "field 'll_left_right'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLibraryGameActivity target = this.target;
    // The target is cleared first, so a second unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.edt_search = null;
    target.mRyLeft = null;
    target.mRyRight = null;
    target.mSwiperefreshlayout = null;
    target.ll_search_result = null;
    target.ry_search_result = null;
    target.ll_left_right = null;

    // The listener is detached so the view no longer holds a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
