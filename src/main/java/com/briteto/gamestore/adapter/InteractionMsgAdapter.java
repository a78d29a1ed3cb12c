/*
 * Binds one like-or-comment message row: an avatar from img_url or a default head image, an unread
 * marker shown unless is_read is "1", the nickname, title, date and description text, and a tap on
 * item_layout passed to the listener with the bound entry.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.LikeAndCommentRep;

import app.common.ImageLoadUtils;

import java.util.List;

public class InteractionMsgAdapter extends BaseQuickAdapter<LikeAndCommentRep.DataBean.ListBean, BaseViewHolder> {
    public OnInteractionItemClickListener clickListener;
    public InteractionMsgAdapter(int layoutResId, @Nullable List<LikeAndCommentRep.DataBean.ListBean> data,OnInteractionItemClickListener itemClickListener) {
        super(layoutResId, data);
        this.clickListener=itemClickListener;
    }
    @Override
    public void convert(BaseViewHolder helper, LikeAndCommentRep.DataBean.ListBean item) {
        // A null or empty img_url falls back to ic_default_head. Setting it in the else branch
        // keeps a recycled row from showing the previous user's avatar.
        if (item.getImg_url()!=null && !item.getImg_url().equals("")){
            ImageLoadUtils.loadImage(mContext,(ImageView) helper.getView(R.id.imageView),item.getImg_url());
        }else {
            helper.setImageResource(R.id.imageView,R.mipmap.ic_default_head);
        }
        // getIs_read() must be non-null. "1" hides the marker, and every other value, such as "0"
        // or "", shows it.
        if (item.getIs_read().equals("1")){
            helper.getView(R.id.is_read).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.is_read).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.game_name,item.getNickname());
        helper.setText(R.id.game_titles,item.getTitle());
        helper.setText(R.id.time_text,item.getDate());
        helper.setText(R.id.desc_text,item.getDesc());
        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(item);
            }
        });
    }
    public interface OnInteractionItemClickListener{
        void onItemClick(LikeAndCommentRep.DataBean.ListBean dto);
    }
}
