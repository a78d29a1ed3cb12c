/*
 * Connects the gamepad editor's six toolbar buttons to CustomGamePadLayoutActivity.onViewClicked
 * and removes those connections again on unbind. The constructor finds each button by id in the
 * source view, keeps a reference to it and installs a DebouncingOnClickListener. unbind clears the
 * listeners and references and may run only once.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.briteto.gamestore.R;

/**
 * Keeps one field per bound button so that unbind can remove exactly the listeners the constructor
 * set.
 */
public class CustomGamePadLayoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its already-unbound check.
   */
  public CustomGamePadLayoutActivity target;

  public View backButton;

  public View directionRockerButton;

  public View keyboardHandleButton;

  public View keyboardCombineButton;

  public View menuButton;

  public View saveButton;

  /**
   * findRequiredView throws if an id is absent from source, so the layout must hold all six
   * buttons. The string argument names the binding in that error.
   */
  @UiThread
  public CustomGamePadLayoutActivity_ViewBinding(CustomGamePadLayoutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.game_keyboard_custom_edit_back, "method 'onViewClicked'");
    backButton = view;
    // All six buttons share one handler; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_keyboard_custom_edit_rocker, "method 'onViewClicked'");
    directionRockerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_keyboard_custom_edit_handle, "method 'onViewClicked'");
    keyboardHandleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_keyboard_custom_edit_combine, "method 'onViewClicked'");
    keyboardCombineButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_keyboard_custom_edit_menu, "method 'onViewClicked'");
    menuButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_keyboard_custom_edit_save, "method 'onViewClicked'");
    saveButton = view;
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
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the view's reference to the anonymous class, which points back
    // to the activity through target.
    backButton.setOnClickListener(null);
    backButton = null;
    directionRockerButton.setOnClickListener(null);
    directionRockerButton = null;
    keyboardHandleButton.setOnClickListener(null);
    keyboardHandleButton = null;
    keyboardCombineButton.setOnClickListener(null);
    keyboardCombineButton = null;
    menuButton.setOnClickListener(null);
    menuButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
