/*
 * Builds a bottom-anchored, full-width dialog from the open-membership recharge layout and shows
 * it immediately when constructed.
 */
package com.briteto.gamestore.weight.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;

/**
 * 充值弹窗-开通会员
 * Dialog
 */
public class RechargeInOpenMneberDialog {

    private CustomDialog dialog;


    /**
     * Call declares no methods, so this dialog reports nothing back to its caller.
     */
    public interface Call {

    }

    public RechargeInOpenMneberDialog(Context context, RechargeCenterGoodListResponse rechargeCenterGoodListResponse, RechargeInOpenMneberDialog.Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_recharge_in_open_menber, MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
