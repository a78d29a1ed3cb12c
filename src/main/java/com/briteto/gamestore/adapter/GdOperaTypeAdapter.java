/*
 * Binds each CtrlModeArrBaen to a row built from the layout id the caller supplies. The row shows
 * the item's text and, when one is present, its icon loaded through ImageLoadUtils.
 */
package com.briteto.gamestore.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.GameDetailResponse;

import java.util.List;

public class GdOperaTypeAdapter extends BaseQuickAdapter<GameDetailResponse.DataDTO.CtrlModeArrBaen, BaseViewHolder> {


    public GdOperaTypeAdapter(int layoutResId, @Nullable List<GameDetailResponse.DataDTO.CtrlModeArrBaen> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GameDetailResponse.DataDTO.CtrlModeArrBaen baen) {
        // Null and empty icon strings skip the load and leave al_iv_icon as it was.
        if (baen.getIcon() != null && !baen.getIcon().equals("")) {
            ImageLoadUtils.load((ImageView) holder.getView(R.id.al_iv_icon), baen.getIcon());
        }

        holder.setText(R.id.al_tv_name, baen.getText());
    }
}
