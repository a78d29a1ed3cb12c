/*
 * Connects a RoomGameActivity to its inflated layout. The constructor finds thirty-four required
 * views under source by resource id and assigns them to the activity's fields. It also attaches
 * fourteen click listeners, and all of them forward to the single target.onViewClicked, which must
 * tell the views apart by the view it receives. Twelve of the clickable views also fill activity
 * fields, while ll_invite and invite_btn are wired for clicks only. Each clickable view is kept in
 * a field here so unbind can detach its listener, and unbind may run only once.
 */
package com.briteto.gamestore.ui.activity.together;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briteto.gamestore.module.live.GameControlApplyLayout;
import com.briteto.gamestore.module.live.LiveVideoControlLayout;
import com.briteto.gamestore.module.live.widget.PeriscopeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.briteto.gamestore.R;

/**
 * Between construction and unbind, every activity field listed here is non-null and each stored
 * click view carries a listener that captures target.
 */
public class RoomGameActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value tells unbind that bindings
   * were already cleared.
   */
  public RoomGameActivity target;

  /**
   * Each of these fields holds a clickable view, typed as plain View, only so unbind can reach it
   * again to remove its listener.
   */
  public View ownPlayView;

  public View relayPlayView;

  public View lineupMicNumView;

  public View onlineNumView;

  public View followView;

  public View speakView;

  public View micStatusView;

  public View msgListView;

  public View gdTopView;

  public View gdOwnPlayView;

  public View gdCloseView;

  public View unfollowView;

  /**
   * These two fields are the only references to the click-only views, because no activity field
   * holds them.
   */
  public View firstExtraClickView;

  public View secondExtraClickView;

  @UiThread
  public RoomGameActivity_ViewBinding(final RoomGameActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every click block: it is assigned, stored and given a listener
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType looks up the id and checks the type in one step. A missing id or a
    // wrong type throws IllegalStateException with the quoted description in its message, so the
    // activity never receives a null required view.
    target.ry_head = Utils.findRequiredViewAsType(source, R.id.ry_head, "field 'ry_head'", RecyclerView.class);
    // Views that need both a field and a click handler are found once, then castView checks the
    // type. For example, if tv_own_play were inflated as a plain TextView, castView would throw
    // and name field 'tv_own_play'.
    view = Utils.findRequiredView(source, R.id.tv_own_play, "field 'tv_own_play' and method 'onViewClicked'");
    target.tv_own_play = Utils.castView(view, R.id.tv_own_play, "field 'tv_own_play'", CheckedTextView.class);
    ownPlayView = view;
    // The debounce ignores further clicks on debounced views until the main thread runs its next
    // posted task, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every handler passes the clicked view to the same method, so a newly wired view also
        // needs its id handled there.
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relay_play, "field 'tv_relay_play' and method 'onViewClicked'");
    target.tv_relay_play = Utils.castView(view, R.id.tv_relay_play, "field 'tv_relay_play'", CheckedTextView.class);
    relayPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lineup_mic_num, "field 'tv_lineup_mic_num' and method 'onViewClicked'");
    target.tv_lineup_mic_num = Utils.castView(view, R.id.tv_lineup_mic_num, "field 'tv_lineup_mic_num'", TextView.class);
    lineupMicNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_num, "field 'tv_online_num' and method 'onViewClicked'");
    target.tv_online_num = Utils.castView(view, R.id.tv_online_num, "field 'tv_online_num'", TextView.class);
    onlineNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'll_follow' and method 'onViewClicked'");
    target.ll_follow = Utils.castView(view, R.id.ll_follow, "field 'll_follow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // A display-only view: it gets a field but no listener, so unbind only nulls it.
    target.tv_tenant_status = Utils.findRequiredViewAsType(source, R.id.tv_tenant_status, "field 'tv_tenant_status'", TextView.class);
    target.ry_chat = Utils.findRequiredViewAsType(source, R.id.ry_chat, "field 'ry_chat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_speak, "field 'tv_speak' and method 'onViewClicked'");
    target.tv_speak = Utils.castView(view, R.id.tv_speak, "field 'tv_speak'", TextView.class);
    speakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mic_status, "field 'iv_mic_status' and method 'onViewClicked'");
    target.iv_mic_status = Utils.castView(view, R.id.iv_mic_status, "field 'iv_mic_status'", ImageView.class);
    micStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg_list, "field 'iv_msg_list' and method 'onViewClicked'");
    target.iv_msg_list = Utils.castView(view, R.id.iv_msg_list, "field 'iv_msg_list'", ImageView.class);
    msgListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Without a type argument the include root is stored as a plain View and no cast check
    // happens.
    target.include_room_game_game_detail = Utils.findRequiredView(source, R.id.include_room_game_game_detail, "field 'include_room_game_game_detail'");
    view = Utils.findRequiredView(source, R.id.ll_gd_top, "field 'll_gd_top' and method 'onViewClicked'");
    target.ll_gd_top = Utils.castView(view, R.id.ll_gd_top, "field 'll_gd_top'", LinearLayout.class);
    gdTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.iv_gd_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_gd_game_icon, "field 'iv_gd_game_icon'", ImageView.class);
    target.tv_gd_name = Utils.findRequiredViewAsType(source, R.id.tv_gd_name, "field 'tv_gd_name'", TextView.class);
    target.tv_gd_go_detail = Utils.findRequiredViewAsType(source, R.id.tv_gd_go_detail, "field 'tv_gd_go_detail'", TextView.class);
    target.ry_gd_label = Utils.findRequiredViewAsType(source, R.id.ry_gd_label, "field 'ry_gd_label'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gd_own_play, "field 'tv_gd_own_play' and method 'onViewClicked'");
    target.tv_gd_own_play = Utils.castView(view, R.id.tv_gd_own_play, "field 'tv_gd_own_play'", TextView.class);
    gdOwnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ll_gd_content = Utils.findRequiredViewAsType(source, R.id.ll_gd_content, "field 'll_gd_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gd_close, "field 'iv_gd_close' and method 'onViewClicked'");
    target.iv_gd_close = Utils.castView(view, R.id.iv_gd_close, "field 'iv_gd_close'", ImageView.class);
    gdCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ll_gd_bottom = Utils.findRequiredViewAsType(source, R.id.ll_gd_bottom, "field 'll_gd_bottom'", LinearLayout.class);
    // Both fields are ConstraintLayout Groups, which set the visibility of all their referenced
    // views together.
    target.ll_master_top = Utils.findRequiredViewAsType(source, R.id.ll_master_top, "field 'll_master_top'", Group.class);
    target.ll_no_master_top = Utils.findRequiredViewAsType(source, R.id.ll_no_master_top, "field 'll_no_master_top'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_unfollow, "field 'tv_unfollow' and method 'onViewClicked'");
    target.tv_unfollow = Utils.castView(view, R.id.tv_unfollow, "field 'tv_unfollow'", TextView.class);
    unfollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ll_video_wait_game = Utils.findRequiredViewAsType(source, R.id.ll_video_wait_game, "field 'll_video_wait_game'", LinearLayout.class);
    target.tv_video_wait_game = Utils.findRequiredViewAsType(source, R.id.tv_video_wait_game, "field 'tv_video_wait_game'", TextView.class);
    // Custom widget types are checked the same way, so the layout must inflate these exact classes
    // or later subclasses.
    target.videoControlLayout = Utils.findRequiredViewAsType(source, R.id.videoControlLayout, "field 'videoControlLayout'", LiveVideoControlLayout.class);
    target.gameControlApplyLayout = Utils.findRequiredViewAsType(source, R.id.gameControlApplyLayout, "field 'gameControlApplyLayout'", GameControlApplyLayout.class);
    target.periscope = Utils.findRequiredViewAsType(source, R.id.periscope, "field 'periscope'", PeriscopeLayout.class);
    target.anchorHeadLayout = Utils.findRequiredViewAsType(source, R.id.anchorHeadLayout, "field 'anchorHeadLayout'", FrameLayout.class);
    target.anchorHeadIv = Utils.findRequiredViewAsType(source, R.id.anchorHeadIv, "field 'anchorHeadIv'", ImageView.class);
    target.anchorBrIv = Utils.findRequiredViewAsType(source, R.id.anchorBrIv, "field 'anchorBrIv'", ImageView.class);
    target.anchorNameTxv = Utils.findRequiredViewAsType(source, R.id.anchorNameTxv, "field 'anchorNameTxv'", TextView.class);
    target.danmuCheck = Utils.findRequiredViewAsType(source, R.id.danmuCheck, "field 'danmuCheck'", CheckBox.class);
    // Only the id is looked up and no activity field is assigned, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onViewClicked'");
    firstExtraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_btn, "method 'onViewClicked'");
    secondExtraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled, so a repeated call throws on the next line
    // instead of clearing twice.
    RoomGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After nulling these fields the activity must not touch its views again, because any access
    // would fail with a null reference.
    target.ry_head = null;
    target.tv_own_play = null;
    target.tv_relay_play = null;
    target.tv_lineup_mic_num = null;
    target.tv_online_num = null;
    target.ll_follow = null;
    target.tv_tenant_status = null;
    target.ry_chat = null;
    target.tv_speak = null;
    target.iv_mic_status = null;
    target.iv_msg_list = null;
    target.include_room_game_game_detail = null;
    target.ll_gd_top = null;
    target.iv_gd_game_icon = null;
    target.tv_gd_name = null;
    target.tv_gd_go_detail = null;
    target.ry_gd_label = null;
    target.tv_gd_own_play = null;
    target.ll_gd_content = null;
    target.iv_gd_close = null;
    target.ll_gd_bottom = null;
    target.ll_master_top = null;
    target.ll_no_master_top = null;
    target.tv_unfollow = null;
    target.ll_video_wait_game = null;
    target.tv_video_wait_game = null;
    target.videoControlLayout = null;
    target.gameControlApplyLayout = null;
    target.periscope = null;
    target.anchorHeadLayout = null;
    target.anchorHeadIv = null;
    target.anchorBrIv = null;
    target.anchorNameTxv = null;
    target.danmuCheck = null;

    // Removing each listener drops the view's reference to target through the anonymous handler;
    // the stored View fields make this possible for all fourteen views.
    ownPlayView.setOnClickListener(null);
    ownPlayView = null;
    relayPlayView.setOnClickListener(null);
    relayPlayView = null;
    lineupMicNumView.setOnClickListener(null);
    lineupMicNumView = null;
    onlineNumView.setOnClickListener(null);
    onlineNumView = null;
    followView.setOnClickListener(null);
    followView = null;
    speakView.setOnClickListener(null);
    speakView = null;
    micStatusView.setOnClickListener(null);
    micStatusView = null;
    msgListView.setOnClickListener(null);
    msgListView = null;
    gdTopView.setOnClickListener(null);
    gdTopView = null;
    gdOwnPlayView.setOnClickListener(null);
    gdOwnPlayView = null;
    gdCloseView.setOnClickListener(null);
    gdCloseView = null;
    unfollowView.setOnClickListener(null);
    unfollowView = null;
    // The two click-only views are cleared the same way, and only these fields could still reach
    // them.
    firstExtraClickView.setOnClickListener(null);
    firstExtraClickView = null;
    secondExtraClickView.setOnClickListener(null);
    secondExtraClickView = null;
  }
}
