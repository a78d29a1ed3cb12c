/*
 * Shows similar games as image tiles with names and passes a tapped game to the
 * SimilarGameListener given at construction. Images go through ImageLoadUtils with a transform
 * argument of 12; the library list passes 24 to the same helper.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.SimilarGameListResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class GameDetailSimilarAdpater extends BaseQuickAdapter<SimilarGameListResponse.DataDTO, BaseViewHolder> {
    public SimilarGameListener similarListener;

    public GameDetailSimilarAdpater(int layoutResId, @Nullable List<SimilarGameListResponse.DataDTO> data, SimilarGameListener similarGameListener) {
        super(layoutResId, data);
        this.similarListener = similarGameListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SimilarGameListResponse.DataDTO dataDTO) {
        // Prefixing an empty string turns a null name into the text null instead of passing null
        // to setText.
        baseViewHolder.setText(R.id.name, ""+dataDTO.getGameName());
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) baseViewHolder.getView(R.id.image), dataDTO.getGameRecommendImg(), 12);
        baseViewHolder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener comes from the constructor and is called without a null check, so
                // callers pass one when they build the adapter.
                similarListener.onSimilarGameClick(dataDTO);
            }
        });
    }

    public interface SimilarGameListener{
        void onSimilarGameClick(SimilarGameListResponse.DataDTO data);
    }
}
