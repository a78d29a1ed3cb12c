/*
 * Shows a centered prompt with the given card text that cannot be cancelled by back or outside
 * touch; use() is reported before closing, and the no-use button just closes it.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class ImmediatelyUseSecondDialog {
    private CustomDialog dialog;

    public ImmediatelyUseSecondDialog(Context context, String content, Call call) {
        dialog = new CustomDialog(
                context, R.style.MyDialog, R.layout.pop_immediately_use_second_card, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ((TextView) dialog.findViewById(R.id.tv_card_content)).setText(content);
        dialog.findViewById(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // use() runs while the dialog is still showing, and dismiss follows once it
                // returns.
                call.use();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_no_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // With both outside-touch and back-button cancel turned off, the user must tap one of the
        // two buttons to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) dialog.show();
    }

    public interface Call {
        void use();
    }
}
