/*
 * Binds a game cell for the three-column grid built by IndexVipZoneNewAdapter: it makes item_root
 * visible, sets the name and logo, passes taps on item_root to the listener, and shows either the
 * score or a fixed no-score text.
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

public class IndexRecommendNewSLPLAdapter extends BaseQuickAdapter<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO, BaseViewHolder> {
    public OnSlplItemClickListener clickListener;
    public IndexRecommendNewSLPLAdapter(int layoutResId, @Nullable List<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO> data,OnSlplItemClickListener listener) {
        super(layoutResId, data);
        this.clickListener=listener;
    }
    @Override
    public void convert(BaseViewHolder helper, IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
        // Forced to VISIBLE on every bind, whatever state a recycled view was left in.
        helper.getView(R.id.item_root).setVisibility(View.VISIBLE);
        helper.setText(R.id.name, item.getTitle());
        ImageLoadUtils.loadImageWithTransform(mContext,((ImageView) helper.getView(R.id.logo)),item.getImg(),24);
        helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(item);
            }
        });
        // Null, empty and the exact string "0" all fall to the placeholder text. For example "8.5"
        // shows as "8.5" and "0" shows "暂无评分", while "0.0" is not equal to "0" and is shown as is.
        if (item.getScore()!=null && !item.getScore().equals("") && !item.getScore().equals("0")){
            helper.setText(R.id.score_text, "" + item.getScore());
        }else {
            helper.setText(R.id.score_text, "暂无评分");
        }
    }
    public interface OnSlplItemClickListener{
        void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO dto);
    }
}
