/*
 * Asks for a new name in a single-line text dialog and passes the trimmed text to Call.sure only
 * if its length is from 5 to 200 characters inclusive. Otherwise a toast is shown and the dialog
 * stays open. Back presses and touches outside are disabled, so the dialog closes only through the
 * cancel or confirm buttons.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class PopRenameArchiveDialog {

    private CustomDialog dialog;

    public PopRenameArchiveDialog(final Context context, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_base_input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        final EditText editText = dialog.findViewById(R.id.edt);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);

        editText.setHint("请重新命名");

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.ll_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run on the trimmed text. Whitespace-only input counts as empty and
                // gets its own message before the length checks. A length of 5 passes, 4 fails,
                // 200 passes and 201 fails.
                if(editText.getText().toString().trim().equals("")){
                    ToastUtils.show(context,"名字不能为空");
                    return;
                }
                if(editText.getText().toString().trim().length() < 5){
                    ToastUtils.show(context,"名字不能小于5个字");
                    return;
                }
                if(editText.getText().toString().trim().length() > 200){
                    ToastUtils.show(context,"名字不能大于200个字");
                    return;
                }

                // The dialog is dismissed before the callback runs, and the callback receives the
                // same trimmed string that was validated.
                dialog.dismiss();
                call.sure(editText.getText().toString().trim());
            }
        });

        // Both calls together turn off closing by an outside touch and by the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public interface Call{
        void sure(String name);
    }
}
