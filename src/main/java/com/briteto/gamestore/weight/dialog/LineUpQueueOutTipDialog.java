/*
 * Shows a centred dialog that cannot be cancelled and asks whether to leave the queue or to buy.
 * Each of its two choices fires one Call method and then closes the dialog, and the close icon
 * only closes it. The dialog is shown as soon as it is built.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class LineUpQueueOutTipDialog {

    private CustomDialog dialog;


    public LineUpQueueOutTipDialog(Context context, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_lineup_queue_out_tip, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        LinearLayout ll_out_lineup = dialog.findViewById(R.id.ll_out_lineup);
        LinearLayout ll_sure = dialog.findViewById(R.id.ll_sure);

        // The callback runs before dismiss, so the caller still sees the dialog open while
        // handling out_line().
        ll_out_lineup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.out_line();
                dialog.dismiss();
            }
        });

        ll_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.buy();
                dialog.dismiss();
            }
        });

        // Closing only dismisses the dialog; no Call method is invoked.
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // With cancelling turned off, only the three click handlers above can close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public interface Call {
         void out_line();

         void buy();

        void close();

    }
}
