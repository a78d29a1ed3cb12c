package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.UserRankListResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class UserRankListAdapter extends BaseQuickAdapter<UserRankListResponse.DataBean.RankingListBean, BaseViewHolder> {
    public UserRankListAdapter(int layoutResId, @Nullable List<UserRankListResponse.DataBean.RankingListBean> data){
        super(layoutResId,data);
    }

    @Override
    public void convert(BaseViewHolder holder, UserRankListResponse.DataBean.RankingListBean bean) {

        // Ranks 1 to 3 get a badge image. Every other value, including 0 and negatives, gets a
        // zero-padded number as text.
        switch(bean.getRanking()){
            case 1:
                holder.setImageResource(2131297445,2131624597);
                break;
            case 2:
                holder.setImageResource(2131297445,2131624599);
                break;
            case 3:
                holder.setImageResource(2131297445,2131624598);
                break;
            default:
                holder.setText(2131299352,""+formatRanking(bean.getRanking()));


        }

        // Visibility is decided separately from the switch. Ranks 3 and below, including 0 and
        // negatives, show the image view and hide the number text.
        if(bean.getRanking()>3){
            holder.getView(2131297445).setVisibility(View.GONE);
            holder.getView(2131299352).setVisibility(View.VISIBLE);
        }else{
            holder.getView(2131297445).setVisibility(View.VISIBLE);
            holder.getView(2131299352).setVisibility(View.GONE);
        }
        ImageLoadUtils.loadImage(mContext, (ImageView) holder.getView(2131297427),bean.getHeadimg());

        holder.setText(2131299299,""+bean.getNickname());
        // getTimes() goes to setText without the "" + used for the nickname.
        holder.setText(2131299226,bean.getTimes());

    }

    /**
     * Pads to two digits: 7 becomes "07" and 12 stays "12". Negative values are also below 10, so
     * -1 becomes "0-1".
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
