/*
 * Binds and clears the activity's two view fields. The constructor looks each id up under the
 * source view and casts it, failing if the view is absent or of another type. unbind nulls both
 * fields and the stored target, so a second unbind throws.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.Utils;

public class TeenModeForgetPwdActivity_ViewBinding implements Unbinder {
  public TeenModeForgetPwdActivity target;

  @UiThread
  public TeenModeForgetPwdActivity_ViewBinding(TeenModeForgetPwdActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view cannot be found.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back_teen, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenModeForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind call fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
  }
}
