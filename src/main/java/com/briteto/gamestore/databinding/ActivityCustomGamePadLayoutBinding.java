/*
 * Keeps a public FrameLayout rootView for ViewBinding; getRoot returns that field as FrameLayout,
 * null until set.
 */
package com.briteto.gamestore.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCustomGamePadLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
