/*
 * Binds each bag card to a row: its image, a validity line, a use button or expired badge chosen
 * by status, and a background chosen by card name. validType decides which time field the validity
 * line reads. It is set in the constructor or later through setValidType, and it must be non-null
 * before rows bind. Pressing the use button hands the row's item to OnBagItemClickListener.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MyBagListResposne;

import java.util.List;

public class MyBagListAdapter extends BaseQuickAdapter<MyBagListResposne.DataDTO, BaseViewHolder> {
    /**
     * Receives the bound item when the use button is pressed; the button is only visible for
     * status 1 rows.
     */
    public OnBagItemClickListener listener;
    public String validType;

    public interface OnBagItemClickListener{
         void onItemClick(MyBagListResposne.DataDTO dataDTO);
    }
    public MyBagListAdapter(int layoutResId, @Nullable List<MyBagListResposne.DataDTO> data,String validType, OnBagItemClickListener listener) {
        super(layoutResId, data);
        this.listener=listener;
        this.validType=validType;

    }

    @Override
    public void convert(BaseViewHolder holder, MyBagListResposne.DataDTO item) {
        ImageView iv_pic=holder.getView(R.id.iv_logo);
        ImageLoadUtils.load(iv_pic,item.getHasCard().getImgUrl());
        // With validType "2" the line shows getValidTime. Any other value shows getExpireTime,
        // except that an expiry equal to the fixed timestamp compared below is shown as permanent
        // validity instead.
        if (validType.equals("2")){
            holder.setText(R.id.tv_valid_time,"有效期:"+item.getValidTime());
        }else {
            if (item.getExpireTime().equals("2999-12-31 23:59:59")){
                holder.setText(R.id.tv_valid_time,"有效期:永久有效");
            }else {
                holder.setText(R.id.tv_valid_time,"有效期:"+item.getExpireTime());
            }

        }
        // Rows are recycled, so a status other than 1, 2 or 3 keeps whatever button and badge
        // visibility the previous item left. The same holds below for a card name that matches
        // none of the three backgrounds.
        if (item.getStatus()==1){
            holder.getView(R.id.btn_use).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_expired).setVisibility(View.INVISIBLE);
        }else if (item.getStatus()==2){
            holder.getView(R.id.btn_use).setVisibility(View.GONE);
            holder.getView(R.id.iv_expired).setVisibility(View.INVISIBLE);
        }else  if (item.getStatus()==3){
            holder.getView(R.id.btn_use).setVisibility(View.GONE);
            holder.getView(R.id.iv_expired).setVisibility(View.VISIBLE);
        }
        if (item.getCardName().equals("1周秒进卡")){
            holder.setBackgroundRes(R.id.rl_card,R.drawable.bg_bag_1);
        }else if (item.getCardName().equals("1小时秒进卡")){
            holder.setBackgroundRes(R.id.rl_card,R.drawable.bg_bag_2);
        }else if (item.getCardName().equals("24小时秒进卡")){
            holder.setBackgroundRes(R.id.rl_card,R.drawable.bg_bag_3);
        }


        holder.getView(R.id.btn_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });

    }


    /**
     * Affects only rows bound afterwards; rows already on screen keep their validity text until
     * they are rebound.
     */
    public void setValidType(String validType) {
        this.validType = validType;
    }
}
