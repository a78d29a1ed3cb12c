/*
 * Stores a LinearLayout root in a public field; getRoot returns whatever was last assigned there,
 * else null.
 */
package com.briteto.gamestore.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAccountAssistantBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
