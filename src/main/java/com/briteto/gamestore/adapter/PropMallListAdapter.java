/*
 * Binds prop-mall list entries to rows. Each row gets the image URL, the name and the price
 * followed by the coin_text string resource, and a row tap passes the item to a
 * PropMallItemListener. Margins on ll_center alternate by adapter position parity through the
 * static setItemMargins helper.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.PropMallListResposne;

import java.util.List;

public class PropMallListAdapter extends BaseQuickAdapter<PropMallListResposne.DataDTO.ListDTO, BaseViewHolder> {

    public PropMallItemListener listener;

    public PropMallListAdapter(int layoutResId, @Nullable List<PropMallListResposne.DataDTO.ListDTO> data, PropMallItemListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, PropMallListResposne.DataDTO.ListDTO item) {
        ImageLoadUtils.load((ImageView) holder.getView(R.id.iv), item.getImgUrl());
        holder.setText(R.id.tv, "" + item.getName());
        // The price comes first and the localized coin text is appended directly, with no
        // separator.
        holder.setText(R.id.tv_price, item.getPrice() + mContext.getString(R.string.coin_text));
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
        // Position parity chooses mirrored margins: even positions get 40 on the left and 15 on
        // the right, odd positions 15 on the left and 40 on the right, with 30 top and bottom in
        // both cases. getAdapterPosition counts any header rows, so headers shift which rows are
        // treated as even.
        if ((holder.getAdapterPosition() % 2) == 0) {
            setItemMargins(holder.getView(R.id.ll_center), 40, 30, 15, 30);
        } else {
            setItemMargins(holder.getView(R.id.ll_center), 15, 30, 40, 30);
        }
    }

    public interface PropMallItemListener {
        void onItemClick(PropMallListResposne.DataDTO.ListDTO item);
    }

    /**
     * Changes the margins in place, and only when the view's layout params are MarginLayoutParams;
     * any other params type leaves the view unchanged without an error. Values go to setMargins,
     * which takes pixels. requestLayout makes the new margins take effect.
     */
    public static void setItemMargins(View itemView, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {

            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            marginLayoutParams.setMargins(left, top, right, bottom);
            itemView.requestLayout();
        }
    }
}
