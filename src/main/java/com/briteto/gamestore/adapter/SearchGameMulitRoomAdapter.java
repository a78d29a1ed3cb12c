/*
 * Binds one room entry inside a search section: game icon, game name, member count and room name,
 * with the input area hidden. An enter button passes the entry to an OnRoomClickListener. The
 * parent search adapter lays these cards out in a two-column grid.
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

public class SearchGameMulitRoomAdapter extends BaseQuickAdapter<SearchMutilEntity.DataBean.ListABean.ListBean, BaseViewHolder> {
    public OnRoomClickListener listener;

    public SearchGameMulitRoomAdapter(int layoutResId, @Nullable List<SearchMutilEntity.DataBean.ListABean.ListBean> data, OnRoomClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, final SearchMutilEntity.DataBean.ListABean.ListBean item) {
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) helper.getView(R.id.imgListIcon), item.getGame_img(), 24);
        // A null or empty name yields a blank label; the null check comes first, so equals is
        // never called on null.
        if (item.getGame_name() == null || item.getGame_name().equals("")) {
            helper.setText(R.id.tv_menuname, "");
        } else {
            helper.setText(R.id.tv_menuname, item.getGame_name() + "");
        }
        helper.setText(R.id.tv_memnum, item.getRoom_user_num() + "");
        // Hidden on every bind, so this layout shows no input area in search results.
        helper.getView(R.id.input_content).setVisibility(View.GONE);
        helper.setText(R.id.tv_roomname, item.getRoom_name() + "");
        helper.getView(R.id.enterRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    public interface OnRoomClickListener {
        void onItemClick(SearchMutilEntity.DataBean.ListABean.ListBean item);


    }
}
