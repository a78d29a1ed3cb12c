/*
 * Connects MineFragment's @BindView fields to views found by id in the given root and wires the
 * mine_user and mine_collect tiles to its onClick. Lookups fail through findRequiredView and
 * findRequiredViewAsType when an id is missing or has the wrong type. unbind releases all fields
 * and the two click listeners, and may run only once.
 */
package com.belbevan.gamestore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.gamestore.R;
import com.belbevan.gamestore.widget.RadiusImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View mineUserClickView;
  private View mineCollectClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.userKey = Utils.findRequiredViewAsType(source, R.id.user_key, "field 'userKey'", TextView.class);
    target.vipLay = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vipLay'", LinearLayout.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vipTv'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RadiusImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    View view;
    // The same view serves as the mineUser field and as the click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.mine_user, "field 'mineUser' and method 'onClick'");
    target.mineUser = Utils.castView(view, R.id.mine_user, "field 'mineUser'", RelativeLayout.class);
    mineUserClickView = view;
    // DebouncingOnClickListener forwards the click to target.onClick and drops rapid repeat
    // clicks, which keeps a double press from opening two dialogs or activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect, "field 'mineCollect' and method 'onClick'");
    target.mineCollect = Utils.castView(view, R.id.mine_collect, "field 'mineCollect'", RelativeLayout.class);
    mineCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineShop = Utils.findRequiredViewAsType(source, R.id.mine_shop, "field 'mineShop'", RelativeLayout.class);
    target.userFocus = Utils.findRequiredView(source, R.id.user_focus_view, "field 'userFocus'");
    target.collectFocus = Utils.findRequiredView(source, R.id.collect_focus_view, "field 'collectFocus'");
    target.shopFocus = Utils.findRequiredView(source, R.id.shop_focus_view, "field 'shopFocus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, since the click views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userKey = null;
    target.vipLay = null;
    target.vipTv = null;
    target.userAvatar = null;
    target.userName = null;
    target.mainLay = null;
    target.mineUser = null;
    target.mineCollect = null;
    target.mineShop = null;
    target.userFocus = null;
    target.collectFocus = null;
    target.shopFocus = null;

    // Removing the listeners ends the anonymous classes' reference to the fragment held through
    // target.
    mineUserClickView.setOnClickListener(null);
    mineUserClickView = null;
    mineCollectClickView.setOnClickListener(null);
    mineCollectClickView = null;
  }
}
