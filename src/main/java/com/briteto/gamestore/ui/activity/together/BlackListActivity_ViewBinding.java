/*
 * Connects BlackListActivity's views to its fields and sends back-button taps to onViewClicked,
 * then undoes all of it on unbind. Each required view is looked up in source, and the debouncing
 * listener drops rapid repeat taps. unbind nulls the target's view fields and detaches the
 * listener, and a second call throws because target is already null.
 */
package com.briteto.gamestore.ui.activity.together;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BlackListActivity_ViewBinding implements Unbinder {
  public BlackListActivity target;

  public View backView;

  @UiThread
  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
    target.ll_enpty = Utils.findRequiredViewAsType(source, R.id.ll_enpty, "field 'll_enpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.mRy = null;
    target.ll_enpty = null;

    // The listener captures target, so detaching it stops the view from holding the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
