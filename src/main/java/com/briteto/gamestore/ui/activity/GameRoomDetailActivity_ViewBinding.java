/*
 * Fills the view fields of a GameRoomDetailActivity from a source view and sends clicks on the
 * back icon, the bottom state text and the top background image to the activity's onViewClicked.
 * The constructor looks up each view by id through Utils, which throws if a required view is
 * missing, and keeps the three click sources so unbind can detach their listeners. unbind works
 * once per instance: it nulls target before clearing anything, so a second call throws
 * IllegalStateException.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameRoomDetailActivity_ViewBinding implements Unbinder {
  public GameRoomDetailActivity target;

  public View ivBackView;

  public View secondClickView;

  public View thirdClickView;

  @UiThread
  public GameRoomDetailActivity_ViewBinding(final GameRoomDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back icon is fetched once as a plain View and then cast, so the same instance both fills
    // iv_back and carries the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener turns a burst of taps before the main thread's next post into a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.tv_room_id = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tv_room_id'", TextView.class);
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
    target.ry_head = Utils.findRequiredViewAsType(source, R.id.ry_head, "field 'ry_head'", RecyclerView.class);
    target.tv_bottom_state = Utils.findRequiredViewAsType(source, R.id.tv_bottom_state, "field 'tv_bottom_state'", TextView.class);
    // tv_bottom_state and iv_top_bg are also click sources; all three clicks call onViewClicked,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_bottom_state, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_bg, "method 'onViewClicked'");
    thirdClickView = view;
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
    // Target is copied to a local and the field is nulled first, so a repeated unbind fails fast
    // at the guard below instead of touching cleared fields.
    GameRoomDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.iv_top_bg = null;
    target.tv_room_id = null;
    target.view_zw = null;
    target.ry_head = null;
    target.tv_bottom_state = null;

    // Listeners are removed as well, because each anonymous listener holds the activity and would
    // keep it reachable through the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
