/*
 * Shows a paged list of notice messages fetched from the server and lets the user mark all unread
 * messages as read. Each onResume rebuilds the adapter through initList and loads page 1.
 * Pull-to-refresh and the adapter's load-more hook set the shared page and loadMode fields before
 * calling requestNotices. Responses pass through showNotices, which replaces the list in "update"
 * mode or appends to it in "down" mode, and stopNoticeLoading rolls page back after a failure.
 * Clearing goes through a dialog, then postMarkRead, then a page-1 reload.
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

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.dialog.MessageDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import callback.ApiCallback;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseRespose;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MsgCenterNoticeAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MsgNoticeResposne;

import statusbar.StatusBarUtils;

import theme.ThemeColors;

import utils.ListUtils;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import rx.schedulers.Schedulers;

public class NoticeMsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static void start(Context context) {
        context.startActivity(new Intent(context, NoticeMsgActivity.class));
    }
    @BindView(R.id.tv_title)
    public TextView            tv_title;
    @BindView(R.id.iv_back)
    public ImageView           iv_back;
    public Unbinder            unbinder;
    @BindView(R.id.mRy)
    public RecyclerView        mRy;
    public MsgCenterNoticeAdapter       adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_msg;
    }

    @BindView(R.id.mSwiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.ll)
    public LinearLayout       ll;
    @Override
    public void initView() {

    }
    @BindView(R.id.iv_right)
    public ImageView iv_right;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the following lines touch tv_title, ll and iv_right; the
        // returned Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        tv_title.setText("业务消息");
        ll.setBackgroundColor(getResources().getColor(R.color.white));
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.ic_msg_center_clear);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind throws IllegalStateException if called a second time, so this must
        // stay the only call.
        unbinder.unbind();
    }
    /**
     * page is the 1-based page index sent with the next request; refresh, load-more, mark-read and
     * the failure path all change it before or after requestNotices.
     */
    public int page = 1;
    /**
     * loadMode tells showNotices whether a result replaces the list ("update") or is appended to
     * it ("down").
     */
    public String loadMode = "update";
    @Override
    public void onRefresh() {
        // The reload runs one second after the swipe, through a Handler created here on the main
        // thread; the spinner stays visible until a response handler calls setRefreshing(false).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page =1;
                loadMode = "update";
                requestNotices();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume rather than once in onCreate, coming back to the
        // screen builds a fresh adapter and reloads from page 1.
        initList();
    }

    public final void initList() {
        mRy.setLayoutManager(new LinearLayoutManager(this));
        // A click opens the detail screen with the notice id converted to a string and the fixed
        // argument "2", the same type value that requestNotices sends.
        adapter = new MsgCenterNoticeAdapter(R.layout.item_msg_notice,new ArrayList<MsgNoticeResposne.DataDTOX>(),new MsgCenterNoticeAdapter.OnNoticeClickListener() {
            @Override
            public void onNoticeClick(MsgNoticeResposne.DataDTOX item) {
                // 跳转到详情页
                MsgCenterDetailActivity.start(NoticeMsgActivity.this,String.valueOf(item.getId()),"2");
            }
        });
        mRy.setAdapter(adapter);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.primary);
        mSwiperefreshlayout.setOnRefreshListener(this);
        // Load-more increments page before requesting; if that request fails, stopNoticeLoading
        // decrements it again, so the next attempt asks for the same page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMode = "down";
                page = page + 1;
                requestNotices();
            }
        },mRy);
        page = 1;
        requestNotices();
    }

    @Override
    public void onLoadMoreRequested() {

    }
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }else if (id == R.id.iv_right) {
            showClearDialog();
        }
    }

    public final void showClearDialog() {
        // Only onOther sends the mark-read request with type "3"; the onConfirm and cancel
        // callbacks are empty here.
        new MessageDialog(this, "清空未读消息", "您确定将所有未读消息标记为已读？", "取消", "确定", false, Boolean.FALSE, new MessageDialog.ResultCallback() {
            @Override
            public void onOther() {
                postMarkRead("3");
            }

            @Override
            public void onConfirm() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Sends a form-data request with the given type to readAllMessages, running the call on the io
     * scheduler and the callbacks on the main thread. On status 200 it reloads page 1 in update
     * mode so the list shows the new read state. Any other status, or a failure, only shows a
     * toast and leaves the list as it is.
     */
    public final void postMarkRead(String type) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("type", type);
        RetrofitClient.INSTANCE.getRetrofit()
                .create(ApiService.class)
                .readAllMessages(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(this,false){
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(NoticeMsgActivity.this,msg);
                    }

                    @Override
                    public void onSuccess(BaseRespose baseRespose) {
                        if (baseRespose.status ==200){
                            ToastUtils.showToast(NoticeMsgActivity.this,"成功");
                            loadMode = "update";
                            page = 1;
                            requestNotices();
                        }else{
                            ToastUtils.showToast(NoticeMsgActivity.this,baseRespose.msg);
                        }
                    }
                });
    }

    /**
     * Fetches the page held in the shared page field, 10 items per page. A non-empty 200 result
     * goes to showNotices. An empty one stops the spinner, clears the list when page is 1 and ends
     * load-more. A non-200 status or a failure shows the message and calls stopNoticeLoading.
     */
    public final void requestNotices() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("type","2");
        params.putParam("page",page+"");
        // The limit of 10 must match the size checks in showNotices, which treat a shorter page as
        // the last one.
        params.putParam("limit","10");
        RetrofitClient.INSTANCE.getRetrofit()
                .create(ApiService.class)
                .notifyMessage(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MsgNoticeResposne>(this,false){
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(NoticeMsgActivity.this,msg);
                        stopNoticeLoading();
                    }

                    @Override
                    public void onSuccess(MsgNoticeResposne response) {
                        if (response.getStatus() ==200){
                            if (response.getData() != null&& response.getData().size()>0){
                                showNotices(response);
                            }else{
                                mSwiperefreshlayout.setRefreshing(false);
                                if (page == 1){
                                    adapter.setNewData(null);
                                }
                                adapter.loadMoreEnd();
                            }
                        }else{
                            ToastUtils.showToast(NoticeMsgActivity.this,""+response.getMsg());
                            stopNoticeLoading();
                        }
                    }
                });
    }

    /**
     * Ends the refresh spinner and, after a failed load-more, rolls page back. A failed request
     * for page 3 leaves page at 2, so the next load-more asks for page 3 again, and loadMoreFail
     * puts the adapter in its failed state. On page 1 nothing is rolled back.
     */
    private void stopNoticeLoading() {
        mSwiperefreshlayout.setRefreshing(false);
        if (page > 1) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }

    public final void showNotices(MsgNoticeResposne response) {
        List<MsgNoticeResposne.DataDTOX> dtoList = response.getData();
        if (dtoList != null&& !ListUtils.isEmpty(dtoList)) {
            finishLoading();
            // In update mode the page replaces the whole list; otherwise it is appended. In both
            // cases a page shorter than the limit means there is nothing more to load. For
            // example, 7 items calls loadMoreEnd, while 10 items leaves load-more enabled, so the
            // next scroll requests page + 1.
            if (loadMode.equals("update")){
                mSwiperefreshlayout.setRefreshing(false);
                adapter.setNewData(dtoList);
                if (dtoList.size()<10){
                    adapter.loadMoreEnd();
                }
            }else{
                adapter.addData(dtoList);
                adapter.loadMoreComplete();
                if (dtoList.size() < 10){
                    adapter.loadMoreEnd();
                }
            }
        }else{
            String loadMoreLog = "successList-loadMoreEndddddd=" + page;
            mSwiperefreshlayout.setRefreshing(false);
            adapter.loadMoreEnd();
            if (page ==1){
                if (response.getData() == null||response.getData().size()<1){
                    adapter.setNewData(null);
                }
            }
        }
    }
}
