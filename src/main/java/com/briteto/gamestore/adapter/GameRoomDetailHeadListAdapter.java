/*
 * Shows room members as circular avatars with nicknames. Glide loads each avatar with a circle
 * crop and full disk caching, and uses a default header image as both placeholder and error image.
 * The protected no-argument constructor passes layout id 0, so only the list constructor supplies
 * a real layout.
 */
package com.briteto.gamestore.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.GameRoomInfoResponse;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GameRoomDetailHeadListAdapter extends BaseQuickAdapter<GameRoomInfoResponse.DataDTO.ListDTO, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameRoomInfoResponse.DataDTO.ListDTO listDTO) {
        RequestOptions options= RequestOptions.circleCropTransform();
        // With the same drawable as placeholder and error image, both a slow load and a failed
        // load show the default header.
        Glide.with(mContext)
                .load(""+listDTO.getHeadimg())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_header)
                .error(R.mipmap.ic_default_header)
                .into((ImageView) baseViewHolder.getView(R.id.image_head));
        baseViewHolder.setText(R.id.name, ""+listDTO.getNickname());
    }

    protected GameRoomDetailHeadListAdapter() {
        super(0);
    }

    public GameRoomDetailHeadListAdapter(int layoutResId, @Nullable List<GameRoomInfoResponse.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }
}
