/*
 * Renders the small member grid inside a room card; each cell is a circular Glide avatar plus a
 * nickname. An entry whose head image is the string add is the placeholder that
 * GameRoomListAdapter appends to rooms with free seats. No image is loaded for it, so the cell
 * keeps what image_head already shows.
 */
package com.briteto.gamestore.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.RoomListResponse;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GameRoomHeadListAdapter extends BaseQuickAdapter<RoomListResponse.DataDTO.ListDTO. RoomUsersDTO, BaseViewHolder> {
    public GameRoomHeadListAdapter(int layoutResId, @Nullable List<RoomListResponse.DataDTO.ListDTO.RoomUsersDTO> data) {
        super(layoutResId, data);;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RoomListResponse.DataDTO.ListDTO.RoomUsersDTO roomUsersDTO) {
        // A null head image is still loaded, as the text null, rather than treated as the
        // placeholder. Only an exact add match skips Glide.
        if(roomUsersDTO.getHeadimg() == null || !roomUsersDTO.getHeadimg().equals("add")){
            RequestOptions options= RequestOptions.circleCropTransform();
            Glide.with(mContext)
                    .load(""+roomUsersDTO.getHeadimg())
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.hol_head_image)
                    .error(R.mipmap.hol_head_image)
                    .into((ImageView) baseViewHolder.getView(R.id.image_head));
        }
        baseViewHolder.setText(R.id.name, ""+roomUsersDTO.getNickname());
    }
}
