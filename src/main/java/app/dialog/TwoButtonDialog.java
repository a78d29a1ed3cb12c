/*
 * Shows a centered dialog with a title, a message and two text buttons as soon as it is
 * constructed; only the confirm button reports back, through onConfirm, before the dialog is
 * dismissed.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class TwoButtonDialog {

    public CustomDialog dialog;

    public interface ActionCallback {
        void onConfirm();
    }

    public TwoButtonDialog(Context context,String title,String content,String cancelText,String confirmText,ActionCallback callback){

        dialog = new CustomDialog(context,
                R.style.CustomDialog,
                R.layout.dialog_two_button,
                -1,
                -2,
                17);
        ((TextView)(this.dialog.findViewById(R.id.tv_title))).setText(title);
        ((TextView)(this.dialog.findViewById(R.id.tv_content_msg))).setText(content);
        TextView cancleBtn=this.dialog.findViewById(R.id.tv_cancel);
        cancleBtn.setText(cancelText);
        TextView confirmBtn=this.dialog.findViewById(R.id.tv_ok);
        confirmBtn.setText(confirmText);
        // Cancel only dismisses, with no callback; a caller that needs to know uses
        // setOnDismissListener.
        cancleBtn.setOnClickListener(
                v -> {
                    dialog.dismiss();
                }
        );
        confirmBtn.setOnClickListener(
                v -> {
                    callback.onConfirm();
                    dialog.dismiss();
                }
        );
        // Back and outside taps are disabled, so within this class only the two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing())
            dialog.show();
    }




    /**
     * Called after the constructor has already shown the dialog, and returns this so it can be
     * chained onto new TwoButtonDialog(...).
     */
    public TwoButtonDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
        return this;
    }
}
