/*
 * Wraps a RelativeLayout as a ViewBinding root: getRoot hands back whatever the public rootLayout
 * field currently holds.
 */
package com.briteto.gamestore.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRoomPlayingBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
