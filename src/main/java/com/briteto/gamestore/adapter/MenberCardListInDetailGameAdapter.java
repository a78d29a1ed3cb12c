/*
 * Binds membership card beans for the game-detail screen to rows showing the name, price,
 * struck-through original price and a savings line, with a background taken from the sel flag.
 * Amounts are divided by 10 and formatted with AppHelper.formatFloat. Unlike the plain card list,
 * this adapter never sets a separate unit view. A tap on rl_main passes the bean to the
 * OnDetailCardClickListener stored at construction.
 */
package com.briteto.gamestore.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.common.AppHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MenberCardListResponse;

import java.util.List;

public class MenberCardListInDetailGameAdapter extends BaseQuickAdapter<MenberCardListResponse.DataBean.CardListBean, BaseViewHolder> {
    public interface OnDetailCardClickListener {
        void onDetailCardClick(MenberCardListResponse.DataBean.CardListBean bean);
    }

    /**
     * This field is read at tap time by each row's handler, so swapping it applies to rows already
     * bound.
     */
    public OnDetailCardClickListener clickListener;

    public MenberCardListInDetailGameAdapter(@LayoutRes int layoutResId, @Nullable List<MenberCardListResponse.DataBean.CardListBean> data, OnDetailCardClickListener cardClickListener) {
        super(layoutResId, data);
        this.clickListener = cardClickListener;
    }

    @Override
    public void convert(BaseViewHolder holder, MenberCardListResponse.DataBean.CardListBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        // For example, a raw price of 120 becomes formatFloat(12.0). The "" prefix makes the
        // argument a String.
        holder.setText(R.id.tv_price, "" + AppHelper.formatFloat(bean.getPrice().floatValue() / 10.0F));
        TextView priceTxt = holder.getView(R.id.tv_money_original);
        priceTxt.setText(bean.getUnit() + AppHelper.formatFloat(bean.getOriginal_price().floatValue() / 10.0F));
        // The paint flags are overwritten with the strike-through flag alone.
        priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The text is 立省 + unit + (cheaper / 10) + unit_text; a null unit or unit_text appears as
        // "null" through string concatenation.
        holder.setText(R.id.tv_montly_price, "立省" + bean.getUnit() + AppHelper.formatFloat(bean.getCheaper().floatValue() / 10.0F)+bean.getUnit_text());
        // Setting the background in both branches clears any selected look left over from a
        // recycled row.
        if (bean.getSel()) {
            holder.getView(R.id.rl_main).setBackground(mContext.getDrawable(R.drawable.icon_menber_detail_selected));
        } else {
            holder.getView(R.id.rl_main).setBackground(mContext.getDrawable(R.drawable.icon_menber_detail));
        }
        holder.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onDetailCardClick(bean);
            }
        });
    }
}
