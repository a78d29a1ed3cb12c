/*
 * Shows a centered prompt asking whether to enable the floating window and reports the answer
 * through Call. The cancel button dismisses and calls noopen(), and the open button dismisses and
 * calls open().
 */
package com.briteto.gamestore.weight.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

/**
 * 开启悬浮窗弹窗
 * Dialog
 */
public class SusOpenWindowTipDialog {

    private CustomDialog dialog;

    public interface Call {
        void open();
        void noopen();
    }

    public SusOpenWindowTipDialog(Context context, SusOpenWindowTipDialog.Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_open_suspension_window_tip, MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER);
        // In both listeners, dismissal comes before the callback, so the dialog is already closing
        // by the time the caller reacts.
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                call.noopen();
            }
        });
        dialog.findViewById(R.id.ll_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                call.open();
            }
        });
        // Shown at once on construction; back and outside-touch cancellation are left at the
        // CustomDialog settings.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


}
