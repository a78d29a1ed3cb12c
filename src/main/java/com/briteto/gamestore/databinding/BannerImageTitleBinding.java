/*
 * Wraps a RelativeLayout held in the public, reassignable rootView field; getRoot returns that
 * field as the binding root.
 */
package com.briteto.gamestore.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BannerImageTitleBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
