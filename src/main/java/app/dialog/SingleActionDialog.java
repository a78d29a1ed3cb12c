/*
 * A centred, non-cancelable dialog with two buttons. One calls open and leaves the dialog showing.
 * The other simply dismisses it. dismissDialog lets the caller close it later, for example after
 * open has been handled.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class SingleActionDialog {

    public interface SingleActionListener {
        void open();
    }

    public CustomDialog dialog;

    public SingleActionDialog(Context context, SingleActionListener listener) {
        dialog = new CustomDialog(context, R.style.CustomDialog,
                R.layout.dialog_single_action,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        // open is called without dismissing, so the dialog stays up until continue or
        // dismissDialog closes it.
        dialog.findViewById(R.id.btn_rent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.open();
            }
        });

        dialog.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });


        // Back and outside touches are disabled, so only the continue button or dismissDialog can
        // close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        if (! dialog.isShowing()) {
            dialog.show();
        }

    }

    private CustomDialog getDialog() {
        return dialog;
    }

    /**
     * Does nothing when the dialog is null or already hidden.
     */
    public void dismissDialog(){
        if(dialog!=null&& dialog.isShowing()){
            getDialog().dismiss();
        }
    }

}
