/*
 * Shows a general confirm dialog whose title, message, button labels, close icon and cancelability
 * are chosen per call. The cancel button, the confirm button and every dismissal are reported
 * through Call. The constructor returns early, leaving dialog null, when the context is null or is
 * a finishing Activity; this is why isShow and dismiss check for null. A null title keeps the
 * layout's own title, and a null label hides that button.
 */
package com.briteto.gamestore.weight.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

/**
 *基础提示弹窗
 */

public class BaseTipDialog {
    private CustomDialog dialog;

    /**
     * cancel_touch and show_close are unboxed in the checks below, so they must not be null.
     */
    public BaseTipDialog(Context mContext, String title, String content, String cancel_str, String sure_str, Boolean cancel_touch, Boolean show_close, Call call) {
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing()))
            return;
        dialog = new CustomDialog(mContext, R.style.MyDialog, R.layout.pop_base_tip_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (title != null) {
            TextView tv_title = dialog.findViewById(R.id.tv_title);
            tv_title.setText(title);
        }
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText(content);
        if (show_close) {
            dialog.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        } else {
            dialog.findViewById(R.id.iv_close).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon calls neither sure nor cancel. The dismiss listener registered at
                // the end still fires.
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel runs before the dismiss, so OnDismissListener follows it.
                call.cancel();
                dialog.dismiss();
            }
        });

        if (cancel_str != null) {
            LinearLayout tv_cancel = dialog.findViewById(R.id.ll_cancel);
            tv_cancel.setVisibility(View.VISIBLE);
            TextView tx_cancel = dialog.findViewById(R.id.tv_cancel);
            tx_cancel.setText(cancel_str);
        } else {
            LinearLayout tv_cancel = dialog.findViewById(R.id.ll_cancel);
            tv_cancel.setVisibility(View.GONE);
        }

        dialog.findViewById(R.id.ll_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.sure();
                dialog.dismiss();
            }
        });

        // The cancel branch hides the whole ll_cancel container, but this branch toggles only the
        // tv_sure text view.
        if (sure_str != null) {
            TextView tv_sure = dialog.findViewById(R.id.tv_sure);
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(sure_str);
        } else {
            TextView tv_sure = dialog.findViewById(R.id.tv_sure);
            tv_sure.setVisibility(View.GONE);
        }

        // When cancel_touch is true, the dialog keeps its default cancel behaviour.
        if (!cancel_touch) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }


        // The cast is applied only when mContext is an Activity. The finishing check is repeated here.
        if (!dialog.isShowing() && !(mContext instanceof Activity && ((Activity) mContext).isFinishing())) dialog.show();


        // The listener is registered after show but still catches every later dismissal: close
        // icon, both buttons, back key and dismiss().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                call.OnDismissListener();
            }
        });
    }

    /**
     * Returns false when the constructor bailed out and no dialog exists.
     */
    public Boolean isShow() {
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface Call {
        void sure();
        void OnDismissListener();
        void cancel();
    }
}
