/*
 * View binding that exposes one ConstraintLayout as its root, returned unchanged by getRoot from
 * the public rootView field.
 */
package com.briteto.gamestore.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludeRoomGameVideoControlViewBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
