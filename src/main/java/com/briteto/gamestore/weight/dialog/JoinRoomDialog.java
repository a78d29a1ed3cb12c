/*
 * Shows a centred dialog that asks for a room id and a password and passes both to the listener on
 * confirm. A blank room id keeps the dialog open with a toast; the password may be empty. The
 * dialog is shown as soon as it is constructed.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class JoinRoomDialog {


    private CustomDialog dialog;


    public JoinRoomDialog(Context context,OnClickListener onClickListener) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_join_room, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        EditText edt_room_id = dialog.findViewById(R.id.edt_room_id);
        EditText edt_pwd = dialog.findViewById(R.id.edt_pwd);
        LinearLayout ll_cancel = dialog.findViewById(R.id.ll_cancel);
        LinearLayout ll_sure = dialog.findViewById(R.id.ll_sure);

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ll_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked after trimming, so an id made only of spaces counts as empty and stops
                // here without calling the listener.
                if(edt_room_id.getText().toString().trim().equals("")){
                    ToastUtils.show(context,"请输入房间号");
                    return;
                }

                // Both values are trimmed again before being passed on, so the listener never sees
                // leading or trailing spaces.
                onClickListener.sure(edt_room_id.getText().toString().trim(),edt_pwd.getText().toString().trim());
                dialog.cancel();
            }
        });

        if(!dialog.isShowing()){
            dialog.show();
        }

    }
    public interface OnClickListener {
        void sure(String roomId, String pwd);
    }
}
