/*
 * Fills the view fields of a GameRoomListActivity from a source view and sends clicks on the back
 * icon and the create and join buttons to the activity's onViewClicked. Each view is looked up by
 * id through Utils, which throws if a required view is missing; the two buttons get listeners but
 * no fields. The three click sources are kept so unbind can detach them, and unbind works once per
 * instance because it nulls target before clearing anything.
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

public class GameRoomListActivity_ViewBinding implements Unbinder {
  public GameRoomListActivity target;

  public View ivBackView;

  public View thirdClickView;

  public View secondClickView;

  @UiThread
  public GameRoomListActivity_ViewBinding(final GameRoomListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Fetched as a plain View and then cast, so one instance both fills iv_back and carries the
    // listener.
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
    target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
    target.iv_top_img = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'iv_top_img'", ImageView.class);
    // onViewClicked tells this button apart by its id, R.id.btn_create_room.
    view = Utils.findRequiredView(source, R.id.btn_create_room, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_room, "method 'onViewClicked'");
    secondClickView = view;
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
    // Nulling target first makes a second unbind throw at the guard instead of clearing fields
    // twice.
    GameRoomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.mRy = null;
    target.tv_left = null;
    target.tv_right = null;
    target.view_zw = null;
    target.iv_top_img = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // would otherwise keep alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
