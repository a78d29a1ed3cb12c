/*
 * Binds each membership card bean to a list row showing its name, price, struck-through original
 * price, a savings line and its unit, with a background chosen by the bean's sel flag. The price,
 * original price and cheaper amounts are each divided by 10 and passed through
 * AppHelper.formatFloat before display. A tap on the row's rl_main view hands the bound bean to
 * the OnCardClickListener given at construction.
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

public class MenberCardListAdapter extends BaseQuickAdapter<MenberCardListResponse.DataBean.CardListBean, BaseViewHolder> {
    public interface OnCardClickListener {
        void onCardClick(MenberCardListResponse.DataBean.CardListBean bean);
    }

    /**
     * The row's click handler reads this field when the tap happens, not when the row is bound, so
     * replacing it later affects rows already on screen.
     */
    public OnCardClickListener clickListener;

    public MenberCardListAdapter(@LayoutRes int layoutResId, @Nullable List<MenberCardListResponse.DataBean.CardListBean> data, OnCardClickListener cardClickListener) {
        super(layoutResId, data);
        this.clickListener = cardClickListener;
    }

    @Override
    public void convert(BaseViewHolder holder, MenberCardListResponse.DataBean.CardListBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        // The raw price is divided by 10 before formatting, so a price of 995 is shown as
        // formatFloat(99.5); the "" prefix turns the result into a String.
        holder.setText(R.id.tv_price, "" + AppHelper.formatFloat(bean.getPrice().floatValue() / 10.0F));
        TextView priceTxt = holder.getView(R.id.tv_money_original);
        priceTxt.setText(bean.getUnit() + AppHelper.formatFloat(bean.getOriginal_price().floatValue() / 10.0F));
        // setFlags replaces the paint's flags with the strike-through flag alone rather than
        // adding it to the existing ones.
        priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The savings line is the fixed prefix 立省, then the unit, then cheaper divided by 10, then
        // unit_text; for example, cheaper 50 contributes formatFloat(5.0).
        holder.setText(R.id.tv_montly_price, "立省" + bean.getUnit() + AppHelper.formatFloat(bean.getCheaper().floatValue() / 10.0F) + bean.getUnit_text());
        holder.setText(R.id.tv_unit, bean.getUnit());
        // Both branches set a background, so a recycled row never keeps the previous bean's
        // selected look.
        if (bean.getSel()) {
            holder.getView(R.id.rl_main).setBackground(mContext.getDrawable(R.drawable.icon_menber_detail_selected));
        } else {
            holder.getView(R.id.rl_main).setBackground(mContext.getDrawable(R.drawable.icon_menber_detail));
        }
        holder.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onCardClick(bean);
            }
        });
    }
}
