/*
 * Binds a vertical list of selectable price options. Each item's sel flag picks white text on a
 * blue background or gray text on a light gray one. A tap reports the item and its adapter
 * position to the listener. The adapter never changes sel itself, so the look changes only after
 * the flags are updated and the rows bound again.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.BaseListBean;

import java.util.List;

public class UpdateFilePriceVerticalAdapter extends BaseQuickAdapter<BaseListBean, BaseViewHolder> {

   public SelectListener listener;

    public interface SelectListener{
        public void onItemSelected(BaseListBean item,int pos);

    }
    public UpdateFilePriceVerticalAdapter(int layoutResId, @Nullable List<BaseListBean> data,SelectListener listener){
        super(layoutResId,data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseListBean item) {
        holder.setText(R.id.tv_item,""+ item.getName());

        if(item.getSel()){
            holder.setTextColor(R.id.tv_item,mContext.getResources().getColor(R.color.white));
            holder.getView(R.id.rl_price).setBackground(mContext.getResources().getDrawable(R.drawable.shape_jishou_price_blue));

        }else{
            holder.setTextColor(R.id.tv_item,mContext.getResources().getColor(R.color._656566));
            holder.getView(R.id.rl_price).setBackground(mContext.getResources().getDrawable(R.drawable.shape_jishou_gray_light));

        }

        holder.getView(R.id.rl_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not bind time, so it reflects any moves made
                // since the row was bound.
                listener.onItemSelected(item,holder.getAdapterPosition());
            }
        });

    }
}
