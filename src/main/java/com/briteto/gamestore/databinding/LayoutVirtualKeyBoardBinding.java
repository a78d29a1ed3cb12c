/*
 * Wraps the layout_virtual_key_board layout, whose LinearLayout root holds one VirtualKeyboardView
 * found by the ID vkv. inflate inflates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind builds the instance or throws if the keyboard view is absent.
 */
package com.briteto.gamestore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteto.gamestore.R;
import com.briteto.gamestore.weight.game.virtualkeyboard.VirtualKeyboardView;

public final class LayoutVirtualKeyBoardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VirtualKeyboardView vkv;

    private LayoutVirtualKeyBoardBinding(@NonNull LinearLayout rootView,
            @NonNull VirtualKeyboardView vkv) {
        this.rootView = rootView;
        this.vkv = vkv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVirtualKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVirtualKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root. A true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_virtual_key_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVirtualKeyBoardBinding bind(@NonNull View rootView) {
        // Only one child is required, so bind uses a single null check in place of a labeled
        // block.
        int id = R.id.vkv;
        VirtualKeyboardView vkv = ViewBindings.findChildViewById(rootView, id);
        if (vkv == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout root to be a LinearLayout.
        return new LayoutVirtualKeyBoardBinding((LinearLayout) rootView, vkv);
    }
}
