/*
 * Wraps a FrameLayout held in the public, reassignable rootView field; getRoot returns that field
 * as the binding root.
 */
package com.briteto.gamestore.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMenberOpenBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
