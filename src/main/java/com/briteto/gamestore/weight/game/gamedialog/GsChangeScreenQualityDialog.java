/*
 * Shows a fixed, non-cancelable confirmation popup as soon as the object is built, and reports the
 * user's answer through the two-method Call interface. The constructor inflates the layout, wires
 * three click listeners and then shows the dialog, so callers only construct it and wait for
 * change() or noChange(). The no-remind toggle keeps its state in isRemind and swaps the icon to
 * match.
 */
package com.briteto.gamestore.weight.game.gamedialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class GsChangeScreenQualityDialog {

    private CustomDialog dialog;
    /**
     * Flipped by the remind icon; in this class its value only chooses which of the two icons is
     * drawn.
     */
    private Boolean isRemind = false;

    public GsChangeScreenQualityDialog(Context context, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_gs_change_screen_quality, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        LinearLayout llCancel = dialog.findViewById(R.id.ll_cancel);
        LinearLayout llSure = dialog.findViewById(R.id.ll_sure);
        ImageView iv_remind = dialog.findViewById(R.id.iv_remind);


        iv_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag: false becomes true with the selected icon, and a
                // second tap returns it to false with the unselected icon.
                if (isRemind) {
                    isRemind = false;
                    iv_remind.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_no_remind_unsel));
                } else {
                    isRemind = true;
                    iv_remind.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_no_remind_sel));
                }
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling back, so the popup is already closed when
                // the caller reacts.
                dialog.dismiss();
                call.noChange();
            }
        });

        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.change();
            }
        });

        // With touch-outside and back-key cancelling both off, only the cancel and confirm buttons
        // close the dialog, so exactly one callback fires for each showing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    public interface Call {
        void change();

        void noChange();
    }
}
