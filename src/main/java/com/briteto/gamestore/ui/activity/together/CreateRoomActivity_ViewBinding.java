/*
 * Binds CreateRoomActivity's view fields to the views under a given root by id, routes six
 * clickable views to onViewClicked, and undoes all of it in unbind. The constructor looks up each
 * view with Utils, which throws when a required id is missing or has the wrong type. Each
 * clickable view is kept in its own field so unbind can remove its listener. unbind works only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.briteto.gamestore.ui.activity.together;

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

public class CreateRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public CreateRoomActivity target;

  /**
   * Keeps the back button view so unbind can detach its click listener.
   */
  public View view2131297374;

  /**
   * Keeps the choose-game row for the same reason.
   */
  public View view2131298065;

  /**
   * Keeps the public/hidden row.
   */
  public View view2131298176;

  /**
   * Keeps the create/save row.
   */
  public View view2131298073;

  /**
   * Keeps the blacklist row, which has no matching field in the activity.
   */
  public View view2131298050;

  /**
   * Keeps the administrator row, which also has only a click binding.
   */
  public View view2131298064;

  /**
   * source is the root that holds every id looked up below, and the activity's fields are assigned
   * directly.
   */
  @UiThread
  public CreateRoomActivity_ViewBinding(final CreateRoomActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297374 = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not send two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_to_right = Utils.findRequiredViewAsType(source, R.id.tv_to_right, "field 'tv_to_right'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_game, "field 'll_choose_game' and method 'onViewClicked'");
    target.ll_choose_game = Utils.castView(view, R.id.ll_choose_game, "field 'll_choose_game'", LinearLayout.class);
    view2131298065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.edt_room_name = Utils.findRequiredViewAsType(source, R.id.edt_room_name, "field 'edt_room_name'", EditText.class);
    target.edt_welcome_speech = Utils.findRequiredViewAsType(source, R.id.edt_welcome_speech, "field 'edt_welcome_speech'", EditText.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_public_or_not, "field 'll_public_or_not' and method 'onViewClicked'");
    target.ll_public_or_not = Utils.castView(view, R.id.ll_public_or_not, "field 'll_public_or_not'", LinearLayout.class);
    view2131298176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_public_or_not = Utils.findRequiredViewAsType(source, R.id.tv_public_or_not, "field 'tv_public_or_not'", TextView.class);
    target.ry_admin = Utils.findRequiredViewAsType(source, R.id.ry_admin, "field 'ry_admin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_create, "field 'll_create' and method 'onViewClicked'");
    target.ll_create = Utils.castView(view, R.id.ll_create, "field 'll_create'", LinearLayout.class);
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    // These two rows get only a listener, so their views exist only in this binding's fields.
    view = Utils.findRequiredView(source, R.id.ll_blacklist_setting, "method 'onViewClicked'");
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_administrator_setting, "method 'onViewClicked'");
    view2131298064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every view reference and listener taken by the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_to_right = null;
    target.iv_right = null;
    target.ll_choose_game = null;
    target.tv_game_name = null;
    target.edt_room_name = null;
    target.edt_welcome_speech = null;
    target.edt_pwd = null;
    target.ll_public_or_not = null;
    target.tv_public_or_not = null;
    target.ry_admin = null;
    target.ll_create = null;
    target.tv_create = null;

    // Removing the listeners stops the views from calling back into an activity that was already
    // unbound.
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131298065.setOnClickListener(null);
    view2131298065 = null;
    view2131298176.setOnClickListener(null);
    view2131298176 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
  }
}
