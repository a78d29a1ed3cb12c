/*
 * Shows a non-cancelable centered confirm dialog: the confirm button calls the callback and
 * closes, and the close button only closes. A null context or a finishing Activity stops
 * construction early and leaves dialog null.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class SimpleConfirmDialog {

    public CustomDialog dialog;

    public interface ConfirmCallback {
        void onConfirm();
    }

    public SimpleConfirmDialog(Context context, ConfirmCallback callback) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        dialog = new CustomDialog(context, R.style.dialog_default,
                R.layout.dialog_simple_confirm, -1, -2, Gravity.CENTER);

        dialog.findViewById(R.id.tvClose).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // The callback runs first, then the dialog is dismissed.
            callback.onConfirm();
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Only an Activity context is checked for finishing.
        if (!dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog.show();
        }
    }
}
