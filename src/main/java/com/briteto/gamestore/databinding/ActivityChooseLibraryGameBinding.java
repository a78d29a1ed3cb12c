/*
 * Exposes a LinearLayout root in a public field; getRoot returns it typed as LinearLayout, null
 * until set.
 */
package com.briteto.gamestore.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityChooseLibraryGameBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
