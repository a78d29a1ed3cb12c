/*
 * Draws a column of game library labels. The selected label gets a visible indicator line and a
 * white background; the others get a hidden line and a gray background. Taps go to the
 * LabelClickListener. Selection comes from each item's getSel() flag, so the caller changes it by
 * updating those flags and binding the rows again.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.GameLibraryLabelResponse;

import java.util.List;

public class GameLibraryLabelAdapter extends BaseQuickAdapter<GameLibraryLabelResponse.DataDTO, BaseViewHolder> {

    public LabelClickListener labelListener;

    public GameLibraryLabelAdapter(int layoutResId, @Nullable List<GameLibraryLabelResponse.DataDTO> data, LabelClickListener labelClickListener) {
        super(layoutResId, data);
        this.labelListener =  labelClickListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameLibraryLabelResponse.DataDTO dataDTO) {
        if(dataDTO.getSel()){
            baseViewHolder.getView(R.id.line).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.root_layout).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            // INVISIBLE rather than GONE keeps the line's space, so rows do not shift when the
            // selection changes.
            baseViewHolder.getView(R.id.line).setVisibility(View.INVISIBLE);
            baseViewHolder.getView(R.id.root_layout).setBackgroundColor(mContext.getResources().getColor(R.color.gray_left_label_bg));
        }
       baseViewHolder.setText(R.id.tv_label, ""+dataDTO.getLabelName());
       baseViewHolder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               labelListener.onLabelClick(dataDTO);
           }
       });
    }

    public interface LabelClickListener{
        void onLabelClick(GameLibraryLabelResponse.DataDTO label);
    }
}
