/*
 * Shows play records in a compact form, only the game icon and name, using the same record item
 * type as MyCollectRecordListAdapter. The icon goes through ImageLoadUtils.loadImageWithTransform
 * with 10 as its last argument, where the record list passes 8. A tap on ll_content passes the
 * item to OnFragmentRecordClickListener.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MyCollectGameRecordResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class MyFragmentGameRecordAdapter extends BaseQuickAdapter<MyCollectGameRecordResponse.DataDTOX.DataDTO, BaseViewHolder> {

    public  interface OnFragmentRecordClickListener{
        void onItemClick(MyCollectGameRecordResponse.DataDTOX.DataDTO dataDTO);
    }
    public    OnFragmentRecordClickListener listener;
    public MyFragmentGameRecordAdapter(int layoutResId, @Nullable List<MyCollectGameRecordResponse.DataDTOX.DataDTO> data, OnFragmentRecordClickListener listener) {
        super(layoutResId, data);
        this.listener=listener;
    }

    @Override
    public void convert(BaseViewHolder holder, MyCollectGameRecordResponse.DataDTOX.DataDTO item) {
        ImageView iv=holder.getView(R.id.iv_logo);
             // getHasGame must be non-null, since the icon URL is read from it.
             ImageLoadUtils.loadImageWithTransform(mContext,iv,item.getHasGame().getGameIcon(),10);
        holder.setText(R.id.tv_game_name,""+item.getGameName());

        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);

            }
        });
    }
}
