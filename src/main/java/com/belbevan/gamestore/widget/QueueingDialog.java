/*
 * A non-cancelable dialog whose message shows a queue position. upDataPosition rewrites the
 * message as the queue moves, and the single button hands the latest position to the listener.
 */
package com.belbevan.gamestore.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows the user's place in the game queue; 取消排队 leaves the queue.
 */
public class QueueingDialog {
    private final AlertDialog mDialog;
    /**
     * Kept so the cancel callback reports the position last shown, not the one given at
     * construction.
     */
    private int mPosition;

    public QueueingDialog(Context context, int position, final OnQueueClickListenr listener) {
        mPosition = position;
        mDialog = new AlertDialog.Builder(context)
                .setMessage(text(position))
                .setCancelable(false)
                .setNegativeButton("取消排队", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(mPosition);
                    }
                })
                .create();
    }

    public void upDataPosition(int position) {
        mPosition = position;
        mDialog.setMessage(text(position));
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private static String text(int position) {
        // Position 3 reads 排队中，您排在第3位.
        return "排队中，您排在第" + position + "位";
    }

    public interface OnQueueClickListenr {
        void onCancel(int value);
    }
}
