/*
 * A centred confirmation dialog with a message, cancel and confirm buttons, and a tappable check
 * icon. Tapping the icon flips the checked flag and swaps the icon between its selected and
 * unselected images. Confirm reports the flag to the listener. Cancel closes the dialog without
 * calling the listener.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class CheckConfirmDialog {

    public interface ConfirmListener {
        void onConfirm(Boolean ifSaveMe);
    }

    public CustomDialog dialog;
    /**
     * Starts false and is changed only by taps on the check icon. The icon's starting image comes
     * from the layout, not from this field.
     */
    public Boolean checked = false;

    public CheckConfirmDialog(Context context, ConfirmListener listener, String msg) {
        dialog = new CustomDialog(context, R.style.CustomDialog,
                R.layout.dialog_check_confirm,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);


        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Dismisses first, then reports the current checked state, so the listener sees the final
        // toggle value.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onConfirm(getChecked());
            }
        });

        ImageView ivIcon = dialog.findViewById(R.id.iv_check);
        // Each tap flips the flag. Two taps return both the flag and the icon to unselected.
        dialog.findViewById(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getChecked()) {
                    setChecked(false);
                    ivIcon.setImageResource(R.mipmap.ic_start_game_before_tip_unsel);
                }else {
                    setChecked(true);
                    ivIcon.setImageResource(R.mipmap.ic_start_game_before_tip_sel);
                }
            }
        });

        if (! dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns the value it stored. The icon tap handler ignores this return value.
     */
    private Boolean setChecked(boolean checked) {
        this.checked = checked;
        return checked;
    }

    private Boolean getChecked() {
        return checked;
    }

}
