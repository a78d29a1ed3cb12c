/*
 * Screen with two tabs, play history and game collection, each backed by its own
 * SwipeRefreshLayout, RecyclerView and adapter, with only one layout visible at a time. TYPE
 * records the active tab. loadCurrentList requests one page of that tab's list, using the shared
 * page and loadType fields. Success goes to showRecordList or showCollectList, which either
 * replace or append the adapter's data. Tab switches, swipe-to-refresh and onResume all reset to
 * page 1 in "update" mode before loading. Scrolling to the end switches to "down" and advances the
 * page, and a failed "down" request rolls the page back.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.common.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import callback.ApiCallback;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MyCollectCollectListAdapter;
import com.briteto.gamestore.adapter.MyCollectRecordListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MyCollectGameCollectResponse;
import com.briteto.gamestore.bean.MyCollectGameRecordResponse;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarUtils;

import theme.ThemeColors;

import utils.ListUtils;
import utils.ToastUtils;
import rx.schedulers.Schedulers;

public class MyCollectionListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public Unbinder unbinder;


    /**
     * Paging mode shared by both tabs: "update" replaces the adapter's data with the response, and
     * "down" appends the response as the next page.
     */
    public String loadType = "update";
    /**
     * 1-based page number sent as the "page" parameter. It is raised before a load-more request
     * and lowered again if that request fails, so a failed page is requested again on the next
     * scroll.
     */
    public int page = 1;
    public MyCollectCollectListAdapter collectAdapter;
    public MyCollectRecordListAdapter recordAdapter;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.llyt_top)
    public LinearLayout llyt_top;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.mRy_record)
    public RecyclerView mRy_record;
    @BindView(R.id.mSwiperefreshlayout_record)
    public SwipeRefreshLayout mSwiperefreshlayout_record;
    @BindView(R.id.mRy)
    public RecyclerView mRy;
    @BindView(R.id.mSwiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.view_zw)
    public View view_zw;
    /**
     * Tab i shows tabTitles[i], and selecting it sets TYPE to i + 1, so index 0 is history ("1")
     * and index 1 is collection ("2").
     */
    public String[] tabTitles = {"游玩历史","游戏收藏"};


    /**
     * Opens this screen from any Context and passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCollectionListActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection_list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs first because every init method below reads the bound views.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        // checkLogin is given Boolean.TRUE, and a false result finishes the activity; the setup
        // calls below still run in this onCreate.
        if (!AppHelper.checkLogin(this, Boolean.TRUE)) {
            finish();
        }
        // Tabs and both adapters are prepared here, and the first data load happens in onResume,
        // which runs after onCreate.
        initTitleAndTabs();
        initRecordRecyclerView();
        initRecyclerView();
    }


    @Override
    public void initView() {

    }


    public final void initTitleAndTabs() {
        iv_back.setImageResource(R.mipmap.iv_left_white);
        llyt_top.setBackground(getResources().getDrawable(R.mipmap.bg_index_blue));
        tv_title.setText("我的收藏");
        tv_title.setTextColor(getResources().getColor(R.color.white));

        // Tabs are added before the selection listener is registered, so selecting the first tab
        // on insertion does not trigger a load.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        // Reselecting the current tab does not call onTabSelected, so it triggers no reload.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TYPE still holds the previous tab at this point. With two tabs, leaving "1"
                // (history) means collection is now shown: the history list is cleared and the
                // layouts are swapped, and the else branch does the reverse.
                if(TYPE.equals("1")){
                    recordAdapter.setNewData(null);
                    mSwiperefreshlayout_record.setVisibility(View.GONE);
                    mSwiperefreshlayout.setVisibility(View.VISIBLE);
                }else {
                    collectAdapter.setNewData(null);
                    mSwiperefreshlayout_record.setVisibility(View.VISIBLE);
                    mSwiperefreshlayout.setVisibility(View.GONE);
                }
                // Tab position is 0-based and TYPE is 1-based: selecting position 1 sets TYPE to
                // "2".
                TYPE= String.valueOf(tab.getPosition()+1);
                loadType = "update";
                page=1;
                loadCurrentList();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Requests one page of the list for the current TYPE: "1" calls the play-record endpoint and
     * any other value calls the collection endpoint. The request runs on the io scheduler and the
     * result is handled on the main thread.
     */
    public final void loadCurrentList() {
        if(TYPE.equals("1")){
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            requestParams.putParam("page", page + "");
            // The page size is fixed at 10, and showRecordList and showCollectList treat a
            // response shorter than 10 as the last page.
            requestParams.putParam("limit", "10");
            RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).getMyCollectGameRecordList(requestParams.buildBody())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<MyCollectGameRecordResponse>(this,false) {
                        @Override
                        public void onFailure(String msg) {
                            ToastUtils.showMessage(msg);
                            mSwiperefreshlayout_record.setRefreshing(false);
                            // Example: scrolling past page 2 raises page to 3; if that request
                            // fails, page goes back to 2 so the next load-more asks for 3 again.
                            if (loadType.equals("down")) {
                                page--;
                                recordAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onSuccess(MyCollectGameRecordResponse data) {
                            // A non-200 status only shows the server message, and it leaves the
                            // refresh spinner and load-more state as they were.
                            if (data.getStatus()==200){
                                // The history response nests its list one level deeper
                                // (getData().getData()) than the collection response.
                                if (data.getData() != null && data.getData().getData().size() > 0) {
                                    showRecordList(data);
                                } else {
                                    mSwiperefreshlayout_record.setRefreshing(false);
                                    // An empty first page clears the list and shows a notice,
                                    // while an empty later page only ends load-more.
                                    if (page == 1) {
                                        recordAdapter.setNewData(null);
                                        ToastUtils.showToast(MyCollectionListActivity.this, "暂无数据");
                                    }
                                    recordAdapter.loadMoreEnd();
                                }
                            }else {
                                ToastUtils.showToast(MyCollectionListActivity.this,data.getMsg());
                            }
                        }



                    });
        }else {
            RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
            requestParams.putParam("page", page + "");
            requestParams.putParam("limit", "10");
            RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).getMyCollectGameCollect(requestParams.buildBody())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<MyCollectGameCollectResponse>(this,false) {
                        @Override
                        public void onFailure(String msg) {
                            ToastUtils.showMessage(msg);
                            mSwiperefreshlayout.setRefreshing(false);
                            if (loadType.equals("down")) {
                                page--;
                                collectAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onSuccess(MyCollectGameCollectResponse data) {
                            if (data.getStatus()==200){
                                if (data.getData() != null && data.getData().size() > 0) {
                                    showCollectList(data);
                                } else {
                                    mSwiperefreshlayout.setRefreshing(false);
                                    if (page == 1) {
                                        collectAdapter.setNewData(null);
                                        ToastUtils.showToast(MyCollectionListActivity.this, "暂无数据");
                                    }
                                    collectAdapter.loadMoreEnd();
                                }
                            }else {
                                ToastUtils.showToast(MyCollectionListActivity.this,data.getMsg());
                            }
                        }



                    });
        }

    }

    /**
     * Sets up the history list. Its refresh layout uses this activity as the refresh listener, and
     * its adapter opens game details for the tapped item's game id.
     */
    public final void initRecordRecyclerView() {
        mSwiperefreshlayout_record.setColorSchemeColors(ThemeColors.refreshColors);
        mSwiperefreshlayout_record.setOnRefreshListener(this);
        mRy_record.setLayoutManager(new LinearLayoutManager(activity));
        recordAdapter = new MyCollectRecordListAdapter(R.layout.item_my_collect_list, new ArrayList<>(), new MyCollectRecordListAdapter.OnRecordItemClickListener() {
            @Override
            public void onItemClick(MyCollectGameRecordResponse.DataDTOX.DataDTO data) {
                GameDetailActivity.launchGameDetail(MyCollectionListActivity.this, String.valueOf(data.getGameId()));
            }
        });
        // Load-more switches to append mode and advances page before loading; the listener is
        // attached to mRy_record so the adapter can watch that list's scrolling.
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = "down";
                page++;
                loadCurrentList();
            }
        }, mRy_record);

        mRy_record.setAdapter(recordAdapter);

    }

    /**
     * Sets up the collection list in the same way as the history list, sharing the same refresh
     * listener and the same page and loadType fields.
     */
    public final void initRecyclerView() {
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.refreshColors);
        mSwiperefreshlayout.setOnRefreshListener(this);
        mRy.setLayoutManager(new LinearLayoutManager(activity));
        collectAdapter = new MyCollectCollectListAdapter(R.layout.item_my_collect_list, new ArrayList<>(), new MyCollectCollectListAdapter.OnCollectItemClickListener() {
            @Override
            public void onItemClick(MyCollectGameCollectResponse.DataDTO data) {
                GameDetailActivity.launchGameDetail(MyCollectionListActivity.this, String.valueOf(data.getGameId()));
            }
        });
        mRy.setAdapter(collectAdapter);
        collectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = "down";
                page++;
                loadCurrentList();
            }
        }, mRy);

        mRy.setAdapter(collectAdapter);

    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; this runs after super.onDestroy().
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms before reloading page 1 of whichever tab TYPE selects, and the same
        // handler serves both refresh layouts.
        new Handler().postDelayed(() -> refreshData(), 1000);
    }

    private void refreshData() {
        page = 1;
        loadType = "update";
        loadCurrentList();
    }


    /**
     * Shows a collection page. In "update" mode it replaces the list, and in "down" mode it
     * appends to it. Fewer than 10 items marks the end of paging, so a page of 7 items stops
     * further load-more.
     */
    public final void showCollectList(MyCollectGameCollectResponse data) {

        List<MyCollectGameCollectResponse.DataDTO> collectList = data.getData();
        if (collectList != null && !ListUtils.isEmpty(collectList)) {
            // finishLoading comes from BaseActivity.
            finishLoading();
            if (loadType.equals("update")) {
                new StringBuilder().append("1111111111111122222222222222222=").append(collectList.size());


                mSwiperefreshlayout.setRefreshing(false);
                collectAdapter.setNewData(collectList);
                if (collectList.size() < 10) {
                    collectAdapter.loadMoreEnd();
                }
            } else {
                // Append mode calls loadMoreComplete first so the footer is reset, then ends
                // paging if this page came back short.
                collectAdapter.addData(collectList);
                collectAdapter.loadMoreComplete();
                if (collectList.size() < 10) {
                    collectAdapter.loadMoreEnd();
                }
            }

        } else {
            mSwiperefreshlayout.setRefreshing(false);
            collectAdapter.loadMoreEnd();
            if (page == 1) {
                if (data.getData() == null || data.getData().size() < 1) {
                    collectAdapter.setNewData(null);

                }
            }

        }
    }




    /**
     * Same rules as showCollectList, applied to the play-history list and its refresh layout.
     */
    public final void showRecordList(MyCollectGameRecordResponse data) {

        // getData() is the wrapper object, and its own getData() holds the item list.
        List<MyCollectGameRecordResponse.DataDTOX.DataDTO> recordList = data.getData().getData();
        if (recordList != null && !ListUtils.isEmpty(recordList)) {
            finishLoading();
            if (loadType.equals("update")) {
                mSwiperefreshlayout_record.setRefreshing(false);
                recordAdapter.setNewData(recordList);
                if (recordList.size() < 10) {
                    recordAdapter.loadMoreEnd();
                }
            } else {
                recordAdapter.addData(recordList);
                recordAdapter.loadMoreComplete();
                if (recordList.size() < 10) {
                    recordAdapter.loadMoreEnd();
                }
            }

        } else {
            mSwiperefreshlayout_record.setRefreshing(false);
            recordAdapter.loadMoreEnd();
            if (page == 1) {
                if (data.getData() == null || data.getData().getData().size() < 1) {
                    recordAdapter.setNewData(null);

                }
            }

        }
    }

    /**
     * Paging is driven by the anonymous load-more listeners registered on each adapter, not by
     * this method.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    // Selected tab: "1" is the play history list, "2" the collection list
    public String TYPE = "1";

    /**
     * Each time the screen resumes, page 1 of the active tab is reloaded and that tab's refresh
     * layout is made visible, so changes made on another screen appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        new StringBuilder().append("TYPE=").append(TYPE);
        loadType = "update";
        page=1;
        loadCurrentList();
        if(TYPE.equals("1")){
            mSwiperefreshlayout_record.setVisibility(View.VISIBLE);
            mSwiperefreshlayout.setVisibility(View.GONE);
        }else {
            mSwiperefreshlayout_record.setVisibility(View.GONE);
            mSwiperefreshlayout.setVisibility(View.VISIBLE);
        }

    }
}
