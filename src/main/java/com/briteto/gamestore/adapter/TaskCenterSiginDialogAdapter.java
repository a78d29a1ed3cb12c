/*
 * Binds each day cell of a sign-in dialog grid: the bound item's sign flag picks between a check
 * image and a tip text, and the cell's adapter position supplies both the day label and the one
 * special day. Because cells are labelled by position, the order of the data list is the day
 * order.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.TaskCenterSiginDialogBean;

import java.util.List;
import com.briteto.gamestore.R;

public class TaskCenterSiginDialogAdapter extends BaseQuickAdapter<TaskCenterSiginDialogBean, BaseViewHolder> {
    public TaskCenterSiginDialogAdapter(int layoutResId,@Nullable List<TaskCenterSiginDialogBean> data){
        super(layoutResId,data);
    }

    @Override
    public void convert(BaseViewHolder holder, TaskCenterSiginDialogBean bean) {
        // An unsigned day shows the check image and hides the tip, the reverse of the signed
        // layout below.
        if(!bean.getSign()){
            holder.setImageResource(R.id.iv_image,R.mipmap.ic_language_sel);
            holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_tip).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.iv_image).setVisibility(View.GONE);
            holder.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
            // The seventh day keeps its gift image even when signed
            if(holder.getAdapterPosition() == 6){
                holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_tip).setVisibility(View.GONE);
                holder.setImageResource(R.id.iv_image,R.mipmap.ic_task_center_dialog_seven);
            }
        }
        // Position 0 gives "1天", so day labels count from one in list order.
        holder.setText(R.id.tv_day,holder.getAdapterPosition()+1+"天");
    }
}
