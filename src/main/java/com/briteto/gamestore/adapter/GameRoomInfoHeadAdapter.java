/*
 * Binds room members to circular avatar cells with nicknames. Every avatar is loaded from one
 * fixed image address rather than from the member's data, so only the nickname varies per row.
 */
package com.briteto.gamestore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.GameRoomInfoResponse;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GameRoomInfoHeadAdapter extends BaseQuickAdapter<GameRoomInfoResponse.DataDTO.ListDTO, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameRoomInfoResponse.DataDTO.ListDTO listDTO) {
        RequestOptions options= RequestOptions.circleCropTransform();
        Glide.with(mContext)
                .load("http://img.cdn.example/uploads/image/20220308/20220308004333627.webp")
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.hol_head_image)
                .error(R.mipmap.hol_head_image)
                .into((ImageView) baseViewHolder.getView(R.id.image_head));

        baseViewHolder.setText(R.id.name, ""+listDTO.getNickname());
    }

    /**
     * This is the only constructor. It is protected and passes layout id 0, with no data list, to
     * the base adapter.
     */
    protected GameRoomInfoHeadAdapter() {
        super(0);
    }
}
