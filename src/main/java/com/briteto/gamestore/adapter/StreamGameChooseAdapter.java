/*
 * Binds game entries from the game list of an AccountAssistantPlatFormResponse into a choice list.
 * Each row shows an icon, loaded with a transform, and the game name. A tap on the row's content
 * area passes the entry to an OnStreamGameClickListener.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.AccountAssistantPlatFormResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class StreamGameChooseAdapter extends BaseQuickAdapter<AccountAssistantPlatFormResponse.DataBean.GameListBean.ListBeanX, BaseViewHolder> {
    public OnStreamGameClickListener listener;
    public StreamGameChooseAdapter(int layoutResId, @Nullable List<AccountAssistantPlatFormResponse.DataBean.GameListBean.ListBeanX> data,OnStreamGameClickListener listener) {
        super(layoutResId, data);
        this.listener =listener;
    }

    @Override
    public void convert(BaseViewHolder helper, final AccountAssistantPlatFormResponse.DataBean.GameListBean.ListBeanX item) {
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) helper.getView(R.id.imgListIcon), item.getGame_icon(), 8);
        helper.setText(R.id.tvListTitle, item.getGame_name() );

        // A new listener is set on each bind, so it captures the item now shown in this row and
        // not one from an earlier bind of a recycled view.
        helper.getView(R.id.layContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    /**
     * Implemented by the host screen; receives the chosen game-list entry.
     */
    public interface OnStreamGameClickListener{
        public void onItemClick(AccountAssistantPlatFormResponse.DataBean.GameListBean.ListBeanX item);
    }
}
