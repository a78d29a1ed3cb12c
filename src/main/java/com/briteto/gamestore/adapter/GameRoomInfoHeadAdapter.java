package com.briteto.gamestore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.GameRoomInfoResponse;

import g4.d_2;

import l3.b;

import q3.c_2;

/**
 * Avatar rows for room info.
 */
public class GameRoomInfoHeadAdapter extends BaseQuickAdapter<GameRoomInfoResponse.DataDTO.ListDTO, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameRoomInfoResponse.DataDTO.ListDTO listDTO) {
        d_2 options= d_2.o0();
        // Every row loads the same fixed image whatever the item. Only the nickname differs per
        // member.
        b.s(mContext)
                .r("http://img.cdn.example/uploads/image/20220308/20220308004333627.webp")
                .a(options)
                .i(c_2.a)
                .W(R.mipmap.hol_head_image)
                .k(R.mipmap.hol_head_image)
                .z0((ImageView) baseViewHolder.getView(R.id.image_head));

        baseViewHolder.setText(R.id.name, ""+listDTO.getNickname());
    }

    /**
     * Layout id 0 and no data. The constructor is protected.
     */
    protected GameRoomInfoHeadAdapter() {
        super(0);
    }
}
