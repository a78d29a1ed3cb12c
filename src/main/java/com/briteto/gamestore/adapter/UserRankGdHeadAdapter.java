/*
 * Binds the avatar row heading a ranking board. Ranks 1 to 3 set their crown image, the avatar
 * loads from the item's head image URL, and a tap on any avatar calls the listener with no
 * arguments.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.UserRankListResponse;

import app.common.ImageLoadUtils;

import java.util.List;
import com.briteto.gamestore.R;

public class UserRankGdHeadAdapter extends BaseQuickAdapter<UserRankListResponse.DataBean.RankingListBean, BaseViewHolder> {
    /**
     * Supplied at construction and called on every avatar tap.
     */
    public HeadClickListener listener;

    public UserRankGdHeadAdapter(int layoutResId, @Nullable List<UserRankListResponse.DataBean.RankingListBean> data,HeadClickListener listener){
        super(layoutResId,data);
        this.listener = listener;
    }

    @Override
    public void convert (BaseViewHolder holder, UserRankListResponse.DataBean.RankingListBean bean){
            // A rank outside 1 to 3 matches no case, so iv_rank_medal is not set for that item.
            switch(bean.getRanking()){
                case 1:
                    holder.setImageResource(R.id.iv_rank_medal,R.mipmap.ic_gd_crown_one);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_rank_medal,R.mipmap.ic_gd_crown_two);
                    break;
                case 3:
                    holder.setImageResource(R.id.iv_rank_medal,R.mipmap.ic_gd_crown_three);
                    break;
            }

            ImageLoadUtils.loadImage(mContext, (ImageView) holder.getView(R.id.iv_head),bean.getHeadimg());

            holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onHeadClick();
                }
            });


        }

    /**
     * Carries no item or position, so the receiver cannot tell which avatar was tapped.
     */
    public interface HeadClickListener{
        public void onHeadClick();
    }


}
