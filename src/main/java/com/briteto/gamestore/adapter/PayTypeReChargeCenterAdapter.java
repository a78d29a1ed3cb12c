/*
 * Binds PayTypeV3InnerBean pay options to plain rows. Each row shows the bean's icon getBefore
 * image, its name and a selected or unselected marker, and a row tap passes the item to a
 * PayTypeReChargeListener. No money or balance state affects these rows.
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

public class PayTypeReChargeCenterAdapter extends BaseQuickAdapter<PayTypeV3InnerBean, BaseViewHolder> {
    public PayTypeReChargeListener listener;

    public PayTypeReChargeCenterAdapter(int layoutResId, @Nullable List<PayTypeV3InnerBean> data, PayTypeReChargeListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }
    @Override
    public void convert(BaseViewHolder holder, PayTypeV3InnerBean item) {
        ImageLoadUtils.load((ImageView) holder.getView(R.id.iv), item.getIcon().getBefore());
        // Prefixing an empty string turns a null name into the text null.
        holder.setText(R.id.tv, "" + item.getName());
        // Only the marker image changes with the selection. Which item is selected is held in the
        // bean's sel flag, and that flag is not changed here.
        if (item.getSel()) {
            holder.setImageResource(R.id.tv_sel, R.mipmap.ic_volume_sel);
        } else {
            holder.setImageResource(R.id.tv_sel, R.mipmap.ic_volume);
        }

        // The listener field is read when the click happens, so reassigning it also affects rows
        // that are already bound.
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    public interface PayTypeReChargeListener {

        void onItemClick(PayTypeV3InnerBean item);
    }
}
