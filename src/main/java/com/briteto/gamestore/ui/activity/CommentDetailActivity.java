/*
 * Shows one top-level comment with a paged list of its replies, and lets the user sort the
 * replies, like the top comment or a reply, post a reply through an input dialog, and report a
 * user. launch puts the comment id and the start-game flag into the intent, and onCreate reads
 * them; initRecyclerView then builds the list and asks for the first page. Every list request goes
 * through requestComments, which reads the shared fields page and orderType. The presenter answers
 * in showReplyList, which fills the header and hands the list to handleCommentList, where
 * refreshMode decides whether the page replaces or extends the list. Likes and replies also go
 * through the presenter and come back through onCommentLiked and onCommentSent.
 */
package com.briteto.gamestore.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.RequestParams;

import app.common.ImageLoadUtils;

import app.model.ActivityEvent;

import utils.ListUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.utils.Log;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.CommentReplayListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.ReplyCommentListRep;
import com.briteto.gamestore.ui.contract.CommentDetailContract;
import com.briteto.gamestore.ui.dialog.UserReportDialog;
import com.briteto.gamestore.ui.model.CommentDetailModel;
import com.briteto.gamestore.ui.presenter.CommentDetailPresenter;
import com.briteto.gamestore.weight.dialog.together.InputDialogUtils;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarUtils;

/**
 * 评论详情页面
 *
 */
public class CommentDetailActivity extends BaseActivity<CommentDetailPresenter, CommentDetailModel>
        implements CommentDetailContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.mSwiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.ry_comment)
    public RecyclerView ry_comment;


    @BindView(R.id.iv_user_head)
    public ImageView iv_user_head;
    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.iv_report)
    public ImageView iv_report;
    @BindView(R.id.iv_game)
    public ImageView iv_game;
    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    @BindView(R.id.tv_game_time)
    public TextView tv_game_time;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_newest)
    public TextView tv_newest;
    @BindView(R.id.tv_hotest)
    public TextView tv_hotest;
    @BindView(R.id.tv_at)
    public TextView tv_at;
    @BindView(R.id.tv_like_num)
    public TextView tv_like_num;
    @BindView(R.id.iv_like)
    public ImageView iv_like;
    @BindView(R.id.tv_comment_num)
    public TextView tv_comment_num;
    @BindView(R.id.iv_comment)
    public ImageView iv_comment;

    @BindView(R.id.tv_start_game)
    public TextView tv_start_game;
    @BindView(R.id.ll_like)
    public LinearLayout ll_like;

    /**
     * Id of the top-level comment, taken from the "comment_id" extra; it goes into every list
     * request and into the top-level like and reply.
     */
    public String commentId = "";
    public CommentReplayListAdapter commentAdapter;

    /**
     * One-based page number. Load-more raises it, while tab changes, pull-to-refresh and a sent
     * reply reset it to 1. showError lowers it again when a load-more fails.
     */
    public int page = 1;
    /**
     * "update" makes handleCommentList replace the adapter data; any other value ("down", set by
     * load-more) appends the page instead.
     */
    public String refreshMode = "update";//刷新方式
    /**
     * The tabs set it to "1" for newest, "2" for hottest and "3" for the at tab; it is sent as the
     * "order" parameter.
     */
    public String orderType = "1";//排序类型
    public InputDialogUtils inputDialog;
    //输入框回复的类型
    public String replyFlag;
    public String replyContent = "";
    //是否可以开始游戏
    public Boolean canStartGame;
    /**
     * Holds the report popup opened most recently; each call to showReportPopupView replaces it
     * with a new one.
     */
    public PopupWindow popupWindow = null;

    //回复的评论item
    public ReplyCommentListRep.DataBean.ListBean currentComment;
    //评论详情的数据
    public ReplyCommentListRep commentDetailData = null;

    /**
     * Kept so onCommentSent can clear the text after a reply goes through.
     */
    public EditText replyEditText = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void initView() {

    }

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that every later step of onCreate touches; the Unbinder is
        // kept so onDestroy can release them.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,true);
        commentId = getIntent().getStringExtra("comment_id");
        // Defaults to false when the activity was started without this extra.
        canStartGame = getIntent().getBooleanExtra("isCanStart",false);
        // Greys all three tabs and then highlights "newest", so the tabs match the default
        // orderType "1".
        resetSortTabs();
        highlightTab(tv_newest);
        tv_title.setText("评论详情");
        if(canStartGame){
            tv_start_game.setVisibility(View.VISIBLE);
        }else{
            tv_start_game.setVisibility(View.GONE);
        }
        // Besides building the list, this sends the request for the first page.
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bound view references and click listeners that the generated binding set up.
        unbinder.unbind();
    }

