/*
 * Styles BaseListBean rows the same way as GameSettingScreenFullSetAdapter. Options named "蓝光" or
 * "超清" also show the iv_vip badge and are gated when tapped. They reach onSelect only when
 * AppHelper.isFloatOpen() returns true, and otherwise onLocked is called. Every other option goes
 * straight to onSelect.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.BaseListBean;

import app.common.AppHelper;

public class GameSettingScreenSetAdapter extends BaseQuickAdapter<BaseListBean, BaseViewHolder> {

     public ScreenSetListener listener;


    @Override
    public void convert(BaseViewHolder holder, BaseListBean o) {

        holder.setText(R.id.al_tv_name, o.getName());
        if (o.getSel()) {
            holder.setTextColor(R.id.al_tv_name, mContext.getResources().getColor(R.color.blue_6fc13a));
            holder.getView(R.id.al_tv_name).setBackground(mContext.getResources().getDrawable(R.drawable.dialog_item_set_bk_s));

        } else {
            holder.setTextColor(R.id.al_tv_name, mContext.getResources().getColor(R.color.white));
            holder.getView(R.id.al_tv_name).setBackground(null);

        }
        holder.getView(R.id.al_tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 蓝光 and 超清 are only selectable when unlocked
                if (o.getName().equals("蓝光") || o.getName().equals("超清")) {
                    // The check runs on each tap, not at bind time, so a change in isFloatOpen
                    // takes effect without rebinding the row.
                    if (AppHelper.isFloatOpen()) {
                        listener.onSelect(o);
                    } else {
                        listener.onLocked();
                    }
                } else {
                    listener.onSelect(o);
                }
            }
        });
        // The badge uses the same two names as the tap gate. Both branches set visibility so a
        // recycled row shows the correct state.
        if (o.getName().equals("蓝光") || o.getName().equals("超清")) {
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_vip).setVisibility(View.GONE);

        }
    }

    protected GameSettingScreenSetAdapter() {
        super(0);
    }

    public interface ScreenSetListener{
        void onSelect(BaseListBean item);
        void onLocked();
    }

}
