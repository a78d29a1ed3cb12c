/*
 * Lists the signed-in user's coupons in pages of ten under three tabs (unused, used and expired),
 * and lets the user redeem one from a confirmation dialog. The selected tab sets the status field.
 * loadCards sends status and page, and its callback replaces the list when loadMode is "update" or
 * appends to it when loadMode is "down", through renderCardList. Pull-to-refresh, a tab change, a
 * resume and a successful redemption all restart at page 1, while scrolling to the end asks for
 * the next page. A response for a status that is no longer selected is dropped.
 */
package com.briteto.gamestore.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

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

import utils.ListUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseRespose;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MyBagListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MyBagListResposne;

import app.common.AppHelper;

import theme.ThemeColors;

import app.dialog.ResultImageDialog;

import java.util.ArrayList;
import java.util.List;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import callback.ApiCallback;

import statusbar.StatusBarUtils;
import rx.schedulers.Schedulers;

/**
 * 卡卷包活动
 */
public class MyCardBagActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.mSwiperefreshlayout)
    SwipeRefreshLayout mSwiperefreshlayout;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.llyt_top)
    LinearLayout llyt_top;

    private MyBagListAdapter adapter = null;

    @BindView(R.id.view_zw)
    View view_zw;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Captions in status-code order: position 0 is status "1", position 1 is "2" and position 2 is
     * "3".
     */
    private String[] tabTitles = {"未使用", "已使用", "已过期"};

    @BindView(R.id.mRy)
    RecyclerView mRy;

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);

        StatusBarUtils.setStatusBarMode(this, true);

        // finish() only schedules closing, so the title bar and the tabs below are still set up
        // when the user is not signed in.
        if (!AppHelper.checkLogin(this, true)) {
            this.finish();
        }
        initTitleBar();
        initTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card_bag;
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        tv_title.setText("" + getString(R.string.my_card));
        tv_title.setTextColor(getResources().getColor(R.color.white));

        llyt_top.setBackground(getResources().getDrawable(R.drawable.shape_bg_bag_card));
        ll_top.setBackground(getResources().getDrawable(R.drawable.main_title_bg));

        iv_back.setImageResource(R.mipmap.back);
    }

    /**
     * loadMode "update" makes renderCardList replace the list and "down" makes it append; page
     * counts from 1.
     */
    private String loadMode = "update";
    private int page = 1;
    private String status = "1";//1:未使用  2:已使用 3:已过期

    private void initTabs() {
        for (int i = 0; i < 3; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        for (int i = 0; i < 3; i++) {
            // getTabAt returns a tab for indexes 0 to 2 because exactly three tabs were just
            // added, matching the three titles.
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old tab's cards are cleared at once, so they do not show under the new tab
                // while its request runs. The adapter exists by then because onResume builds it
                // before the user can pick a tab.
                adapter.setNewData(null);
                // Position maps to status by adding one; for example, the expired tab at position
                // 2 sends status "3".
                status = String.valueOf(tab.getPosition() + 1);
                MyCardBagActivity.this.page = 1;
                loadCards();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // The reload starts one second after the pull gesture, and the loadCards callbacks stop
        // the spinner.
        new Handler().postDelayed(this::refreshData, 1000);
    }

    private void refreshData() {
        page = 1;
        loadMode = "update";
        loadCards();
    }

    @Override
    public void onLoadMoreRequested() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen rebinds the adapter and reloads page
        // 1 of the current tab.
        initRecycler();
    }

    private void initRecycler() {
        mRy.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built once and kept across resumes. It receives the status current at
        // creation, and loadCards keeps it updated later through setValidType.
        if (adapter == null) {
            adapter = new MyBagListAdapter(R.layout.my_bag_list_item, new ArrayList<>(), status, new MyBagListAdapter.OnBagItemClickListener() {
                @Override
                public void onItemClick(MyBagListResposne.DataDTO info) {
                    showCardDialog(info.getCardName(),"" + info.getId());
                }
            });
        }
        mRy.setAdapter(adapter);

        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.refreshColors);
        mSwiperefreshlayout.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the load; onFailure undoes this, so a failed request
                // for page 3 sets page back to 2.
                loadMode = "down";
                page = page + 1;
                loadCards();
            }
        }, mRy);

        page = 1;
        loadMode = "update";
        loadCards();
    }

    private void loadCards() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("status", status);
        params.putParam("page", page + "");
        // Page size is 10, and renderCardList treats fewer than 10 returned cards as the last
        // page.
        params.putParam("limit", "10");

        String judge = "mType=" + status;
        // The status at send time is captured so the callbacks can tell whether the user switched
        // tabs while the request was in flight.
        final String requestStatus = status;
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .bagList(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MyBagListResposne>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showMessage(msg);
                        mSwiperefreshlayout.setRefreshing(false);
                        // The page rolls back only when the tab is unchanged and this was a
                        // next-page request; a failed page 1 has nothing to undo.
                        if (requestStatus.equals(status) && page > 1) {
                            page = page - 1;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(MyBagListResposne result) {
                        // A response for a tab that is no longer selected is ignored, so it cannot
                        // overwrite the current tab's list or stop its refresh spinner.
                        if (!requestStatus.equals(status)) {
                            return;
                        }
                        mSwiperefreshlayout.setRefreshing(false);
                        if (result.getStatus() == 200) {

                            // Tells the adapter which status the list it now shows belongs to.
                            adapter.setValidType(status);

                            if (result.getData() != null && result.getData().size() > 0) {
                                renderCardList(result);
                            } else {
                                // An empty first page clears the list and shows "暂无数据"; an empty
                                // later page only ends load-more.
                                if (page == 1) {
                                    adapter.setNewData(null);

                                    ToastUtils.show(MyCardBagActivity.this, "暂无数据");
                                }
                                adapter.loadMoreEnd();
                            }
                        } else {
                            ToastUtils.show(MyCardBagActivity.this, result.getMsg());
                        }
                    }
                });
    }

    private void renderCardList(MyBagListResposne result) {

        List<MyBagListResposne.DataDTO> mList = result.getData();
        // For a null or empty list this guard ends paging, and it also clears the list when this
        // is the first page.
        if (mList == null || ListUtils.isEmpty(mList)) {
            mSwiperefreshlayout.setRefreshing(false);
            adapter.loadMoreEnd();
            if (page == 1 && (result.getData() == null || result.getData().size() < 1)) {
                adapter.setNewData(null);
            }
            return;
        }

        finishLoading();

        //如果是下拉刷新，则替换列表
        if (loadMode.equals("update")) {
            mSwiperefreshlayout.setRefreshing(false);
            adapter.setNewData(mList);

            // For example, a refresh that returns 7 cards shows them and turns off load-more,
            // because 7 < 10 means no page follows.
            if (mList.size() < 10) {//不足一页，没有更多数据
                adapter.loadMoreEnd();
            }
        } else {
            // A next page is appended and the load-more footer is reset so further scrolling can
            // request again; a short page then ends paging.
            adapter.addData(mList);
            adapter.loadMoreComplete();

            if (mList.size() < 10) {//不足一页，没有更多数据
                adapter.loadMoreEnd();
            }
        }
    }

    //抵扣券使用确认
    private void showCardDialog(String cardName, String packageId) {
        // The dialog receives the card name and package id, and onConfirm passes an id on to
        // useCard.
        new ResultImageDialog(this, new ResultImageDialog.ResultCallback() {
            @Override
            public void onConfirm(String id) {
                useCard(id);
            }
        }, cardName, packageId);
    }

    private void useCard(String id) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("package_id", id);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .enableCard(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseRespose result) {
                        // After a successful redemption, the current tab reloads from page 1 in
                        // replace mode.
                        if (result.status == 200) {
                            ToastUtils.show(MyCardBagActivity.this, "使用成功");
                            page = 1;
                            loadMode = "update";
                            loadCards();
                        } else {
                            ToastUtils.show(MyCardBagActivity.this, result.msg);
                        }

                    }
                });
    }
}
