/*
 * Binds a game tile for the sideways-scrolling row built by IndexVipZoneNewAdapter: the title, the
 * image loaded through loadImageWithRadius with 24, and a tap on item_layout forwarded to the
 * listener.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class IndexRecommendNewSLGDAdapter extends BaseQuickAdapter<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO, BaseViewHolder> {
    public OnSlgdItemClickListener clickListener;
    public IndexRecommendNewSLGDAdapter(int layoutResId, @Nullable List<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO> data,OnSlgdItemClickListener listener) {
        super(layoutResId, data);
        this.clickListener=listener;
    }
    @Override
    public void convert(BaseViewHolder helper, IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
        helper.setText(R.id.game_name, item.getTitle());
        // img is passed to the loader as is, with no empty check or placeholder branch.
        ImageLoadUtils.loadImageWithRadius(mContext,((ImageView) helper.getView(R.id.game_icon)),item.getImg(),24);
        // The listener is replaced on every bind so a recycled tile reports the game it now shows;
        // clickListener must be non-null by the time of a tap.
        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(item);
            }
        });
    }
    public interface OnSlgdItemClickListener{
        void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO dto);
    }
}
