/*
 * Binds friend records into rows with avatar, nickname and ID, where the action button is hidden.
 * A tap on the row goes to onFriendClick with the bound record. The avatar handling clears old
 * images so a reused row shows no stale picture.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.briteto.gamestore.R;

import app.common.ImageLoadUtils;

import java.util.List;

public class GoodFriendListAdapter extends BaseQuickAdapter<V2TIMFriendInfo, BaseViewHolder> {

    private GoodFriendActionListener listener;
    public GoodFriendListAdapter(int layoutResId, @Nullable List<V2TIMFriendInfo> data,GoodFriendActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, V2TIMFriendInfo item) {
        // An empty face URL clears any pending Glide request on the view and then drops its
        // drawable. Without both steps, a recycled row could keep, or later receive, the previous
        // friend's avatar.
        if (!item.getUserProfile().getFaceUrl().equals("")) {
            ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getUserProfile().getFaceUrl() + "");
        } else {
            com.bumptech.glide.Glide.with(mContext).clear((View) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageDrawable(null);
        }
        helper.setText(R.id.tv_user_nick, "" + item.getUserProfile().getNickName());
        helper.setText(R.id.tv_user_id, "(ID: " + item.getUserID() + ")");
        // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it.
        helper.getView(R.id.btn_action).setVisibility(View.INVISIBLE);
        helper.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFriendClick(item);
            }
        });
    }

    public interface GoodFriendActionListener{
        void onFriendClick(V2TIMFriendInfo user);
    }
}
