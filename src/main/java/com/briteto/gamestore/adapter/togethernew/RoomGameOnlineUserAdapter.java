/*
 * Binds room members into rows with avatar, nickname, ID and a follow button, and collapses rows
 * whose show flag is false. The current user's key, read through SpUtils under "user_key" on every
 * bind, decides whether the follow button and arrow appear. A user therefore never sees follow
 * controls on their own row. Follow taps and arrow taps go to separate OnlineUserActionListener
 * callbacks.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import utils.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.together.RoomUserListResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class RoomGameOnlineUserAdapter extends BaseQuickAdapter<RoomUserListResponse.DataBean.ListBean, BaseViewHolder> {
    private OnlineUserActionListener listener;

    public RoomGameOnlineUserAdapter(int layoutResId, @Nullable List<RoomUserListResponse.DataBean.ListBean> data, OnlineUserActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }


    @Override
    public void convert(BaseViewHolder helper, RoomUserListResponse.DataBean.ListBean item) {
        // Items explicitly marked as hidden are collapsed
        if (item.getShow() != null && !item.getShow()) {
            helper.getView(R.id.cl_item).setVisibility(View.GONE);
            return;
        }
        String userKey = item.getHas_user().getUser_key();
        String userKeySp = SpUtils.getString("user_key", "");
        // INVISIBLE rather than GONE keeps the button's and arrow's space, so the user's own row
        // lines up with the others.
        if (userKey.equals(userKeySp)) {
            helper.getView(R.id.btn_follow).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_arrow).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.btn_follow).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
        }

        // The row is made visible again because a recycled view may have been collapsed earlier
        // for a hidden item.
        helper.getView(R.id.cl_item).setVisibility(View.VISIBLE);
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getHas_user().getHeadimg() + "");
        helper.setText(R.id.tv_user_nick, item.getHas_user().getNickname() + "");
        helper.setText(R.id.tv_user_id, "ID:" + item.getHas_user().getUser_key());
        // Only 1 and 0 are handled: 1 shows the followed style and 0 the follow style. Any other
        // value keeps the button's previous text, colour and background.
        if (item.getIs_follow() == 1) {
            helper.setText(R.id.btn_follow, "已关注");
            helper.setTextColor(R.id.btn_follow, mContext.getResources().getColor(R.color.font_wathet));
            helper.setBackgroundRes(R.id.btn_follow, R.drawable.blue_corner_20);
        } else if (item.getIs_follow() == 0) {
            helper.setText(R.id.btn_follow, "关注");
            helper.setTextColor(R.id.btn_follow, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.btn_follow, R.drawable.bg_21c3f8_corner20);

        }

        helper.getView(R.id.btn_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFollowClick(item);
            }
        });

        // The arrow, not the avatar image, is the view that triggers onUserAvatarClick.
        helper.getView(R.id.iv_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserAvatarClick(item);
            }
        });
    }

    public interface OnlineUserActionListener {
        void onFollowClick(RoomUserListResponse.DataBean.ListBean user);
        void onUserAvatarClick(RoomUserListResponse.DataBean.ListBean user);
    }
}
