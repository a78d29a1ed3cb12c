/*
 * Builds a centered bind-phone prompt and shows it from the constructor, so creating an instance
 * is what displays it. The close icon only cancels the dialog. The bt1 button cancels it and then
 * calls the listener's onConfirm.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class BindPhoneDialog {
    private CustomDialog dialog;

    public BindPhoneDialog(Context context, BindPhoneListener listener, String phone) {
        dialog = new CustomDialog(context, R.style.dialog, R.layout.dialog_bind_phone, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        TextView tvBindPhoneNum = dialog.findViewById(R.id.tv_bind_phone_num);
        // The phone string is concatenated as given, so a null phone is shown as the text "null".
        tvBindPhoneNum.setText("当前绑定手机号为" + phone);

        dialog.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Cancel runs before the callback, so the listener runs after the dialog has
                // already been told to close.
                listener.onConfirm();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface BindPhoneListener {
        void onConfirm();
    }
}
