package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;

public class MessageDialog2 {
    public CustomDialog dialog;

    public MessageDialog2(Context context,String title, ConfirmCallback callback) {
        dialog = new CustomDialog(context, 2131886433, 2131493619, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ((TextView)dialog.findViewById(2131299180)).setText(""+title+"");

        dialog.findViewById(2131299152).setOnClickListener(v->{
            dialog.dismiss();
        });
        dialog.findViewById(2131299151).setOnClickListener(v->{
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
