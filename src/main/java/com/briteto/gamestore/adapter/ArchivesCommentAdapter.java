/*
 * Binds comment entries into rows with user name and avatar, content, time and like count,
 * choosing a filled or empty thumb icon and forwarding icon taps to a CommentActionListener. The
 * listener field is public and is also read by the static getListener. The adapter calls the
 * listener without a null check. The constructor passes layout id 0 to the base adapter.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.ArchiveCommentListResponse;

public class ArchivesCommentAdapter extends BaseQuickAdapter<ArchiveCommentListResponse.DataBean, BaseViewHolder> {



    public CommentActionListener listener;
    public static CommentActionListener getListener(ArchivesCommentAdapter archivesCommentAdapter){
        return archivesCommentAdapter.listener;
    }


    protected ArchivesCommentAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, ArchiveCommentListResponse.DataBean item) {
        // Name and avatar are written only when has_user is present.
        if(item.getHas_user()!=null){
            helper.setText(R.id.tv_user_name, item.getHas_user().getNickname());
        }
        if(item.getHas_user()!=null){
            ImageLoadUtils.loadImage(mContext, helper.getView(R.id.iv_user_head),
                    item.getHas_user().getHeadimg());
        }
        helper.setText(R.id.tv_content, "" + item.getGame_content());
        helper.setText(R.id.tv_time, "" + item.getCreated_at());
        helper.setText(R.id.tv_like, "" + item.getLike());
        // A non-empty likes value always shows the filled icon; otherwise the like count decides,
        // so likes "" with like 3 shows filled and likes "" with like 0 shows empty.
        if(item.getLikes()!=null&&!item.getLikes().equals("")){
            helper.setImageResource(R.id.iv_like, R.drawable.ic_has_thumbup_new);
        }else{
            if(item.getLike()==0){
                helper.setImageResource(R.id.iv_like,R.drawable.ic_no_thumbup_new);
            }else{
                helper.setImageResource(R.id.iv_like,R.drawable.ic_has_thumbup_new);
            }
        }
        helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(item);
            }
        });
    }
    public interface CommentActionListener{


        void onLikeClick(ArchiveCommentListResponse.DataBean item);
    }
}
