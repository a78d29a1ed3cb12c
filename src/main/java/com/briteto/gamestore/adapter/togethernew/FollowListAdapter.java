/*
 * Binds followed-user entries, showing the followed user's avatar, nickname and key next to an
 * action button labelled for mutual or one-way following. Both states use the same white text and
 * the same background drawable; only the label differs. The button and the row report to two
 * separate FollowActionListener callbacks, and any toggle logic lives in the listener.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.together.FollowListResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class FollowListAdapter extends BaseQuickAdapter<FollowListResponse.DataBean, BaseViewHolder> {
    private FollowActionListener listener;
    public FollowListAdapter(int layoutResId, @Nullable List<FollowListResponse.DataBean> data, FollowActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, FollowListResponse.DataBean item) {
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getHas_follow_user().getHeadimg());
        helper.setText(R.id.tv_user_nick, "" + item.getHas_follow_user().getNickname());
        helper.setText(R.id.tv_user_id, "(ID: " + item.getHas_follow_user().getUser_key() + ")");

        // A value of 1 shows the mutual label; 0 or any other value shows the one-way followed
        // label.
        if (item.getMutual_follow()==1){
            helper.setText(R.id.btn_action, "互相关注");
            helper.setTextColor(R.id.btn_action, mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.btn_action).setBackground(mContext.getDrawable(R.drawable.bg_2f9eff_5));
        }else{
            helper.setText(R.id.btn_action, "已关注");
            helper.setTextColor(R.id.btn_action, mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.btn_action).setBackground(mContext.getDrawable(R.drawable.bg_2f9eff_5));
        }

        helper.getView(R.id.btn_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One callback covers both states. The listener receives the item and must check
                // its getMutual_follow value if the two states need different handling.
                listener.onFollowToggleClick(item);
            }
        });
        // A tap on the whole row goes to onFollowedUserClick.
        helper.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFollowedUserClick(item);
            }
        });


    }

    public interface FollowActionListener {
        void onFollowToggleClick(FollowListResponse.DataBean user);
        void onFollowedUserClick(FollowListResponse.DataBean user);
    }

}
