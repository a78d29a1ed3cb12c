/*
 * ViewBinding holder rooted at a CoordinatorLayout from androidx; getRoot returns whatever the
 * public rootView field currently holds.
 */
package com.android.common.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
