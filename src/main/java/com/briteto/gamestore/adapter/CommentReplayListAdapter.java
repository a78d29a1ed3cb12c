/*
 * Renders reply rows under a comment: the avatar, the nickname, the reply text, the time, and the
 * like icon with its count. Replies with is_at set are drawn with the replied-to nickname in a
 * highlight colour ahead of the remaining text. applyReplyNameSpan builds that text, and it uses
 * removeReplyName to drop the nickname from the body so it is not shown twice. Like taps, row taps
 * and taps on the more icon are each sent to a ReplyActionListener.
 */
package com.briteto.gamestore.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.ReplyCommentListRep;

import app.common.ImageLoadUtils;

import java.util.List;
import com.briteto.gamestore.R;

public class CommentReplayListAdapter extends BaseQuickAdapter<ReplyCommentListRep.DataBean.ListBean, BaseViewHolder> {
    /**
     * Every click handler calls this field, so it must be set before the first tap.
     */
    public ReplyActionListener listener;

    public CommentReplayListAdapter(int layoutResId, @Nullable List<ReplyCommentListRep.DataBean.ListBean> data, ReplyActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ReplyCommentListRep.DataBean.ListBean datBean) {
        ImageLoadUtils.loadImage(mContext, ((ImageView) baseViewHolder.getView(R.id.iv_head)), datBean.getHeadimg());
        baseViewHolder.setText(R.id.tv_name, datBean.getNickname());
        // Only is_at 0 shows the content as plain text. Any other value goes through the span
        // path.
        if (datBean.getIs_at() == 0) {
            //普通评论回复
            baseViewHolder.setText(R.id.tv_comment_con, datBean.getGame_content());
        } else {
            //@某人的回复，昵称高亮
            applyReplyNameSpan((TextView) baseViewHolder.getView(R.id.tv_comment_con), datBean.getReplay_nickname(), datBean.getGame_content());

        }

        baseViewHolder.setText(R.id.tv_time, datBean.getCreated_at());
        // is_like 1 picks the selected like image. Every other value shows the plain image.
        if (datBean.getIs_like() == 1) {
            baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_comment_detail_like_sel);

        } else {
            baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_comment_detail_like);

        }
        // The count is turned into a String first so setText does not treat the number as a
        // resource id.
        baseViewHolder.setText(R.id.tv_like_num,""+datBean.getLike());
        baseViewHolder.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLikeClick(datBean);

            }
        });
        // A tap anywhere on the row starts a reply to this item.
        baseViewHolder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReplyClick(datBean);

            }
        });
        // The more icon is passed along with the data so the listener has a view to anchor its
        // menu to.
        baseViewHolder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMenuClick(datBean,baseViewHolder.getView(R.id.iv_more));

            }
        });

    }

    /**
     * Builds the TextView text from two coloured parts: the nickname in _01CBFD, then the content
     * with that nickname removed, in _6E6F74. setHighlightColor(TRANSPARENT) stops a pressed span
     * from showing a highlight. The SpanUtils chain bound to the view with with(textView) writes
     * the result back to it on create().
     */
    public final void applyReplyNameSpan(TextView textView, String nickName, String originContent) {
        textView.setHighlightColor(Color.TRANSPARENT);
        int highLightColor = textView.getResources().getColor(R.color._01CBFD);
        SpanUtils.with(textView)
                .append(nickName)
                .setForegroundColor(textView.getResources().getColor(R.color._01CBFD))
                .append(removeReplyName(nickName, originContent))
                .setForegroundColor(textView.getResources().getColor(R.color._6E6F74))
                .create();

    }

    /**
     * String.replace removes every match, not just the leading one. nickName "Amy" with content
     * "Amy hi Amy" returns " hi ". nickName must be non-null, because replace throws on a null
     * target.
     */
    public final String removeReplyName(String nickName, String originContent) {
        return originContent.replace(nickName, "");
    }

    /**
     * onMenuClick also gets the view that was clicked so a menu can be positioned next to it.
     */
    public interface ReplyActionListener {
        void onMenuClick(ReplyCommentListRep.DataBean.ListBean data, View view);

        void onReplyClick(ReplyCommentListRep.DataBean.ListBean data);

        void onLikeClick(ReplyCommentListRep.DataBean.ListBean data);
    }
}
