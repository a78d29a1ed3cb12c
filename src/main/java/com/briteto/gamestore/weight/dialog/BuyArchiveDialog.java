/*
 * Shows a purchase confirmation with the given cost in its message. Cancel only dismisses, while
 * the buy button calls Call.buy and then dismisses. The back key and outside taps are disabled, so
 * one of the two buttons must close it.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

/**
 * 购买存档弹窗
 */

public class BuyArchiveDialog {
    private CustomDialog dialog;


    public BuyArchiveDialog(Context mContext,String cost, Call call) {
        dialog = new CustomDialog(mContext, R.style.MyDialog, R.layout.pop_buy_archive_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        TextView tv_conetnt = dialog.findViewById(R.id.tv_conetnt);
        // cost is inserted as given with no formatting. A null cost would display as "null".
        tv_conetnt.setText("购买存档消耗"+cost+"鲸钻");

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.buy();
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * buy is the only callback. Cancelling is not reported.
     */
    public interface Call {
        void buy();
    }

}
