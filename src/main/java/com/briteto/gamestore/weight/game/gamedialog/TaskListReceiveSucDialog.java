/*
 * Shows a reward-received popup right away, with the given amount put into its number label. No
 * close handler is wired here.
 */
package com.briteto.gamestore.weight.game.gamedialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class TaskListReceiveSucDialog {
    private CustomDialog dialog;

    public TaskListReceiveSucDialog(Context context, String num) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_task_list_receive_suc, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView tvNum = dialog.findViewById(R.id.tv_num);
        // String concatenation turns a null num into the text "null".
        tvNum.setText(num + "");

        if (!dialog.isShowing()) {
            dialog.show();
        }

    }
}
