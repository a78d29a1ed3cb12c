/*
 * A centred, non-cancelable dialog with two buttons. One calls onConfirm and the other calls open,
 * and each dismisses the dialog after its callback. Back and outside touches are disabled, so
 * pressing one of these buttons is the only user path out.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class TwoActionDialog {

    public interface TwoActionListener {
        void onConfirm();
        void open();
    }

    public CustomDialog dialog;

    public TwoActionDialog(Context context, TwoActionListener listener) {
        dialog = new CustomDialog(context, R.style.CustomDialog,
                R.layout.dialog_two_action,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while the dialog is still showing; dismiss follows it.
                listener.onConfirm();
                getDialog().dismiss();
            }
        });

        dialog.findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.open();
                getDialog().dismiss();
            }
        });


        // With both flags off, the two buttons or an outside call to dialog.dismiss() are the only
        // ways to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        if (! dialog.isShowing()) {
            dialog.show();
        }

    }

    private CustomDialog getDialog() {
        return dialog;
    }

}
