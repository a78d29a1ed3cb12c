/*
 * ViewBinding holder with a RelativeLayout root; getRoot simply hands back the value assigned to
 * rootView.
 */
package com.android.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BarNormalBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
