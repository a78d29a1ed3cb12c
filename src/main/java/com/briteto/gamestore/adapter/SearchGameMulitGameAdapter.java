/*
 * Binds one game entry inside a search section: it loads the game's main image with a transform,
 * shows the game name, fills a horizontal nested list of labels, and reports taps on the content
 * area to an OnGameClickListener. The parent search adapter creates one instance per type-1
 * section and forwards each game click upward as its own onGameClick.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.SearchMutilEntity;

import app.common.ImageLoadUtils;

import java.util.List;

public class SearchGameMulitGameAdapter extends BaseQuickAdapter<SearchMutilEntity.DataBean.ListABean.ListBean, BaseViewHolder> {
    public OnGameClickListener listener;

    /**
     * Single path from a content tap to the listener, which must be non-null by the time the row
     * is tapped.
     */
    private void onContentClick(SearchMutilEntity.DataBean.ListABean.ListBean item, View view) {
        listener.onGameClick(item);
    }

    public SearchGameMulitGameAdapter(int layoutResId, @Nullable List<SearchMutilEntity.DataBean.ListABean.ListBean> data, OnGameClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchMutilEntity.DataBean.ListABean.ListBean item) {
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) helper.getView(R.id.search_itemGameHead), item.getGame_main_img(), 10);
        helper.setText(R.id.tv_menuname, item.getGame_name() + "");
        // A new horizontal layout manager and label adapter are made on every bind, since a layout
        // manager can be attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) helper.getView(R.id.recycle_labelList)).setLayoutManager(linearLayoutManager);
        SearchGameLabelAdapter adapter = new SearchGameLabelAdapter(R.layout.item_layout_recycle_search_label, item.getHas_game_labels());
        ((RecyclerView) helper.getView(R.id.recycle_labelList)).setAdapter(adapter);

        helper.getView(R.id.content).setOnClickListener(view -> onContentClick(item, view));

    }

    public interface OnGameClickListener {
        public void onGameClick(SearchMutilEntity.DataBean.ListABean.ListBean item);
    }
}
