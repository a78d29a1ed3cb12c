/*
 * Paged list screen that shows either interactive notices or share-file entries, chosen once in
 * onCreate from the Intent's "type" extra. Each mode builds its own adapter and loader, and the
 * other adapter is never created. Both modes share the page counter and loadMode. Pull-to-refresh
 * resets them to page 1 and "update", and the adapter's load-more listener sets "down" and moves
 * to the next page before calling the loader. A loader posts page and limit 10 and passes a
 * non-empty result to its handle method, which replaces or appends rows and marks the end when
 * fewer than ten arrive.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ListUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MsgCenterInteractiveMessageAdapter;
import com.briteto.gamestore.adapter.MsgCenterShareFileAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MsgCenterFileListResponse;
import com.briteto.gamestore.bean.MsgNoticeResposne;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarUtils;

import callback.ApiCallback;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MsgCenterInteractiveMessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Only the adapter for the mode picked in onCreate is created; the other field stays null for
     * the activity's lifetime.
     */
    public MsgCenterInteractiveMessageAdapter interactiveAdapter;
    public MsgCenterShareFileAdapter shareFileAdapter;

    /**
     * One-based page number read by both loaders when they build the request. A load-more raises
     * it first and a failed load-more lowers it again, so it names the last page that loaded.
     */
    public int page = 1;
    /**
     * handle methods use this to choose between replacing and appending, and failure callbacks
     * roll back page only in "down" mode.
     */
    public String loadMode = "update";//加载模式：update 刷新，down 加载更多

    public String messageType;//HD=交互信息，其余=分享档案

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.mRy)
    public RecyclerView mRy;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.mSwiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.view_zw)
    public View view_zw;
    public Unbinder unbinder;


    /**
     * The "type" extra is read in onCreate, where "HD" selects the notice list and any other value
     * the share-file list.
     */
    public static void start(Context context, String mType) {
        Intent intent = new Intent(context, MsgCenterInteractiveMessageListActivity.class);
        intent.putExtra("type", mType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_interactive_list;
    }

    @Override
    public void initView() {

    }

    /**
     * The page size 10 sent here is the same number the handle methods compare against to detect
     * the last page, so the two must change together.
     */
    public final void loadShareFiles() {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("page", page + "");
        requestParams.putParam("limit", "10");

        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).archiveMessageList(requestParams.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MsgCenterFileListResponse>(MsgCenterInteractiveMessageListActivity.this, false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(MsgCenterInteractiveMessageListActivity.this, msg);
                        mSwiperefreshlayout.setRefreshing(false);
                        // Only a failed load-more rolls page back and marks the adapter's
                        // load-more as failed; a failed refresh leaves page at 1.
                        if (loadMode.equals("down")) {
                            page = page - 1;
                            shareFileAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(MsgCenterFileListResponse resposne) {
                        if (resposne.getStatus() == 200) {
                            // A non-empty list goes to the handler. An empty first page clears the
                            // list and shows a toast, and an empty later page only ends load-more
                            // and stops the refresh spinner.
                            if (resposne.getData() != null && resposne.getData().size() > 0) {
                                handleShareFiles(resposne);
                            } else {
                                if (page == 1) {
                                    shareFileAdapter.setNewData(null);
                                    ToastUtils.show(MsgCenterInteractiveMessageListActivity.this, "暂无数据");
                                }
                                mSwiperefreshlayout.setRefreshing(false);
                                shareFileAdapter.loadMoreEnd();
                            }
                        } else {
                            // A non-200 status only shows the server message and changes no list
                            // or paging state.
                            ToastUtils.show(MsgCenterInteractiveMessageListActivity.this, "" + resposne.getMsg());
                        }
                    }
                });
    }

    public final void loadNotices() {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        // The notice request always sends type "3" along with the same page and limit fields as
        // the share-file request.
        requestParams.putParam("type", "3");
        requestParams.putParam("page", page + "");
        requestParams.putParam("limit", "10");

        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).notifyMessage(requestParams.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MsgNoticeResposne>(MsgCenterInteractiveMessageListActivity.this, false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(MsgCenterInteractiveMessageListActivity.this, msg);
                        mSwiperefreshlayout.setRefreshing(false);
                        if (loadMode.equals("down")) {
                            page = page - 1;
                            interactiveAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(MsgNoticeResposne resposne) {
                        if (resposne.getStatus() == 200) {
                            if (resposne.getData() != null && resposne.getData().size() > 0) {
                                handleNotices(resposne);
                            } else {
                                if (page == 1) {
                                    interactiveAdapter.setNewData(null);
                                    ToastUtils.show(MsgCenterInteractiveMessageListActivity.this, "暂无数据");
                                }
                                mSwiperefreshlayout.setRefreshing(false);
                                interactiveAdapter.loadMoreEnd();
                            }
                        } else {
                            ToastUtils.show(MsgCenterInteractiveMessageListActivity.this, "" + resposne.getMsg());
                        }
                    }
                });
    }


    /**
     * Replaces the adapter's rows on "update" and appends them on "down". A page shorter than ten
     * rows marks load-more finished. Example with 25 notices: page 1 sets 10 rows, page 2 appends
     * 10, and page 3 appends 5 and calls loadMoreEnd.
     */
    public final void handleNotices(MsgNoticeResposne resposne) {
        List<MsgNoticeResposne.DataDTOX> successList = resposne.getData();
        if (successList == null || ListUtils.isEmpty(successList)) {
            new StringBuilder().append("successList-loadMoreEndddddd=").append(page);
            mSwiperefreshlayout.setRefreshing(false);
            interactiveAdapter.loadMoreEnd();
            if (page == 1 && (resposne.getData() == null || resposne.getData().size() < 1)) {
                interactiveAdapter.setNewData(null);
            }
        } else {
            finishLoading();
            if (loadMode.equals("update")) {
                // The refresh spinner is stopped only on the update path; in down mode
                // loadMoreComplete ends the footer's loading state instead.
                mSwiperefreshlayout.setRefreshing(false);
                interactiveAdapter.setNewData(successList);

                // On a refresh, a first page under ten rows is also the last, so load-more is
                // switched off straight away.
                if (successList.size() < 10) {
                    interactiveAdapter.loadMoreEnd();
                }
            } else {
                interactiveAdapter.addData(successList);
                interactiveAdapter.loadMoreComplete();
                if (successList.size() < 10) {
                    interactiveAdapter.loadMoreEnd();
                }
            }
        }
    }


    /**
     * Same paging rules as handleNotices, applied to the share-file adapter.
     */
    public final void handleShareFiles(MsgCenterFileListResponse resposne) {
        List<MsgCenterFileListResponse.DataDTOX> successList = resposne.getData();
        if (successList == null || ListUtils.isEmpty(successList)) {
            new StringBuilder().append("successList-loadMoreEndddddd=").append(page);
            mSwiperefreshlayout.setRefreshing(false);
            shareFileAdapter.loadMoreEnd();
            if (page == 1 && (resposne.getData() == null || resposne.getData().size() < 1)) {
                shareFileAdapter.setNewData(null);
            }
        } else {
            finishLoading();
            if (loadMode.equals("update")) {
                mSwiperefreshlayout.setRefreshing(false);
                shareFileAdapter.setNewData(successList);

                if (successList.size() < 10) {
                    shareFileAdapter.loadMoreEnd();
                }
            } else {
                shareFileAdapter.addData(successList);
                shareFileAdapter.loadMoreComplete();
                if (successList.size() < 10) {
                    shareFileAdapter.loadMoreEnd();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);

        // The mode is fixed here for the life of the activity. Both branches set the same layout
        // manager, refresh colors and refresh listener and differ in title, adapter class and
        // loader; both adapters use the item_interactive_msg row layout.
        messageType = getIntent().getStringExtra("type");
        if (messageType.equals("HD")) {
            tv_title.setText(getString(R.string.msg_interactive_information));
            mRy.setLayoutManager(new LinearLayoutManager(this));
            interactiveAdapter = new MsgCenterInteractiveMessageAdapter(R.layout.item_interactive_msg,new ArrayList<>());
            mRy.setAdapter(interactiveAdapter);
            mSwiperefreshlayout.setColorSchemeColors(ThemeColors.refreshColors);
            mSwiperefreshlayout.setOnRefreshListener(this);

            // The listener is attached together with mRy. loadMode and page are changed before the
            // loader runs because the loader reads page when it builds the request.
            interactiveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMode = "down";
                    page = page + 1;
                    if (messageType.equals("HD")) {
                        loadNotices();
                    }else{
                        loadShareFiles();
                    }
                }
            }, mRy);

            // loadMode starts as "update", so this first page replaces the adapter's empty list.
            page = 1;
            loadNotices();
        }else{
            tv_title.setText(getString(R.string.msg_share_file));
            mRy.setLayoutManager(new LinearLayoutManager(this));
            shareFileAdapter = new MsgCenterShareFileAdapter(R.layout.item_interactive_msg,new ArrayList<>());
            mRy.setAdapter(shareFileAdapter);
            mSwiperefreshlayout.setColorSchemeColors(ThemeColors.refreshColors);
            mSwiperefreshlayout.setOnRefreshListener(this);

            shareFileAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMode = "down";
                    page = page + 1;
                    if (messageType.equals("HD")) {
                        loadNotices();
                    }else{
                        loadShareFiles();
                    }
                }
            }, mRy);

            page = 1;
            loadShareFiles();
        }
    }

    /**
     * Load-more requests reach the anonymous listeners registered on the adapters in onCreate, not
     * this method.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // The reload waits one second. page and loadMode are reset inside the runnable so the
        // loader reads page 1 and the handler replaces rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                loadMode = "update";
                if (messageType.equals("HD")) {
                    loadNotices();
                }else{
                    loadShareFiles();
                }
            }
        }, 1000);
    }

    /**
     * The back button only closes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
