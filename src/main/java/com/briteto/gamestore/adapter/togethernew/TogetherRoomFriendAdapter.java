/*
 * Binds a friend's rooms into cards: game image, game name, user count, master avatar, room name
 * and a lock icon for password-protected rooms. Unlike the other room adapters, it always shows
 * the master avatar. Each card's tap is forwarded to the FriendRoomClickListener with that room.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.android.common.widget.radius.RadiusImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.TogetherRoomNewTopListResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class TogetherRoomFriendAdapter extends BaseQuickAdapter<TogetherRoomNewTopListResponse.DataBean.FriendListBean.RoomListBean, BaseViewHolder> {

    public FriendRoomClickListener listener;

    public TogetherRoomFriendAdapter(int layoutResId, @Nullable List<TogetherRoomNewTopListResponse.DataBean.FriendListBean.RoomListBean> data, FriendRoomClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, TogetherRoomNewTopListResponse.DataBean.FriendListBean.RoomListBean bean) {
        // The cast requires the layout's game image view to be a RadiusImageView.
        ImageLoadUtils.load((RadiusImageView) holder.getView(R.id.iv_game_image), bean.getGame_img());
        // A null or empty game name shows as empty text instead of "null".
        if (bean.getGame_name() != null && !bean.getGame_name().equals("")){
            holder.setText(R.id.tv_game_name, "" + bean.getGame_name());
        }else {
            holder.setText(R.id.tv_game_name, "");
        }
        holder.setText(R.id.tv_user_number, "" + bean.getRoom_user_num());
        // The avatar is always shown and loaded, so every room must carry non-null master_info.
        holder.getView(R.id.iv_master_headimg).setVisibility(View.VISIBLE);
        ImageLoadUtils.loadImage(mContext, (ImageView) holder.getView(R.id.iv_master_headimg), bean.getMaster_info().getHeadimg());

        holder.setText(R.id.tv_content, "" + bean.getRoom_name());
        // The click is bound on each bind so it captures the current room.
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRoomClick(bean);
            }
        });
        // Only a password flag of 1 shows the lock. Any other value hides it, which also clears a
        // recycled card.
        if (bean.getHas_password() == 1) {
            holder.getView(R.id.iv_lock_icon).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_lock_icon).setVisibility(View.GONE);
        }

    }


    public interface FriendRoomClickListener {
        void onRoomClick(TogetherRoomNewTopListResponse.DataBean.FriendListBean.RoomListBean bean);
    }
}
