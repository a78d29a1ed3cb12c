/*
 * Exposes a public LinearLayout as the binding root; getRoot returns that field, null until it is
 * assigned.
 */
package com.briteto.gamestore.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAboutOurBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
