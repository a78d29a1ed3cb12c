/*
 * Shows a centred, non-cancelable dialog after a queue succeeds and gives the user 30 seconds to
 * choose, with a countdown label updated each second. The titleEnabled flag switches both buttons
 * between two callback pairs: while true they report onAccept or onCancelQueue, and after the
 * timer finishes they report onEnter or onExit. Every dismissal cancels the timer and calls the
 * callback's dismiss. For a null context or a finishing Activity the constructor returns early
 * with dialog still null, which is why isDialogShowing checks for null.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class QueueSuccessDialog {
    public CustomDialog dialog;
    public TextView countdownText;
    public TextView titleText;
    public TextView confirmText;
    public TextView requeueText;
    /**
     * Starts true and is set false only in onFinish; nothing here sets it back, so after a timeout
     * the buttons stay on onEnter and onExit.
     */
    public Boolean titleEnabled = true;

    public CountDownTimer timer; // 声明为成员变量


    public QueueSuccessDialog(Context context, QueueSuccessCallback callback) {
        // Both early returns leave dialog and timer null, so no timer starts and no callback
        // fires.
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_queue_success, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        countdownText = dialog.findViewById(R.id.countdown_text);
        titleText = dialog.findViewById(R.id.tv_title);
        confirmText = dialog.findViewById(R.id.btn_exit);
        requeueText = dialog.findViewById(R.id.tv_sure);
        if (titleEnabled==true){
            titleText.setText("排队成功，是否进入游戏？");
        }
        // Each button reports first and then dismisses, which runs the dismiss listener below, so
        // one click yields two callbacks, e.g. onAccept then dismiss.
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleEnabled){
                    callback.onCancelQueue();
                }else {
                    callback.onExit();
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.ll_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleEnabled){
                    callback.onAccept();
                }else {
                    callback.onEnter();
                }
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancelling stops further ticks and keeps onFinish from firing after the user has
                // chosen.
                if (timer != null) {
                    timer.cancel(); // 取消计时器任务
                }
                callback.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 30000 ms in total with one tick per second; the label shows whole seconds by integer
        // division, e.g. 29400 ms left shows 29s.
        timer = new CountDownTimer(30 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                countdownText.setText("（" + millisUntilFinished / 1000 + "s后自动放弃）");
            }

            // On timeout the dialog stays open with new texts; a button press is still needed to
            // close it.
            public void onFinish() {
                titleText.setText("由于您排队成功后，超时未进入游戏，已自动退出游戏！");
                countdownText.setVisibility(View.GONE);
                confirmText.setText("我知道了");
                requeueText.setText("重新排队");
                titleEnabled = false;
                callback.onRequeue();
            }
        };

        // Only an Activity context is checked for finishing. The timer starts only together with
        // show().
        if (!dialog.isShowing()) {
            if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
                // 显示弹窗
                dialog.show();
                timer.start();
            }
        }
    }

    public Boolean isDialogShowing(){
        if (dialog != null && dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    // 回调接口
    public interface QueueSuccessCallback {
        void onAccept();
        void onCancelQueue();

        void onEnter();

        void onExit();

        void dismiss();

        void onRequeue();
    }
}
