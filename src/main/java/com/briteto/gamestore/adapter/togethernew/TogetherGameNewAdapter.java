/*
 * Binds room entries into cards with game image, game name, user count and room name. The master's
 * avatar appears only when the showMaster flag given at construction is true. A lock icon marks
 * rooms whose password flag is 1. Tapping a card passes that entry to the GameClickListener.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class TogetherGameNewAdapter extends BaseQuickAdapter<TogetherRoomMoreResponse.DataBean.ListBean, BaseViewHolder> {

    public GameClickListener listener;
    /**
     * The comparison in convert unboxes this value, so it must not be null.
     */
    public Boolean showMaster;


    public TogetherGameNewAdapter(int layoutResId, @Nullable List<TogetherRoomMoreResponse.DataBean.ListBean> data, GameClickListener listener, Boolean showMaster) {
        super(layoutResId, data);
        this.listener = listener;
        this.showMaster = showMaster;
    }

    @Override
    public void convert(BaseViewHolder holder, TogetherRoomMoreResponse.DataBean.ListBean bean) {
        // The last argument, 24, goes to the image loader's transform.
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) holder.getView(R.id.iv_game_image), bean.getGame_img(), 24);
        holder.setText(R.id.tv_game_name, "" + bean.getGame_name());
        holder.setText(R.id.tv_user_number, "" + bean.getRoom_user_num());
        // master_info is read only in this branch, so entries may lack it when showMaster is
        // false.
        if (showMaster == true) {
            holder.getView(R.id.iv_master_headimg).setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(mContext, (ImageView) holder.getView(R.id.iv_master_headimg), bean.getMaster_info().getHeadimg());
        } else {
            holder.getView(R.id.iv_master_headimg).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_content, "" + bean.getRoom_name());
        // The listener is set on every bind so the click always refers to the bean the holder
        // shows now.
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGameClick(bean);
            }
        });
        // Only the value 1 shows the lock. Both branches set visibility so a recycled card never
        // keeps a stale icon.
        if (bean.getHas_password() == 1) {
            holder.getView(R.id.iv_lock_icon).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_lock_icon).setVisibility(View.GONE);
        }

    }

    public interface GameClickListener {
        void onGameClick(TogetherRoomMoreResponse.DataBean.ListBean bean);
    }
}
