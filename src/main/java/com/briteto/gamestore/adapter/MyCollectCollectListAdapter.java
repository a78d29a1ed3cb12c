/*
 * Shows the favourite-games list. Each row loads the game's icon through
 * ImageLoadUtils.loadImageWithTransform with 8 as its last argument and shows the game description
 * and name. Tapping the row forwards the whole item to OnCollectItemClickListener.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MyCollectGameCollectResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class MyCollectCollectListAdapter extends BaseQuickAdapter<MyCollectGameCollectResponse.DataDTO, BaseViewHolder> {

    public  interface OnCollectItemClickListener{
        void onItemClick(MyCollectGameCollectResponse.DataDTO dataDTO);
    }
    public    MyCollectCollectListAdapter.OnCollectItemClickListener listener;
    public MyCollectCollectListAdapter(int layoutResId, @Nullable List<MyCollectGameCollectResponse.DataDTO> data,   MyCollectCollectListAdapter.OnCollectItemClickListener listener) {
        super(layoutResId, data);
        this.listener=listener;
    }

    @Override
    public void convert(BaseViewHolder holder, MyCollectGameCollectResponse.DataDTO item) {
        ImageView iv=holder.getView(R.id.iv_logo);
        // getHasGame must be non-null for every item, since both the icon and the description are
        // read from it.
        ImageLoadUtils.loadImageWithTransform(mContext,iv,item.getHasGame().getGameIcon(),8);
        // The description view is made visible on every bind rather than relying on the layout
        // default.
        holder.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_desc,""+item.getHasGame().getGameDesc());
        holder.setText(R.id.tv_name,""+item.getGameName());

        // The click is set on the rl container, so a tap anywhere on the row fires it.
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);

            }
        });
    }
}
