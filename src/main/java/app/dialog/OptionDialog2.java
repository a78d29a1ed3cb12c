/*
 * Shows a bottom-anchored three-button dialog as soon as it is constructed. Save calls onConfirm,
 * drop calls onCancel and back-to-game calls neither, and each button then cancels the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class OptionDialog2 {
    public CustomDialog dialog;

    public OptionDialog2(Context context, OptionListener listener) {
        dialog = new CustomDialog(context, R.style.MyDialogStyleBottom, R.layout.dialog_option2, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
               
        // The listener runs before cancel(), so its code executes while the dialog is still
        // showing.
        dialog.findViewById(R.id.tv_optiondialog_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.tv_optiondialog_drop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dialog.cancel();
            }
        });

        // Only closes the dialog; the listener has no callback for this button, so the caller is
        // not told about it.
        dialog.findViewById(R.id.tv_optiondialog_backgame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        if (!dialog.isShowing())
        {
            dialog.show();
        }
    }

    public interface OptionListener {
        void onConfirm();
        void onCancel();
    }
}
