/*
 * Builds and immediately shows a centered profile card for a room user, with follow, chat, more
 * and host-control actions. Which actions are visible depends on the viewer's role, the target's
 * mic and game state, and the room. All logic runs in the constructor: it sets the follow label,
 * picks visible controls by userType, fills avatar, name and ID, wires listeners and shows the
 * dialog. Every action except follow dismisses the card and then reports to Call with fields taken
 * from the response. Follow only flips the local state and label and leaves the card open.
 */
package com.briteto.gamestore.weight.dialog.together;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import app.common.ImageLoadUtils;
import com.briteto.gamestore.bean.together.RoomGameUserInfoDetailResponse;
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse;

/**
 * <pre>
 *     desc   : 点击用户头像，用户信息弹窗
 * </pre>
 */
public class RoomGamePeopleMsgControlDialog {
    private CustomDialog dialog;
    /**
     * Local follow flag flipped by each follow tap; it is set once from is_follow in the
     * constructor and never read back from the server.
     */
    private Boolean isFollow = false;


    public RoomGamePeopleMsgControlDialog(Context context, RoomGameUserInfoDetailResponse data, String userType,
                                          Boolean isMainControl, RoomInfoPollingResponse roomDetail,  final Call call) {
        // WRAP_CONTENT in both directions with CENTER gravity makes this a centered card, unlike
        // the full-width bottom sheets of the list and action dialogs.
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_room_game_people_msg, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);


        TextView tv_follow = dialog.findViewById(R.id.tv_follow);
        ImageView ivChat = dialog.findViewById(R.id.iv_chat);
        ImageView ivMore = dialog.findViewById(R.id.iv_more);
        ImageView ivHead = dialog.findViewById(R.id.head);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvId = dialog.findViewById(R.id.tv_id);
        TextView tvRemoveMic = dialog.findViewById(R.id.tv_remove_mic);
        TextView tvGiveMainControl = dialog.findViewById(R.id.tv_give_main_control);
        TextView tvGiveDeputyControl = dialog.findViewById(R.id.tv_give_deputy_control);
        TextView tvRecoveryControl = dialog.findViewById(R.id.tv_recovery_control);
        LinearLayout llBottom = dialog.findViewById(R.id.ll_bottom);
        LinearLayout llTop = dialog.findViewById(R.id.ll_top);

        //关注状态显示
        if (data.getData().getIs_follow() == 1) {
            // When is_follow is 1 isFollow starts false, and true otherwise; the label and
            // background set in this block are replaced after the role switch.
            isFollow = false;
            tv_follow.setText("+关注");
            tv_follow.setBackground(context.getDrawable(R.drawable.shape_room_game_people_msg_gray_unfollow));
        } else {
            isFollow = true;
            tv_follow.setText("已关注");
            tv_follow.setBackground(context.getDrawable(R.drawable.shape_room_game_people_msg_gray_follow));
        }

