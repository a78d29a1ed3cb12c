/*
 * Binds together-room game cards with name, description, room count and a rounded main image, and
 * passes a tapped card's item to the public listener field. The listener field is read at tap
 * time. The only constructor is protected and gives the base adapter layout id 0 and no data list.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.TogetherRoomListResponse;

import com.bumptech.glide.request.RequestOptions;

import transform.RoundedTransform;
import com.briteto.gamestore.R;

public class TogetherRoomListAdapter extends BaseQuickAdapter<TogetherRoomListResponse.DataDTO, BaseViewHolder> {



    public RoomClickListener listener;

    public interface RoomClickListener {
        public void onRoomClick(TogetherRoomListResponse.DataDTO bean);

    }



    @Override
    public void convert(BaseViewHolder holder, TogetherRoomListResponse.DataDTO item) {
        holder.setText(R.id.tv_game_name, "" + item.getGameName());
        holder.setText(R.id.tv_game_desc, "" + item.getGameDesc());
        ImageLoadUtils.loadImage((ImageView) holder.getView(R.id.iv_image), item.getGameMainImg());
        holder.setText(R.id.tv_room_num, "房间数:" + item.getRoomNum());
        // The rounding transform is built from the adapter's context with the value 20, and Glide
        // then loads the same main image URL into iv_image with it applied.
        RequestOptions myOptions = new RequestOptions()
                .transform(new RoundedTransform(mContext, 20));
        com.bumptech.glide.Glide.with(mContext)
                .load(item.getGameMainImg())
                .apply(myOptions)
                .into((ImageView) holder.getView(R.id.iv_image));

        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRoomClick(item);
            }
        });
    }

    /**
     * No data list is passed here. Resource ids are nonzero, so 0 names no layout.
     */
    protected TogetherRoomListAdapter() {
        super(0);
    }

}
