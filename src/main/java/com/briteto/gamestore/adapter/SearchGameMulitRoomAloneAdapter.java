/*
 * Binds a room entry that appears as a top-level search result: game icon, game name, member count
 * and room name, with the input area hidden. The enter button hands the section-level entry to an
 * OnRoomAloneClickListener. Its logic matches the nested room adapter.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.SearchMutilEntity;

import app.common.ImageLoadUtils;

import java.util.List;

public class SearchGameMulitRoomAloneAdapter extends BaseQuickAdapter<SearchMutilEntity.DataBean.ListABean, BaseViewHolder> {
    public OnRoomAloneClickListener listener;

    public SearchGameMulitRoomAloneAdapter(int layoutResId, @Nullable List<SearchMutilEntity.DataBean.ListABean> data, OnRoomAloneClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, final SearchMutilEntity.DataBean.ListABean item) {
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) helper.getView(R.id.imgListIcon), item.getGame_img(), 24);
        // The null test runs before equals, so a null name shows a blank label instead of
        // throwing.
        if (item.getGame_name() == null || item.getGame_name().equals("")) {
            helper.setText(R.id.tv_menuname, "");
        } else {
            helper.setText(R.id.tv_menuname, item.getGame_name() + "");
        }
        helper.setText(R.id.tv_memnum, item.getRoom_user_num() + "");
        // Hidden on each bind, so the input area stays out of view in search results.
        helper.getView(R.id.input_content).setVisibility(View.GONE);
        helper.setText(R.id.tv_roomname, item.getRoom_name() + "");
        helper.getView(R.id.enterRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    public interface OnRoomAloneClickListener {
        void onItemClick(SearchMutilEntity.DataBean.ListABean item);


    }
}
