/*
 * Shows a centered two-action dialog that cannot be closed by back press or by touching outside
 * it. The close icon and bt1 are its exits: each dismisses the dialog, then calls onCancel or
 * onConfirm.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class TwoButtonDialog2 {
    private CustomDialog dialog;

    public TwoButtonDialog2(Context context, ConfirmListener listener) {
        dialog = new CustomDialog(context, R.style.dialog, R.layout.dialog_two_btn2, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Dismiss runs before the callback, so the listener runs after the dialog has
                // started closing.
                listener.onCancel();
            }
        });
        dialog.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onConfirm();
            }
        });

        // Turning off both leaves the close icon and bt1 as the only ways the user can close it,
        // so the user cannot leave without one of the two callbacks running.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
