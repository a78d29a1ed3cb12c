/*
 * Fills CloudGameActivity's view fields from a source view and clears them again on unbind. Each
 * field is looked up by its layout id and cast to its declared type. The bound views include the
 * game surface, the on-screen control icons, the touch panel and mouse icon, the quality and info
 * texts, the loading container, the control-apply panel and the danmaku view. No click listeners
 * are attached, so unbind only checks it has not already run and then nulls each field.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;
import com.briteto.gamestore.module.cloud.CloudGameIconLayout;
import com.briteto.gamestore.module.live.GameControlApplyLayout;
import com.briteto.gamestore.weight.game.GameFrameLayout;
import com.briteto.gamestore.weight.game.RippleView;
import com.briteto.gamestore.weight.game.StickFrameLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

import butterknife.internal.Utils;

/**
 * 云游戏页面
 */
public class CloudGameActivity_ViewBinding implements Unbinder {
  private CloudGameActivity target;

  /**
   * Every lookup requires the view to exist and be of the expected type; otherwise it throws,
   * naming the field in the message.
   */
  @UiThread
  public CloudGameActivity_ViewBinding(CloudGameActivity target, View source) {
    this.target = target;

    // Three fields share the CloudGameIconLayout type: the settings, live and keyboard icons.
    target.ivGameSetting = Utils.findRequiredViewAsType(source, R.id.iv_game_setting, "field 'ivGameSetting'", CloudGameIconLayout.class);
    target.sflyCapacity = Utils.findRequiredViewAsType(source, R.id.sfly_capacity, "field 'sflyCapacity'", StickFrameLayout.class);
    target.gameLayout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'gameLayout'", GameFrameLayout.class);
    target.gameLiveIv = Utils.findRequiredViewAsType(source, R.id.iv_game_live, "field 'gameLiveIv'", CloudGameIconLayout.class);
    target.iv_game_keyboard = Utils.findRequiredViewAsType(source, R.id.iv_game_keyboard, "field 'iv_game_keyboard'", CloudGameIconLayout.class);
    target.flyTouchPanel = Utils.findRequiredViewAsType(source, R.id.fly_touch_panel, "field 'flyTouchPanel'", FrameLayout.class);
    target.flyLayoutContainer = Utils.findRequiredViewAsType(source, R.id.fly_layout_container, "field 'flyLayoutContainer'", FrameLayout.class);
    target.ivMouseIcon = Utils.findRequiredViewAsType(source, R.id.iv_mouse_icon, "field 'ivMouseIcon'", ImageView.class);
    target.rippleView = Utils.findRequiredViewAsType(source, R.id.rippleView, "field 'rippleView'", RippleView.class);
    target.tvQos = Utils.findRequiredViewAsType(source, R.id.tv_qos, "field 'tvQos'", TextView.class);
    target.tvShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_show_info, "field 'tvShowInfo'", TextView.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", FrameLayout.class);
    target.gameControlApplyLayout = Utils.findRequiredViewAsType(source, R.id.game_control_apply, "field 'gameControlApplyLayout'", GameControlApplyLayout.class);
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'danmakuView'", DanmakuView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudGameActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, one for each lookup in the constructor.
    target.ivGameSetting = null;
    target.sflyCapacity = null;
    target.gameLayout = null;
    target.gameLiveIv = null;
    target.iv_game_keyboard = null;
    target.flyTouchPanel = null;
    target.flyLayoutContainer = null;
    target.ivMouseIcon = null;
    target.rippleView = null;
    target.tvQos = null;
    target.tvShowInfo = null;
    target.loadingContainer = null;
    target.gameControlApplyLayout = null;
    target.danmakuView = null;
    target.rootLayout = null;
  }
}
