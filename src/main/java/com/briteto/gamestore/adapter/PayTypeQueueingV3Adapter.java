/*
 * Binds PayTypeV3InnerBean pay options to list rows. The icon comes from the bean's icon getBefore
 * value. The enough-money flag switches between the v2 selection marker and the recharge views.
 * For pay type 5 with enough money, the adapter's balance string shows on btn_enter. Row taps and
 * recharge taps go to a PayTypeQueueingV3Listener, whose recharge callback carries no item.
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

public class PayTypeQueueingV3Adapter extends BaseQuickAdapter<PayTypeV3InnerBean, BaseViewHolder> {
    /**
     * Inserted as-is into the btn_enter text of pay type 5 rows; a null value shows as the text
     * null.
     */
    public String balance;

    public PayTypeQueueingV3Listener listener;

    public PayTypeQueueingV3Adapter(int layoutResId, @Nullable List<PayTypeV3InnerBean> data, String balance, PayTypeQueueingV3Listener listener) {
        super(layoutResId, data);
        this.listener = listener;
        this.balance = balance;
    }

    @Override
    public void convert(BaseViewHolder holder, PayTypeV3InnerBean item) {
        ImageLoadUtils.load((ImageView) holder.getView(R.id.iv), item.getIcon().getBefore());
        holder.setText(R.id.tv, "" + item.getName());
        if (item.getSel()) {
            holder.setImageResource(R.id.tv_sel, R.mipmap.ic_volume_sel_v2);
        } else {
            holder.setImageResource(R.id.tv_sel, R.mipmap.ic_volume_v2);
        }
        // The marker and the recharge views exclude each other, so a short item never shows a
        // selection marker.
        if (item.getEnoughMoney()) {
            holder.getView(R.id.tv_sel).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_recharge).setVisibility(View.GONE);
            holder.getView(R.id.tv_no_recharge).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_no_recharge).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_sel).setVisibility(View.GONE);
            holder.getView(R.id.tv_recharge).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRecharge();
                }
            });
        }

        // Bound in every money state, so taps on short items still reach onItemClick.
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });

        // This branches on pay_type, where the older DataDTO row branches on id. For example, pay
        // type 5 with enough money shows btn_enter, pay type 5 without enough money hides it, and
        // any other type hides it.
        if (item.getPay_type() == 5) {
            if (item.getEnoughMoney()) {
                holder.getView(R.id.btn_enter).setVisibility(View.VISIBLE);
                holder.setText(R.id.btn_enter, "剩余" + balance + "鲸钻");
            } else {
                holder.getView(R.id.btn_enter).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.btn_enter).setVisibility(View.GONE);
        }

    }

    public interface PayTypeQueueingV3Listener {
        void onRecharge();

        void onItemClick(PayTypeV3InnerBean item);
    }
}
