/*
 * Asks for an amount in a text field and checks it on confirm: it must not be blank and, as an
 * int, must lie between 10 and 100000. Only input that passes is handed to Call.sure, after the
 * dialog is dismissed; cancel closes without a callback.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class PopBaseInputDialog {
    private CustomDialog dialog;

    public PopBaseInputDialog(Context context, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_base_input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        EditText edt = dialog.findViewById(R.id.edt);
        View ll_cancel = dialog.findViewById(R.id.ll_cancel);

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View ll_sure = dialog.findViewById(R.id.ll_sure);
        ll_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value made only of spaces counts as empty, because the text is trimmed first.
                if (edt.getText().toString().trim().equals("")) {
                    ToastUtils.show(context, "请输入金额");
                    return;
                }
                // Integer.valueOf throws NumberFormatException for text that is not an int, or is
                // beyond int range. The bounds are inclusive, so "10" and "100000" pass while "9"
                // is rejected.
                if (Integer.valueOf(edt.getText().toString().trim()) < 10) {
                    ToastUtils.show(context, "金额不能小于10");
                    return;
                }
                if (Integer.valueOf(edt.getText().toString().trim()) > 100000) {
                    ToastUtils.show(context, "金额不能大于100000");
                    return;
                }
                dialog.dismiss();
                // Passes the trimmed text, not the parsed number.
                call.sure(edt.getText().toString().trim());
            }
        });


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }


    public interface Call {
        void sure(String num);
    }
}
