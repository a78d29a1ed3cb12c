/*
 * Renders the short reply lines shown inside a game comment. Each reply is the author's nickname
 * followed by a colon, then the reply text with the replied-to nickname removed. Rows have no
 * click handling.
 */
package com.briteto.gamestore.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.ReplayCommentBean;

import java.util.List;
import com.briteto.gamestore.R;

//游戏详情--评论回复数据适配器
public class GameDetailCommentInnerAdapter extends BaseQuickAdapter<ReplayCommentBean, BaseViewHolder> {

    public GameDetailCommentInnerAdapter(int layoutResId, @Nullable List<ReplayCommentBean> data, InnerReplyListener listener) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ReplayCommentBean replayCommentBean) {
        baseViewHolder.setText(R.id.tv_name, "" + replayCommentBean.getNickname() + ":");
        // replace removes every occurrence of getReplay_nickname(), and it throws if that value is
        // null. Nickname "Bo" with text "Bo nice" shows " nice".
        baseViewHolder.setText(R.id.tv_comment_con, "" + replayCommentBean.getGame_content().replace(replayCommentBean.getReplay_nickname(), ""));

    }

    public interface InnerReplyListener {


    }
}