/**
 * Each of the three sort tabs resets page to 1 with refreshMode "update", so the new order
 * replaces the list rather than being appended to it.
 */
@OnClick({R.id.iv_back,R.id.iv_report,R.id.tv_newest,R.id.tv_hotest,R.id.tv_at,R.id.ll_like,R.id.tv_start_game,R.id.tv_input})
    public void onViewClicked(View view){
    switch (view.getId()) {
        case R.id.iv_back:
            finish();
            break;
        case R.id.iv_report:
            //举报
            if(commentDetailData == null){
                return;
            }
            // The report target is the top comment author's user_key, turned into a string by
            // concatenation.
            String reportId = "" + commentDetailData.getData().getDetail().getUser_key();
            showReportPopupView(view,reportId);
            break;
        case R.id.tv_newest:
            resetSortTabs();
            highlightTab(tv_newest);
            orderType = "1";
            page = 1;
            refreshMode = "update";
            requestComments();
            break;
        case R.id.tv_hotest:
            resetSortTabs();
            highlightTab(tv_hotest);
            orderType = "2";
            page = 1;
            refreshMode = "update";
            requestComments();
            break;
        case R.id.tv_at:
            resetSortTabs();
            highlightTab(tv_at);
            orderType = "3";
            page = 1;
            refreshMode = "update";
            requestComments();
            break;
        case R.id.ll_like:
            //点赞最上层的评论
            likeComment(commentId,"comm");
            break;
        case R.id.tv_start_game:
            //开始游戏
            finish();
            // After closing this screen, posts an ActivityEvent addressed to "GameDetailActivity"
            // with the action "start_general_game" for an EventBus subscriber to handle.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ActivityEvent("GameDetailActivity","start_general_game"));
            break;
        case R.id.tv_input:
            //弹窗回复最上层评论
            showInputDialog("current");
            break;
        default:
            break;
    }
        }
    /**
     * Called by the input dialog with the current replyFlag. Empty text only dismisses the dialog.
     * The EditText is kept so onCommentSent can clear it, and a flag that matches neither case
     * sends nothing.
     */
    private void submitReply(final String flag, final EditText editText, final Dialog dialog){
        if (editText != null) {
            replyEditText = editText;
            replyContent = editText.getText().toString();
            if(replyContent.equals("")){
                inputDialog.dismiss();
                return;
            }
            switch (flag){
                case "current":
                    //弹窗回复最上层评论
                    replyComment(commentId);
                    break;
                case "other":
                    //回复item中评论
                    replyComment("" + currentComment.getComment_id());
                    break;
            }
        }
    }

    /**
     * Puts the two extras under the same keys that onCreate reads.
     */
    public static void launch(Context context, String commentId,Boolean isCanStart) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("isCanStart", isCanStart);
        context.startActivity(intent);
    }

    @Override
    public void onCommentSent() {
        ToastUtils.show(CommentDetailActivity.this, "评论成功");
        page = 1;
        refreshMode = "update";
        requestComments();
        if(replyEditText != null){
            replyEditText.setText("");
        }
        if(inputDialog != null){
            inputDialog.dismiss();
        }
    }

    @Override
    public void showError(String text) {
        ToastUtils.show(CommentDetailActivity.this, text);
        mSwiperefreshlayout.setRefreshing(false);
        if(commentAdapter != null && commentAdapter.isLoading()){
            if(page > 1){
                page--;
            }
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void showReplyList(ReplyCommentListRep rep) {
        // The header is only rewritten when the response has a detail block; otherwise the
        // previous header and commentDetailData stay.
        if(rep.getData() != null && rep.getData().getDetail() != null){
            //加载上层评论
            commentDetailData = rep;
            ReplyCommentListRep.DataBean.DetailBean detailBean = rep.getData().getDetail();
            ImageLoadUtils.loadImage(this,iv_user_head,detailBean.getHeadimg());
            tv_user_name.setText(detailBean.getNickname());
            //发布时间
            tv_time.setText(detailBean.getCreated_at());
            //游戏图片
            ImageLoadUtils.loadImageWithTransform(this,iv_game,detailBean.getGame_icon(),8);

            tv_game_name.setText(detailBean.getGame_name());
            tv_game_time.setText("游戏时长:" + detailBean.getTotal_times());
            //评论内容
            tv_content.setText(detailBean.getGame_content());
            //评论点赞数：
            tv_like_num.setText(detailBean.getLike()+"");
            tv_comment_num.setText(detailBean.getTotal_comment()+"");

            //是否点赞
            if(detailBean.getIs_like() == 1){
                //已点赞
                iv_like.setImageResource(R.mipmap.comment_agree_red);
            }else{
                iv_like.setImageResource(R.mipmap.comment_agree_gray);
            }
        }
        // No data or an empty list: on page 1 the list is cleared and the spinner stopped. On any
        // page, load-more is then marked as finished.
        if(rep.getData() == null || rep.getData().getList() == null || rep.getData().getList().size() <= 0) {
            if(page == 1){
                commentAdapter.setNewData(null);
                mSwiperefreshlayout.setRefreshing(false);
            }
            commentAdapter.loadMoreEnd();
        }else{
            handleCommentList(rep);
        }
    }

    public final void replyComment(String comment_id) {
        // Logs the comment id being replied to under the "DevLog" tag.
        Log.i("DevLog", "getReplayCommentAPI=" + comment_id);
        RequestParams builder = new RequestParams(ContentType.FORM_DATA);
        builder.putParam("comment_id", comment_id);
        builder.putParam("game_content", replyContent + "");

        presenter.replyComment(builder.buildBody());
    }

    /**
     * Asks for page `page` with 10 items per page. The 10 here must match the "< 10" checks in
     * handleCommentList, which treat a short page as the last one.
     */
    public final void requestComments() {
        RequestParams builder = new RequestParams(ContentType.FORM_DATA);
        builder.putParam("comment_id", commentId);
        builder.putParam("page", page+"");
        builder.putParam("page_size", "10");
        builder.putParam("order", orderType);
        builder.putParam("type","1");
        presenter.loadReplies(builder.buildBody());
    }

    /**
     * A page shorter than 10 items ends paging: 7 items on page 1 are shown, and no page 2 is
     * requested.
     */
    public final void handleCommentList(ReplyCommentListRep rep) {
        final List<ReplyCommentListRep.DataBean.ListBean> list = rep.getData().getList();
        if (list == null || ListUtils.isEmpty(list)) {
            mSwiperefreshlayout.setRefreshing(false);
            commentAdapter.loadMoreEnd();
            if(page == 1){
                if(rep.getData() == null || rep.getData().getList().size() < 1){
                    commentAdapter.setNewData(null);
                }
            }
            return;
        }
        finishLoading();
        // "update" replaces the whole list (first page, new sort, refresh); otherwise the page is
        // appended and the pending load-more is completed.
        if (refreshMode.equals("update")) {
            mSwiperefreshlayout.setRefreshing(false);
            commentAdapter.setNewData(list);
            if (list.size() < 10) {
                commentAdapter.loadMoreEnd();
            }
        } else {
            commentAdapter.addData(list);
            commentAdapter.loadMoreComplete();
            if (list.size() < 10) {
                commentAdapter.loadMoreEnd();
            }
        }
    }


    /**
     * Sets all three sort tabs to the inactive colour; highlightTab then colours the selected one.
     */
    public final void resetSortTabs() {
        tv_newest.setTextColor(getResources().getColor(R.color.c_444444));
        tv_hotest.setTextColor(getResources().getColor(R.color.c_444444));
        tv_at.setTextColor(getResources().getColor(R.color.c_444444));
    }

    public final void initRecyclerView() {
        ry_comment.setLayoutManager(new LinearLayoutManager(this));

        // The like and reply callbacks store the tapped item in currentComment so that the
        // response handlers know which reply to update or answer.
        commentAdapter = new CommentReplayListAdapter(R.layout.item_game_reply_list, new ArrayList<>(),new CommentReplayListAdapter.ReplyActionListener() {
            @Override
            public void onLikeClick(ReplyCommentListRep.DataBean.ListBean item) {
                //点赞评论
                currentComment = item;
                likeComment(""+item.getComment_id(),"comm_inner");
            }

            @Override
            public void onReplyClick(ReplyCommentListRep.DataBean.ListBean item) {
                //回复评论
                currentComment = item;
                showInputDialog("other");
            }

            @Override
            public void onMenuClick(ReplyCommentListRep.DataBean.ListBean item,View view) {
                //显示弹窗
                showReportPopupView(view,item.getUser_id());
            }
        });
        ry_comment.setAdapter(commentAdapter);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.REFRESH_COLORS);
        mSwiperefreshlayout.setOnRefreshListener(this);

        // This listener, not the activity's empty onLoadMoreRequested, drives paging: it switches
        // to append mode and asks for the next page.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refreshMode = "down";
                page++;
                requestComments();
            }
        }, ry_comment);

        // First load: page 1, replacing the list.
        page = 1;
        refreshMode = "update";
        requestComments();
    }

    /**
     * 点赞评论
     */
    public final void likeComment(String commentId,String type) {
        RequestParams builder = new RequestParams(ContentType.FORM_DATA);
        builder.putParam("comment_id", commentId);
        presenter.likeComment(builder.buildBody(), type);

    }

    /**
     * 输入框弹框
     */
    public final void showInputDialog(final String flag){
        // The dialog is created once and reused. Its callback reads the replyFlag field at submit
        // time, so it always uses the flag from the latest showInputDialog call.
        replyFlag = flag;
        if(inputDialog == null){
            inputDialog = new InputDialogUtils(this, (editText, dialog) -> submitReply(replyFlag,editText,dialog));
        }
        inputDialog.show();
    }

    /**
     * 显示弹窗
     *
     */
    public final void showReportPopupView(View view,final String aimUserId) {
        // A new popup is inflated on every call. Its report item closes the popup before it opens
        // UserReportDialog for aimUserId.
        View contentView = getLayoutInflater().inflate(R.layout.list_user_report, null);
        contentView.findViewById(R.id.tv_jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                //点击弹出举报框
                new UserReportDialog(CommentDetailActivity.this, aimUserId, 3).show();

            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(view, -60, 0,Gravity.CENTER);
    }

    public final void highlightTab(TextView tab) {
        tab.setTextColor(getResources().getColor(R.color.c_6BB63D));
    }
    @Override
    public void onRefresh() {
        // Waits 1000 ms on the main thread, then reloads page 1 in replace mode.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                refreshMode = "update";
                requestComments();
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onCommentLiked(String flag) {
        switch (flag){
            case "comm":
                if(commentDetailData == null || commentDetailData.getData() == null){
                    return;
                }
                if(commentDetailData.getData().getDetail() == null){
                    return;
                }
                if( commentDetailData.getData().getDetail().getIs_like() == 1){
                    //表示已点赞，执行取消点赞
                    iv_like.setImageResource(R.mipmap.comment_agree_gray);
                    if(commentDetailData.getData().getDetail().getLike() != 0){
                        tv_like_num.setText(((commentDetailData.getData().getDetail().getLike()) - 1) +"");
                        commentDetailData.getData().getDetail().setLike(commentDetailData.getData().getDetail().getLike() - 1);
                    }else{
                        tv_like_num.setText("0");
                        commentDetailData.getData().getDetail().setLike(0);
                    }
                    commentDetailData.getData().getDetail().setIs_like(0);
                }else{
                    //表示未点赞，执行点赞
                    tv_like_num.setText(((commentDetailData.getData().getDetail().getLike()) + 1) +"");
                    iv_like.setImageResource(R.mipmap.comment_agree_red);
                    commentDetailData.getData().getDetail().setLike(commentDetailData.getData().getDetail().getLike() + 1);
                    commentDetailData.getData().getDetail().setIs_like(1);
                }
                break;
            case "comm_inner":

                // Updates the stored reply item in place and redraws the whole list, because the
                // item's position is not tracked.
                if(currentComment.getIs_like() == 1){
                    currentComment.setIs_like(0);
                    if(currentComment.getLike() > 0){
                        currentComment.setLike(currentComment.getLike() - 1);
                    }
                } else{
                    currentComment.setIs_like(1);
                    currentComment.setLike(currentComment.getLike() + 1);
                }
                commentAdapter.notifyDataSetChanged();
                break;
        }

    }

}
