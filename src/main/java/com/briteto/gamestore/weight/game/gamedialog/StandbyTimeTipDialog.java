/*
 * Shows an explanation popup at once and picks one of three help sections by the type key:
 * "standby", "hangup" or "cloud". The matching section is made visible and given its title, and
 * the other two are hidden. The close control dismisses it.
 */
package com.briteto.gamestore.weight.game.gamedialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class StandbyTimeTipDialog {
    private CustomDialog dialog;

    public StandbyTimeTipDialog(Context context, String type) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_standby_time_tip, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        LinearLayout llStandby = dialog.findViewById(R.id.ll_standby);
        LinearLayout llHangUpTime = dialog.findViewById(R.id.ll_hang_up_time);
        LinearLayout llGameCloudArchive = dialog.findViewById(R.id.ll_game_cloud_archive);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);

        // type must be non-null, since equals is called on it. Any value other than the three keys
        // leaves the title and the three sections as the layout defines them.
        if (type.equals("standby")) {
            tvTitle.setText("什么是待机时间？");
            llStandby.setVisibility(View.VISIBLE);
            llHangUpTime.setVisibility(View.GONE);
            llGameCloudArchive.setVisibility(View.GONE);
        } else if (type.equals("hangup")) {
            tvTitle.setText("什么是挂机模式？");
            llStandby.setVisibility(View.GONE);
            llHangUpTime.setVisibility(View.VISIBLE);
            llGameCloudArchive.setVisibility(View.GONE);
        } else if (type.equals("cloud")) {
            tvTitle.setText("什么是游戏云存档？");
            llStandby.setVisibility(View.GONE);
            llHangUpTime.setVisibility(View.GONE);
            llGameCloudArchive.setVisibility(View.VISIBLE);
        }

        dialog.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // dialog was assigned above, so this check always passes and the popup is shown every time
        // the object is built.
        if (dialog != null) {
            dialog.show();
        }
    }
}
