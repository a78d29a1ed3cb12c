/*
 * Binds ranking list rows. Ranks 1 to 3 show a medal image, and other ranks show a zero-padded
 * rank number. Every row also shows the avatar, nickname and times. The medal and the number share
 * one slot, and which one is visible depends on whether the rank exceeds three.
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

public class UserRankListAdapter extends BaseQuickAdapter<UserRankListResponse.DataBean.RankingListBean, BaseViewHolder> {
    public UserRankListAdapter(int layoutResId, @Nullable List<UserRankListResponse.DataBean.RankingListBean> data){
        super(layoutResId,data);
    }

    @Override
    public void convert(BaseViewHolder holder, UserRankListResponse.DataBean.RankingListBean bean) {

        // Ranks 1 to 3 pick their medal, and any other rank writes the padded number into tv_rank
        // instead.
        switch(bean.getRanking()){
            case 1:
                holder.setImageResource(R.id.iv_medal,R.mipmap.ic_user_rank_medal_one);
                break;
            case 2:
                holder.setImageResource(R.id.iv_medal,R.mipmap.ic_user_rank_medal_two);
                break;
            case 3:
                holder.setImageResource(R.id.iv_medal,R.mipmap.ic_user_rank_medal_three);
                break;
            default:
                holder.setText(R.id.tv_rank,""+formatRanking(bean.getRanking()));


        }

        // Visibility is set after the switch. For rank 7 the text "07" shows and the medal hides.
        // For rank 2 the medal shows and tv_rank hides.
        if(bean.getRanking()>3){
            holder.getView(R.id.iv_medal).setVisibility(View.GONE);
            holder.getView(R.id.tv_rank).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_medal).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_rank).setVisibility(View.GONE);
        }
        ImageLoadUtils.loadImage(mContext, (ImageView) holder.getView(R.id.iv_head),bean.getHeadimg());

        holder.setText(R.id.tv_name,""+bean.getNickname());
        holder.setText(R.id.tv_times,bean.getTimes());

    }

    /**
     * Single digits gain a leading zero: 7 gives "07", while 12 stays "12". Any value below 10,
     * including a negative like -3, takes the padding branch, giving "0-3".
     */
    public final String formatRanking(int ranking) {
        // 判断数字的长度，不足两位数则在前面补零
        if (ranking < 10) {
            return "0" + String.valueOf(ranking);
        } else {
            return String.valueOf(ranking);
        }
    }
}
