/*
 * Binds the activity_main layout, a LinearLayout root holding a tab bar with four icon and name
 * pairs. The two inflate methods build the view tree from the layout resource and hand it to bind.
 * bind looks up each required child by id and passes them all to the constructor, which keeps the
 * root, the four icons, the four name labels and the tab bar as final fields. If any required id
 * is absent, construction stops with a NullPointerException naming that resource, so a binding
 * returned by bind holds only views that were actually found.
 */
package com.briteto.gamestore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteto.gamestore.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon01;

  @NonNull
  public final ImageView ivIcon02;

  @NonNull
  public final ImageView ivIcon03;

  @NonNull
  public final ImageView ivIcon04;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView tvName01;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvName03;

  @NonNull
  public final TextView tvName04;

  /**
   * Takes every view bind finds, in the order bind looks them up, and assigns a subset of them to
   * the public final fields below.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull ImageView ivIcon01, @NonNull ImageView ivIcon02, @NonNull ImageView ivIcon03,
      @NonNull ImageView ivIcon04, @NonNull LinearLayout rlFourTab, @NonNull LinearLayout tabBar,
      @NonNull LinearLayout tabItem01, @NonNull LinearLayout tabItem02,
      @NonNull LinearLayout tabItem03, @NonNull TextView tvName01, @NonNull TextView tvName02,
      @NonNull TextView tvName03, @NonNull TextView tvName04) {
    this.rootView = rootView;
    this.ivIcon01 = ivIcon01;
    this.ivIcon02 = ivIcon02;
    this.ivIcon03 = ivIcon03;
    this.ivIcon04 = ivIcon04;
    this.tabBar = tabBar;
    this.tvName01 = tvName01;
    this.tvName02 = tvName02;
    this.tvName03 = tvName03;
    this.tvName04 = tvName04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and, when asked, adds the root afterwards with
    // addView; parent must then be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when break missingId leaves the block, id still
    // names the view that was not found. Lookups run in a fixed order and the first missing one
    // wins: if tab_bar is absent, the tab_item and tv_name lookups never run, and the message
    // names tab_bar.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.iv_icon_01;
      ImageView ivIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon01 == null) {
        break missingId;
      }

      id = R.id.iv_icon_02;
      ImageView ivIcon02 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon02 == null) {
        break missingId;
      }

      id = R.id.iv_icon_03;
      ImageView ivIcon03 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon03 == null) {
        break missingId;
      }

      id = R.id.iv_icon_04;
      ImageView ivIcon04 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon04 == null) {
        break missingId;
      }

      // Uses the root itself as this view instead of searching for it, so the root must be a
      // LinearLayout or the cast throws ClassCastException.
      LinearLayout rlFourTab = (LinearLayout) rootView;

      id = R.id.tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_item_01;
      LinearLayout tabItem01 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem01 == null) {
        break missingId;
      }

      id = R.id.tab_item_02;
      LinearLayout tabItem02 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem02 == null) {
        break missingId;
      }

      id = R.id.tab_item_03;
      LinearLayout tabItem03 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem03 == null) {
        break missingId;
      }

      id = R.id.tv_name_01;
      TextView tvName01 = ViewBindings.findChildViewById(rootView, id);
      if (tvName01 == null) {
        break missingId;
      }

      id = R.id.tv_name_02;
      TextView tvName02 = ViewBindings.findChildViewById(rootView, id);
      if (tvName02 == null) {
        break missingId;
      }

      id = R.id.tv_name_03;
      TextView tvName03 = ViewBindings.findChildViewById(rootView, id);
      if (tvName03 == null) {
        break missingId;
      }

      id = R.id.tv_name_04;
      TextView tvName04 = ViewBindings.findChildViewById(rootView, id);
      if (tvName04 == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, frameContent, ivIcon01, ivIcon02,
          ivIcon03, ivIcon04, rlFourTab, tabBar, tabItem01, tabItem02, tabItem03, tvName01, tvName02,
          tvName03, tvName04);
    }
    // Only reached through a break: getResourceName turns the failing id into its full resource
    // name, which the exception message appends to its prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
