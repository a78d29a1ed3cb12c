/*
 * Binds each BaseListBean to a row that shows its name on a selected or unselected background, and
 * reports a tap on the row container to the listener given at construction, together with the
 * row's layout position.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.BaseListBean;

import java.util.List;

public class GsUpdateFilePriceAdapter extends BaseQuickAdapter<BaseListBean, BaseViewHolder> {

    public OnPriceItemSelectListener listener;

    public interface OnPriceItemSelectListener {
        void onItemSelected(BaseListBean item, int position);
    }

    public GsUpdateFilePriceAdapter(int layoutResId, @Nullable List<BaseListBean> data, OnPriceItemSelectListener listener) {
        super(layoutResId, data);

        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseListBean item) {


        holder.setText(R.id.text, "" + item.getName());

        // The background follows getSel() alone, and nothing here changes that flag, so a new
        // selection only shows once the item is bound again.
        if (item.getSel()) {
            holder.getView(R.id.text).setBackground(mContext.getResources().getDrawable(R.drawable.hour_item_sel));
        } else {
            holder.getView(R.id.text).setBackground(mContext.getResources().getDrawable(R.drawable.hour_item_unsel));
        }

        holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the click happens, not at bind time, so the
                // reported position follows any later move of the row.
                listener.onItemSelected(item, holder.getLayoutPosition());
            }
        });
    }
}
