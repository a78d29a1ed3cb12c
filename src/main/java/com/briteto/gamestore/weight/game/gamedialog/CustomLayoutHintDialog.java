/*
 * Shows a small undimmed hint dialog as wide as its content, with two buttons that report exit or
 * save to a listener and a close icon that only cancels. The build method stores the listener,
 * inflates the layout and constructs the dialog.
 */
package com.briteto.gamestore.weight.game.gamedialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briteto.gamestore.R;

public class CustomLayoutHintDialog extends ViewDialog implements View.OnClickListener {

    /**
     * Static, so each build call replaces the listener for every instance, and a dialog built
     * earlier reports to the newest listener.
     */
    private static OnCustomLayoutHintListener onCustomLayoutHintListener;

    private CustomLayoutHintDialog(Context ctx, View view) {
        super(ctx, view);
        window.setDimAmount(0.0f);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        view.findViewById(R.id.btn_exit).setOnClickListener(this);
        view.findViewById(R.id.btn_save).setOnClickListener(this);
        view.findViewById(R.id.iv_exit).setOnClickListener(this);
    }

    public static CustomLayoutHintDialog build(Context ctx, OnCustomLayoutHintListener listener) {
        onCustomLayoutHintListener = listener;
        View view = View.inflate(ctx, R.layout.dialog_custom_layout_hint, null);
        return new CustomLayoutHintDialog(ctx, view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_exit) {
            onCustomLayoutHintListener.onExit();
        } else if (id == R.id.btn_save) {
            onCustomLayoutHintListener.onSave();
        } else if (id == R.id.iv_exit) {
            // Unlike the two buttons, which leave dismissal to the listener, the close icon
            // cancels the dialog without notifying anyone.
            cancel();
        }
    }

    public interface OnCustomLayoutHintListener {

        void onSave();

        void onExit();
    }


}
