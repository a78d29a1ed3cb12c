/*
 * Connects PropMallDetailActivity's annotated fields to the layout's views and routes the four
 * clickable views to its onViewClicked. The constructor looks up each id in the source view, casts
 * it to the field's type and assigns it, and attaches a debouncing click listener to the back,
 * reduce, plus and sure views. unbind reverses this by nulling every field and removing the four
 * listeners, and it can run only once per binding.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class PropMallDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public PropMallDetailActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * target's own fields are cleared.
   */
  public View view2131297374;

  public View view2131298188;

  public View view2131298170;

  public View view2131298213;

  @UiThread
  public PropMallDetailActivity_ViewBinding(final PropMallDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the layout lacks the id, so
    // each listed view must exist.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Lookup and cast are split so the uncast view can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297374 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reduc, "field 'll_reduc' and method 'onViewClicked'");
    target.ll_reduc = Utils.castView(view, R.id.ll_reduc, "field 'll_reduc'", LinearLayout.class);
    view2131298188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plus, "field 'll_plus' and method 'onViewClicked'");
    target.ll_plus = Utils.castView(view, R.id.ll_plus, "field 'll_plus'", LinearLayout.class);
    view2131298170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", EditText.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.mRy_pay = Utils.findRequiredViewAsType(source, R.id.mRy_pay, "field 'mRy_pay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_sure, "field 'll_sure' and method 'onViewClicked'");
    target.ll_sure = Utils.castView(view, R.id.ll_sure, "field 'll_sure'", LinearLayout.class);
    view2131298213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Left as a plain View, so no cast is needed.
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PropMallDetailActivity target = this.target;
    // A second unbind throws here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.iv = null;
    target.tv_name = null;
    target.tv_price = null;
    target.ll_reduc = null;
    target.ll_plus = null;
    target.edt_num = null;
    target.tv_desc = null;
    target.mRy_pay = null;
    target.ll_sure = null;
    target.view_zw = null;

    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131298188.setOnClickListener(null);
    view2131298188 = null;
    view2131298170.setOnClickListener(null);
    view2131298170 = null;
    view2131298213.setOnClickListener(null);
    view2131298213 = null;
  }
}
