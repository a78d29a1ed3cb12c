/*
 * Shows a centered card-use confirmation as soon as it is constructed, picks the card artwork from
 * the gift name, and reports the given id back through Call only when the use button is tapped;
 * the cancel button just closes it.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class CardUseDialog {
    private CustomDialog dialog;

    public CardUseDialog(Context context, final Call call, String giftName, String id) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_use_my_card, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ImageView iv = dialog.findViewById(R.id.iv);
        // giftName must be non-null because equals is called on it; a name that matches none of
        // the three branches leaves whatever image the layout already sets on iv.
        if (giftName.equals("1小时秒进卡")) {
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_card_bag_orange));
        } else if (giftName.equals("24小时秒进卡")) {
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_card_bag_pink));
        } else if (giftName.equals("1周秒进卡")) {
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_card_bag_blue));
        }
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.ll_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the callback runs, so the caller's use(id) runs with
                // the dialog already cancelled.
                dialog.cancel();
                call.use(id);
            }
        });
        if (!dialog.isShowing()) dialog.show();

    }

    public interface Call {
        void use(String id);
    }
}
