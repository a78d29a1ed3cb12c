/*
 * Shows a centered form for creating a game room, with the game name, a toggle for a
 * password-protected room and a max-people field. Tapping the password icon flips isSel, swaps its
 * icon and shows or hides the password row. The join button validates according to isSel, passes
 * both trimmed inputs to OnClickListener.join, and closes only when validation passes.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class CreamGameRoomDialog {
    private CustomDialog dialog;
    /**
     * Starts false, so a new dialog begins as an open room, and the password row keeps the
     * layout's own visibility until the first toggle.
     */
    private Boolean isSel = false;//密码房屋

    public CreamGameRoomDialog(Context context, String gameName, OnClickListener onClickListener) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_create_room, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        ((TextView) dialog.findViewById(R.id.tv_game_name)).setText(gameName);

        LinearLayout ll_pwd = dialog.findViewById(R.id.ll_pwd);

        dialog.findViewById(R.id.iv_is_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSel) {
                    isSel = false;
                    ((ImageView) dialog.findViewById(R.id.iv_is_pwd)).setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_create_room_pwd_unsel));
                    ll_pwd.setVisibility(View.GONE);
                } else {
                    isSel = true;
                    ((ImageView) dialog.findViewById(R.id.iv_is_pwd)).setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_create_room_pwd_sel));
                    ll_pwd.setVisibility(View.VISIBLE);
                }
            }
        });

        EditText edt_pwd = dialog.findViewById(R.id.edt_pwd);
        EditText edt_max_people = dialog.findViewById(R.id.edt_max_people);

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.ll_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Max people is required in both modes but is only checked for emptiness; any
                // non-blank text is passed on as a string.
                if (edt_max_people.getText().toString().trim().equals("")) {
                    ToastUtils.show(context, "请输入最大人数");
                    return;
                }
                // With the password option off, whatever text is still in edt_pwd is passed as pwd
                // anyway, which may be empty or left over from an earlier toggle.
                if (!isSel) onClickListener.join(edt_pwd.getText().toString().trim(), edt_max_people.getText().toString().trim());
                else  {
                    if (edt_pwd.getText().toString().trim().equals("")) {
                        ToastUtils.show(context, "请输入密码");
                        return;
                    }
                    // A trimmed password of 1 to 6 characters passes, while "1234567" has length 7
                    // and is rejected. Each failed check returns before cancel, so the dialog
                    // stays open for correction.
                    if (edt_pwd.getText().toString().trim().length() > 6) {
                        ToastUtils.show(context, "密码长度为1-6位数字");
                        return;
                    }
                    onClickListener.join(edt_pwd.getText().toString().trim(), edt_max_people.getText().toString().trim());
                }
                dialog.cancel();
            }
        });
        if (!dialog.isShowing()) dialog.show();
    }

    public interface OnClickListener {
        void join(String pwd, String maxPeople);
    }
}
