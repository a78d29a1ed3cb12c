/*
 * Binds pay options of type PayTypeResponse.DataDTO to list rows. Each row gets an icon, a name
 * and a v2 selected or unselected marker image. The enough-money flag decides whether the row
 * shows the marker or the recharge views. The id 5 entry can also show the adapter's balance
 * string on btn_enter. Taps go to a PayTypeQueueingListener: a row tap passes its item, and a
 * recharge tap only signals that a recharge was asked for.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.PayTypeResponse;

import java.util.List;

public class PayTypeQueueingAdapter extends BaseQuickAdapter<PayTypeResponse.DataDTO, BaseViewHolder> {
    /**
     * Inserted as-is into the btn_enter text of the id 5 row; a null value shows as the text null.
     */
    public String balance;

    public PayTypeQueueingListener listener;

    /**
     * Passes 0 as the layout id and leaves balance and listener null, so the public fields must be
     * assigned before any row tap reaches the listener.
     */
    protected PayTypeQueueingAdapter() {
        super(0);
    }

    public PayTypeQueueingAdapter(int layoutResId, @Nullable List<PayTypeResponse.DataDTO> data, String balance, PayTypeQueueingListener listener) {
        super(layoutResId, data);
        this.balance = balance;
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, PayTypeResponse.DataDTO item) {

        ImageLoadUtils.load((ImageView) holder.getView(R.id.iv), item.getImg());
        holder.setText(R.id.tv, "" + item.getText());
        if (item.getSel()) {
            holder.setImageResource(R.id.tv_sel, R.mipmap.ic_volume_sel_v2);
        } else {
            holder.setImageResource(R.id.tv_sel, R.mipmap.ic_volume_v2);
        }
        // The marker and the recharge views exclude each other: an item that is short of money
        // never shows a selection marker, and an item with enough money never shows the recharge
        // views.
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

        // This is bound whatever the money state, so the listener gets taps on short items too and
        // must decide for itself what to do with them.
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });

        // Keyed on id, not on a pay-type field. Only id 5 with enough money shows btn_enter with
        // the balance. For example, id 5 short of money hides it, and id 2 with enough money hides
        // it as well.
        if (item.getId() == 5) {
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

    public interface PayTypeQueueingListener {
        void onRecharge();

        void onItemClick(PayTypeResponse.DataDTO item);
    }
}
