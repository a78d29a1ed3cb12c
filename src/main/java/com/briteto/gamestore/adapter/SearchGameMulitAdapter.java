/*
 * Binds each search-result section row: it sets the section title, makes the row's content area
 * clickable and, according to the section's type code, fills the row's nested RecyclerView with a
 * game, player or room sub-adapter built from that section's own list. Clicks from the nested
 * adapters are relayed to the one ItemActionListener held here. The hosting screen learns of
 * section taps through onItemClick and of item taps through onGameClick, onPlayerClick or
 * onRoomClick. Type codes other than 1, 2 and 3 leave the nested RecyclerView as it was.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.SearchMutilEntity;

import java.util.List;

public class SearchGameMulitAdapter extends BaseQuickAdapter<SearchMutilEntity.DataBean.ListABean, BaseViewHolder> {

    /**
     * Receives every click from this adapter and from the nested adapters created in convert; it
     * is called without a null check, so it must be non-null before any row is tapped.
     */
    public ItemActionListener listener;

    public SearchGameMulitAdapter(int layoutResId, @Nullable List<SearchMutilEntity.DataBean.ListABean> data

                                  ,ItemActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * Runs on every bind, including recycled rows, so the click listener and the nested adapter
     * are created anew each time; the item is final so the anonymous listeners can capture it.
     */
    @Override
    public void convert(final BaseViewHolder helper, final SearchMutilEntity.DataBean.ListABean item) {
        helper.setText(R.id.title, item.getName());



        helper.getView(R.id.item_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });

        // Type 1 shows a vertical list of games, type 2 a vertical list of players and type 3 a
        // two-column grid of rooms; all three hand item.getList() directly to the nested adapter.
        switch (item.getType()) {
            case 1:


                RecyclerView recyclerViewGame = ((RecyclerView) helper.getView(R.id.recyclerView));
                recyclerViewGame.setLayoutManager(new LinearLayoutManager(this.mContext));
                //设置数据
                SearchGameMulitGameAdapter adapterGame = new SearchGameMulitGameAdapter(R.layout.item_layout_search_game_type_1_inner, item.getList(), new SearchGameMulitGameAdapter.OnGameClickListener() {
                    @Override
                    public void onGameClick(SearchMutilEntity.DataBean.ListABean.ListBean item) {
                        listener.onGameClick(item);
                    }
                });
                ((RecyclerView) helper.getView(R.id.recyclerView)).setAdapter(adapterGame);

                break;
            case 2:
                RecyclerView recyclerView = ((RecyclerView) helper.getView(R.id.recyclerView));
                recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
                //设置数据
                SearchGameMulitPlayerAdapter adapterPlayer = new SearchGameMulitPlayerAdapter(R.layout.item_layout_search_game_type_inner, item.getList(), new SearchGameMulitPlayerAdapter.OnPlayerClickListener() {
                    @Override
                    public void onItemClick(SearchMutilEntity.DataBean.ListABean.ListBean item) {
                        listener.onPlayerClick(item);
                    }
                });
                ((RecyclerView) helper.getView(R.id.recyclerView)).setAdapter(adapterPlayer);
                break;
            case 3:
                RecyclerView recyclerViewRoom = ((RecyclerView) helper.getView(R.id.recyclerView));
                // Two spans place rooms side by side, so a section with 5 rooms takes 3 rows, the
                // last holding one room.
                recyclerViewRoom.setLayoutManager(new GridLayoutManager(this.mContext, 2));
                //设置数据
                SearchGameMulitRoomAdapter adapterRoom = new SearchGameMulitRoomAdapter(R.layout.item_layout_search_game_type_3_inner, item.getList(), new SearchGameMulitRoomAdapter.OnRoomClickListener() {
                    @Override
                    public void onItemClick(SearchMutilEntity.DataBean.ListABean.ListBean item) {
                        listener.onRoomClick(item);
                    }
                });
                ((RecyclerView) helper.getView(R.id.recyclerView)).setAdapter(adapterRoom);
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host screen; onItemClick gets the whole section, while the other three
     * get a single entry from a section's list.
     */
    public interface ItemActionListener {
        void onItemClick(SearchMutilEntity.DataBean.ListABean item);


        void onRoomClick(SearchMutilEntity.DataBean.ListABean.ListBean item);


        void onGameClick(SearchMutilEntity.DataBean.ListABean.ListBean item);


        void onPlayerClick(SearchMutilEntity.DataBean.ListABean.ListBean item);

    }
}
