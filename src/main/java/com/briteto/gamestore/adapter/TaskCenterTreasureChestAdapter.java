/*
 * Binds task-center chest cards. Each item's total count num, minus the used count in its optional
 * hasDone record, gives the opens left. That remainder drives the count text, whether the
 * countdown row shows, and whether a tap reaches the listener. The tap handler reads the countdown
 * row's visibility set during binding, so the click rule depends on convert having run for that
 * holder.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.TaskCenterListResponse;

import java.util.List;
import com.briteto.gamestore.R;

public class TaskCenterTreasureChestAdapter extends BaseQuickAdapter<TaskCenterListResponse.DataDTO, BaseViewHolder> {

    /**
     * Receives the bound item of a tapped chest that has opens left and no countdown row showing.
     */
    public ChestClickListener listener ;


    public TaskCenterTreasureChestAdapter(int layoutResId, @Nullable List<TaskCenterListResponse.DataDTO> data, ChestClickListener listener){
        super(layoutResId,data);
        this.listener = listener;

    }

    @Override
    public void convert(BaseViewHolder holder, TaskCenterListResponse.DataDTO bean) {

        ImageLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_chest),bean.getImg());
        // A null hasDone means nothing used yet, so all num opens remain. Otherwise the remainder
        // is num minus hasDone's num: 5 - 5 = 0 shows the claimed-out text, and 5 - 2 = 3 shows
        // "还可以观看3次".
        if(bean.getHasDone() ==null){
            holder.setText(R.id.tv_watch_times, "还可以观看"+bean.getNum()+"次");
        }else{
            if( bean.getNum()-bean.getHasDone().getNum()==0){
                holder.setText(R.id.tv_watch_times, "宝箱已领完");
            }else{
                holder.setText(R.id.tv_watch_times, "还可以观看"+(bean.getNum()-bean.getHasDone().getNum())+"次");
            }
        }

        holder.setText(R.id.tv_name,""+bean.getName());
        ImageLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_chest),bean.getImg());
        // The countdown row shows only when the countdown string is non-null, not "0", not empty
        // and opens remain. The null test comes first, so equals is never called on null.
        if(bean.getDaojishiTime()==null||bean.getDaojishiTime().equals("0")||bean.getDaojishiTime().equals("")) {
            holder.getView(R.id.ll_online_time).setVisibility(View.GONE);
        }else {
            if(bean.getHasDone()!=null) {
                if( bean.getNum()-bean.getHasDone().getNum()!=0) {
                    holder.getView(R.id.ll_online_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_time, bean.getDaojishiTime());
                }else {
                    holder.getView(R.id.ll_online_time).setVisibility(View.GONE);
                }
            }else {
                if(bean.getNum()!=0) {
                    holder.getView(R.id.ll_online_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_time, bean.getDaojishiTime());
                }else {
                    holder.getView(R.id.ll_online_time).setVisibility(View.GONE);
                }
            }
        }
        // A fresh click listener is set on every bind so its closure holds the item now bound, not
        // one this recycled view held earlier.
        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A chest still counting down cannot be opened
                if(holder.getView(R.id.ll_online_time).getVisibility()==View.VISIBLE){
                    return;
                }
                if(bean.getHasDone()==null ) {
                    if( bean.getNum()!=0){
                        listener.onChestClick(bean);
                    }
                }else{
                    // This uses the same remainder rule as the count text, so a chest with zero
                    // opens left ignores the tap.
                    if( bean.getNum()-bean.getHasDone().getNum()!=0){
                        listener.onChestClick(bean);
                    }
                }
            }
        });


    }
    public interface ChestClickListener{
        public void onChestClick(TaskCenterListResponse.DataDTO bean);
    }
}
