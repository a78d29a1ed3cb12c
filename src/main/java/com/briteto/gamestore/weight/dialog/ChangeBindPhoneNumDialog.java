/*
 * Shows a centered prompt with the currently bound phone number and reports a confirmed change
 * through Call.go(); the cancel button only closes it.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class ChangeBindPhoneNumDialog {
    private CustomDialog dialog;

    public ChangeBindPhoneNumDialog(Context context, final Call call, String phone) {
        dialog = new CustomDialog(
                context, R.style.MyDialog, R.layout.pop_change_bind_phone, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView tv_phone = dialog.findViewById(R.id.tv_phone);
        // The number is concatenated after a fixed prefix, so a null phone would appear as the
        // text "null".
        tv_phone.setText("当前绑定手机号为" + phone);
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.ll_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sure button cancels before calling go(), and go() carries no data, so
                // anything the caller opens from go() appears after the dialog has closed.
                dialog.cancel();
                call.go();
            }
        });
        if (!dialog.isShowing()) dialog.show();
    }

    public interface Call {
        void go();
    }
}
