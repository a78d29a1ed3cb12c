/*
 * Binds a ranked row from the ten_-prefixed fields of each game: a cropped main image, the name,
 * the description and the score. A rank number and a style image both come from the row's adapter
 * position, and taps on item_layout go to the listener.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.IndexRecommendDataResponse;

import app.common.AppHelper;
import app.common.ImageLoadUtils;

import java.util.List;

public class IndexRecommendNewTopTenAdapter extends BaseQuickAdapter<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO, BaseViewHolder> {
    public OnTopTenItemClickListener clickListener;
    public IndexRecommendNewTopTenAdapter(int layoutResId, @Nullable List<IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO> data,OnTopTenItemClickListener listener) {
        super(layoutResId, data);
        this.clickListener=listener;
    }
    @Override
    public void convert(BaseViewHolder helper, IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO item) {
        // 设置游戏图片
        ImageLoadUtils.loadImageWithCrop(mContext,((ImageView) helper.getView(R.id.logo)),item.getTen_gameMainImg(),24);
        // 设置游戏名称
        helper.setText(R.id.ten_game_name, "" + item.getTen_gameName());
        // Same no-score rule as the other recommend rows: null, "" or "0" show "暂无评分". Any other
        // value gets the unit appended, so "9.2" becomes "9.2分".
        if (item.getTen_score()!=null && !item.getTen_score().equals("") && !item.getTen_score().equals("0")){
            helper.setText(R.id.score_text, item.getTen_score()+"分");
        }else {
            helper.setText(R.id.score_text, "暂无评分");
        }
        // 设置游戏描述
        helper.setText(R.id.game_titles, "" + item.getTen_gameDesc());
        // The style image and the rank both come from getAdapterPosition(), not from the item.
        // Position 0 gets getStyleResId(0) and the text "1", and position 2 gets the text "3".
        helper.setImageResource(R.id.image, AppHelper.getStyleResId(helper.getAdapterPosition()));
        helper.setText(R.id.index, "" + String.valueOf((helper.getAdapterPosition() + 1)));
        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(item);
            }
        });
    }
    public interface OnTopTenItemClickListener{
        void onItemClick(IndexRecommendDataResponse.DataDTO.ListDTO.HasDisplayGamesDTO dto);
    }
}
