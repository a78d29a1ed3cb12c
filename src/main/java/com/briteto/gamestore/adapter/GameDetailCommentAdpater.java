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

//游戏详情-游戏评论数据适配器
public class GameDetailCommentAdpater extends BaseQuickAdapter<GameCommentListResponse.DataBean.ListBean, BaseViewHolder> {
    /**
     * Required. The like, row and more handlers all call it without checking.
     */
    public CommentItemListener listener;

    public GameDetailCommentAdpater(int layoutResId, @Nullable List<GameCommentListResponse.DataBean.ListBean> data, CommentItemListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameCommentListResponse.DataBean.ListBean listBean) {

        baseViewHolder.setText(2131299446, "" + listBean.getNickname());
        // A null or empty avatar URL falls back to the default image.
        if (listBean.getHeadimg() == null || listBean.getHeadimg().equals("")) {
            baseViewHolder.setImageResource(2131297523, 2131623949);
        } else {
            ImageLoadUtils.loadImage(mContext, ((ImageView) baseViewHolder.getView(2131297523)), listBean.getHeadimg());

        }
        ((RatingBar) baseViewHolder.getView(2131298654)).setRating(AppHelper.divideByTwo(listBean.getGame_score()));
        // Appending "" makes null fields show as the text "null".
        baseViewHolder.setText(2131299172, "" + listBean.getGame_content());
        baseViewHolder.setText(2131299176, "" + listBean.getCreated_at());
        baseViewHolder.setText(2131299340, "游戏时长:" + listBean.getTotal_times());
        baseViewHolder.setText(2131299272, "" + listBean.getLike()); //点赞数
        baseViewHolder.setText(2131299175, "" + listBean.getTotal_comment()); //评论数
        // Only 1 counts as liked.
        if (listBean.getIs_like() == 1) {
            baseViewHolder.setImageResource(2131299271, 2131624052);

        } else {
            baseViewHolder.setImageResource(2131299271, 2131624051);

        }

        baseViewHolder.getView(2131299271).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLikeClick(listBean);

            }
        });

        baseViewHolder.getView(2131298036).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(listBean);

            }
        });


        // The clicked view is passed first, ahead of the row data.
        baseViewHolder.getView(2131297485).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更多选项
                listener.onMoreClick(view, listBean);

            }
        });
        // The reply block is hidden when the list is null or empty. Otherwise a new layout manager
        // and inner adapter are created on every bind.
        if (listBean.getReplay_comment() != null && listBean.getReplay_comment().size() > 0) {
            baseViewHolder.getView(2131298111).setVisibility(View.VISIBLE);
            RecyclerView rv = baseViewHolder.getView(2131298770);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            // The inner listener is an empty implementation, so reply rows have no click handling.
            GameDetailCommentInnerAdapter innerAdapter = new GameDetailCommentInnerAdapter(2131493280, listBean.getReplay_comment(), new GameDetailCommentInnerAdapter.InnerReplyListener() {
            });
            rv.setAdapter(innerAdapter);
            // The header uses total_comment, not the number of inline replies. For example, 3
            // inline replies with a total of 12 read "共12条回复>".
            baseViewHolder.setText(2131299435, "共" + listBean.getTotal_comment() + "条" + "回复>");
        } else {
            baseViewHolder.getView(2131298111).setVisibility(View.GONE);
        }

    }

    public interface CommentItemListener {
        void onLikeClick(GameCommentListResponse.DataBean.ListBean listBean);

        void onItemClick(GameCommentListResponse.DataBean.ListBean listBean);

        void onMoreClick(View view, GameCommentListResponse.DataBean.ListBean data);
    }
}
