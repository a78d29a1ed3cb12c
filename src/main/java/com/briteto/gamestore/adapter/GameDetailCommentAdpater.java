/*
 * Renders game comments with the user's name and avatar, a rating, the text, the time, the
 * play-time line and the like and comment counts. Taps on the like icon, the row and the more icon
 * go to a CommentItemListener. When a comment has replies, the row shows a nested RecyclerView
 * using GameDetailCommentInnerAdapter, along with a total-replies link.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.GameCommentListResponse;

import app.common.AppHelper;
import app.common.ImageLoadUtils;

import java.util.List;
import com.briteto.gamestore.R;

//游戏详情-游戏评论数据适配器
public class GameDetailCommentAdpater extends BaseQuickAdapter<GameCommentListResponse.DataBean.ListBean, BaseViewHolder> {
    /**
     * Every click handler calls this field, so it must be set before the first tap.
     */
    public CommentItemListener listener;

    public GameDetailCommentAdpater(int layoutResId, @Nullable List<GameCommentListResponse.DataBean.ListBean> data, CommentItemListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameCommentListResponse.DataBean.ListBean listBean) {

        baseViewHolder.setText(R.id.tv_user_name, "" + listBean.getNickname());
        // A null or empty avatar URL shows the bg_enpty_head image and skips the network load.
        if (listBean.getHeadimg() == null || listBean.getHeadimg().equals("")) {
            baseViewHolder.setImageResource(R.id.iv_head_img, R.mipmap.bg_enpty_head);
        } else {
            ImageLoadUtils.loadImage(mContext, ((ImageView) baseViewHolder.getView(R.id.iv_head_img)), listBean.getHeadimg());

        }
        ((RatingBar) baseViewHolder.getView(R.id.rating_bar)).setRating(AppHelper.divideByTwo(listBean.getGame_score()));
        baseViewHolder.setText(R.id.tv_comment_content, "" + listBean.getGame_content());
        baseViewHolder.setText(R.id.tv_comment_time, "" + listBean.getCreated_at());
        // getTotal_times() is added as-is after the fixed label, with no unit formatting.
        baseViewHolder.setText(R.id.tv_play_duration, "游戏时长:" + listBean.getTotal_times());
        baseViewHolder.setText(R.id.tv_like_num, "" + listBean.getLike()); //点赞数
        baseViewHolder.setText(R.id.tv_comment_num, "" + listBean.getTotal_comment()); //评论数
        if (listBean.getIs_like() == 1) {
            baseViewHolder.setImageResource(R.id.iv_like_comment, R.mipmap.ic_comment_like_sel);

        } else {
            baseViewHolder.setImageResource(R.id.iv_like_comment, R.mipmap.ic_comment_like);

        }

        baseViewHolder.getView(R.id.iv_like_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLikeClick(listBean);

            }
        });

        baseViewHolder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(listBean);

            }
        });


        // The tapped view is passed along so the listener can anchor a popup to it.
        baseViewHolder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更多选项
                listener.onMoreClick(view, listBean);

            }
        });
        // The nested list is shown only when replies are present and non-empty. Null or an empty
        // list hides ll_reply.
        if (listBean.getReplay_comment() != null && listBean.getReplay_comment().size() > 0) {
            baseViewHolder.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            RecyclerView rv = baseViewHolder.getView(R.id.rv);
            // A new layout manager and inner adapter are created on each bind, so a recycled row
            // never shows the previous comment's replies.
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            GameDetailCommentInnerAdapter innerAdapter = new GameDetailCommentInnerAdapter(R.layout.item_game_comment_inner, listBean.getReplay_comment(), new GameDetailCommentInnerAdapter.InnerReplyListener() {
            });
            rv.setAdapter(innerAdapter);
            // The count comes from getTotal_comment(), not from the number of replies shown. Three
            // shown replies with a total of 12 reads "共12条回复>".
            baseViewHolder.setText(R.id.tv_total_replay, "共" + listBean.getTotal_comment() + "条" + "回复>");
        } else {
            baseViewHolder.getView(R.id.ll_reply).setVisibility(View.GONE);
        }

    }

    public interface CommentItemListener {
        void onLikeClick(GameCommentListResponse.DataBean.ListBean listBean);

        void onItemClick(GameCommentListResponse.DataBean.ListBean listBean);

        void onMoreClick(View view, GameCommentListResponse.DataBean.ListBean data);
    }
}
