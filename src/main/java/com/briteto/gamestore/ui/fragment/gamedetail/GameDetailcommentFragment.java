/*
 * Shows the comments for one game inside the game detail screen, with paging, liking, a report
 * popup and a button to write a comment. Each onResume calls reloadComments, which resets to page
 * 1. The adapter's load-more callback moves `page` forward and calls loadComments, and `loadMode`
 * tells loadComments whether to replace the list or append to it. EventBus TypeInfo events from
 * the host GameDetailActivity either hand over the game detail data (type "2") or force a reload
 * (type "99"). A successful like is applied to the item object in place, and then the whole list
 * is redrawn.
 */
package com.briteto.gamestore.ui.fragment.gamedetail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import callback.ApiCallback;

import com.android.common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GameDetailCommentAdpater;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.GameCommentListResponse;
import com.briteto.gamestore.bean.GameDetailResponse;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.ui.activity.CommentDetailActivity;
import com.briteto.gamestore.ui.activity.GameCommentActivity;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.dialog.UserReportDialog;

import app.common.AppHelper;

import java.util.ArrayList;

import app.model.TypeInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import utils.ToastUtils;

public class GameDetailcommentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    public TextView commentCountText;
    public RecyclerView recyclerView;
    public GameDetailCommentAdpater commentAdapter;
    /**
     * Set from the "gameid" argument and sent to the server as game_id. It stays empty when there
     * are no arguments.
     */
    public String gameId = "";
    public GameDetailResponse gameDetail;
    /**
     * 1-based number of the page the next request asks for. It is incremented on load-more, reset
     * by reloadComments and stepped back when a load-more fails.
     */
    public int page=1;
    /**
     * "update" makes a successful page replace the list. "down" makes it append.
     */
    public String loadMode = "update";
    /**
     * Holds the popup shown last, so the report action can dismiss it before opening the dialog.
     */
    public PopupWindow reportPopup = null;

    public GameDetailcommentFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_page3, container, false);
        // onCreateView can run again on the same fragment after onDestroyView. EventBus throws if
        // an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        commentCountText = view.findViewById(R.id.comment_count);
        recyclerView = view.findViewById(R.id.rv_comments);
        Bundle arg = getArguments();
        if (arg != null) {
            gameId = arg.getString("gameid");
        }
        // Waits for the first layout that gives the list a nonzero height. It then fixes that
        // pixel height in the LayoutParams and only then attaches the load-more listener. The
        // callback runs after layout, so commentAdapter, which is assigned further down this
        // method, is already set by then.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int height = recyclerView.getHeight();
                if (height != 0) {
                    // Removing the listener here makes the height pinning and the listener hookup
                    // happen once.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The cast requires the RecyclerView's parent to be a LinearLayout.
                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                    if (linearLayoutParams != null) {
                        linearLayoutParams.height = height;
                    }
                    commentAdapter.setOnLoadMoreListener(GameDetailcommentFragment.this);
                }
            }
        });
        // The cast requires the host activity to be GameDetailActivity. The count is shown wrapped
        // in parentheses.
        commentCountText.setText("(共" + ((GameDetailActivity) getActivity()).getCommentCount() + "条)");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list that loadComments fills.
        commentAdapter = new GameDetailCommentAdpater(R.layout.layout_game_detail_comment_item, new ArrayList(), new GameDetailCommentAdpater.CommentItemListener() {
            @Override
            public void onLikeClick(GameCommentListResponse.DataBean.ListBean item) {
                // The item itself is passed along so the like result can be written back into the
                // same object the adapter shows.
                likeComment(String.valueOf(item.getComment_id()), item);
            }

            @Override
            public void onItemClick(GameCommentListResponse.DataBean.ListBean item) {
                CommentDetailActivity.launch(getActivity(), "" + item.getComment_id(), true);
            }

            @Override
            public void onMoreClick(View view, GameCommentListResponse.DataBean.ListBean item) {
                // The popup is anchored to the tapped view, and the comment author's user key is
                // kept for the report.
                showReportPopup(view,item.getUser_key());
            }


        });
        recyclerView.setAdapter(commentAdapter);
        recyclerView.setNestedScrollingEnabled(true);
        view.findViewById(R.id.write_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Nothing happens until the login check passes and gameDetail has arrived through
                // a type "2" event. If the detail has no data, the comment screen opens with empty
                // strings.
                if (AppHelper.checkLogin(getActivity(), true)){
                    if (gameDetail != null) {
                        if(gameDetail.getData()!=null){

                            GameCommentActivity.launch(getActivity(),gameDetail.getData().getGameName(),gameDetail.getData().getGid(),gameDetail.getData().getGameIcon(),String.valueOf(gameDetail.getData().getTaotal_times()));

                        }else{
                            GameCommentActivity.launch(getActivity(),"","","","");
                        }

                    }

                }

            }
        });
        return view;
    }

    /**
     * Requests page `page` with limit 10. A page with fewer than 10 items, an empty page, missing
     * data or a non-200 status ends load-more. A failure completes the current load-more and steps a
     * load-more page back so the same page is requested again. For
     * example, 23 comments come back as 10, 10 and 3, and the page of 3 ends paging.
     */
    public final void loadComments() {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("game_id", gameId);
        requestParams.putParam("page", page + "");
        requestParams.putParam("limit", "10");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .gameCommentList(requestParams.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GameCommentListResponse>(getActivity(), false) {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
                if ("down".equals(loadMode) && page > 1) {
                    page--;
                }
                commentAdapter.loadMoreComplete();
            }

            @Override
            public void onSuccess(GameCommentListResponse response) {
                if (response.getStatus() == 200) {
                    if(response.getData()!=null){
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            // The first page or a reload replaces the list, and later pages
                            // append. For example, a reload while 20 items are shown replaces them
                            // with the fresh first 10.
                            if(page==1 || "update".equals(loadMode)) {
                                commentAdapter.setNewData(response.getData().getList());
                            }
                            else {
                                commentAdapter.addData(response.getData().getList());
                            }
                            commentAdapter.loadMoreComplete();

                            // A full page of 10 keeps load-more open. For exactly 20 comments, a
                            // third request returns an empty list and paging ends in the branch
                            // below.
                            if(response.getData().getList().size()<10){
                                commentAdapter.loadMoreEnd();
                            }

                        }else{
                            // An empty or missing list leaves the items already shown unchanged.
                            commentAdapter.loadMoreComplete();
                            commentAdapter.loadMoreEnd();
                            if(page==1){
                                commentAdapter.loadMoreEnd();
                            }
                        }
                    }else{
                        commentAdapter.loadMoreComplete();
                        commentAdapter.loadMoreEnd();
                        if(page==1){
                            commentAdapter.loadMoreEnd();
                        }
                    }
                }else{
                    commentAdapter.loadMoreComplete();
                    commentAdapter.loadMoreEnd();
                    if(page==1){
                        commentAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    /**
     * Posts a like for the comment id. On status 200 it flips the local state without reading it
     * from the response: is_like 1 becomes 0 and the count drops, but not below 0, while is_like 0
     * becomes 1 and the count rises. For example, like 5 with is_like 1 becomes like 4 with
     * is_like 0. Any other status shows the server's message.
     */
    public final void likeComment(String id, GameCommentListResponse.DataBean.ListBean item) {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("comment_id", id);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).likeGameComment(requestParams.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GiveLikeRep>(getActivity(), false) {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(GiveLikeRep rep) {
                if (rep.getStatus() == 200) {
                    if (item.getIs_like() == 1) {
                        item.setIs_like(0);
                        if (item.getLike() > 0) {
                            item.setLike(item.getLike() - 1);
                        }
                    } else {
                        item.setIs_like(1);
                        item.setLike(item.getLike() + 1);
                    }
                    // The item's position is not tracked, so the whole list is redrawn.
                    commentAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(rep.getMsg());
                }
            }
        });
    }

    /**
     * Builds a focusable popup with a report entry below the anchor, shifted 30 pixels left.
     * Tapping the entry dismisses the popup and opens UserReportDialog with the user key and 3.
     */
    public final void showReportPopup(View view, String user_key) {
        // The layout is inflated with no parent, so the popup's WRAP_CONTENT size decides its
        // dimensions.
        View contentView = getLayoutInflater().inflate(R.layout.game_detail_comment_report_item, null);
        ImageView ivLike = contentView.findViewById(R.id.iv_like);
        ivLike.setImageResource(R.mipmap.icon_more_vertical_highlight);
        contentView.findViewById(R.id.tv_tucao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportPopup != null && reportPopup.isShowing()) {
                    reportPopup.dismiss();
                }
                new UserReportDialog(getActivity(), user_key, 3).show();
            }
        });
        // Each call creates a new popup and replaces the reference to the previous one.
        reportPopup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        reportPopup.showAsDropDown(view, -30, 0, Gravity.CENTER);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_page3;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onCreateView, so events stop once the
        // view is gone.
        super.onDestroyView();
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Type "3" and unlisted types are ignored. Type "2" copies the game detail from the host
     * activity for the write-comment button. Type "99" reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypeInfo msg) {
        if (!msg.getType().equals("3")) {
            if (msg.getType().equals("2")) {
                gameDetail = ((GameDetailActivity) getActivity()).getGameDetailData();

            } else {
                if (msg.getType().equals("99")) {
                    reloadComments();
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        new StringBuilder().append("onLoadMoreRequested").append(page);
        // The mode and page change before the request. A failed request steps the page back, so
        // the next load-more asks for the same page again.
        loadMode = "down";
        page++;
        loadComments();
    }

    public void reloadComments() {
        loadMode = "update";
        page=1;
        loadComments();
    }

    /**
     * Each resume reloads from page 1 and then calls the host activity's own loadComments.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadComments();
        ((GameDetailActivity) getActivity()).loadComments();
    }



}
