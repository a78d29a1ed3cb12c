/*
 * Binds game library entries: cover image, name, score and description, and passes a tap on the
 * row to the GameClickListener. The score line falls back to a no-rating text when the server
 * sends no usable value.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.GameLibraryResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class GameLibraryAdapter extends BaseQuickAdapter<GameLibraryResponse.DataDTO, BaseViewHolder> {
    public GameClickListener gameListener;

    public GameLibraryAdapter(int layoutResId, @Nullable List<GameLibraryResponse.DataDTO> data, GameClickListener gameClickListener) {
        super(layoutResId, data);
        this.gameListener = gameClickListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameLibraryResponse.DataDTO dataDTO) {
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) baseViewHolder.getView(R.id.camp_img), dataDTO.getGameMainImg(), 24);
        baseViewHolder.setText(R.id.name, dataDTO.getGameName());
        // Null, empty and "0" scores all count as unrated. The null check runs first, so equals is
        // never called on null. A score of "8.5" is shown with the suffix appended, as 8.5分.
        if(dataDTO.getScore() == null || dataDTO.getScore().equals("") || dataDTO.getScore().equals("0")){
            baseViewHolder.setText(R.id.camp_score, "暂无评分");
        }else {
            baseViewHolder.setText(R.id.camp_score, dataDTO.getScore()+"分");
        }
        baseViewHolder.setText(R.id.camp_desc, dataDTO.getGameDesc());
        baseViewHolder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each bind installs a fresh click listener that captures this row's item, so a
                // recycled holder reports its current entry.
                gameListener.onGameClick(dataDTO);
            }
        });
    }

    public interface GameClickListener{
        void onGameClick(GameLibraryResponse.DataDTO dataDTO);
    }
}
