/*
 * Shows BaseListBean menu entries by name. A selected entry (getSel true) gets R.color._0086FF
 * text and the shape_gd_t_meun_sel background on al_iv_item. The others get white text and no
 * background. Taps on al_iv_item go to the listener's onSelect, so the listener field has to be
 * set before the first tap.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.BaseListBean;

public class GdTranscationMeunAdapter extends BaseQuickAdapter<BaseListBean, BaseViewHolder> {
     public TranscationMenuListener listener;



    @Override
    public void convert(BaseViewHolder holder, BaseListBean o) {
        if (o.getSel()) {
            holder.setTextColor(R.id.al_tv_name, mContext.getResources().getColor(R.color._0086FF));
            holder.getView(R.id.al_iv_item).setBackground(mContext.getDrawable(R.drawable.shape_gd_t_meun_sel));

        } else {
            holder.setTextColor(R.id.al_tv_name, mContext.getResources().getColor(R.color.white));
            holder.getView(R.id.al_iv_item).setBackground(null);


        }
        // The empty-string prefix renders a null name as "null".
        holder.setText(R.id.al_tv_name, "" + o.getName());
        holder.getView(R.id.al_iv_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(o);
            }
        });
    }

    protected GdTranscationMeunAdapter() {
        super(0);
    }

    public interface TranscationMenuListener{
        void onSelect(BaseListBean item);
    }


}
