/*
 * Binds reply comments into rows with avatar, nickname, content, time, a like icon and a like
 * count, and forwards like, reply and more taps to a ReplyActionListener. When a reply is
 * addressed to someone (is_at not 0), setReplyText rebuilds the content so that the addressed
 * nickname comes first in its own color, and stripNickname removes that nickname from the body.
 */
package com.briteto.gamestore.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.ReplyCommentListRep;

import java.util.List;

public class ArcCommentReplayListAdapter extends BaseQuickAdapter<ReplyCommentListRep.DataBean.ListBean, BaseViewHolder> {

    public ArcCommentReplayListAdapter.ReplyActionListener listener;

    public ArcCommentReplayListAdapter(int layoutResId, @Nullable List<ReplyCommentListRep.DataBean.ListBean> data, ArcCommentReplayListAdapter.ReplyActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, ReplyCommentListRep.DataBean.ListBean item) {
        ImageLoadUtils.loadImage(mContext,helper.getView(R.id.iv_user_head),
                item.getHeadimg());
        helper.setText(R.id.tv_account_name, item.getNickname());
        // With is_at equal to 0 the raw content is shown; any other value takes the two-color
        // path.
        if (item.getIs_at()== 0) {
            helper.setText(R.id.tv_content, item.getGame_content());
        } else {
            setReplyText(helper.getView(R.id.tv_content), item.getReplay_nickname(), item.getGame_content());
        }
        helper.setText(R.id.tv_time,item.getCreated_at());
        // is_like is an int here: 1 shows the filled mini thumb, and any other value shows the
        // empty one.
        if (item.getIs_like() == 1) {
            helper.setImageResource(R.id.iv_like, R.drawable.ic_has_thumbup_mini);
        } else {
            helper.setImageResource(R.id.iv_like, R.drawable.ic_thumbup_mini);
        }
        helper.setText(R.id.tv_like_count,""+item.getLike());

        helper.getView(R.id.rv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(item);
            }
        });
        helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReplyClick(item);
            }
        });
        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button's own view is passed along with the item, so the listener
                // receives the view that was tapped.
                listener.onMoreClick(item, helper.getView(R.id.iv_more));
            }
        });
    }

    /**
     * 设置拼好的评论（不能包含去除后的昵称）
     * @param nickName  要去除的名字
     */
    public final void setReplyText(TextView desText, String nickName, String gameContent) {
        desText.setHighlightColor(Color.TRANSPARENT);
        desText.getResources().getColor(R.color.color_3057CA);
        // Builds the nickname in color_3057CA followed by the stripped content in color_606064.
        // Example: nickname "ab" and content "ab hi ab" give "ab" in the first color followed by "
        // hi " in the second.
        SpanUtils.with(desText)
                .append(nickName)
                .setForegroundColor(desText.getResources().getColor(R.color.color_3057CA))
                .append(stripNickname(nickName,gameContent))
                .setForegroundColor(desText.getResources().getColor(R.color.color_606064))
                .create();
    }
    /**
     * 去除掉名字
     */
    public final String stripNickname(String nickname,String gameContent) {
        // String.replace removes every occurrence of the nickname, not just a leading one, and
        // both arguments must be non-null or the call throws NullPointerException.
        return gameContent.replace(nickname,"");
    }
    public interface ReplyActionListener{
        void onMoreClick(ReplyCommentListRep.DataBean.ListBean item,View v);
        void onReplyClick(ReplyCommentListRep.DataBean.ListBean item);
        void onLikeClick(ReplyCommentListRep.DataBean.ListBean item);
    }
}
