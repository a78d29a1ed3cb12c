/*
 * Builds and immediately shows a centered, non-cancelable amount-entry dialog from the
 * constructor. Cancel simply closes it. Confirm checks that the trimmed text is a whole number
 * from 10 to 100000, and only when it passes does it close the dialog and hand the text to the
 * caller's callback.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class AmountInputDialog {
    public CustomDialog dialog;

    public AmountInputDialog(Context context, AmountCallback callback) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_amount_input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        EditText input = dialog.findViewById(R.id.input);

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(v->{
            dialog.dismiss();
        });
        dialog.findViewById(R.id.ll_sure).setOnClickListener(v->{
            if (input.getText().toString().trim().equals("")){
                ToastUtils.show(context,"");
                return;
            }
            // Both bounds are inclusive: "10" and "100000" pass, while "9" or "100001" show a
            // toast and leave the dialog open.
            if (Integer.valueOf(input.getText().toString().trim())<10){
                ToastUtils.show(context,"金额不能小于10");
                return;
            }
            if (Integer.valueOf(input.getText().toString().trim())>100000){
                ToastUtils.show(context,"金额不能大于100000");
                return;
            }
            dialog.dismiss();
            // The callback receives the trimmed text rather than the parsed number, so " 50 "
            // arrives as "50".
            callback.onAmountInput(input.getText().toString().trim());
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public interface AmountCallback {
        void onAmountInput(String amount);
    }
}
