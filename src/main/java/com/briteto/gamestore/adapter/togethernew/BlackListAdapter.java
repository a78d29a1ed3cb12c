/*
 * Renders Tencent IM friend records as a block list, each row with the avatar, nickname and user
 * ID from the record's user profile. A tap on the action button goes to the
 * BlackListActionListener as an unblock request. The unblocking itself happens in the listener.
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

public class BlackListAdapter extends BaseQuickAdapter<V2TIMFriendInfo, BaseViewHolder> {

    private BlackListActionListener listener;

    public BlackListAdapter(int layoutResId, @Nullable List<V2TIMFriendInfo> data, BlackListActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, V2TIMFriendInfo item) {
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getUserProfile().getFaceUrl() + "");
        helper.setText(R.id.tv_user_nick, item.getUserProfile().getNickName() + "");
        // Unlike the admin list, this ID is written without surrounding parentheses.
        helper.setText(R.id.tv_user_id, "ID:" + item.getUserProfile().getUserID());
        helper.getView(R.id.btn_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUnblockClick(item);
            }
        });
    }

    public interface BlackListActionListener {
        void onUnblockClick(V2TIMFriendInfo user);
    }
}
