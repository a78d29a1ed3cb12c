/*
 * Holds one public LinearLayout for ViewBinding; getRoot returns that field directly, which stays
 * null until assigned.
 */
package com.briteto.gamestore.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
