/*
 * Builds its whole view in code: a white vertical panel with the message above a right-aligned row
 * of buttons, declining left and accepting right. Back and outside touches cannot close it, and a
 * click only runs its action, so the action must dismiss it. show and cancel ignore repeated
 * calls.
 */
package com.briteto.roamtool.ui.authorize;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The privacy gate's dialogs: a text and two buttons (the left one declines), closed only by the
 * buttons.
 */
class TwoButtonDialog extends Dialog {

    TwoButtonDialog(Context context, CharSequence message, String negative, Runnable onNegative,
                    String positive, Runnable onPositive) {
        super(context);
        // 20 dp in pixels, e.g. 60 px at density 3.0; used for the outer padding and the gap above
        // the buttons.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.DKGRAY);
        // The size is in sp.
        text.setTextSize(15);
        // Needed so the ClickableSpans in the message react to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad, 0, 0);
        buttons.addView(button(context, negative, onNegative));
        buttons.addView(button(context, positive, onPositive));
        root.addView(buttons);
        setContentView(root);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private static Button button(Context context, String label, Runnable action) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(v -> action.run());
        return button;
    }

    @Override
    public void show() {
        // A second show on a visible dialog does nothing.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void cancel() {
        // Cancel acts only while the dialog is showing.
        if (isShowing()) {
            super.cancel();
        }
    }
}
