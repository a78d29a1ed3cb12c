/*
 * Binds SearchYiQiListResponse.DataDTO rows: each row shows the game icon with a transform and the
 * game name. A tap on the content area hands the row's item to an OnYiQiClickListener.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.SearchYiQiListResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class SearchYiQiListAdapter extends BaseQuickAdapter<SearchYiQiListResponse.DataDTO, BaseViewHolder> {
    public OnYiQiClickListener listener;

    public SearchYiQiListAdapter(int layoutResId, @Nullable List<SearchYiQiListResponse.DataDTO> data, OnYiQiClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, final SearchYiQiListResponse.DataDTO item) {

        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) helper.getView(R.id.search_itemPlayerHead), item.getGameIcon(), 12);
        helper.setText(R.id.title, item.getGameName());

        // The listener is called without a null check, so it must be set before the row can be
        // tapped.
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });


    }

    /**
     * Implemented by the host screen; gets the tapped DataDTO.
     */
    public interface OnYiQiClickListener {
        public void onItemClick(SearchYiQiListResponse.DataDTO item);
    }
}
