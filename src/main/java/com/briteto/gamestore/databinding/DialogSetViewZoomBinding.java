/*
 * View binding whose only content is a root ConstraintLayout; getRoot returns whatever rootView
 * currently holds.
 */
package com.briteto.gamestore.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogSetViewZoomBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
