/*
 * Holds typed references to the six child views of the dialog_custom_layout_hint layout so callers
 * need no lookups of their own. inflate builds the layout and may add it to a parent, and bind
 * works on an already-inflated root. Both paths end in bind, which is the only caller of the
 * private constructor. bind resolves each child by ID, casts the root to ConstraintLayout, and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.briteto.gamestore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteto.gamestore.R;

public final class DialogCustomLayoutHintBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, unlike the public child view fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout cly;

    @NonNull
    public final ImageView ivExit;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvHint;

    private DialogCustomLayoutHintBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
            @NonNull Button btnSave, @NonNull ConstraintLayout cly, @NonNull ImageView ivExit,
            @NonNull Space space, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnSave = btnSave;
        this.cly = cly;
        this.ivExit = ivExit;
        this.space = space;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomLayoutHintBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout parameters
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomLayoutHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, because inflating with attach true would return the parent
        // rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.dialog_custom_layout_hint, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomLayoutHintBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before searching, so a break leaves id holding the missing
        // view's ID for the message below. Because the lookups run in a fixed order, only the
        // first missing view is reported.
        missingId: {
            id = R.id.btn_exit;
            Button btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cly;
            ConstraintLayout cly = ViewBindings.findChildViewById(rootView, id);
            if (cly == null) {
                break missingId;
            }

            id = R.id.iv_exit;
            ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new DialogCustomLayoutHintBinding((ConstraintLayout) rootView, btnExit, btnSave, cly,
                    ivExit, space, tvHint);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
