/*
 * Lists payment methods for buying a member card, marking selection with card-style check images
 * and showing what the user can afford. getEnoughMoney decides the row's state: affordable rows
 * show the check image, while unaffordable rows hide it. For pay type 5, an unaffordable row also
 * shows a mark area whose tap calls onRechargeClick. Only an affordable pay type 5 row shows the
 * remaining balance built from remainingDiamonds. Every row, affordable or not, reports taps on
 * ll_content through onPayTypeSelected.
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

public class PayTypeBugMenberCardAdapter extends BaseQuickAdapter<PayTypeV3InnerBean, BaseViewHolder> {
    public OnBugMemberPayListener listener;
    /**
     * Inserted as given into the balance text; a new value shows only in rows bound after it is
     * assigned.
     */
    public String remainingDiamonds;

    public PayTypeBugMenberCardAdapter(int layoutResId, @Nullable List<PayTypeV3InnerBean> data, String remainingDiamonds, OnBugMemberPayListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        this.remainingDiamonds = remainingDiamonds;
    }

    public interface OnBugMemberPayListener {
        void onPayTypeSelected(PayTypeV3InnerBean bean);

        void onRechargeClick();
    }

    ;

    @Override
    public void convert(BaseViewHolder holder, PayTypeV3InnerBean item) {
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        ImageLoadUtils.load(iv_logo, item.getIcon().getBefore());
        holder.setText(R.id.tv_name, "" + item.getName());
        if (item.getSel()) {
            holder.setImageResource(R.id.iv_check, R.mipmap.ic_card_choose);
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.ic_card_unchoose);
        }

        // Both branches set the check, mark and description visibility, so a recycled row never
        // keeps another item's state for these views.
        if (item.getEnoughMoney()) {
            holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_mark).setVisibility(View.GONE);
            holder.getView(R.id.tv_mark_desc).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_check).setVisibility(View.GONE);

            if (item.getPay_type() == 5) {
                holder.getView(R.id.tv_mark_desc).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_mark).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ll_mark).setVisibility(View.GONE);
                holder.getView(R.id.tv_mark_desc).setVisibility(View.GONE);
            }

            // Attached only in the unaffordable branch; in the affordable branch ll_mark is
            // hidden, so no tap reaches it there.
            holder.getView(R.id.ll_mark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRechargeClick();
                }
            });
        }

        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPayTypeSelected(item);
            }
        });

        // For example, pay type 5 with enough money and remainingDiamonds "120" shows 剩余120鲸钻. Pay
        // type 5 without enough money, or any other type, hides that line.
        if (item.getPay_type() == 5) {
            if (item.getEnoughMoney()) {
                holder.getView(R.id.tv_desc_diamonds).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_desc_diamonds, "剩余" + remainingDiamonds + "鲸钻");
            } else {
                holder.getView(R.id.tv_desc_diamonds).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.tv_desc_diamonds).setVisibility(View.GONE);
        }


    }


}
