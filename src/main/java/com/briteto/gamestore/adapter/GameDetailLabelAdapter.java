/*
 * Binds each game label to a chip: it sets the label text, then picks the chip's text colour and
 * frame background from the label's sort value. Sort 1 gets the purple style and every other value
 * gets the green one.
 */
package com.briteto.gamestore.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.GameDetailResponse;

import java.util.List;

public class GameDetailLabelAdapter extends BaseQuickAdapter<GameDetailResponse.DataDTO.HasGameLabelsDTO, BaseViewHolder> {
    public GameDetailLabelAdapter(int layoutResId, @Nullable List<GameDetailResponse.DataDTO.HasGameLabelsDTO> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, GameDetailResponse.DataDTO.HasGameLabelsDTO hasGameLabelsDTO) {
        baseViewHolder.setText(R.id.label, hasGameLabelsDTO.getLabelName());
        // Both branches set colour and background, so a recycled holder never keeps the other
        // style. A label with sort 0 or 2 renders green.
        if(hasGameLabelsDTO.getSort() == 1){
            baseViewHolder.setTextColor(R.id.label, mContext.getResources().getColor(R.color.purple_tag));
            baseViewHolder.getView(R.id.frame_consum).setBackground(mContext.getResources().getDrawable(R.drawable.bg_tag_purple));
        }else {
            baseViewHolder.setTextColor(R.id.label, mContext.getResources().getColor(R.color.green_tag));
            baseViewHolder.getView(R.id.frame_consum).setBackground(mContext.getResources().getDrawable(R.drawable.bg_tag_green));
        }
    }
}
