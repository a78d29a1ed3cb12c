/*
 * Shows a centered pre-launch tip with caller-supplied text and a tick-box image, and reports the
 * tick state only when the user confirms. The isTip field holds that state across clicks. The tip
 * icon flips it and swaps the image, and confirm dismisses and passes its value to sure(). Cancel
 * only dismisses, so sure() is not called on that path.
 */
package com.briteto.gamestore.weight.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

/**
 * 开始游戏
 * 提示弹窗
 */
public class StartGameBeforeTipDialog {

    private CustomDialog dialog;
    /**
     * Starts false, so confirming without touching the tip icon passes false to sure().
     */
    private Boolean isTip = false;

    public interface Call {
        void sure(Boolean type);
    }

    public StartGameBeforeTipDialog(Context context, StartGameBeforeTipDialog.Call call,String content) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.dialog_start_game_before_tip, MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER);
        TextView tv_content=dialog.findViewById(R.id.tv_content);
        tv_content.setText(content);
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ll_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                call.sure(isTip);
            }
        });

        // Kept so the listener can swap this view's image on each toggle: going from false to true
        // shows the selected icon, and going from true to false shows the unselected one.
        ImageView iv_tip=dialog.findViewById(R.id.iv_tip);
        dialog.findViewById(R.id.iv_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTip){
                    isTip=false;
                    iv_tip.setImageResource(R.mipmap.ic_start_game_before_tip_unsel);
                }else {
                    isTip=true;
                    iv_tip.setImageResource(R.mipmap.ic_start_game_before_tip_sel);
                }
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


}
