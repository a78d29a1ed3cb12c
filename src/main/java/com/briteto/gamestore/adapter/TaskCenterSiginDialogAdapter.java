package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.TaskCenterSiginDialogBean;

import java.util.List;

/**
 * Renders one row per day of the sign-in dialog. The day label comes from the row position, so the
 * list must be in day order.
 */
public class TaskCenterSiginDialogAdapter extends BaseQuickAdapter<TaskCenterSiginDialogBean, BaseViewHolder> {
    public TaskCenterSiginDialogAdapter(int layoutResId,@Nullable List<TaskCenterSiginDialogBean> data){
        super(layoutResId,data);
    }

    @Override
    public void convert(BaseViewHolder holder, TaskCenterSiginDialogBean bean) {
        // Unsigned days show the image view and hide the other view. Signed days swap the two.
        if(!bean.getSign()){
            holder.setImageResource(2131297364,2131624371);
            holder.getView(2131297364).setVisibility(View.VISIBLE);
            holder.getView(2131299415).setVisibility(View.GONE);
        }else{
            holder.getView(2131297364).setVisibility(View.GONE);
            holder.getView(2131299415).setVisibility(View.VISIBLE);
            // The seventh day keeps its gift image even when signed
            if(holder.getAdapterPosition() == 6){
                holder.getView(2131297364).setVisibility(View.VISIBLE);
                holder.getView(2131299415).setVisibility(View.GONE);
                holder.setImageResource(2131297364,2131624567);
            }
        }
        // Position 0 shows "1天", so seven items are labelled days 1 to 7.
        holder.setText(2131299190,holder.getAdapterPosition()+1+"天");
    }
}
