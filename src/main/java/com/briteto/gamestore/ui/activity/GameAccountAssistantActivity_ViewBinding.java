/*
 * Binds the title, back button and spacer fields of GameAccountAssistantActivity and routes
 * back-button clicks to onViewClicked. unbind clears those fields and the listener, and may run
 * only once.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameAccountAssistantActivity_ViewBinding implements Unbinder {
  public GameAccountAssistantActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  public View backButton;

  @UiThread
  public GameAccountAssistantActivity_ViewBinding(final GameAccountAssistantActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing or is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button is looked up once and used both as the iv_back field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Assigned only; the spacer gets no listener.
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAccountAssistantActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer refer to the unbound views.
    target.tv_title = null;
    target.iv_back = null;
    target.view_zw = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
