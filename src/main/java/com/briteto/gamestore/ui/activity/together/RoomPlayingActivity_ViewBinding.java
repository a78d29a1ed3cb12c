/*
 * Connects a RoomPlayingActivity's view fields to the views in a source hierarchy and later
 * disconnects them. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the activity. The settings and back icons also get debounced click
 * listeners that forward to the activity's onViewClicked. Those two views are kept here so unbind
 * can detach their listeners. unbind works once per binding: it clears the target, nulls every
 * field the constructor assigned, then removes both listeners.
 */
package com.briteto.gamestore.ui.activity.together;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.briteto.gamestore.R;
import com.briteto.gamestore.weight.game.FloatButton;
import com.briteto.gamestore.weight.game.GameFrameLayout;
import com.briteto.gamestore.weight.game.RippleView;
import com.briteto.gamestore.weight.game.StickFrameLayout;
import com.briteto.jyengine.JySurfaceView;

public class RoomPlayingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills; unbind sets it to null, which also marks the
     * binding as already released.
     */
    public RoomPlayingActivity target;

    /**
     * Raw views kept only so unbind can remove the click listeners set on them.
     */
    public View ivGameSettingView;
    public View ivBackView;

    @UiThread
    public RoomPlayingActivity_ViewBinding(final RoomPlayingActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws when the id is absent, using the description string in its
        // message. The view is fetched once as a plain View so the same instance can be cast for
        // the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.iv_game_setting, "field 'ivGameSetting' and method 'onViewClicked'");
        activity.ivGameSetting = Utils.castView(view, R.id.iv_game_setting, "field 'ivGameSetting'", ImageView.class);
        ivGameSettingView = view;
        // The debouncing listener filters repeated clicks in quick succession, so rapid taps reach
        // onViewClicked once. The clicked view is passed on so one handler can tell the settings
        // icon from the back icon.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        // Views without handlers are fetched and cast in one step; a view of the wrong type fails
        // with an error naming the field.
        activity.sflyCapacity = Utils.findRequiredViewAsType(source, R.id.sfly_capacity, "field 'sflyCapacity'", StickFrameLayout.class);
        activity.gameLayout = Utils.findRequiredViewAsType(source, R.id.fly_game_layout, "field 'gameLayout'", GameFrameLayout.class);
        activity.svRenderLegacy = Utils.findRequiredViewAsType(source, R.id.sv_render_legacy, "field 'svRenderLegacy'", SurfaceView.class);
        activity.svVideoRender = Utils.findRequiredViewAsType(source, R.id.sv_video_render, "field 'svVideoRender'", JySurfaceView.class);
        activity.flyTouchPanel = Utils.findRequiredViewAsType(source, R.id.fly_touch_panel, "field 'flyTouchPanel'", FrameLayout.class);
        activity.flyLayoutContainer = Utils.findRequiredViewAsType(source, R.id.fly_layout_container, "field 'flyLayoutContainer'", FrameLayout.class);
        activity.ivMouseIcon = Utils.findRequiredViewAsType(source, R.id.iv_mouse_icon, "field 'ivMouseIcon'", ImageView.class);
        activity.rippleView = Utils.findRequiredViewAsType(source, R.id.ripple_view, "field 'rippleView'", RippleView.class);
        activity.fbMouseMode = Utils.findRequiredViewAsType(source, R.id.fb_mouse_mode, "field 'fbMouseMode'", FloatButton.class);
        activity.tvQos = Utils.findRequiredViewAsType(source, R.id.tv_qos, "field 'tvQos'", TextView.class);
        activity.tvShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_show_info, "field 'tvShowInfo'", TextView.class);
        activity.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", FrameLayout.class);
        activity.iv_game_keyboard = Utils.findRequiredViewAsType(source, R.id.iv_game_keyboard, "field 'iv_game_keyboard'", ImageView.class);
        activity.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
        activity.rl_audience = Utils.findRequiredViewAsType(source, R.id.rl_audience, "field 'rl_audience'", RelativeLayout.class);


        // Same pattern as the settings icon: the back icon shares the onViewClicked handler and is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        activity.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        activity.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
        activity.tv_hot_num = Utils.findRequiredViewAsType(source, R.id.tv_hot_num, "field 'tv_hot_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the method check and clear it before nulling the
        // activity's fields.
        RoomPlayingActivity activity = this.target;
        // A second unbind call finds target null and throws, so each binding is released only
        // once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field resets means the binding counts as unbound even if a
        // later step fails.
        this.target = null;

        activity.ivGameSetting = null;
        activity.sflyCapacity = null;
        activity.gameLayout = null;
        activity.svRenderLegacy = null;
        activity.svVideoRender = null;
        activity.flyTouchPanel = null;
        activity.flyLayoutContainer = null;
        activity.ivMouseIcon = null;
        activity.rippleView = null;
        activity.fbMouseMode = null;
        activity.tvQos = null;
        activity.tvShowInfo = null;
        activity.loadingContainer = null;
        activity.iv_game_keyboard = null;
        activity.mVideoView = null;
        activity.rl_audience = null;
        activity.iv_back = null;
        activity.tv_room_name = null;
        activity.tv_hot_num = null;


        // The anonymous listeners capture the activity, so removing them stops the detached views
        // from keeping it reachable.
        ivGameSettingView.setOnClickListener(null);
        ivGameSettingView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
