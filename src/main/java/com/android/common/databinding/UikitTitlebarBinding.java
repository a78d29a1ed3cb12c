/*
 * ViewBinding holder rooted at the project's TitleBarLayout; getRoot returns whatever the public
 * rootView field currently holds.
 */
package com.android.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.common.uikit.titlebar.TitleBarLayout;

public final class UikitTitlebarBinding implements ViewBinding {
  @NonNull
  public TitleBarLayout rootView;

  @Override
  @NonNull
  public TitleBarLayout getRoot() {
    return rootView;
  }
}
