/*
 * Binds archives listed as already bought into rows with the same view ids that ArLibraryAdapter
 * fills. Avatar, names, time, styled score, price, sales, cover, description and reply list are
 * filled much the same way. The buy, detail and download views are hidden on every row, so the
 * listener only receives share, comment and like taps. The listener is called without null checks
 * and must be set before rows are tapped.
 */
package com.briteto.gamestore.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.ArchiveLibraryResponse;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 档案库中的购买过的档案
 */
public class ArLibraryAlreadyBuyAdapter extends BaseQuickAdapter<ArchiveLibraryResponse.DataBean, BaseViewHolder> {

    /**
     * 监听
     */
    public ArLibraryAlreadyBuyAdapter.ArLibraryBuyActionListener listener;

    public ArLibraryAlreadyBuyAdapter(int layoutResId, @Nullable List<ArchiveLibraryResponse.DataBean> data,ArLibraryBuyActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, ArchiveLibraryResponse.DataBean item) {
        // Non-empty avatar URLs go through Glide with center crop and full disk caching. An empty
        // or null URL falls back to default_user_head, the same image used as placeholder and
        // error image, where ArLibraryAdapter falls back to avatar_default.
        if(item.getHeadimg()!=null&&!item.getHeadimg().equals("")){
            RequestOptions options=  RequestOptions.centerCropTransform();
            Glide.with(mContext).load(item.getHeadimg()+"")
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_user_head)
                    .error(R.drawable.default_user_head)
                    .into((ImageView) helper.getView(R.id.iv_user_head));
        }else{
            helper.setImageResource(R.id.iv_user_head, R.drawable.default_user_head);
        }
        helper.setText(R.id.tv_game_name,item.getName());
        helper.setText(R.id.tv_account_name, item.getNickname()+"");
        helper.setText(R.id.tv_time,item.getCreated_at()+"");

        String content = item.getScore() + "分";
        // Same score styling as ArLibraryAdapter: a ten such as "10.0分" gets a two-character bold
        // span over "10", and a zero is shown as "10.0分". Any other value, e.g. "9.0分", gets only
        // its first character bold and the rest, ".0分", in the normal style.
        SpannableString spannableString=new SpannableString(content);
        if(String.valueOf(item.getScore()).equals("10.0")||String.valueOf(item.getScore()).equals("10")){
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.CenterBoldScaleX), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.CenterNormalScaleX), 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            if(String.valueOf(item.getScore()).equals("0")||String.valueOf(item.getScore()).equals("0.0")){
                spannableString=new SpannableString("10.0分");
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.CenterBoldScaleX), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.CenterNormalScaleX), 2, "10.0分".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.CenterBoldScaleX), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.CenterNormalScaleX), 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        ((TextView) helper.getView(R.id.tv_game_score)).setText(spannableString, TextView.BufferType.SPANNABLE);


        helper.setText(R.id.tv_buy_price,""+item.getPrice());
        helper.setText(R.id.tv_buy_xiaoliang,"销量:"+item.getSales());
        //封面
        ImageLoadUtils.load(helper.getView(R.id.iv_game_icon),
                item.getGameImg());
        // The description is always set here, with no branch that hides its block when the text is
        // empty.
        helper.setText(R.id.tv_game_desc,""+item.getDesc());
        helper.setText(R.id.tv_game_commented,""+item.getComment_num());
        // Buy, detail and download views are hidden for every row, which is why
        // ArLibraryBuyActionListener has no buy, detail or download callbacks.
        helper.getView(R.id.rv_buy).setVisibility(View.GONE);
        helper.getView(R.id.rl_archive_detail).setVisibility(View.GONE);
       /*分享*/
        helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(item);
            }
        });
        helper.getView(R.id.ll_downloaded).setVisibility(View.GONE);
        helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(item);
            }
        });
        helper.setText(R.id.tv_like_count,""+item.getLike_num());
        // The nested replies list is built only when replies exist, with a fresh layout manager
        // and a GameDetailCommentInnerAdapter using an empty InnerReplyListener. The summary shows
        // comment_num, e.g. "共5条回复>", rather than the number of replies in the list. Without
        // replies the whole bottom block is removed.
        if(item.getReplay_comment()!=null&&item.getReplay_comment().size()>0){
            helper.getView(R.id.rl_bottom).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = helper.getView(R.id.rv_comment_more);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            GameDetailCommentInnerAdapter innerAdapter=new GameDetailCommentInnerAdapter(R.layout.semi_item_inner_comment_new, item.getReplay_comment(), new GameDetailCommentInnerAdapter.InnerReplyListener() {
            });
            recyclerView.setAdapter(innerAdapter);
            helper.setText(R.id.tv_show_voice_duration,"共"+item.getComment_num()+"条回复>");
        }else{
            helper.getView(R.id.rl_bottom).setVisibility(View.GONE);
        }
        /*点赞*/
        helper.getView(R.id.rv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(item);
            }
        });
    }
    //监听点击事件
    public interface ArLibraryBuyActionListener{
        /*显示评论输入框*/
        void onCommentClick(ArchiveLibraryResponse.DataBean item);
        /*分享*/
        void onShareClick(ArchiveLibraryResponse.DataBean item);
        /*点赞*/
        void onLikeClick(ArchiveLibraryResponse.DataBean item);
    }
}
