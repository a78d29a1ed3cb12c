/*
 * Binds recharge-center goods to grid rows. Each row shows a two-style description only for items
 * whose isFirst is 0 and whose desc is non-empty. It also shows the formatted price with its unit
 * text, the coin count and the goods image. The sel flag switches the price block between a
 * highlight drawable and no background. Taps on the price block pass the item to a
 * RechargeGoodListListener.
 */
package com.briteto.gamestore.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;

import app.common.AppHelper;
import app.common.ImageLoadUtils;

import java.util.List;

public class RechargeCenterGoodListAdapter extends BaseQuickAdapter<RechargeCenterGoodListResponse.DataDTO.GoodsDTO, BaseViewHolder> {

    public RechargeGoodListListener listener;

    public RechargeCenterGoodListAdapter(int layoutResId, @Nullable List<RechargeCenterGoodListResponse.DataDTO.GoodsDTO> data, RechargeGoodListListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, RechargeCenterGoodListResponse.DataDTO.GoodsDTO item) {
        // isFirst 0 allows a description; any other value hides it. The checks use INVISIBLE, not
        // GONE, so the row height stays the same either way.
        if (item.getIsFirst() == 0) {
            if (item.getDesc() != null && !item.getDesc().equals("")) {
                holder.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(item.getDesc());
                // The first span covers characters 0 to 2 and the second covers 2 to the end, so
                // desc needs at least two characters. Example: for "ABCDE", style 00 covers AB and
                // style 01 covers CDE.
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.center_charge_desc00), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.center_charge_desc01), 2, item.getDesc().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView)holder.getView(R.id.tv_desc)).setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                holder.getView(R.id.tv_desc).setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getView(R.id.tv_desc).setVisibility(View.INVISIBLE);
        }

        // The price is formatted by AppHelper.formatFloat, and the item's unit text is appended
        // without a separator.
        holder.setText(R.id.tv_price, AppHelper.formatFloat(Float.valueOf(item.getPrice())) + item.getUnit_text());
        holder.setText(R.id.tv_bean, item.getCoins() + "鲸钻");

        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) holder.getView(R.id.iv_goods), item.getImg(), 26);

        // Setting a null background in the unselected case removes the highlight that a recycled
        // row may carry from an earlier selected item.
        if (item.getSel()) {
            ((RelativeLayout) holder.getView(R.id.rl_price_root)).setBackground(mContext.getResources().getDrawable(R.drawable.ic_recharge_center_sel));
        } else {
            ((RelativeLayout) holder.getView(R.id.rl_price_root)).setBackground(null);
        }
        // The click target is rl_price_root rather than the whole row, so taps outside the price
        // block do nothing.
        holder.getView(R.id.rl_price_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    public interface RechargeGoodListListener {
        void onItemClick(RechargeCenterGoodListResponse.DataDTO.GoodsDTO item);
    }
}
