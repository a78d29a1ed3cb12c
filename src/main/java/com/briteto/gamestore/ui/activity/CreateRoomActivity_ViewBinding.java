/*
 * Connects CreateRoomActivity's fields and click handler to views found under a given root. The
 * constructor looks up each required view, casts it to the field's type and stores it on the
 * target. For the three clickable views it also installs a listener that forwards to
 * onViewClicked. unbind reverses this exactly once: it nulls the target's fields, detaches the
 * listeners and drops its own references.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briteto.gamestore.R;

public class CreateRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private CreateRoomActivity target;

  /**
   * The three click fields keep the clickable views so that unbind can remove their listeners.
   */
  private View ivBackClick;

  private View llChooseGameClick;

  private View llPublicOrNotClick;

  @UiThread
  public CreateRoomActivity_ViewBinding(CreateRoomActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRoomActivity_ViewBinding(final CreateRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the view to
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_game, "field 'll_choose_game' and method 'onViewClicked'");
    target.ll_choose_game = Utils.castView(view, R.id.ll_choose_game, "field 'll_choose_game'", LinearLayout.class);
    llChooseGameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.edt_room_name = Utils.findRequiredViewAsType(source, R.id.edt_room_name, "field 'edt_room_name'", EditText.class);
    target.edt_welcome_speech = Utils.findRequiredViewAsType(source, R.id.edt_welcome_speech, "field 'edt_welcome_speech'", EditText.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_public_or_not, "field 'll_public_or_not' and method 'onViewClicked'");
    target.ll_public_or_not = Utils.castView(view, R.id.ll_public_or_not, "field 'll_public_or_not'", LinearLayout.class);
    llPublicOrNotClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_public_or_not = Utils.findRequiredViewAsType(source, R.id.tv_public_or_not, "field 'tv_public_or_not'", TextView.class);
    target.ry_admin = Utils.findRequiredViewAsType(source, R.id.ry_admin, "field 'ry_admin'", RecyclerView.class);
    target.ll_create = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'll_create'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRoomActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call hits the check above even if a later step
    // fails.
    this.target = null;

    target.iv_back = null;
    target.ll_choose_game = null;
    target.tv_game_name = null;
    target.edt_room_name = null;
    target.edt_welcome_speech = null;
    target.edt_pwd = null;
    target.ll_public_or_not = null;
    target.tv_public_or_not = null;
    target.ry_admin = null;
    target.ll_create = null;

    // Detaching the listeners drops their references to the target activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    llChooseGameClick.setOnClickListener(null);
    llChooseGameClick = null;
    llPublicOrNotClick.setOnClickListener(null);
    llPublicOrNotClick = null;
  }
}
