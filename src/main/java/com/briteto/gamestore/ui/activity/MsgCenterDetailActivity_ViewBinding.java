/*
 * Connects MsgCenterDetailActivity's bound view fields and its back-button handler to views found
 * under the given source view, and undoes this in unbind. The constructor assigns each field
 * through Utils.findRequiredView calls, which fail on a missing id. unbind nulls the target before
 * clearing fields and the click listener, so it can run only once.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MsgCenterDetailActivity_ViewBinding implements Unbinder {
  public MsgCenterDetailActivity target;

  public View backView;

  @UiThread
  public MsgCenterDetailActivity_ViewBinding(final MsgCenterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_back is looked up once as a plain View and then cast, and the same instance is kept in
    // backView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tv_tit'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_con = Utils.findRequiredViewAsType(source, R.id.tv_con, "field 'tv_con'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ll_type2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'll_type2'", LinearLayout.class);
    // view_zw is kept as a plain View because only its visibility is changed.
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_tit = null;
    target.tv_time = null;
    target.tv_con = null;
    target.webview = null;
    target.ll_type2 = null;
    target.view_zw = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
