/*
 * Shows a permission prompt with accept and reject buttons and no other way to close it. Each
 * button dismisses the dialog first and then calls the matching Call method, and dismiss lets the
 * owner close it from outside.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class PermissionDialog {
    private CustomDialog dialog;

    public PermissionDialog(Context context, Call call) {

        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.dialog_app_permission_new, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.bt_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means onAccept runs with the prompt already
                // closed.
                dialog.dismiss();
                call.onAccept();

            }
        });
        dialog.findViewById(R.id.bt_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.giveup();

            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * Safe to call at any time after construction; it only dismisses.
     */
    public void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    public interface Call {
        void onAccept();
        void giveup();
    }
}
