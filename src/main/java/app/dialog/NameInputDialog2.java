/*
 * Reuses the amount-input layout as a centered, non-cancelable name prompt. Confirm checks that
 * the trimmed text is non-empty and 5 to 200 characters long, and only then closes the dialog and
 * passes the trimmed name to NameCallback.
 */
package app.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class NameInputDialog2 {
    public CustomDialog dialog;

    public NameInputDialog2(Context context, NameCallback callback) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_amount_input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        EditText input = dialog.findViewById(R.id.input);
        // Setting TYPE_CLASS_TEXT replaces whatever input type the shared layout declares, so the
        // same view accepts free text.
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("");

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(v->{
            dialog.dismiss();
        });
        dialog.findViewById(R.id.ll_sure).setOnClickListener(v->{
            if (input.getText().toString().trim().equals("")){
                ToastUtils.show(context,"名字不能为空");
                return;
            }
            // Length counts UTF-16 chars of the trimmed text: "  abcde " becomes "abcde" and
            // passes with 5. Empty text is caught by the earlier check, which shows its own
            // message.
            if (input.getText().toString().trim().length()<5){
                ToastUtils.show(context,"名字不能小于5个字");
                return;
            }

            if (input.getText().toString().trim().length()>200){
                ToastUtils.show(context,"名字不能大于200个字");
                return;
            }


            dialog.dismiss();
            callback.onNameInput(input.getText().toString().trim());
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public interface NameCallback {
        void onNameInput(String name);
    }
}
