/*
 * Holds a public ConstraintLayout root for ViewBinding; getRoot returns it as ConstraintLayout,
 * null until something assigns it.
 */
package com.briteto.gamestore.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
