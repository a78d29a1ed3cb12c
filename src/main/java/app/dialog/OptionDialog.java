/*
 * Shows a non-cancelable two-choice dialog that reports accept or deny to a ChoiceListener and
 * then closes; the close icon closes it with no callback.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class OptionDialog {
    public CustomDialog dialog;
    public OptionDialog(Context context, ChoiceListener listener) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.dialog_option, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The view with id ll_save_archive is wired to onDeny. Both buttons call the listener
        // before dismissing.
        LinearLayout dialog_no = dialog.findViewById(R.id.ll_save_archive);
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeny();
                dialog.dismiss();
            }
        });
        LinearLayout dialog_yes = dialog.findViewById(R.id.ll_confirm);
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAccept();
                dialog.dismiss();
            }
        });
        // Closing here reports neither choice, so the listener hears nothing on this path.
        View img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Back presses and outside taps are ignored, leaving these three views as the only ways
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    public interface ChoiceListener {
        /**
         * 接受
         */
        void onAccept();

        /**
         * 拒绝
         */
        void onDeny();
    }


}
