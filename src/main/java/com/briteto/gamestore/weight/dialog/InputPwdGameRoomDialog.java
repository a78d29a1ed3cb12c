/*
 * Shows a centered password prompt for joining a room. The sure button reads the trimmed text,
 * rejects empty or over-long input with a toast, and otherwise passes it to Call.pwd and closes.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class InputPwdGameRoomDialog {
    private CustomDialog dialog;

    public InputPwdGameRoomDialog(Context context, final Call call) {
        dialog = new CustomDialog(
                context, R.style.MyDialog, R.layout.pop_game_room_input_pwd, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);


        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.ll_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so the latest text is used, and trimming means
                // "  12 " is sent as "12".
                String pwd = ((EditText) dialog.findViewById(R.id.edt_pwd)).getText().toString().trim();
                if (pwd.equals("")) {
                    ToastUtils.show(context, "请输入密码");
                    return;
                }

                // Lengths 1 to 6 pass; both failure paths return before cancel, keeping the dialog
                // open with the typed text for correction.
                if (pwd.length() > 6) {
                    ToastUtils.show(context, "密码长度为1-6位数字");
                    return;
                }
                call.pwd(pwd);
                dialog.cancel();
            }
        });

        if (!dialog.isShowing()) dialog.show();
    }

    public interface Call {
        void pwd(String data);
    }
}
