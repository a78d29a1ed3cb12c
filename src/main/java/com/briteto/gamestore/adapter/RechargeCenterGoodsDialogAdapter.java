/*
 * Binds recharge goods to rows in a dialog list. For items whose isFirst is 0 and whose desc is
 * non-empty, the row shows a two-style description and a flag image on iv_first_flag. It also
 * shows the formatted price with its unit text, the plain coin count and the goods image. The sel
 * flag switches the row between its selected and unselected backgrounds. Row taps pass the item to
 * a RechargeGoodsDialogListener.
 */
package com.briteto.gamestore.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;

import app.common.AppHelper;
import app.common.ImageLoadUtils;

import java.util.List;

public class RechargeCenterGoodsDialogAdapter extends BaseQuickAdapter<RechargeCenterGoodListResponse.DataDTO.GoodsDTO, BaseViewHolder> {

    public RechargeGoodsDialogListener listener;

    public RechargeCenterGoodsDialogAdapter(int layoutResId, @Nullable List<RechargeCenterGoodListResponse.DataDTO.GoodsDTO> data, RechargeGoodsDialogListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, RechargeCenterGoodListResponse.DataDTO.GoodsDTO item) {
        // The description and the flag move together: both show only when isFirst is 0 and desc is
        // non-empty. In every other case the flag is GONE and the description is INVISIBLE.
        if (item.getIsFirst() == 0) {
            if (item.getDesc() != null && !item.getDesc().equals("")) {
                holder.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
                // The flag's background is set again on each bind because the hidden branches null
                // it. Without this, a recycled row would show an empty flag.
                holder.setBackgroundRes(R.id.iv_first_flag, R.drawable.ic_charge_tip_bg_true);
                holder.getView(R.id.iv_first_flag).setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(item.getDesc());
                // The spans split desc at index 2, which requires at least two characters.
                // Example: for "ABCD", style 00 covers AB and style 01 covers CD.
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.center_charge_desc00), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.center_charge_desc01), 2, item.getDesc().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.tv_desc)).setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                holder.getView(R.id.tv_desc).setVisibility(View.INVISIBLE);
                // Both the background and the visibility are reset so that a recycled row does not
                // keep another item's flag.
                holder.getView(R.id.iv_first_flag).setBackground(null);
                holder.getView(R.id.iv_first_flag).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.iv_first_flag).setBackground(null);
            holder.getView(R.id.iv_first_flag).setVisibility(View.GONE);
            holder.getView(R.id.tv_desc).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.tv_price, AppHelper.formatFloat(Float.valueOf(item.getPrice())) + item.getUnit_text());
        // Only the number is shown; prefixing an empty string turns it into text, and no unit
        // label is appended.
        holder.setText(R.id.tv_coins, "" + item.getCoins());
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) holder.getView(R.id.iv_goods), item.getImg(), 26);
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
        // Both states set an explicit drawable, so no selected background carries over when a row
        // is recycled.
        if (item.getSel()) {
            holder.setBackgroundRes(R.id.rl_root, R.drawable.ic_yikahui_item_bg);
        } else {
            holder.setBackgroundRes(R.id.rl_root, R.drawable.ic_yikahui_item_bg_un);
        }
    }

    public interface RechargeGoodsDialogListener {
        void onItemClick(RechargeCenterGoodListResponse.DataDTO.GoodsDTO item);
    }
}
