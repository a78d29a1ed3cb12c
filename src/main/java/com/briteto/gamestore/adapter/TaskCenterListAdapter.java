/*
 * Binds task-center rows: each shows the gold reward, the task name and a button whose label and
 * background come from the task's hasDone record. Button taps are routed by task key to one of
 * four OnTaskActionListener callbacks. The host screen then either claims a reward or opens what
 * completes the task. No state is kept beyond the listener; every bind derives the row from the
 * item alone.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.TaskCenterListResponse;

import java.util.List;

public class TaskCenterListAdapter extends BaseQuickAdapter<TaskCenterListResponse.DataDTO, BaseViewHolder> {
    /**
     * Set once in the constructor and called without a null check from the button's click handler.
     */
    public OnTaskActionListener listener;
    public TaskCenterListAdapter(int layoutResId, @Nullable List<TaskCenterListResponse.DataDTO> data, OnTaskActionListener listener) {
        super(layoutResId, data);
        this.listener =listener;

    }

    @Override
    public void convert(BaseViewHolder helper, final TaskCenterListResponse.DataDTO item) {

        // Concatenating with an empty string converts the reward to text for setText.
        helper.setText(R.id.coinnum, item.getGold() + "");//金币数量
        helper.setText(R.id.taskName, item.getName() + "");


        helper.getView(R.id.actionINfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClaim(item);
            }
        });
        // There are three states. No hasDone record shows the go-complete label on the state1
        // background with white text. Status 1 shows the claim label on state2. Any other status
        // shows the completed label on state3.
        if(item.getHasDone()==null){
            helper.setText(R.id.btnInfo,"去完成");
            // Context.getDrawable needs API level 21 or higher.
            helper.getView(R.id.actionINfo).setBackground(mContext.getDrawable(R.drawable.shape_task_state1));
            helper.setTextColor(R.id.btnInfo,mContext.getResources().getColor(R.color.white));
        }else {
            if(item.getHasDone().getStatus()==1) {//可以领取
                helper.getView(R.id.actionINfo).setBackground(mContext.getDrawable(R.drawable.shape_task_state2));
                helper.setText(R.id.btnInfo, "领取");
            }else{//已完成
                helper.getView(R.id.actionINfo).setBackground(mContext.getDrawable(R.drawable.shape_task_state3));
                helper.setText(R.id.btnInfo, "已完成");
            }
        }
        helper.getView(R.id.actionINfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Keys are checked in this order. day_share always goes to onClaim. The head
                // image, nickname and room tasks always open their own action, even when already
                // done. Any other key claims only when hasDone exists and the hasDone record's
                // getStatus() is 1. getTaskKey() must not be null, because equals here and the
                // switch below would throw.
                if (item.getTaskKey().equals("day_share")) {

                    listener.onClaim(item);
                }
                else if (item.getTaskKey().equals("main_headimg")) {
                    listener.onEditHeadimg(item);
                }
                else if (item.getTaskKey().equals("main_nickname")) {
                    listener.onEditNickname(item);
                }else if (item.getTaskKey().equals("main_room")||item.getTaskKey().equals("day_room")) {
                    listener.onJoinRoom(item);
                } else{
                            if(item.getHasDone()!=null&& item.getHasDone().getStatus()==1)
                                listener.onClaim(item);
                }

            }
        });
        switch (item.getTaskKey()){
            case "main_nickname":
                break;


            case "main_recharge":
                break;


            case "main_room":
                break;

            case "main_archive":
                break;



            case "main_game_comment":
                break;


            case "main_share_game":
                break;

            case "main_ads":
            break;


            case "day_recharge":
                break;


            case "day_room":
                break;



            case "day_share_game":
                break;

            case "day_share":
                break;

            case "day_device_link":
                break;

            case "day_ads":
                break;


            default:
                break;
        }

    }

    /**
     * Implemented by the host screen; each method receives the whole task, so it can read its key,
     * reward and hasDone state.
     */
    public interface OnTaskActionListener{
        public void onClaim(TaskCenterListResponse.DataDTO item);//去完成接口
        public void onJoinRoom(TaskCenterListResponse.DataDTO item);
        public void onEditHeadimg(TaskCenterListResponse.DataDTO item);
        public void onEditNickname(TaskCenterListResponse.DataDTO item);
    }
}
