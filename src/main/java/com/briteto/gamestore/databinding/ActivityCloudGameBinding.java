/*
 * Holds a public FrameLayout root; getRoot returns it as FrameLayout, so callers skip casting,
 * null until assigned.
 */
package com.briteto.gamestore.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCloudGameBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
