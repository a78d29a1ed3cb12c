package com.briteto.gamestore.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.RoomListResponse;

import g4.d_2;

import java.util.List;

import l3.b;

import q3.c_2;

/**
 * The avatar grid inside a room card.
 */
public class GameRoomHeadListAdapter extends BaseQuickAdapter<RoomListResponse.DataDTO.ListDTO. RoomUsersDTO, BaseViewHolder> {
    public GameRoomHeadListAdapter(int layoutResId, @Nullable List<RoomListResponse.DataDTO.ListDTO.RoomUsersDTO> data) {
        super(layoutResId, data);;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RoomListResponse.DataDTO.ListDTO.RoomUsersDTO roomUsersDTO) {
        // An entry whose head image is exactly "add" gets no image load, so its image view keeps
        // what the layout or a recycled row left. A null head image still goes to the loader, as
        // "null".
        if(roomUsersDTO.getHeadimg() == null || !roomUsersDTO.getHeadimg().equals("add")){
            d_2 options= d_2.o0();
            b.s(mContext)
                    .r(""+roomUsersDTO.getHeadimg())
                    .a(options)
                    .i(c_2.a)
                    .W(R.mipmap.hol_head_image)
                    .k(R.mipmap.hol_head_image)
                    .z0((ImageView) baseViewHolder.getView(R.id.image_head));
        }
        // A null nickname shows as "null".
        baseViewHolder.setText(R.id.name, ""+roomUsersDTO.getNickname());
    }
}
