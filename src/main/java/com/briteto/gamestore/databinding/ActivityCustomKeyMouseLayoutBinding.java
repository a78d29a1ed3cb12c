/*
 * Exposes a FrameLayout binding root in a public field; getRoot returns it unchanged, null before
 * any assignment.
 */
package com.briteto.gamestore.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCustomKeyMouseLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
