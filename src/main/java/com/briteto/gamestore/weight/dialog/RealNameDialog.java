/*
 * Shows a centered real-name verification dialog as soon as it is constructed and reports the
 * user's choice through Call. The cancel button dismisses and calls no(), and the confirm button
 * dismisses and calls yes().
 */
package com.briteto.gamestore.weight.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

/**
 * 实名认证弹窗
 * Dialog
 */
public class RealNameDialog {

    private CustomDialog dialog;
    public interface Call {
        void yes();
        void no();
    }

    public RealNameDialog(Context context, RealNameDialog.Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.dialog_real_name, MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER);
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                call.no();
            }
        });
        dialog.findViewById(R.id.ll_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                call.yes();
            }
        });
        // Touching outside and the back key are both disabled, so the dialog closes through the
        // two buttons, each of which runs its callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Reports whether the dialog is currently on screen.
     */
    public Boolean isShow(){
        return dialog.isShowing();
    }
}
