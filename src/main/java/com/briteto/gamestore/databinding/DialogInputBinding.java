/*
 * Gives typed access to the two clickable text views and the text field of the dialog_input
 * layout. Both inflate overloads inflate the layout and pass its root to bind, which finds each
 * child by ID and builds the instance. A root that is not a ConstraintLayout fails the cast in
 * bind. A missing child ends binding with a NullPointerException naming its ID.
 */
package com.briteto.gamestore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteto.gamestore.R;

public final class DialogInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final EditText etProgramName;

    private DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSure, @NonNull EditText etProgramName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.etProgramName = etProgramName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflater returns the layout root itself. Attaching
        // happens below, and only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break leaves it on the first missing view.
        // The three lookups run in a fixed order, and the first one that fails stops the rest.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.et_program_name;
            EditText etProgramName = ViewBindings.findChildViewById(rootView, id);
            if (etProgramName == null) {
                break missingId;
            }

            // The constructor is reached only when all three lookups succeeded.
            return new DialogInputBinding((ConstraintLayout) rootView, btnCancel, btnSure,
                    etProgramName);
        }
        // Converts the ID to its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
