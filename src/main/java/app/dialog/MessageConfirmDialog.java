/*
 * Shows a non-cancelable centered dialog with a message, an OK button that calls the supplied
 * ConfirmAction and closes, and a cancel button that only closes. Back presses and outside taps
 * are disabled, so these two buttons are the only way to dismiss it.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class MessageConfirmDialog {

    public CustomDialog dialog;

    public interface ConfirmAction {
        void onConfirm();
    }

    public MessageConfirmDialog(Context context, String msg, ConfirmAction action) {
        dialog = new CustomDialog(context, R.style.dialog_default,
                R.layout.dialog_message_confirm, -1, -2, Gravity.CENTER);

        TextView tvStr = dialog.findViewById(R.id.tvStr);
        tvStr.setText(msg);
        dialog.findViewById(R.id.tvOk).setOnClickListener(v -> {
            // The action runs before dismiss, while the dialog is still showing.
            action.onConfirm();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
