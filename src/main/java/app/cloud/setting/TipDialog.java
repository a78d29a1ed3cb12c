/*
 * Builds a dialog showing the given text and displays it at once; the public field lets callers
 * dismiss it.
 */
package app.cloud.setting;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class TipDialog {

    public CustomDialog dialog;

    public TipDialog(Context context,String content) {
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_tip, -1,
                -2, Gravity.CENTER);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        // Concatenating with an empty string turns a null content into the text "null".
        tvContent.setText(content+"");
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
