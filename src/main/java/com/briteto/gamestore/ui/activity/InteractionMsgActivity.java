/*
 * Lists interaction messages in two tabs, comments and likes, loading them page by page from the
 * notice-list API with type "4" for the first tab and "5" for the second. The selected tab decides
 * the type for every load, refresh, load-more and clear. page and refreshMode, shared by all of
 * these, decide which page is requested and whether showList replaces or appends. Tapping an item
 * marks it read and opens the screen named by its jump type. The clear icon asks for confirmation,
 * then marks every message of the current tab's type read and reloads.
 */
package com.briteto.gamestore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ListUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseRespose;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.InteractionMsgAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.LikeAndCommentRep;
import com.briteto.gamestore.bean.MsgCenterReadResponse;

import theme.ThemeColors;

import app.dialog.MessageDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import callback.ApiCallback;

/**
 * 互动消息
 */
public class InteractionMsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_clear)
    public ImageView iv_clear;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.recyclerview)
    public RecyclerView mRy;

    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    public Unbinder unbinder;
    /**
     * Tab titles in tab order; initTabs reads them at index 0 and 1.
     */
    public String[] tabTitles = {"评论", "点赞"};
    public InteractionMsgAdapter adapter;
    /**
     * page starts at 1 and goes up by one with each load-more. refreshMode "update" means replace
     * the list, and "down" means append to it.
     */
    public int page = 1;
    public String refreshMode = "update";

    public static void start(Context context) {
        Intent intent = new Intent(context, InteractionMsgActivity.class);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interaction_msg;
    }

    @Override
    public void initView() {

    }

    /**
     * The tabs must exist before initRecyclerView runs, because its first load and its listeners
     * read the selected tab.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        unbinder = ButterKnife.bind(this);
        initTabs();
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * The clear icon maps tab 0 to type "4" and tab 1 to type "5". When no tab is selected
     * (position -1), the click does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear: {
                int index = tabLayout.getSelectedTabPosition();
                switch (index) {
                    case 0:
                        confirmClear("4");
                        break;

                    case 1:
                        confirmClear("5");
                        break;


                }
            }
        }
    }

    /**
     * After one second, empties the adapter's backing list, resets to page 1 in update mode and
     * reloads the selected tab. The tabLayout check matters because the delayed run can come after
     * onDestroy, when unbind has already set tabLayout to null.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.getData().clear();
                }
                page = 1;
                refreshMode = "update";
                if (tabLayout != null) {
                    int index = tabLayout.getSelectedTabPosition();
                    switch (index) {
                        case 0:
                            loadList("4");
                            break;

                        case 1:
                            loadList("5");
                            break;


                    }
                }
            }
        }, 1000);


    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Adds both tabs first, then gives each one a custom text view: the first in the _0086FF
     * colour as the starting selection, the second in black. TabLayout selects the first tab as it
     * is added, which happens before this listener is registered. That selection therefore
     * triggers no load, so initRecyclerView makes the first load itself.
     */
    public final void initTabs() {


        for (int i = 0; i < 2; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        for (int i = 0; i < 2; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tab_interaction_msg, null, false);
            TextView tv_item = view.findViewById(R.id.textView);
            tv_item.setText(tabTitles[i]);
            tv_item.setTextSize(17);
            if (i == 0) {
                tv_item.setTextColor(getResources().getColor(R.color._0086FF));
            } else {
                tv_item.setTextColor(getResources().getColor(R.color.black));
            }
            tabLayout.getTabAt(i).setCustomView(view);
        }


        tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }

                    // Recolours the newly selected tab and empties and redraws the list at once,
                    // so the old tab's items are gone while the new ones load. It then loads page
                    // 1 of the new tab's type.
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        View v = tab.getCustomView();
                        TextView textView = v.findViewById(R.id.textView);
                        textView.setTextColor(getResources().getColor(R.color._0086FF));
                        if (adapter != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        page = 1;
                        refreshMode = "update";


                        int position = tab.getPosition();
                        switch (position) {

                            case 0:
                                loadList("4");

                                break;

                            case 1:
                                loadList("5");
                                break;

                        }
                    }

                    // Sets the text of the tab being left back to black.
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View v = tab.getCustomView();
                        TextView textView = v.findViewById(R.id.textView);
                        textView.setTextColor(Color.BLACK);

                    }
                }
        );
    }

    /**
     * Builds the adapter, its item click handling and a load-more listener tied to mRy, then loads
     * page 1 of type "4" for the first tab.
     */
    public final void initRecyclerView() {
        mRy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InteractionMsgAdapter(R.layout.item_interaction_msg, new ArrayList<>(), new InteractionMsgAdapter.OnInteractionItemClickListener() {
            @Override
            public void onItemClick(LikeAndCommentRep.DataBean.ListBean item) {
                // Marks the item read with type "3" before navigating; that request runs on its
                // own, beside the navigation. jump_type 2 opens a comment detail and 3 an archives
                // comment detail; any other value only marks the item read.
                markNotifyRead("3", item.getId() + "");

                switch (item.getJump_type()) {
                    case 2:
                        CommentDetailActivity.launch(InteractionMsgActivity.this, item.getJump_id() + "", false);
                        break;
                    case 3:
                        ArchivesCommentDetailActivity.start(InteractionMsgActivity.this, item.getJump_id() + "");
                        break;
                }


            }
        });
        mRy.setAdapter(adapter);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.schemeColors);
        mSwiperefreshlayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {


                // Switches to append mode and asks for the next page. For example, after a full
                // page 1 of 10 items, this requests page 2 of the same tab's type.
                refreshMode = "down";
                page++;

                if (tabLayout != null) {
                    int index = tabLayout.getSelectedTabPosition();
                    switch (index) {
                        case 0:
                            loadList("4");
                            break;

                        case 1:
                            loadList("5");
                            break;


                    }
                }
            }
        }, mRy);

        // Set before the first load so that showList replaces the empty list instead of appending
        // to it.
        page = 1;
        refreshMode = "update";

        loadList("4");

    }

    /**
     * Requests one page of 10 items of the given type, using the current page field. The request
     * runs on the io scheduler and the answer is handled on the main thread. A status other than
     * 200 only shows the server's message and leaves the list and spinner unchanged.
     */
    public final void loadList(String type) {
        new StringBuilder().append("getLikeAndCommentListAPI===").append(type);
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("page", page + "");
        requestParams.putParam("limit", "10");
        requestParams.putParam("type", type);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .noticeList(requestParams.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LikeAndCommentRep>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(InteractionMsgActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(LikeAndCommentRep data) {
                        if (data.getStatus() == 200) {

                            if (data.getData() != null && data.getData().getList().size() > 0) {
                                showList(data);
                            } else {
                                mSwiperefreshlayout.setRefreshing(false);
                                if (page == 1) {
                                    adapter.setNewData(null);
                                    ToastUtils.show(InteractionMsgActivity.this, "暂无数据");
                                }
                                adapter.loadMoreEnd();

                            }

                        } else {
                            ToastUtils.show(InteractionMsgActivity.this, data.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * Update mode stops the spinner and replaces the list; other modes append and complete the
     * load-more. Fewer items than the request's limit of 10 ends paging: for example, 4 items on
     * page 3 are appended, and the load-more footer then reports no more.
     */
    public final void showList(LikeAndCommentRep data) {
        List<LikeAndCommentRep.DataBean.ListBean> list = data.getData().getList();
        if (list != null && !ListUtils.isEmpty(list)) {
            finishLoading();
            if (refreshMode.equals("update")) {
                mSwiperefreshlayout.setRefreshing(false);
                adapter.setNewData(list);

                if (list.size() < 10) {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();

                if (list.size() < 10) {
                    adapter.loadMoreEnd();
                }

            }
        } else {
            // For a null or empty list: stop the spinner, end paging, and on page 1 also clear the
            // list.
            mSwiperefreshlayout.setRefreshing(false);
            adapter.loadMoreEnd();
            if (page == 1) {
                if (data.getData() == null || data.getData().getList().size() < 1) {
                    adapter.setNewData(null);
                }

            }

        }


    }

    /**
     * Shows a confirm dialog whose onOther callback runs clearMessages for the given type;
     * onConfirm and cancel do nothing.
     */
    public final void confirmClear(String type) {
        new MessageDialog(this, "清空未读消息", "您确定将所有未读消息标记为已读？", "取消",
                "确定", false, Boolean.FALSE, new MessageDialog.ResultCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onOther() {
                clearMessages(type);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Marks all messages of the type read. On status 200, it shows a toast and reloads page 1, in
     * update mode, for the tab selected when the answer arrives. Any other status only shows the
     * server's message.
     */
    public final void clearMessages(String type) {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("type", type);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).readAllMessages(requestParams.buildBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BaseRespose>(this, false) {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(InteractionMsgActivity.this, msg);
            }

            @Override
            public void onSuccess(BaseRespose data) {
                if (data.status == 200) {
                    ToastUtils.show(InteractionMsgActivity.this, "成功");

                    refreshMode = "update";
                    page = 1;
                    if (tabLayout != null) {
                        int index = tabLayout.getSelectedTabPosition();
                        switch (index) {
                            case 0:
                                loadList("4");
                                break;

                            case 1:
                                loadList("5");
                                break;


                        }
                    }
                } else {
                    ToastUtils.show(InteractionMsgActivity.this, data.msg);
                }
            }
        });
    }

    /**
     * Sends type and notify_id. It shows nothing on success and toasts the server's message when
     * the status is not 200.
     */
    public final void markNotifyRead(String type, String notifyId) {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("type", type);
        requestParams.putParam("notify_id", notifyId);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .readMessage(requestParams.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MsgCenterReadResponse>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(InteractionMsgActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(MsgCenterReadResponse data) {
                        if (data.getStatus() != 200) {
                            ToastUtils.show(InteractionMsgActivity.this, data.getMsg() + "");
                        }
                    }
                });
    }
}
