/*
 * Binds PayTypeV3InnerBean pay options to rows whose marker and recharge views depend on the
 * adapter-wide openMember flag and on each item's pay type, not on any money flag. A row tap
 * reports the item through PayTypeV3Listener.onItemClick. For pay type 5 while openMember is
 * false, the recharge view also reports the item through onRechargeClick.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;

import java.util.List;

public class PayTypeV3Adapter extends BaseQuickAdapter<PayTypeV3InnerBean, BaseViewHolder> {
    public PayTypeV3Listener listener;

    /**
     * Shared by every row and set once in the constructor. It decides both whether the pay type 5
     * marker is visible and whether any row shows the recharge views.
     */
    public Boolean openMember;

    public PayTypeV3Adapter(int layoutResId, @Nullable List<PayTypeV3InnerBean> data, PayTypeV3Listener listener, Boolean openMember) {
        super(layoutResId, data);
        this.listener = listener;
        this.openMember = openMember;
    }

    @Override
    public void convert(BaseViewHolder holder, PayTypeV3InnerBean item) {
        ImageLoadUtils.load((ImageView) holder.getView(R.id.iv), item.getIcon().getBefore());
        holder.setText(R.id.tv, "" + item.getName());
        if (item.getSel()) {
            holder.setImageResource(R.id.tv_sel, R.mipmap.ic_volume_sel);
        } else {
            holder.setImageResource(R.id.tv_sel, R.mipmap.ic_volume);
        }

        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
        // For example, pay type 5 with openMember false gives GONE, and any other combination
        // gives VISIBLE.
        if (item.getPay_type() == 5 && !openMember) {
            holder.getView(R.id.tv_sel).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_sel).setVisibility(View.VISIBLE);
        }
        // When openMember is true, every row hides the recharge views. When it is false, only pay
        // type 5 rows show them.
        if (openMember) {
            holder.getView(R.id.tv_recharge).setVisibility(View.GONE);
            holder.getView(R.id.tv_no_recharge).setVisibility(View.GONE);
        } else {
            if (item.getPay_type() == 5) {
                holder.getView(R.id.tv_recharge).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_no_recharge).setVisibility(View.VISIBLE);
                // A recharge tap reports through onRechargeClick and does not select the item.
                holder.getView(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onRechargeClick(item);
                    }
                });
            } else {
                holder.getView(R.id.tv_recharge).setVisibility(View.GONE);
                holder.getView(R.id.tv_no_recharge).setVisibility(View.GONE);
                // Clearing the click listener stops a recycled row, last bound to pay type 5, from
                // still sending recharge taps for its old item.
                holder.getView(R.id.tv_recharge).setOnClickListener(null);
            }
        }
    }

    public interface PayTypeV3Listener {
        void onItemClick(PayTypeV3InnerBean item);

        void onRechargeClick(PayTypeV3InnerBean item);
    }
}
