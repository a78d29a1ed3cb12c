/*
 * Binds entries from the platform list of an AccountAssistantPlatFormResponse into a choice list.
 * Each row shows an icon with a transform and a name. A tap on the content area reports the entry
 * to an OnStreamGameHeadClickListener.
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

public class StreamGameChooseHeadAdapter extends BaseQuickAdapter<AccountAssistantPlatFormResponse.DataBean.PlatformListBean.ListBean, BaseViewHolder> {
    public OnStreamGameHeadClickListener listener;
    public StreamGameChooseHeadAdapter(int layoutResId, @Nullable List<AccountAssistantPlatFormResponse.DataBean.PlatformListBean.ListBean> data,OnStreamGameHeadClickListener listener) {
        super(layoutResId, data);
        this.listener =listener;
    }

    @Override
    public void convert(BaseViewHolder helper, final AccountAssistantPlatFormResponse.DataBean.PlatformListBean.ListBean item) {
    ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) helper.getView(R.id.imgListIcon), item.getGame_icon(), 8);
        helper.setText(R.id.tvListTitle, item.getGame_name() );

        // Set anew on every bind, so a recycled row reports the item it currently shows.
        helper.getView(R.id.layContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    /**
     * Implemented by the host screen; receives the tapped platform-list entry.
     */
    public interface OnStreamGameHeadClickListener{
        public void onItemClick(AccountAssistantPlatFormResponse.DataBean.PlatformListBean.ListBean item);
    }
}
