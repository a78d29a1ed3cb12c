/*
 * Wraps an AlertDialog built once in the constructor. show can reopen the same dialog, and each
 * button click makes one call on the listener.
 */
package com.belbevan.gamestore.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks a yes-or-no question: 确定 confirms, 取消 cancels.
 */
public class ConfirmDialog {
    private final AlertDialog mDialog;

    public ConfirmDialog(Context context, String message, final onConfirmClickListenr listener) {
        // The dialog stays cancelable, so the back key closes it without calling onConfirm or
        // onCancel.
        mDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog closes itself after a button click, so the listener need not
                        // dismiss it.
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public interface onConfirmClickListenr {
        void onConfirm();

        void onCancel();
    }
}
