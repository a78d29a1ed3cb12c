/*
 * Binds archive library entries into feed rows: uploader avatar and name, game name, time, a
 * styled score, price, sales, cover, optional description, comment and like counts, and a nested
 * list of replies. Row taps go to one ArLibraryActionListener: buy, detail, share, download, like,
 * and two separate comment entry points. The item's able_use flag chooses whether the row offers
 * buy and detail or a download button. The listener is called without null checks, so it must be
 * set before rows are tapped.
 */
package com.briteto.gamestore.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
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

public class ArLibraryAdapter  extends BaseQuickAdapter<ArchiveLibraryResponse.DataBean, BaseViewHolder> {

    /**
     * 监听
     */
    public ArLibraryAdapter.ArLibraryActionListener listener;

    public String label;

    public ArLibraryAdapter(int layoutResId, @Nullable List<ArchiveLibraryResponse.DataBean> data,ArLibraryActionListener listener) {
        super(layoutResId, data);
        this.label = label;
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, ArchiveLibraryResponse.DataBean item) {
        // A non-empty avatar URL is loaded with Glide using a center crop, full disk caching and
        // default_user_head as placeholder and error image; otherwise avatar_default is set
        // directly, so a recycled row never keeps an earlier user's picture.
        if(item.getHeadimg()!=null&&!item.getHeadimg().equals("")){
            RequestOptions options=  RequestOptions.centerCropTransform();
            Glide.with(mContext).load(item.getHeadimg()+"")
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_user_head)
                    .error(R.drawable.default_user_head)
                    .into((ImageView) helper.getView(R.id.iv_user_head));
        }else{
            ((ImageView) helper.getView(R.id.iv_user_head)).setImageDrawable( mContext.getResources().getDrawable(R.drawable.avatar_default));
        }
        helper.setText(R.id.tv_account_name, item.getNickname()+"");
        helper.setText(R.id.tv_game_name,item.getName());
        helper.setText(R.id.tv_time,item.getCreated_at()+"");
        //获取评分
        String content = item.getScore() + "分";
        // The leading digits of the score get CenterBoldScaleX and the rest gets
        // CenterNormalScaleX. For 10 or 10.0 the bold span covers two characters, so "10.0分"
        // becomes bold "10" and normal ".0分"; other scores get one bold character, so "8.5分"
        // becomes bold "8" and normal ".5分".
        SpannableString spannableString=new SpannableString(content);
        if(String.valueOf(item.getScore()).equals("10.0")||String.valueOf(item.getScore()).equals("10")){
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.CenterBoldScaleX), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.CenterNormalScaleX), 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            // A score of 0 or 0.0 is replaced by the text "10.0分" and styled like a score of ten.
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
        // The description block is collapsed with GONE when the text is null or empty, so it takes
        // no space in the row.
        if (item.getDesc()!=null&&!item.getDesc().equals("")){
            helper.getView(R.id.ll_desc).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_game_desc,""+item.getDesc());
        }else{
            helper.getView(R.id.ll_desc).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_game_commented,""+item.getComment_num());
        /*购买*/
        helper.getView(R.id.rv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBuyClick(item);
            }
        });
        /*档案详情*/
        helper.getView(R.id.rl_archive_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick(item);
            }
        });
        /*分享*/
        helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(item);
            }
        });
        // When able_use is 1 the buy and detail views are removed and the download view is shown
        // with its click handler; for any other value the buy and detail views come back and the
        // download view is hidden. Both branches set all three visibilities because rows are
        // recycled.
        if(item.getAble_use()==1){//可使用
            helper.getView(R.id.rv_buy).setVisibility(View.GONE);
            helper.getView(R.id.rl_archive_detail).setVisibility(View.GONE);
            helper.getView(R.id.ll_downloaded).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_downloaded).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDownloadClick(item);
                }
            });
        }else{
            helper.getView(R.id.rv_buy).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_archive_detail).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_downloaded).setVisibility(View.GONE);
        }
        /*弹出评论输入框*/
        helper.getView(R.id.ll_comment).setOnClickListener(v -> {//评论
           onTopClick(item, v);
        });
        helper.getView(R.id.rv_comment_more).setOnClickListener(v -> {//回复列表
            onBottomClick(item, v);
        });
        // A RecyclerView handles its own touches and does not fire its click listener on a tap, so
        // a GestureDetector turns each single tap into performClick. The touch listener returns
        // false so the list still receives the event and keeps scrolling. A new detector is built
        // on each bind.
        View commentList = helper.getView(R.id.rv_comment_more);
        GestureDetector tapDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return commentList.performClick();
            }
        });
        commentList.setOnTouchListener((tv, e) -> {
            tapDetector.onTouchEvent(e);
            return false;
        });
        // Replies are shown only when the list is non-null and non-empty. The nested list gets a
        // new layout manager and a GameDetailCommentInnerAdapter with an empty InnerReplyListener
        // on every bind. The summary text uses comment_num rather than the size of the replies
        // list, e.g. a comment_num of 12 gives "共12条回复>".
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

        helper.setText(R.id.tv_like_count,""+item.getLike_num());
        // is_like is compared as the string "1"; null or any other value shows the empty thumb
        // icon.
        if (item.getIs_like()!=null&&item.getIs_like().equals("1")) {
            helper.setImageResource(R.id.tv_like, R.drawable.ic_has_thumbup);
        }else{
            helper.setImageResource(R.id.tv_like, R.drawable.ic_no_thumbup);
        }
        /*点赞*/
        helper.getView(R.id.rv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(item);
            }
        });

    }
    /**
     * Both helpers ignore the tapped view and forward the same onCommentClick call.
     */
    private void onTopClick(ArchiveLibraryResponse.DataBean item, View v) {
        listener.onCommentClick(item);
    }

    private void onBottomClick(ArchiveLibraryResponse.DataBean item, View v) {
        listener.onCommentClick(item);
    }
    //监听点击事件
    public interface ArLibraryActionListener{
        /*按钮点击事件*/
        void onBuyClick(ArchiveLibraryResponse.DataBean item);
        /*显示评论输入框*/
        void onCommentClick(ArchiveLibraryResponse.DataBean item);
        /*档案详情*/
        void onDetailClick(ArchiveLibraryResponse.DataBean item);
        /*分享*/
        void onShareClick(ArchiveLibraryResponse.DataBean item);
        /*去下载*/
        void onDownloadClick(ArchiveLibraryResponse.DataBean item);
        /*点赞*/
        void onLikeClick(ArchiveLibraryResponse.DataBean item);
    }
}
