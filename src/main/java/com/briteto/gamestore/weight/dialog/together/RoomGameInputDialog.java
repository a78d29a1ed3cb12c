/*
 * Opens a bottom text-input sheet with focus on the edit field and the soft keyboard requested.
 * When the send button is tapped, the typed text goes to Call.send. Every close, including the one
 * the send button starts, runs the dismiss listener, which turns off the field's focusability and
 * then calls Call.OnDismissListener.
 */
package com.briteto.gamestore.weight.dialog.together;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import view.util.ViewUtils;

public class RoomGameInputDialog {
    private CustomDialog dialog;
    private Context context;

    public interface Call {
        void send(String text);

        void OnDismissListener();
    }

    private Call call;

    public RoomGameInputDialog(Context context, Call call) {
        dialog = new CustomDialog(context, R.style.BottomDialog_Animation,
                R.layout.dialog_keyboard_input_game_room,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        this.context = context;

        View btn_send = dialog.findViewById(R.id.btn_send);
        EditText edt = dialog.findViewById(R.id.edt);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The text is passed exactly as typed, with no trimming or empty check, so an
                // empty send is forwarded too.
                call.send(edt.getText().toString());
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Turning focus and show-keyboard-on-focus off reverses the setup that is done
                // before show().
                ViewUtils.showOrHidden(context);
                edt.setFocusable(false);
                edt.setShowSoftInputOnFocus(false);
                edt.setFocusableInTouchMode(false);
                edt.requestFocus();
                call.OnDismissListener();
            }
        });

        // The field is made focusable and is given focus before show(), so it already holds focus
        // when the sheet appears.
        if (!dialog.isShowing()) {
            ViewUtils.showSoftInput();
            edt.setFocusable(true);
            edt.setShowSoftInputOnFocus(true);
            edt.setFocusableInTouchMode(true);
            edt.requestFocus();
            dialog.show();
        }
    }
}
