/*
 * Shows a centered action panel for one running game session. The title is the game name plus a
 * fixed suffix, and op_status decides whether the reconnect row or the take-over row is offered,
 * while stop is always shown. Each action hands the same data back through Call and then
 * dismisses.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.GameRecordResponse;

public class IndexConversaionListDetailDialog {
    private CustomDialog dialog;

    public IndexConversaionListDetailDialog(Context context, final GameRecordResponse.DataBean data, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_index_conversation_operation, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.tv_close).setOnClickListener(view -> dialog.dismiss());
        ((TextView) dialog.findViewById(R.id.tv_name_state)).setText(data.getGame_name() + " 游戏中");

        // A status of 1 shows reconnect only and 2 shows take-over only, each wiring just its own
        // row, and 0 hides both. Any other value changes no visibility and attaches no listener,
        // leaving both rows as the layout defines them.
        if (data.getOp_status() == 1) {//1重新连接
            dialog.findViewById(R.id.ll_reconnect).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.ll_take_over).setVisibility(View.GONE);
            dialog.findViewById(R.id.ll_reconnect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    call.reconnect(data);
                    dialog.dismiss();
                }
            });
        } else if (data.getOp_status() == 2) {//2接管
            dialog.findViewById(R.id.ll_reconnect).setVisibility(View.GONE);
            dialog.findViewById(R.id.ll_take_over).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.ll_take_over).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    call.take_over(data);
                    dialog.dismiss();
                }
            });
        } else if (data.getOp_status() == 0) {
            dialog.findViewById(R.id.ll_reconnect).setVisibility(View.GONE);
            dialog.findViewById(R.id.ll_take_over).setVisibility(View.GONE);
        }
        // Made visible unconditionally so that every status, including 0, keeps at least the stop
        // action.
        dialog.findViewById(R.id.ll_stop).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.ll_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the other actions, the callback receives the data passed to the constructor
                // and runs before dismiss.
                call.stop(data);
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing()) dialog.show();
    }

    public interface Call {
        void reconnect(GameRecordResponse.DataBean data);

        void take_over(GameRecordResponse.DataBean data);

        void stop(GameRecordResponse.DataBean data);
    }
}
