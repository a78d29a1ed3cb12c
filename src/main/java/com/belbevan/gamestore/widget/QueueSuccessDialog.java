/*
 * Shows a non-cancelable dialog with a 30-second countdown in its message. show opens it and
 * starts the timer. A button click stops the timer before calling the listener. When time runs
 * out, the timer closes the dialog and calls onCountOver.
 */
package com.belbevan.gamestore.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;

/**
 * Tells the user that the queue reached them: 开始游戏 starts, 放弃 gives the place up. The place
 * is kept for 30 seconds; then the dialog closes by itself.
 */
public class QueueSuccessDialog {
    private static final int SECONDS = 30;
    private final AlertDialog mDialog;
    private final CountDownTimer mTimer;

    public QueueSuccessDialog(Context context, final OnQueueSuccessDialogListener listener) {
        mDialog = new AlertDialog.Builder(context)
                .setMessage(text(SECONDS))
                .setCancelable(false)
                .setPositiveButton("开始游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // mTimer is assigned after the builder, but it is read here only on a
                        // click, after the constructor has finished.
                        mTimer.cancel();
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTimer.cancel();
                        listener.onCancel();
                    }
                })
                .create();
        // Ticks every second for 30,000 ms; the buttons cancel it, so onFinish cannot follow a
        // choice.
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down: 29,400 ms shows 29.
                mDialog.setMessage(text((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // The dialog closes itself here, because setCancelable(false) leaves the user only
                // the two buttons.
                mDialog.dismiss();
                listener.onCountOver();
            }
        };
    }

    public void show() {
        mDialog.show();
        mTimer.start();
    }

    private static String text(int seconds) {
        return "排队成功，请在" + seconds + "秒内开始游戏";
    }

    public interface OnQueueSuccessDialogListener {
        void onConfirm();

        void onCancel();

        void onCountOver();
    }
}
