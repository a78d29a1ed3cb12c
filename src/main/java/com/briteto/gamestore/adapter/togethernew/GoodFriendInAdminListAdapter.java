/*
 * Shows friend records in rows with nickname, ID and avatar, each with an add button. The add
 * button and the whole row both call the same onMemberClick with the bound record. The listener
 * therefore cannot tell which of the two was tapped.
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

public class GoodFriendInAdminListAdapter extends BaseQuickAdapter<V2TIMFriendInfo, BaseViewHolder> {

    private GoodFriendInAdminActionListener listener;

    public GoodFriendInAdminListAdapter(int layoutResId, @Nullable List<V2TIMFriendInfo> data, GoodFriendInAdminActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, V2TIMFriendInfo item) {
        helper.setText(R.id.tv_user_nick, "" + item.getUserProfile().getNickName());
        // The ID comes from the friend record itself rather than from its user profile, unlike the
        // block list, which reads getUserProfile().getUserID().
        helper.setText(R.id.tv_user_id, "(ID: " + item.getUserID() + ")");
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getUserProfile().getFaceUrl());
        helper.getView(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMemberClick(item);
            }
        });

        // Making the whole row tappable gives a larger target for the same action as the add
        // button.
        helper.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMemberClick(item);
            }
        });

    }

    public interface GoodFriendInAdminActionListener {
        void onMemberClick(V2TIMFriendInfo user);
    }
}
