/*
 * Resolves TaskCenterActivity's view fields from an inflated layout and forwards taps on iv_back
 * and ll_login_lp to its onViewClicked. The constructor looks up each id in source and casts it to
 * the field's type, so a missing id or a wrong widget type fails while binding rather than at
 * first use. The two clickable views are kept in backView and loginView so unbind can detach their
 * listeners after it nulls the nineteen fields on the target.
 */
package com.briteto.gamestore.ui.activity;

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

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind finds it null and throws.
   */
  private TaskCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener from the iv_back view.
   */
  private View backView;

  /**
   * Kept only so unbind can remove the click listener from the ll_login_lp view.
   */
  private View loginView;

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The untyped lookup keeps a plain View for the listener, while castView gives the field its
    // ImageView type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyt_top = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llyt_top'", LinearLayout.class);
    target.tv_total_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_total_gold_num, "field 'tv_total_gold_num'", TextView.class);
    target.ry_treasure_chest = Utils.findRequiredViewAsType(source, R.id.ry_treasure_chest, "field 'ry_treasure_chest'", RecyclerView.class);
    target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
    // Each of the seven images is looked up separately, and every id is required, so a layout
    // lacking any of them fails here.
    target.iv_sign_one = Utils.findRequiredViewAsType(source, R.id.iv_sign_one, "field 'iv_sign_one'", ImageView.class);
    target.iv_sign_two = Utils.findRequiredViewAsType(source, R.id.iv_sign_two, "field 'iv_sign_two'", ImageView.class);
    target.iv_sign_three = Utils.findRequiredViewAsType(source, R.id.iv_sign_three, "field 'iv_sign_three'", ImageView.class);
    target.iv_sign_four = Utils.findRequiredViewAsType(source, R.id.iv_sign_four, "field 'iv_sign_four'", ImageView.class);
    target.iv_sign_five = Utils.findRequiredViewAsType(source, R.id.iv_sign_five, "field 'iv_sign_five'", ImageView.class);
    target.iv_sign_six = Utils.findRequiredViewAsType(source, R.id.iv_sign_six, "field 'iv_sign_six'", ImageView.class);
    target.iv_sign_seven = Utils.findRequiredViewAsType(source, R.id.iv_sign_seven, "field 'iv_sign_seven'", ImageView.class);
    // Like iv_back, this view gets both a typed field and a click listener that forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_login_lp, "field 'll_login_lp' and method 'onViewClicked'");
    target.ll_login_lp = Utils.castView(view, R.id.ll_login_lp, "field 'll_login_lp'", LinearLayout.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_continuity_day = Utils.findRequiredViewAsType(source, R.id.tv_continuity_day, "field 'tv_continuity_day'", TextView.class);
    target.tv_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // Guards against a repeated unbind, since the fields and listeners below are already cleared
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.llyt_top = null;
    target.tv_total_gold_num = null;
    target.ry_treasure_chest = null;
    target.mRy = null;
    target.iv_sign_one = null;
    target.iv_sign_two = null;
    target.iv_sign_three = null;
    target.iv_sign_four = null;
    target.iv_sign_five = null;
    target.iv_sign_six = null;
    target.iv_sign_seven = null;
    target.ll_login_lp = null;
    target.tv_sign = null;
    target.tv_continuity_day = null;
    target.tv_top_tip = null;
    target.view_zw = null;
    target.iv_head = null;

    // The listeners are detached after the fields are cleared, and both references are dropped so
    // the binding no longer holds any view.
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
