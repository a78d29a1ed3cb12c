/*
 * Binds a game entry that appears as a top-level search result rather than inside a section. It
 * loads the game's main image with a transform, shows the name, fills a horizontal nested list of
 * labels and passes content taps to an OnGameAloneClickListener. It mirrors the nested game
 * adapter, but its rows and its callback carry the section-level entry type.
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

public class SearchGameMulitGameAloneAdapter extends BaseQuickAdapter<SearchMutilEntity.DataBean.ListABean, BaseViewHolder> {
    public OnGameAloneClickListener listener;

    private void onContentClick(SearchMutilEntity.DataBean.ListABean item, View view) {
        listener.onGameClick(item);
    }

    public SearchGameMulitGameAloneAdapter(int layoutResId, @Nullable List<SearchMutilEntity.DataBean.ListABean> data, OnGameAloneClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchMutilEntity.DataBean.ListABean item) {
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) helper.getView(R.id.search_itemGameHead), item.getGame_main_img(), 10);
        helper.setText(R.id.tv_menuname, item.getGame_name() + "");
        // Each bind builds its own horizontal layout manager and label adapter, as a layout
        // manager can be attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) helper.getView(R.id.recycle_labelList)).setLayoutManager(linearLayoutManager);
        SearchGameLabelAdapter adapter = new SearchGameLabelAdapter(R.layout.item_layout_recycle_search_label, item.getHas_game_labels());
        ((RecyclerView) helper.getView(R.id.recycle_labelList)).setAdapter(adapter);

        helper.getView(R.id.content).setOnClickListener(view -> onContentClick(item, view));

    }

    /**
     * Implemented by the host screen; gets the full entry whose content area was tapped.
     */
    public interface OnGameAloneClickListener {
        void onGameClick(SearchMutilEntity.DataBean.ListABean item);
    }
}
