/*
 * ViewBinding holder with a FrameLayout root; getRoot simply hands back the value assigned to
 * rootView.
 */
package com.android.common.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SweetAlertDialogViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
