/*
 * Builds and immediately shows a bottom sheet of moderation actions for a user on a mic. It picks
 * which rows appear from the caller's role and the user's mute state. The constructor does all the
 * work: it inflates the layout, sets row visibility, and wires each row to dismiss the dialog and
 * then report a fixed action code through Call.opera. It shows the dialog last, so creating an
 * instance is what displays it.
 */
package com.briteto.gamestore.weight.dialog.together;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.together.RoomGameUserInfoDetailResponse;

/**
 * <pre>
 *     desc   : 针对麦上玩家更多操作的弹窗
 * </pre>
 */
public class RoomGameMoreOperaInMicDialog {

    /**
     * Owned by this instance; the click listeners close over it so each can dismiss the sheet
     * before reporting.
     */
    private CustomDialog dialog;

    public RoomGameMoreOperaInMicDialog(Context context, String home_user_type, RoomGameUserInfoDetailResponse user, final Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_room_game_more_opera_in_mic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        // Only role "2" gets the block row; home_user_type must be non-null because equals is
        // called on it.
        if (home_user_type.equals("2")) {//主控可以用此功能
            dialog.findViewById(R.id.ll_pull_black).setVisibility(View.VISIBLE);
        } else {//非主控不可用此功能
            dialog.findViewById(R.id.ll_pull_black).setVisibility(View.GONE);
        }

        LinearLayout llNoSpeakVoice = dialog.findViewById(R.id.ll_no_speak_voice);
        LinearLayout llYesSpeakVoice = dialog.findViewById(R.id.ll_yes_speak_voice);
        LinearLayout llNoSpeakText = dialog.findViewById(R.id.ll_no_speak_text);
        LinearLayout llYesSpeakText = dialog.findViewById(R.id.ll_yes_speak_text);
        LinearLayout llKickOut = dialog.findViewById(R.id.ll_kick_out);

        //玩家的禁播状态
        int status = user.getData().getMike_status();

        // The status reads like two flags: 1 marks text as banned and 2 marks voice as banned, so
        // 3 means both. Each case shows the ban row for a free channel and the lift row for a
        // banned one; for example, status 1 shows ban-voice and lift-text. A value outside 0 to 3
        // changes nothing here, leaving the layout's default visibility.
        switch (status) {
            case 0://什么都没有
                //显示禁语音，禁文字
                llNoSpeakVoice.setVisibility(View.VISIBLE);
                llNoSpeakText.setVisibility(View.VISIBLE);
                //不显示解禁语音，解禁文字
                llYesSpeakVoice.setVisibility(View.GONE);
                llYesSpeakText.setVisibility(View.GONE);
                break;
            case 1:
                //显示禁语音，不显示禁文字
                llNoSpeakVoice.setVisibility(View.VISIBLE);
                llNoSpeakText.setVisibility(View.GONE);
                //不显示解禁语音，显示解禁文字
                llYesSpeakVoice.setVisibility(View.GONE);
                llYesSpeakText.setVisibility(View.VISIBLE);
                break;
            case 2:
                //不显示禁语音，显示禁文字
                llNoSpeakVoice.setVisibility(View.GONE);
                llNoSpeakText.setVisibility(View.VISIBLE);
                //显示解禁语音，不显示解禁文字
                llYesSpeakVoice.setVisibility(View.VISIBLE);
                llYesSpeakText.setVisibility(View.GONE);
                break;
            case 3://用户被两项都禁播
                //显示解禁语音，解禁文字
                llNoSpeakVoice.setVisibility(View.GONE);
                llNoSpeakText.setVisibility(View.GONE);
                //不显示禁语音，禁文字
                llYesSpeakVoice.setVisibility(View.VISIBLE);
                llYesSpeakText.setVisibility(View.VISIBLE);
                break;
        }


        // Every row dismisses first, then calls opera with its code: 1 ban voice, 2 ban text, 3
        // lift voice, 4 lift text, 5 block, 6 kick out. The caller must map these numbers the same
        // way.
        dialog.findViewById(R.id.ll_no_speak_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.opera(1);
            }
        });

        dialog.findViewById(R.id.ll_no_speak_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.opera(2);
            }
        });

        dialog.findViewById(R.id.ll_yes_speak_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.opera(3);
            }
        });
        dialog.findViewById(R.id.ll_yes_speak_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.opera(4);
            }
        });
        dialog.findViewById(R.id.ll_pull_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.opera(5);
            }
        });
        dialog.findViewById(R.id.ll_kick_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.opera(6);
            }
        });

        // Shown last, after all listeners are set, so no row can be tapped before it is wired.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Receives the action code of the tapped row as a plain int, with no user data attached; the
     * caller must already know which user the sheet was opened for.
     */
    public interface Call {
        void opera(int i);
    }

}
