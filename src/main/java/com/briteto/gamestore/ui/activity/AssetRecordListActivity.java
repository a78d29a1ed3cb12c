/*
 * Shows a paged list of asset records for the logged-in user in a pull-to-refresh RecyclerView.
 * onCreate binds the views and styles the top bar, then initRecyclerView builds the adapter and
 * requests page 1. The adapter's load-more callback and the swipe-to-refresh callback both set
 * pageIndex and loadMode and then call requestList. The request runs on the io scheduler and its
 * callback runs on the main thread, where handleListResult either replaces the adapter's data
 * ("update") or appends to it ("down").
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.AssetRecordListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.AssetRecordListResponse;

import app.common.AppHelper;
import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

import callback.ApiCallback;

import statusbar.StatusBarUtils;

import utils.ListUtils;

public class AssetRecordListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Sent as "page" and starts at 1. Load more raises it before each request, and a failed load
     * more lowers it again.
     */
    public int pageIndex = 1;
    public AssetRecordListAdapter adapter;
    /**
     * Either "update" (replace the list; set by refresh) or "down" (append; set by load more),
     * compared with string equality throughout.
     */
    public String loadMode = "update";
    public Unbinder unbinder;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.mRy)
    public RecyclerView mRy;
    @BindView(R.id.mSwiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;

    @BindView(R.id.llyt_top)
    public LinearLayout llyt_top;
    @BindView(R.id.view_zw)
    public View view_zw;
    public static void start(Context context) {
        Intent intent = new Intent(context, AssetRecordListActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {

    }


    /**
     * Asks for page pageIndex with a page size of 10, and returns without a request when
     * AppHelper.getUserToken() returns null. A non-200 status and a failed call both show a toast
     * and end in handleRequestFailure.
     */
    public final void requestList() {
        if (AppHelper.getUserToken() == null)
            return;
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("page", pageIndex + "");
        params.putParam("page_size", "10");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).assetRecordList(params.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AssetRecordListResponse>(this, false) {
                    @Override
                    public void onSuccess(AssetRecordListResponse response) {
                        if (response.getStatus() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                handleListResult(response);
                            } else {
                                // Status 200 but no rows: on page 1 the list is emptied and a
                                // toast is shown. On any page, refreshing stops and load more is
                                // ended so the adapter asks for no further pages; pageIndex is
                                // left unchanged.
                                if (pageIndex == 1) {
                                    adapter.setNewData(null);
                                    ToastUtils.showToast(AssetRecordListActivity.this, "暂无数据");
                                }
                                mSwiperefreshlayout.setRefreshing(false);
                                adapter.loadMoreEnd();
                            }
                        } else {
                            ToastUtils.showToast(AssetRecordListActivity.this, response.getMsg() + "");
                            handleRequestFailure();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(AssetRecordListActivity.this, msg);
                        handleRequestFailure();
                    }
                });
    }

    /**
     * Stops the refresh spinner and, only for a load more, steps pageIndex back so the next
     * attempt asks for the same page. Example: page 2 fails, pageIndex goes from 2 to 1,
     * loadMoreFail lets the user retry, and the retry raises it to 2 again.
     */
    private void handleRequestFailure() {
        mSwiperefreshlayout.setRefreshing(false);
        if ("down".equals(loadMode)) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public final void initTopBar() {
        tv_title.setText(this.getString(R.string.Assets_Income));
        tv_title.setTextColor(this.getResources().getColor(R.color.white));
        llyt_top.setBackground(this.getResources().getDrawable(R.mipmap.bg_index_blue));
        iv_back.setImageResource(R.mipmap.iv_left_white);
    }

    /**
     * A page with fewer than 10 rows means there are no more pages. With 7 rows, the data is set
     * or appended and then loadMoreEnd stops further requests; with exactly 10 rows the adapter
     * may request the next page. In append mode loadMoreComplete runs first to close the current
     * load.
     */
    public final void handleListResult(AssetRecordListResponse response) {
        List<AssetRecordListResponse.DataBean> dataList = response.getData();
        if (dataList != null && !ListUtils.isEmpty(dataList)) {
            finishLoading();
            if (loadMode.equals("update")) {
                mSwiperefreshlayout.setRefreshing(false);
                adapter.setNewData(dataList);
                if (dataList.size() < 10) {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.addData(dataList);
                adapter.loadMoreComplete();
                if (dataList.size() < 10) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            mSwiperefreshlayout.setRefreshing(false);
            adapter.loadMoreEnd();
            if (pageIndex == 1 && (response.getData() == null || response.getData().size() < 1)) {
                adapter.setNewData(null);
            }
        }
    }


    /**
     * Must run after ButterKnife.bind, because it uses mRy and mSwiperefreshlayout, and before any
     * response arrives, because the callbacks use adapter. The activity registers itself for
     * refresh, but for load more it registers the anonymous listener below, not its own empty
     * onLoadMoreRequested.
     */
    public final void initRecyclerView() {
        mRy.setLayoutManager(new LinearLayoutManager(AssetRecordListActivity.this));
        adapter = new AssetRecordListAdapter(R.layout.item_asset_record_list, new ArrayList<AssetRecordListResponse.DataBean>());
        mRy.setAdapter(adapter);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.refreshColors);
        mSwiperefreshlayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMode = "down";
                pageIndex++;
                requestList();
            }
        }, mRy);
        pageIndex = 1;
        requestList();
    }


    /**
     * Binding comes first because initTopBar and initRecyclerView write to the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        if (!AppHelper.checkLogin(this,true)){
            finish();
        }

        StatusBarUtils.setStatusBarMode(this,true);
        initTopBar();
        initRecyclerView();
    }

    /**
     * Unbinding releases the bound views; a second unbind would throw, so it must run once per
     * bind.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    /**
     * Not the listener the adapter calls; initRecyclerView registers a separate one.
     */
    @Override
    public void onLoadMoreRequested() {

    }


    /**
     * Waits 1000 ms on a Handler before resetting to page 1 in "update" mode and requesting. The
     * spinner keeps showing until the response handling clears it.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pageIndex = 1;
                loadMode = "update";
                requestList();
            }
        }, 1000);
    }
}
