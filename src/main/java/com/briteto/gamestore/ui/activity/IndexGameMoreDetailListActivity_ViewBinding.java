/*
 * Binds the theme game screen's views from a source view and routes clicks on the back icon to the
 * activity's onViewClicked. The constructor fills the activity's public view fields. unbind
 * reverses this: it nulls those fields, removes the click listener, and can run only once.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briteto.gamestore.R;

public class IndexGameMoreDetailListActivity_ViewBinding implements Unbinder {
  public IndexGameMoreDetailListActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  public View backView;

  @UiThread
  public IndexGameMoreDetailListActivity_ViewBinding(final IndexGameMoreDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the layout lacks the id, and their messages name the
    // field that needed it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // Debounced, so further taps that come while a first tap is still being handled do not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRy = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRy'", RecyclerView.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexGameMoreDetailListActivity target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.mRy = null;
    target.mSwiperefreshlayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
