/*
 * Lists payment methods with an icon, a name and a selected or unselected check image, and reports
 * row taps through onPayTypeSelected. Pay type 5 is handled apart: outside check mode its row
 * hides the check image and shows a mark area and description, and a tap on the mark calls
 * onPayTypeDetail. No constructor takes the listener or checkMode, so both public fields must be
 * assigned before rows bind.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeV3InnerBean, BaseViewHolder> {

    public OnPayTypeActionListener listener;
    /**
     * convert unboxes this Boolean, so it must be set before the first bind. When true, every type
     * shows its check image and every mark area is hidden.
     */
    public Boolean checkMode;

    public interface OnPayTypeActionListener {
        void onPayTypeSelected(PayTypeV3InnerBean bean);
        void onPayTypeDetail(PayTypeV3InnerBean bean);
    }


    @Override
    public void convert(BaseViewHolder holder, PayTypeV3InnerBean item) {
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        ImageLoadUtils.load(iv_logo, item.getIcon().getBefore());
        holder.setText(R.id.tv_name, "" + item.getName());
        if (item.getSel()) {
            holder.setImageResource(R.id.iv_check, R.mipmap.ic_choose);
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.ic_unchoose);
        }

        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPayTypeSelected(item);
            }
        });


        // For example, pay type 5 with checkMode false hides the check and shows the mark. Pay
        // type 5 with checkMode true, or any other type, shows the check.
        if (item.getPay_type() == 5 && !checkMode) {
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        }

        if (checkMode) {
            holder.getView(R.id.ll_mark).setVisibility(View.GONE);
            holder.getView(R.id.tv_mark_desc).setVisibility(View.GONE);
        } else {
            if (item.getPay_type() == 5) {
                holder.getView(R.id.ll_mark).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_mark_desc).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_mark).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPayTypeDetail(item);
                    }
                });

            } else {
                holder.getView(R.id.ll_mark).setVisibility(View.GONE);
                holder.getView(R.id.tv_mark_desc).setVisibility(View.GONE);
            }
        }


    }
    
    /**
     * Protected, so only subclasses and same-package code can create it; it passes 0 as the layout
     * resource id.
     */
    protected PayTypeAdapter() {
        super(0);
    }
}
