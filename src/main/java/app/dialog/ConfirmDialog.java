package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.android.common.widget.CustomDialog;

public class ConfirmDialog {
    public CustomDialog dialog;

    public ConfirmDialog(Context context, DualCallback callback) {
        dialog = new CustomDialog(context, 2131886433, 2131493620, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(2131299281).setOnClickListener(v->{
            callback.onCancel();
            dialog.dismiss();
        });
        dialog.findViewById(2131299144).setOnClickListener(v->{
            callback.onConfirm();
            dialog.dismiss();
        });

        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public interface DualCallback {
        void onConfirm();
        void onCancel();
    }
}
