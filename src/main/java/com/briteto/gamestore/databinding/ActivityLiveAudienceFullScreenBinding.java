/*
 * Wraps a ConstraintLayout held in the public, reassignable rootView field; getRoot returns
 * whatever that field currently holds as the binding root.
 */
package com.briteto.gamestore.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLiveAudienceFullScreenBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
