/*
 * Shows a confirmation dialog whose title, message and both button labels are supplied by the
 * caller. Only the right-hand button reports back, through Call.go; the left one simply closes the
 * dialog. Outside touches and back presses are ignored, so one of the two buttons must be used.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class PlayGameBeforeTipDialog {
    private CustomDialog dialog;

    /**
     * tit and con fill the title and body, left labels the cancel button and right labels the go
     * button.
     */
    public PlayGameBeforeTipDialog(Context context, String tit, String con, String left, String right, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_play_game_before_tip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        TextView tv_tit = dialog.findViewById(R.id.tv_tit);
        tv_tit.setText(tit);

        TextView tv_con = dialog.findViewById(R.id.tv_con);
        tv_con.setText(con);

        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_cancel.setText(left);

        TextView tv_go = dialog.findViewById(R.id.tv_go);
        tv_go.setText(right);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling gives the caller no callback.
                dialog.dismiss();
            }
        });

        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // go runs before the dismiss, while the dialog is still showing.
                call.go();
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    public interface Call {
        void go();

    }
}
