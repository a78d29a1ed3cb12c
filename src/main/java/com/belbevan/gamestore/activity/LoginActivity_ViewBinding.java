/*
 * Wires LoginActivity's views by resource id from the given root, which defaults to the window's
 * decor view. Clicks on the WeChat tile, QQ tile, code button and login button are routed through
 * DebouncingOnClickListener to the activity's single onClick, which switches on the view id.
 * unbind clears every field and listener and may be called only once.
 */
package com.belbevan.gamestore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.gamestore.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these four fields keeps one clickable view, so unbind can remove its listener after
   * the activity's fields have been nulled.
   */
  private View view2131755257;

  private View view2131755259;

  private View view2131755254;

  private View view2131755256;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    // The view is looked up once, cast into the activity field, stored here as well, and then
    // given its click listener.
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", RelativeLayout.class);
    view2131755257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", RelativeLayout.class);
    view2131755259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.selectWechat = Utils.findRequiredView(source, R.id.select_wechat, "field 'selectWechat'");
    target.selectqq = Utils.findRequiredView(source, R.id.select_qq, "field 'selectqq'");
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code, "field 'getCodeBtn'", Button.class);
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login, "field 'loginBtn'", Button.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.verEd = Utils.findRequiredViewAsType(source, R.id.verification_ed, "field 'verEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLay = null;
    target.wechat = null;
    target.qq = null;
    target.selectWechat = null;
    target.selectqq = null;
    target.getCodeBtn = null;
    target.loginBtn = null;
    target.phoneEd = null;
    target.verEd = null;

    // Listeners are detached through the views kept here, because the activity's own references
    // were nulled above.
    view2131755257.setOnClickListener(null);
    view2131755257 = null;
    view2131755259.setOnClickListener(null);
    view2131755259 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
  }
}
