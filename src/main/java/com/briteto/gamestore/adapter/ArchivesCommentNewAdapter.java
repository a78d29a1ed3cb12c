/*
 * Declares an adapter over reply comment entries whose bind step writes nothing to the row; its
 * protected constructor passes layout id 0.
 */
package com.briteto.gamestore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.ReplyCommentListRep;

public class ArchivesCommentNewAdapter extends BaseQuickAdapter<ReplyCommentListRep.DataBean.ListBean, BaseViewHolder> {


    protected ArchivesCommentNewAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, ReplyCommentListRep.DataBean.ListBean item) {


    }
}
