/*
 * Shows BaseListBean options by name. The selected option (getSel true) gets blue text and the
 * dialog_item_set_bk_s background. The others get white text and no background. Taps go to a
 * ScreenFullSetListener held in the public field, and the iv_vip badge is hidden on every row.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.BaseListBean;

public class GameSettingScreenFullSetAdapter extends BaseQuickAdapter<BaseListBean, BaseViewHolder> {
     public ScreenFullSetListener listener;




    @Override
    public void convert(BaseViewHolder holder, BaseListBean o) {

        holder.setText(R.id.al_tv_name, o.getName());
        // Both branches set the color and the background, so a recycled row does not keep the
        // previous item's styling.
        if (o.getSel()) {
            holder.setTextColor(R.id.al_tv_name, mContext.getResources().getColor(R.color.blue_6fc13a));
            holder.getView(R.id.al_tv_name).setBackground(mContext.getResources().getDrawable(R.drawable.dialog_item_set_bk_s));

        } else {
            holder.setTextColor(R.id.al_tv_name, mContext.getResources().getColor(R.color.white));
            holder.getView(R.id.al_tv_name).setBackground(null);

        }
        holder.getView(R.id.al_tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field has to be assigned before the first tap, because it is read
                // here without a check.
                listener.onSelected(o);

            }
        });
        holder.getView(R.id.iv_vip).setVisibility(View.GONE);
    }

    protected GameSettingScreenFullSetAdapter() {
        super(0);
    }

    public interface ScreenFullSetListener{
        void onSelected(BaseListBean item);
    }


}
