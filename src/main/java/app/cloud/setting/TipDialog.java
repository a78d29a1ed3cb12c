package app.cloud.setting;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;

public class TipDialog {

    public CustomDialog dialog;

    public TipDialog(Context context,String content) {
        dialog = new CustomDialog(context, 2131886433, 2131493665, -1,
                -2, Gravity.CENTER);
        TextView tvContent = (TextView) dialog.findViewById(2131299316);
        // Appending "" turns a null content into the text "null". The dialog is shown on
        // construction.
        tvContent.setText(content+"");
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
