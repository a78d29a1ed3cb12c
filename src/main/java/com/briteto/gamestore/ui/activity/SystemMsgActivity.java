/*
 * Shows a paged list of system announcements fetched from the server, with pull-to-refresh,
 * scroll-to-load-more and a header button that marks all messages read. Each onResume rebuilds the
 * adapter through initList and requests page 1. loadAnnouncements posts the current pageIndex with
 * a page size of 10, and its callback either ends paging on an empty page or hands the list to
 * showAnnouncements. The shared fields loadMode and pageIndex decide whether a reply replaces the
 * list ("update") or is appended ("down"); the refresh, load-more and mark-read paths set them
 * before requesting. Confirming the clear dialog calls markAllRead, whose success reloads from
 * page 1.
 */
package com.briteto.gamestore.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MsgCenterSystemAnnouncementAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MsgCenterSystemAnnouncementResponse;

import theme.ThemeColors;

import app.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import statusbar.StatusBarUtils;

import callback.ApiCallback;
import rx.schedulers.Schedulers;

/**
 * Load-more is served by the anonymous listener registered in initList, not by this class's own
 * onLoadMoreRequested.
 */
public class SystemMsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mRy)
    RecyclerView mRy;
    @BindView(R.id.mSwiperefreshlayout)
    SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    private Unbinder unbinder;
    /**
     * "update" makes the next successful page replace the adapter data; "down" appends it and, on
     * failure, rolls the page counter back.
     */
    private String loadMode = "update";
    /**
     * One-based page number sent as "page"; it is incremented before a load-more request and
     * decremented if that request fails, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Replaced with a new instance on every initList call, so callbacks reach whichever adapter
     * was created last.
     */
    private MsgCenterSystemAnnouncementAdapter adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SystemMsgActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view field is touched, because the fields stay null until bind fills
        // them; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        tv_title.setText("系统消息");
        ll.setBackgroundColor(getResources().getColor(R.color.white));
        // The right icon is the entry to the clear-unread dialog through onViewClicked.
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.ic_clear_unread_msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields and click listeners set by bind; unbinding a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading runs on every resume, not only on create, so the list is fetched again from page
        // 1 whenever the user returns, for example from the notice web page.
        initList();
    }


    private void initList() {
        mRy.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; tapping an item opens a web page whose address is
        // NOTICE_DETAIL_URL with the item's id appended.
        adapter = new MsgCenterSystemAnnouncementAdapter(R.layout.item_msg_center_system_announcement, new ArrayList<>(), new MsgCenterSystemAnnouncementAdapter.OnAnnouncementClickListener() {
            @Override
            public void onAnnouncementClick(MsgCenterSystemAnnouncementResponse.DataDTO item) {
                WebviewBaseActivity.startWithUrl(SystemMsgActivity.this, "load_url", ThemeColors.NOTICE_DETAIL_URL + item.getId());
            }
        });
        mRy.setAdapter(adapter);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.SWIPE_REFRESH_COLOR);
        mSwiperefreshlayout.setOnRefreshListener(this);
        // Attached to mRy so the adapter fires it when the list scrolls to its end; it switches to
        // append mode and asks for the next page, for example page 2 after page 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMode = "down";
                pageIndex++;
                loadAnnouncements();

            }
        }, mRy);
        // Only the page is reset here; loadMode keeps whatever value the last request left.
        pageIndex = 1;
        loadAnnouncements();
    }

    @Override
    public void onRefresh() {
        // The reload is delayed one second through a Handler on the calling thread; the spinner
        // stays visible until one of the request callbacks sets refreshing to false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                loadMode = "update";
                loadAnnouncements();
            }
        }, 1000);  //1秒钟
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Sends the page request on the io scheduler and delivers the reply on the main thread, so
     * both callbacks can touch views directly.
     */
    private void loadAnnouncements() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("page", pageIndex + "");
        // Must match the size checks in showAnnouncements, which treat a page shorter than 10
        // items as the last page.
        params.putParam("page_size", "10");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).systemNotice(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MsgCenterSystemAnnouncementResponse>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(SystemMsgActivity.this, msg);
                        mSwiperefreshlayout.setRefreshing(false);
                        // Only a failed load-more rolls back pageIndex and marks the footer
                        // failed; a failed refresh leaves page 1 and the current list in place.
                        if (loadMode.equals("down")) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(MsgCenterSystemAnnouncementResponse announcementResponse) {
                        if (announcementResponse.getStatus() == 200) {
                            // Empty page: paging is ended on any page, and on page 1 the list is
                            // also cleared and a no-data toast is shown.
                            if (announcementResponse.getData() == null || announcementResponse.getData().size() <= 0) {
                                if (pageIndex == 1) {
                                    adapter.setNewData(null);
                                    ToastUtils.show(SystemMsgActivity.this, "暂无数据");
                                }
                                adapter.loadMoreEnd();
                                mSwiperefreshlayout.setRefreshing(false);
                            } else {
                                showAnnouncements(announcementResponse);
                            }
                        } else {
                            // A non-200 status shows the server message and stops the spinner, but
                            // leaves the adapter's load-more state as it was.
                            ToastUtils.show(SystemMsgActivity.this, "" + announcementResponse.getMsg());
                            mSwiperefreshlayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Posts the given type; on status 200 it resets to update mode and page 1 and reloads, so the
     * list is drawn again from the server.
     */
    private void markAllRead(String type) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("type", type);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).readAllMessages(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(SystemMsgActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(BaseRespose respose) {
                        if (respose.status == 200) {
                            ToastUtils.show(SystemMsgActivity.this, "成功");
                            loadMode = "update";
                            pageIndex = 1;
                            loadAnnouncements();
                        } else {
                            ToastUtils.show(SystemMsgActivity.this, respose.msg);
                        }
                    }
                });
    }

    private void showAnnouncements(MsgCenterSystemAnnouncementResponse announcementResponse) {
        List<MsgCenterSystemAnnouncementResponse.DataDTO> list = announcementResponse.getData();
        if (list == null || ListUtils.isEmpty(list)) {
            new StringBuilder().append("successList-loadMoreEndddddd=" + pageIndex);
            mSwiperefreshlayout.setRefreshing(false);
            adapter.loadMoreEnd();

            if (pageIndex == 1 && (announcementResponse.getData() == null || announcementResponse.getData().size() < 1)) {
                adapter.setNewData(null);
            }

        } else {
            finishLoading();
            // Refresh or first load replaces the data; for example, 7 items are shown and paging
            // ends at once because 7 < 10.
            if (loadMode.equals("update")) {
                mSwiperefreshlayout.setRefreshing(false);
                adapter.setNewData(list);
                if (list.size() < 10) {
                    adapter.loadMoreEnd();
                }
            } else {
                // Load-more appends after the existing rows and resets the footer. A short page,
                // such as 3 items, ends paging. A full page of 10 leaves paging open, so the next
                // request may come back empty and end it through the empty branch in onSuccess.
                adapter.addData(list);
                adapter.loadMoreComplete();
                if (list.size() < 10) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Bound by the view binding to the back and right icons; the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showClearUnreadDialog();
                break;
        }
    }

    private void showClearUnreadDialog() {
        // The mark-read request runs only from the onOther callback, with type "2"; cancel and
        // onConfirm do nothing here.
        new MessageDialog(SystemMsgActivity.this, "清空未读消息", "您确定将所有未读消息标记为已读？", "取消", "确定", false, false, new MessageDialog.ResultCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void onConfirm() {

            }

            @Override
            public void onOther() {
                markAllRead("2");
            }
        });
    }
}
