/*
 * Shows a centered, non-cancelable dialog whose message is the title argument. The exit button
 * only closes it, and the buy button reports through ConfirmCallback.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class MessageDialog2 {
    public CustomDialog dialog;

    public MessageDialog2(Context context,String title, ConfirmCallback callback) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_message2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ((TextView)dialog.findViewById(R.id.tv_message)).setText(""+title+"");

        dialog.findViewById(R.id.btn_exit).setOnClickListener(v->{
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_buy).setOnClickListener(v->{
            // onConfirm runs before dismiss, so the callback still sees the dialog showing;
            // because the dialog cannot be cancelled, the exit button is the only other way out.
            callback.onConfirm();
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
