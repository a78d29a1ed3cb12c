/*
 * Shows the detail tab of a game page: the game introduction, the first user comment with its
 * replies, and a horizontal list of similar games. Views are bound once in onCreateView, but their
 * content arrives later through EventBus TypeInfo events. Each event makes the fragment pull the
 * matching data from its host GameDetailActivity: "1" for comments, "2" for game detail, "3" for
 * similar games. The fragment registers when its view is created and unregisters when the view is
 * destroyed. Clicks go back to the host activity, open a comment detail screen, or open a report
 * menu for the comment's author.
 */
package com.briteto.gamestore.ui.fragment.gamedetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.base.BaseFragment;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GameDetailCommentInnerAdapter;
import com.briteto.gamestore.adapter.GameDetailSimilarAdpater;
import com.briteto.gamestore.bean.GameCommentListResponse;
import com.briteto.gamestore.bean.GameDetailResponse;
import com.briteto.gamestore.bean.SimilarGameListResponse;
import com.briteto.gamestore.ui.activity.CommentDetailActivity;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.dialog.UserReportDialog;

import app.common.AppHelper;
import app.common.ImageLoadUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.TypeInfo;

/**
 * 游戏详情详情页面
 */
public class GameDetailDetailFragment extends BaseFragment {
    public TextView introText;
    public RecyclerView similarList;
    public RatingBar ratingBar;
    public TextView createdAtText, nicknameText, durationText, contentText, likeCountText, replyCountText, replyCountLabel, openGameDetailText;
    public ImageView likeIcon, reportButton;
    public LinearLayout commentLayout, replyContainer;
    public RecyclerView replyList;
    public View commentContent, commentClickArea;
    public ImageView avatar;
    public GameDetailSimilarAdpater similarAdapter;
    /**
     * Last data pulled from the host activity. comments stays null until the first type "1" event,
     * which is why the comment click handler checks it.
     */
    public GameDetailResponse gameDetail;
    public GameCommentListResponse comments;
    public SimilarGameListResponse similarGames;
    /**
     * Popup from the most recent showReportPopup call. Each call replaces it, and its own menu
     * item reads it to dismiss the menu before opening the report dialog.
     */
    public PopupWindow reportPopup = null;
    /**
     * Builds a new one-item drop-down menu under the tapped view on every call. Tapping the item
     * closes the menu and opens a UserReportDialog for the given user key.
     */
    public final void showReportPopup(View anchor, String userKey) {
        // 加载弹窗布局
        @SuppressLint("InflateParams") 
        View popupView = getLayoutInflater().inflate(R.layout.report_menu_layout, null);

        // 设置 IMG
        ImageView imageView = popupView.findViewById(R.id.menu_bg);
        imageView.setImageResource(R.mipmap.room_msg_menu_bg_down);

        // 设置点击事件
        popupView.findViewById(R.id.report_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(reportPopup != null) {
                    if(reportPopup.isShowing()){
                        reportPopup.dismiss();
                    }
                }
                //进入 添加举报内容界面
                UserReportDialog userReportDialog = new UserReportDialog(getActivity(), userKey, 3);
                userReportDialog.show();

            }
        });

        // 创建 PopupWindow
        reportPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 显示在目标布局下方
        reportPopup.showAsDropDown(anchor,-30,0,Gravity.CENTER);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_detail, container, false);
        // EventBus throws if the same subscriber registers twice, so the fragment registers only
        // when it is not already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        bindViews(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops later events from writing into views that no longer belong to a
        // live layout.
        if(EventBus.getDefault() != null){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because every branch writes to views. The event carries only a type,
     * and the data itself is read back from the host activity, so the host must be a
     * GameDetailActivity.
     */
    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onEvent(TypeInfo json) {
        //1评论 2游戏
        if(json.getType().equals("1")) {
            //评论
            comments = ((GameDetailActivity) getActivity()).getCommentList();
            // With no data or an empty list, both comment views are hidden and nothing else is
            // filled in.
            if(comments.getData() == null || comments.getData().getList().size() < 1){
                commentContent.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);
                return;
            }else{
                commentContent.setVisibility(View.VISIBLE);
                commentLayout.setVisibility(View.VISIBLE);
            }
            if(comments.getData().getList() != null && comments.getData().getList().size() > 0){
                // Only the first comment in the list is shown in this tab.
                GameCommentListResponse.DataBean.ListBean comment = comments.getData().getList().get(0);
                contentText.setText(comment.getGame_content());
                nicknameText.setText(""+comment.getNickname());
                ImageLoadUtils.loadImage(getActivity(),avatar,comment.getHeadimg());
                ratingBar.setRating(AppHelper.divideByTwo(comment.getGame_score()));
                durationText.setText("游戏时长:"+comment.getTotal_times());
                createdAtText.setText(""+comment.getCreated_at());
                likeCountText.setText(""+comment.getLike());
                replyCountText.setText(""+comment.getTotal_comment());
                // is_like == 1 shows the selected thumb icon; any other value shows the normal
                // one.
                if(comment.getIs_like() == 1){
                    likeIcon.setImageResource(R.mipmap.ic_msg_thumb_up_sel);
                }else{
                    likeIcon.setImageResource(R.mipmap.ic_msg_thumb_up_nor);
                }
                // The listener captures this event's first comment. A later type "1" event
                // replaces it, so the report always targets the author of the comment currently
                // shown.
                reportButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 显示弹窗
                        showReportPopup(v, comment.getUser_key());
                    }
                });
                //默认展开评论详情
                if(comment.getReplay_comment() != null && comment.getReplay_comment().size() > 0){
                    // Replies are expanded by default when the first comment has any. Otherwise
                    // the reply container is hidden.
                    replyContainer.setVisibility(View.VISIBLE);
                    replyList.setLayoutManager(new LinearLayoutManager(activity));
                    GameDetailCommentInnerAdapter adapter = new GameDetailCommentInnerAdapter(R.layout.item_game_detail_inner_comment, comment.getReplay_comment(), new GameDetailCommentInnerAdapter.InnerReplyListener() {
                    });
                    replyList.setAdapter(adapter);
                    // The label uses total_comment, not the size of the reply list, so it can
                    // count more replies than the inner list shows.
                    replyCountLabel.setText("共"+comment.getTotal_comment()+"条回复>");
                }else{
                    replyContainer.setVisibility(View.GONE);
                }

            }
        }else if(json.getType().equals("2")) {
            gameDetail = ((GameDetailActivity) getActivity()).getGameDetailData();
            // Strips the p tags and turns br tags into spaces before trimming. For example,
            // "<p>Fun<br>game</p>" becomes "Fun game".
            introText.setText("" + gameDetail.getData().getGameIntroduce().replace("<p>","").replace("</p>","").replace("<br>"," ").replace("</br>"," ").toString().trim());
        }else if(json.getType().equals("3")){
            similarGames = ((GameDetailActivity) getActivity()).getSimilarGames();
            // Replaces the similar-games adapter contents with the activity's current list.
            similarAdapter.setNewData(similarGames.getData());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finds every view and wires the click handlers. It must run before any event arrives, because
     * onEvent writes to these fields.
     */
    public final void bindViews(View view) {
        introText = view.findViewById(R.id.gameDescription);
        openGameDetailText = view.findViewById(R.id.open_game_detail);
        avatar = view.findViewById(R.id.avatar);
        nicknameText = view.findViewById(R.id.nickname);
        ratingBar = view.findViewById(R.id.ratingBar);
        durationText = view.findViewById(R.id.duration);
        contentText = view.findViewById(R.id.content);
        createdAtText = view.findViewById(R.id.created_at);
        similarList = view.findViewById(R.id.similar_list);
        likeIcon = view.findViewById(R.id.like);
        likeCountText = view.findViewById(R.id.like_count);
        ImageView message_more_menu = view.findViewById(R.id.message_more_menu);
        replyCountText = view.findViewById(R.id.reply_count);
        commentLayout = view.findViewById(R.id.commentLayout);
        commentContent = view.findViewById(R.id.commentContent);
        reportButton = view.findViewById(R.id.report);
        replyList = view.findViewById(R.id.reply_list);
        replyContainer = view.findViewById(R.id.replyContainer);
        replyCountLabel = view.findViewById(R.id.reply_count_label);
        commentClickArea = view.findViewById(R.id.commentClickArea);
        // Switches the host activity to its comment tab.
        openGameDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GameDetailActivity)getActivity()).selectCommentTab();
            }
        });
        commentClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a type "1" event has loaded at least one comment. After that
                // it opens the detail screen for the first comment's id.
                if(comments == null || comments.getData() == null || comments.getData().getList() == null || comments.getData().getList().size() <= 0){
                    return;
                }
                CommentDetailActivity.launch(getActivity(),(""+comments.getData().getList().get(0).getComment_id()),true);
            }
        });
        // The similar games scroll horizontally in one row.
        similarList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        similarAdapter = new GameDetailSimilarAdpater(R.layout.item_game_detail_similar, new ArrayList<>(), new GameDetailSimilarAdpater.SimilarGameListener() {
            @Override
            public void onSimilarGameClick(SimilarGameListResponse.DataDTO dto) {
                // Closes the current detail screen, then opens a detail screen for the tapped game
                // id, so detail screens replace one another instead of stacking.
                getActivity().finish();
                GameDetailActivity.launchGameDetail(getActivity(),String.valueOf(dto.getId()));
            }
        });
        similarList.setAdapter(similarAdapter);
    }

    public final void initData() {

    }

    @Override
    public void initView() {
    }
}
