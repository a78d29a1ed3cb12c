/*
 * Binds follower entries into rows whose action button shows whether the follow is mutual. Taps go
 * to a FansActionListener with three callbacks. The button's label and background are chosen from
 * getMutual_follow. The click handler checks the same flag again at tap time to pick between
 * onMutualFollowClick and onFollowClick. Taps on the whole row go separately to onFanClick.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.together.FansListResposne;

import app.common.ImageLoadUtils;

import java.util.List;

public class FansListAdapter extends BaseQuickAdapter<FansListResposne.DataBean, BaseViewHolder> {

    private FansActionListener listener;

    public FansListAdapter(int layoutResId, @Nullable List<FansListResposne.DataBean> data, FansActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, FansListResposne.DataBean item) {
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getHas_fans_user().getHeadimg());
        helper.setText(R.id.tv_user_nick, "" + item.getHas_fans_user().getNickname());
        helper.setText(R.id.tv_user_id, "(ID: " + item.getHas_fans_user().getUser_key() + ")");
        // Only a value of 1 counts as mutual; 0 or any other value falls to the plain follow label
        // and its own background. Both branches set the label, colour and background, so a
        // recycled row never keeps the previous row's style.
        if (item.getMutual_follow() == 1) {
            helper.setText(R.id.btn_action, "互相关注");
            helper.setTextColor(R.id.btn_action, mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.btn_action).setBackground(mContext.getDrawable(R.drawable.bg_2f9eff_5));
        } else {
            helper.setText(R.id.btn_action, "关注");
            helper.setTextColor(R.id.btn_action, mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.btn_action).setBackground(mContext.getDrawable(R.drawable.bg_21c3f8_corner5));
        }
        helper.getView(R.id.btn_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read from the item when tapped, so if the caller changes the item
                // and rebinds, the new value picks the callback.
                if (item.getMutual_follow() == 1) {
                    listener.onMutualFollowClick(item);
                } else {
                    listener.onFollowClick(item);
                }
            }
        });
        // A tap anywhere on the row, not only on the button, goes to onFanClick.
        helper.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFanClick(item);
            }
        });
    }

    public interface FansActionListener {
        void onMutualFollowClick(FansListResposne.DataBean user);
        void onFollowClick(FansListResposne.DataBean user);
        void onFanClick(FansListResposne.DataBean user);
    }
}
