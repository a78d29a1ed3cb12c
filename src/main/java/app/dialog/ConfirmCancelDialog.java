/*
 * Shows a centered confirm/cancel dialog as soon as it is constructed and reports the pressed
 * button through ConfirmCallback. Each button dismisses the dialog before its callback runs.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class ConfirmCancelDialog {

    public CustomDialog dialog;

    /**
     * 结果回调接口
     */
    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }

    public ConfirmCancelDialog(Context context, ConfirmCallback callback) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_confirm_cancel, -1, -2, Gravity.CENTER);

        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onConfirm();
        });

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onCancel();
        });

        // Back press and outside taps are both disabled, so within this class only the two buttons
        // or dismissDialog close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
