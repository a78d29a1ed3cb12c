/*
 * Wires RechargeCenterActivity's view fields to the views found in a source view and routes clicks
 * back to the activity. The constructor looks up each required view by id, casts it to its field's
 * type and stores it on the target. Four of these views also get a click listener, and the binding
 * keeps its own reference to each so unbind can detach it. unbind nulls every field and listener
 * and may run only once per binding.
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

public class RechargeCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses a null here to detect a second call.
   */
  public RechargeCenterActivity target;

  /**
   * Kept only so unbind can remove the listener from this view after the target's field has been
   * cleared.
   */
  public View viewIvBack;

  public View viewLlLjtk;

  public View viewIvTop;

  public View viewTvDesc;

  @UiThread
  public RechargeCenterActivity_ViewBinding(final RechargeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source,
        R.id.tv_title,
        "field 'tv_title'",
        TextView.class);
    // Looking up the untyped view first, then casting it, leaves the plain View in hand so it can
    // be stored and given a listener.
    view = Utils.findRequiredView(source,
        R.id.iv_back,
        "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view,
        R.id.iv_back,
        "field 'iv_back'",
        ImageView.class);
    viewIvBack = view;
    // Butter Knife's debouncing listener ignores a click that comes too soon after another, so
    // quick repeated taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same onViewClicked, so that method has to tell them
        // apart by the clicked view, such as its id.
        target.onViewClicked(v);
      }
    });
    target.tv_diamond = Utils.findRequiredViewAsType(source,
        R.id.tv_diamond,
        "field 'tv_diamond'",
        TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source,
        R.id.tv_coin,
        "field 'tv_coin'",
        TextView.class);
    target.mRy = Utils.findRequiredViewAsType(source,
        R.id.mRy,
        "field 'mRy'",
        RecyclerView.class);
    target.tv_is_menber = Utils.findRequiredViewAsType(source,
        R.id.tv_is_menber,
        "field 'tv_is_menber'",
        TextView.class);
    target.mRy_pay = Utils.findRequiredViewAsType(source,
        R.id.mRy_pay,
        "field 'mRy_pay'",
        RecyclerView.class);
    view = Utils.findRequiredView(source,
        R.id.ll_ljtk,
        "field 'll_ljtk' and method 'onViewClicked'");
    target.ll_ljtk = Utils.castView(view,
        R.id.ll_ljtk,
        "field 'll_ljtk'",
        LinearLayout.class);
    viewLlLjtk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.view_zw = Utils.findRequiredView(source,
        R.id.view_zw,
        "field 'view_zw'");
    view = Utils.findRequiredView(source,
        R.id.iv_top,
        "field 'iv_top' and method 'onViewClicked'");
    target.iv_top = Utils.castView(view,
        R.id.iv_top,
        "field 'iv_top'",
        ImageView.class);
    viewIvTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_expiration_prompt = Utils.findRequiredViewAsType(source,
        R.id.ll_expiration_prompt,
        "field 'll_expiration_prompt'",
        LinearLayout.class);
    target.tv_expiration_prompt = Utils.findRequiredViewAsType(source,
        R.id.tv_expiration_prompt,
        "field 'tv_expiration_prompt'",
        TextView.class);
    // Also bound without a cast, like view_zw.
    target.include_coupon = Utils.findRequiredView(source,
        R.id.include_coupon,
        "field 'include_coupon'");
    target.tv_time = Utils.findRequiredViewAsType(source,
        R.id.tv_time,
        "field 'tv_time'",
        TextView.class);
    target.ll_desc = Utils.findRequiredViewAsType(source,
        R.id.ll_desc,
        "field 'll_desc'",
        LinearLayout.class);
    view = Utils.findRequiredView(source,
        R.id.tv_desc,
        "field 'tv_desc' and method 'onViewClicked'");
    target.tv_desc = Utils.castView(view,
        R.id.tv_desc,
        "field 'tv_desc'",
        TextView.class);
    viewTvDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCenterActivity target = this.target;
    // Calling unbind twice fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_diamond = null;
    target.tv_coin = null;
    target.mRy = null;
    target.tv_is_menber = null;
    target.mRy_pay = null;
    target.ll_ljtk = null;
    target.view_zw = null;
    target.iv_top = null;
    target.ll_expiration_prompt = null;
    target.tv_expiration_prompt = null;
    target.include_coupon = null;
    target.tv_time = null;
    target.ll_desc = null;
    target.tv_desc = null;

    // Each anonymous listener holds the target activity, so removing it keeps the views from
    // holding the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlLjtk.setOnClickListener(null);
    viewLlLjtk = null;
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
    viewTvDesc.setOnClickListener(null);
    viewTvDesc = null;
  }
}
