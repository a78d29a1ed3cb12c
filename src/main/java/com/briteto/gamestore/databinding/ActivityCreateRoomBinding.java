/*
 * Stores a public LinearLayout as the ViewBinding root; getRoot returns whatever was last
 * assigned, else null.
 */
package com.briteto.gamestore.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCreateRoomBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
