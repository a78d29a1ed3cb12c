/*
 * Binds a LiveEndActivity to its inflated layout and later releases it. The constructor finds
 * seven required views under source by resource id and assigns them to the activity's fields. It
 * also sends clicks on tv_confirm and tv_again to target.onViewClicked. unbind clears those fields
 * and listeners, and it may run only once.
 */
package com.briteto.gamestore.ui.activity.together;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.briteto.gamestore.R;

/**
 * Lives from construction until unbind; during that span the activity's view fields are non-null
 * and both click views carry listeners that capture target.
 */
public class LiveEndActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks that unbind has already run; unbind checks this first.
   */
  public LiveEndActivity target;

  public View firstClickView;

  public View secondClickView;

  @UiThread
  public LiveEndActivity_ViewBinding(final LiveEndActivity target, View source) {
    this.target = target;

    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_live_end = Utils.findRequiredViewAsType(source, R.id.tv_live_end, "field 'tv_live_end'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_up_mic_num = Utils.findRequiredViewAsType(source, R.id.tv_up_mic_num, "field 'tv_up_mic_num'", TextView.class);
    target.tv_new_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_new_fans_num, "field 'tv_new_fans_num'", TextView.class);
    // This view gets only a lookup and no activity field, so firstClickView is the only way unbind
    // can reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    firstClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its next posted
    // task, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Both buttons call the same method, and the activity tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEndActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_live_end = null;
    target.tv_time = null;
    target.tv_look_num = null;
    target.tv_up_mic_num = null;
    target.tv_new_fans_num = null;

    // Removing the listener drops the view's reference to target, which the anonymous handler
    // holds.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
