/*
 * Shows a bottom sheet with one of two pairs of lock options, chosen by isLock, and reports the
 * tapped option to Call.onclick as an int code. When isLock is true only the options reporting 1
 * and 3 are visible and clickable; otherwise only those reporting 2 and 4. The dialog is created
 * and shown from the constructor, and the instance offers no method to close or reshow it.
 */
package com.briteto.gamestore.weight.dialog.together;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class RoomGameHeadMicOperaDialog {
    private CustomDialog dialog;

    public interface Call {
        void onclick(int type);
    }

    /**
     * isLock is unboxed in the if below, so a null value throws NullPointerException.
     */
    public RoomGameHeadMicOperaDialog(Context context, Boolean isLock, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog,
                R.layout.pop_room_game_mic_opera,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        LinearLayout ll_lock_mic = dialog.findViewById(R.id.ll_lock_mic);
        LinearLayout ll_unlock_mic = dialog.findViewById(R.id.ll_unlock_mic);
        LinearLayout ll_one_unlock_mic = dialog.findViewById(R.id.ll_one_unlock_mic);
        LinearLayout ll_one_lock_mic = dialog.findViewById(R.id.ll_one_lock_mic);

        // Only the visible pair gets click listeners, so each code can only come from the state
        // that shows it.
        if (isLock) {
            ll_lock_mic.setVisibility(View.VISIBLE);
            ll_one_lock_mic.setVisibility(View.VISIBLE);
            ll_unlock_mic.setVisibility(View.GONE);
            ll_one_unlock_mic.setVisibility(View.GONE);

            ll_lock_mic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each handler dismisses the sheet first and then reports its code.
                    dialog.dismiss();
                    call.onclick(1);
                }
            });

            ll_one_lock_mic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    call.onclick(3);
                }
            });

        } else {
            ll_unlock_mic.setVisibility(View.VISIBLE);
            ll_one_unlock_mic.setVisibility(View.VISIBLE);
            ll_lock_mic.setVisibility(View.GONE);
            ll_one_lock_mic.setVisibility(View.GONE);

            ll_unlock_mic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    call.onclick(2);
                }
            });

            ll_one_unlock_mic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    call.onclick(4);
                }
            });
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