        // userType must not be null, since switching on a null String throws. Values other than
        // "0", "1" and "2" change no visibility, leaving the layout defaults.
        switch (userType) {
            case "0":  //游客
                llBottom.setVisibility(View.GONE);

                //更多
                ivMore.setVisibility(View.GONE);
                break;

            // For role "1" the bottom bar and remove-mic button are both shown only when the
            // target's conn_mike is 1, and the give-control and recovery buttons are hidden. More
            // is hidden when the target's is_master is 1.
            case "1": //普通玩家
                //更多
                if (data.getData().getIs_master() == 1) {//隐藏更多
                    ivMore.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                }

                //底部赠送主控功能
                tvGiveMainControl.setVisibility(View.GONE);
                tvGiveDeputyControl.setVisibility(View.GONE);
                //是否上麦
                if (data.getData().getConn_mike() == 1) {
                    tvRemoveMic.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    tvRemoveMic.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }
                //恢复主控
                tvRecoveryControl.setVisibility(View.GONE);

                break;

            // For role "2" the bottom bar and More are always shown and remove-mic follows
            // conn_mike. The other three buttons depend on room type and play_game.
            case "2":  //主控
                llBottom.setVisibility(View.VISIBLE);
                //更多
                ivMore.setVisibility(View.VISIBLE);
                //是否上麦
                if (data.getData().getConn_mike() == 1) {
                    tvRemoveMic.setVisibility(View.VISIBLE);
                } else {
                    tvRemoveMic.setVisibility(View.GONE);
                }
                //底部赠送主控功能
                switch (roomDetail.getData().getRoom_type()) {
                    // Room type 3 hides all three control buttons. Room types other than 1 and 3
                    // leave them at the layout defaults.
                    case 1://小团
                        //麦位设置为空闲
                        if (data.getData().getPlay_game() == 0) {
                            // Example: a target with play_game 0, room status 60200 and
                            // isMainControl true shows give-main only. The same case with
                            // isMainControl false shows give-main and give-deputy. Any other
                            // status hides all three.
                            if (roomDetail.getData().getStatus() == 60200) {
                                //设置为普通玩家
                                if (isMainControl) {//isMainControl为true时不显示设置副控
                                    tvGiveDeputyControl.setVisibility(View.GONE);
                                } else {
                                    tvGiveDeputyControl.setVisibility(View.VISIBLE);
                                }
                                //设置为主控
                                tvGiveMainControl.setVisibility(View.VISIBLE);
                                //恢复主控
                                tvRecoveryControl.setVisibility(View.GONE);
                            }else {
                                //麦位设置为空闲
                                tvGiveDeputyControl.setVisibility(View.GONE);
                                tvGiveMainControl.setVisibility(View.GONE);
                                //恢复主控
                                tvRecoveryControl.setVisibility(View.GONE);
                            }
                        } else if (data.getData().getPlay_game() == 4) {
                            //全部不显示
                            tvGiveMainControl.setVisibility(View.GONE);
                            tvGiveDeputyControl.setVisibility(View.GONE);
                            tvRecoveryControl.setVisibility(View.GONE);
                        } else if (data.getData().getPlay_game() == 1 || data.getData().getPlay_game() == 2) {
                            //麦位不可设置为空闲
                            tvGiveDeputyControl.setVisibility(View.GONE);
                            // play_game 1 or 2 shows only the recovery button. Values other than
                            // 0, 1, 2 and 4 leave all three at the layout defaults.
                            tvGiveMainControl.setVisibility(View.GONE);
                            //恢复主控
                            tvRecoveryControl.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3://直播
                        //麦位设置为空闲
                        tvGiveDeputyControl.setVisibility(View.GONE);
                        tvGiveMainControl.setVisibility(View.GONE);
                        //恢复主控
                        tvRecoveryControl.setVisibility(View.GONE);
                        break;
                }
                break;
        }

        ImageLoadUtils.setHead(context, ivHead, data.getData().getHeadimg());
        // Concatenation with "" shows a null nickname as the text "null".
        tvName.setText(data.getData().getNickname() + "");
        tvId.setText("ID:" + data.getData().getUser_key());

        // Runs after the role switch and sets the label and background that are actually
        // displayed, keyed to is_follow. isFollow keeps the value from the first check.
        if (data.getData().getIs_follow() == 1) {
            tv_follow.setText("已关注");
            tv_follow.setBackground(context.getDrawable(R.drawable.shape_room_game_people_msg_gray_follow));
        } else {
            tv_follow.setText("+关注");
            tv_follow.setBackground(context.getDrawable(R.drawable.shape_room_game_people_msg_gray_unfollow));
        }


        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.more();
            }
        });

        // Each tap flips isFollow and swaps the label and background, then calls
        // follow_or_unfollow with no argument, so the caller must know which action to perform.
        // The card stays open.
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFollow) {
                    isFollow = false;
                    tv_follow.setText("已关注");
                    tv_follow.setBackground(context.getDrawable(R.drawable.shape_room_game_people_msg_gray_unfollow));
                    call.follow_or_unfollow();
                    Log.i("QRT", "----已关注");
                } else {
                    isFollow = true;
                    tv_follow.setText("+关注");
                    tv_follow.setBackground(context.getDrawable(R.drawable.shape_room_game_people_msg_gray_follow));
                    call.follow_or_unfollow();
                    Log.i("QRT", "----关注");
                }
            }
        });

        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.chat(data.getData().getUser_key());
            }
        });
        // The numeric id is sent as a string through concatenation, alongside the user key.
        tvGiveMainControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.give_main_control(data.getData().getId() + "", data.getData().getUser_key());
            }
        });
        tvGiveDeputyControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.give_deputy_control(data.getData().getId() + "", data.getData().getUser_key());
            }
        });


        tvRecoveryControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.recovery_control(data.getData().getUser_key());
            }
        });

        // Always passes "1" as the status, together with the target's user key and current
        // play_game.
        tvRemoveMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.remove_mic("1", data.getData().getUser_key(), data.getData().getPlay_game());
            }
        });

        // Shown only after every listener is attached.
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }


    /**
     * Callbacks for the card's actions. Each one except follow_or_unfollow and more receives
     * identifiers from the response captured by the constructor.
     */
    public interface Call {
        void chat(String user_key);

        void remove_mic(String status, String home_user_key, int play_game);

        void give_main_control(String id, String user_key);

        void give_deputy_control(String id, String user_key);

        void recovery_control(String user_key);

        void follow_or_unfollow();

        void more();
    }
}
