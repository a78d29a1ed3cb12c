/*
 * Shows a centered message dialog with an optional title, cancel button, other button and close
 * icon, and maps them to ResultCallback. Buttons call their callback and then dismiss, and every
 * dismissal goes through onDialogDismissed, which restores hidden system bars on a
 * CloudGameActivity and calls onConfirm. So cancel and onOther are each followed by onConfirm, and
 * the close icon reports only onConfirm.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.gyf.immersionbar.BarHide;
import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.CloudGameActivity;

import statusbar.StatusBarUtils;

public class MessageDialog {

    public CustomDialog dialog;

    public interface ResultCallback {
        void cancel();
        void onConfirm();
        void onOther();
    }

    public MessageDialog(Context context, String title, String content, String cancelText,String otherText, Boolean isCancelable, Boolean isShowClose, ResultCallback callback) {
        // A null context or a finishing Activity skips construction entirely and leaves dialog
        // null, which is why dismissDialog and isDialogShowing check for null.
        if(context==null||(context instanceof Activity&&((Activity) context).isFinishing())){
            return;
        }
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_message, -1, -2, Gravity.CENTER);
        if(title!=null){
            ((TextView)(dialog.findViewById(R.id.tv_title))).setText(title);
        }
        ((TextView)(dialog.findViewById(R.id.countdown_text))).setText(content);
        // isShowClose and isCancelable are unboxed, so passing null for either throws
        // NullPointerException.
        if(isShowClose){
            dialog.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        }else{
            dialog.findViewById(R.id.iv_close).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            callback.cancel();
            dialog.dismiss();
        });
        // A null cancelText hides the cancel button, and a null otherText below hides the other
        // button; their click listeners stay attached either way.
        if(cancelText!=null){
            dialog.findViewById(R.id.cancel_btn).setVisibility(View.VISIBLE);
            ((TextView)(dialog.findViewById(R.id.tv_cancel))).setText(cancelText);
        }else{
            dialog.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
        }

        dialog.findViewById(R.id.ok_btn).setOnClickListener(v -> {
            callback.onOther();
            dialog.dismiss();
        });

        if(otherText!=null){
            dialog.findViewById(R.id.tv_other).setVisibility(View.VISIBLE);
            ((TextView)(dialog.findViewById(R.id.tv_other))).setText(otherText);
        }else{
            dialog.findViewById(R.id.tv_other).setVisibility(View.GONE);
        }

        // When cancelable, back and outside taps keep whatever CustomDialog sets by default.
        if(!isCancelable){
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()&&!(context instanceof Activity&&((Activity) context).isFinishing()))
            dialog.show();
        // The listener is attached after show, and dismissal through back or outside taps also
        // ends in onConfirm.
        dialog.setOnDismissListener(dialog -> onDialogDismissed(context, callback, dialog));
    }


    /**
     * 空实现的结果回调
     */
    public static class EmptyResultCallback implements ResultCallback{
        @Override
        public void cancel() {

        }

        @Override
        public void onConfirm() {

        }

        @Override
        public void onOther() {

        }
    }


    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Boolean  isDialogShowing() {
        if(dialog!=null){
           return dialog.isShowing();
        }
        return false;
    }

    /**
     * Only when the context is a CloudGameActivity that is not finishing does it reapply a
     * transparent bar with the bars hidden, so they are hidden again after the dialog closes;
     * onConfirm is called in every case.
     */
    public static void onDialogDismissed(Context context, ResultCallback callback, DialogInterface dialog) {
        if ((context instanceof Activity&&!((Activity) context).isFinishing())&& context instanceof CloudGameActivity) {
            StatusBarUtils.with(((Activity) context))
                    .transparentBar()
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }
        callback.onConfirm();
    }
}
