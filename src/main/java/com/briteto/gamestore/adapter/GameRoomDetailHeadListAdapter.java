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
 * Shows room members' avatars and nicknames.
 */
public class GameRoomDetailHeadListAdapter extends BaseQuickAdapter<GameRoomInfoResponse.DataDTO.ListDTO, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameRoomInfoResponse.DataDTO.ListDTO listDTO) {
        d_2 options= d_2.o0();
        // A null head image is handed to the loader as the string "null".
        b.s(mContext)
                .r(""+listDTO.getHeadimg())
                .a(options)
                .i(c_2.a)
                .W(R.mipmap.ic_default_header)
                .k(R.mipmap.ic_default_header)
                .z0((ImageView) baseViewHolder.getView(R.id.image_head));
        baseViewHolder.setText(R.id.name, ""+listDTO.getNickname());
    }

    /**
     * Passes layout id 0 and no data. Being protected, it is reachable only from subclasses or
     * this package.
     */
    protected GameRoomDetailHeadListAdapter() {
        super(0);
    }
}
