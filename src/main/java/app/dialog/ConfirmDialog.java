/*
 * Shows a centered two-button dialog from its constructor and routes taps to DualCallback, calling
 * onCancel or onConfirm before the dialog is dismissed.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class ConfirmDialog {
    public CustomDialog dialog;

    public ConfirmDialog(Context context, DualCallback callback) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_confirm, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v->{
            callback.onCancel();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v->{
            callback.onConfirm();
            dialog.dismiss();
        });

        // No setCancelable or setCanceledOnTouchOutside call is made here, so those keep
        // CustomDialog's defaults, and a dialog closed that way calls neither callback method.
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public interface DualCallback {
        void onConfirm();
        void onCancel();
    }
}
