/*
 * Shows a non-cancelable centered dialog with one text field and passes the trimmed input to the
 * listener only after it passes the length checks. The close button discards the input without a
 * callback.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class NameInputDialog {

    public CustomDialog dialog;

    public interface NameInputListener {
        void onNameInput(String name);
    }

    public NameInputDialog(Context ctx, NameInputListener listener) {
        dialog = new CustomDialog(ctx,
                R.style.dialog_default,
                R.layout.layout_name_input_dialog, -1, -2,
                Gravity.CENTER);

        EditText name = dialog.findViewById(R.id.edt);

        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> {
            dialog.dismiss();

        });

        dialog.findViewById(R.id.btnConfirm).setOnClickListener(v -> {


            // The checks run in order on the trimmed text: empty, then under 5, then over 200
            // characters. The first failure shows a toast and keeps the dialog open. Accepted
            // names are therefore 5 to 200 UTF-16 characters inclusive, e.g. "  abcd  " trims to 4
            // and is rejected.
            if(name.getText().toString().trim().equals("")){
                ToastUtils.show(ctx, "名字不能为空");
                return;
            }

            if(name.getText().toString().trim().length()<5){
                ToastUtils.show(ctx, "名字不能小于5个字");
                return;
            }

            if(name.getText().toString().trim().length()>200){
                ToastUtils.show(ctx, "名字不能大于200个字");
                return;
            }


            listener.onNameInput(name.getText().toString().trim());
            dialog.dismiss();

        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
