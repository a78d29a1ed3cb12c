/*
 * Renders one section per ListDTO. convert first hides every container, then uses the section's
 * layout string to show layout_slpl and fill its nested slpl_recycler with a fresh grid manager
 * and one of three game adapters. Finally it shows or hides the header title. Taps from any nested
 * game reach this adapter's single clickListener, so the host handles every section through one
 * callback.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;

import java.util.List;

public class IndexVipZoneNewAdapter extends BaseQuickAdapter<IndexRecommendDataResponse.DataDTO.ListDTO, BaseViewHolder> {

    /**
     * Shared by every nested adapter created in convert; each one forwards its game here at tap
     * time, so this must be non-null by then.
     */
    public OnVipZoneItemClickListener clickListener;

    public IndexVipZoneNewAdapter(int layoutResId, @Nullable List<IndexRecommendDataResponse.DataDTO.ListDTO> data, OnVipZoneItemClickListener listener) {
        super(layoutResId, data);
        this.clickListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, IndexRecommendDataResponse.DataDTO.ListDTO item) {

        // 隐藏所有布局组件
        hideLayoutViews(helper);

        // 根据布局类型显示对应的布局
        if (item.getLayout().equals("三列排列") || item.getLayout().equals("单列排列") || item.getLayout().equals("双列排列") || item.getLayout().equals("三列滚动")) {
            // Of the four containers hidden above, only layout_slpl is ever shown; getLayout()
            // must be non-null. Any other layout string leaves every container hidden, and only
            // the title may appear.
            showView(helper.getView(R.id.layout_slpl));

            if (item.getLayout().equals("三列排列")) {
                RecyclerView recyclerView = helper.getView(R.id.slpl_recycler);
                // "三列排列" gets a three-column grid with IndexRecommendNewSLPLAdapter and item
                // layout four.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                // A new adapter and layout manager are built on every bind, so a recycled holder
                // shows this section's games and not the previous one's.
                IndexRecommendNewSLPLAdapter adapter = new IndexRecommendNewSLPLAdapter(R.layout.item_index_recommend_content_layout_four, item.getHasDisplayGames(), new IndexRecommendNewSLPLAdapter.OnSlplItemClickListener() {
                    @Override
                    public void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO dto) {
                        clickListener.onItemClick(dto);
                    }
                });
                recyclerView.setAdapter(adapter);
            } else if (item.getLayout().equals("单列排列")) {
                RecyclerView recyclerView = helper.getView(R.id.slpl_recycler);
                // "单列排列" and "双列排列" share IndexRecommendNewDLPLAdapter and item layout five; they
                // differ only in the span count of the vertical grid, 1 or 2.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
                IndexRecommendNewDLPLAdapter adapter = new IndexRecommendNewDLPLAdapter(R.layout.item_index_recommend_content_layout_five, item.getHasDisplayGames(), new IndexRecommendNewDLPLAdapter.OnDlplItemClickListener() {
                    @Override
                    public void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO dto) {
                        clickListener.onItemClick(dto);
                    }
                });
                recyclerView.setAdapter(adapter);
            } else if (item.getLayout().equals("双列排列")) {
                RecyclerView recyclerView = helper.getView(R.id.slpl_recycler);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                IndexRecommendNewDLPLAdapter adapter = new IndexRecommendNewDLPLAdapter(R.layout.item_index_recommend_content_layout_five, item.getHasDisplayGames(), new IndexRecommendNewDLPLAdapter.OnDlplItemClickListener() {
                    @Override
                    public void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO dto) {
                        clickListener.onItemClick(dto);
                    }
                });
                recyclerView.setAdapter(adapter);
            } else if (item.getLayout().equals("三列滚动")) {
                RecyclerView recyclerView = helper.getView(R.id.slpl_recycler);
                // "三列滚动" uses span 1 with HORIZONTAL orientation, which lays the games out in a
                // single row that scrolls sideways, with IndexRecommendNewSLGDAdapter and item
                // layout seven.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
                IndexRecommendNewSLGDAdapter adapter = new IndexRecommendNewSLGDAdapter(R.layout.item_index_recommend_content_layout_seven, item.getHasDisplayGames(), new IndexRecommendNewSLGDAdapter.OnSlgdItemClickListener() {
                    @Override
                    public void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO dto) {
                        clickListener.onItemClick(dto);
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        }

        // 处理标题显示
        if (item.getTitle().equals("") || item.getTitle().equals("会员不限时长")) {
            // getTitle() must be non-null. An empty title or "会员不限时长" hides the header. Visibility
            // is set on R.id.title, while the text goes to R.id.tv_title.
            helper.getView(R.id.title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }

    // 隐藏所有布局组件
    public final void hideLayoutViews(BaseViewHolder helper) {
        // Runs first in convert, before any container is shown. This reset is what lets a holder
        // be reused for a section with a different layout type. It also hides title, which convert
        // then shows again or leaves hidden.
        helper.getView(R.id.layout_dppl).setVisibility(View.GONE);
        helper.getView(R.id.layout_slpl).setVisibility(View.GONE);
        helper.getView(R.id.layout_sljp).setVisibility(View.GONE);
        helper.getView(R.id.layout_dlpl).setVisibility(View.GONE);
        helper.getView(R.id.title).setVisibility(View.GONE);
    }

    // 显示指定布局组件
    public final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public interface OnVipZoneItemClickListener {
        void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO dto);
    }
}
