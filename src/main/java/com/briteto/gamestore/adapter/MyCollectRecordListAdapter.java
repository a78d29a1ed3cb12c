/*
 * Shows game play records. Each row loads the game icon with ImageLoadUtils.loadImageWithTransform
 * and 8 as its last argument, then shows the game name, the total play time formatted by
 * AppHelper.formatDuration, and the created-at text. A tap on the row hands the item to
 * OnRecordItemClickListener.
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
import app.common.AppHelper;

import java.util.List;

public class MyCollectRecordListAdapter extends BaseQuickAdapter<MyCollectGameRecordResponse.DataDTOX.DataDTO, BaseViewHolder> {

    public  interface OnRecordItemClickListener{
        void onItemClick(MyCollectGameRecordResponse.DataDTOX.DataDTO dataDTO);
    }
    public    OnRecordItemClickListener listener;
    public MyCollectRecordListAdapter(int layoutResId, @Nullable List<MyCollectGameRecordResponse.DataDTOX.DataDTO> data,   MyCollectRecordListAdapter.OnRecordItemClickListener listener) {
        super(layoutResId, data);
        this.listener=listener;
    }

    @Override
    public void convert(BaseViewHolder holder, MyCollectGameRecordResponse.DataDTOX.DataDTO item) {
        ImageView iv = holder.getView(R.id.iv_logo);
        // getHasGame must be non-null for every record, as the icon URL is read from it.
        ImageLoadUtils.loadImageWithTransform(mContext, iv, item.getHasGame().getGameIcon(), 8);
        // Duration and date views are forced visible on every bind rather than relying on the
        // layout default.
        holder.getView(R.id.tv_duration).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_name, "" + item.getGameName());
        // getGameTotalTimes goes to AppHelper.formatDuration unchanged; the empty-string prefix
        // makes the text a String whatever type formatDuration returns.
        holder.setText(R.id.tv_duration, "" + AppHelper.formatDuration(item.getGameTotalTimes()));
        holder.setText(R.id.tv_date, "" + item.getCreatedAt());
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);

            }
        });
    }
}
