/*
 * Runs the game-only search (form field type "2") page by page and shows the results through
 * SearchGameMulitGameAloneAdapter, whose load-more callback drives the further pages. The fields
 * page, loadType and keyword are shared between search and the load-more listener. The listener
 * sets loadType to "down" and raises page; search reads loadType to choose between appending and
 * replacing, then resets it to "update". A failed append rolls page back, search does nothing
 * until onCreateView has built the adapter, and a tap on a row opens GameDetailActivity.
 */
package com.briteto.gamestore.ui.fragment.search;

import rx.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import utils.ToastUtils;

import com.android.common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.SearchGameMulitGameAloneAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.SearchMutilEntity;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.weight.LoadProgressDialog;

import java.util.ArrayList;

import statusbar.StatusBarUtils;

import callback.ApiCallback;
import rx.schedulers.Schedulers;

public class SearchGameFragment extends BaseFragment {

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout emptyView;

    SearchGameMulitGameAloneAdapter adapter;
    /**
     * Page requested next: 1 for a fresh keyword, raised by load-more and lowered again when that
     * page fails.
     */
    private int page = 1;
    /**
     * "down" means the next search appends a further page and "update" means it replaces the list;
     * search always resets it to "update" after reading it.
     */
    private String loadType = "update";
    /**
     * Keyword of the current result set, which search compares against to skip repeats.
     */
    private String keyword = "";

    /**
     * Created in onCreateView, so it is null for any call before that; each use checks for null.
     */
    LoadProgressDialog loadingDialog = null;

    private void initViews(View view) {

        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycle_view);
        emptyView = view.findViewById(R.id.layout_empty);

        // Swipe refresh is off; the layout only hosts the list and is shown or hidden opposite
        // emptyView.
        refreshLayout.setEnabled(false);
    }

    /**
     * Does nothing until the adapter exists. The same keyword is ignored unless a load-more asked
     * for the next page, so submitting it again does not refetch. A new keyword resets to page 1 in
     * replace mode. Example: "a" is
     * loaded on page 1, load-more sets page 2 and appends; then search("b") requests page 1 and
     * replaces the list.
     */
    public void search(String keyword) {

        if (adapter == null) {
            return;
        }

        if (!loadType.equals("down") && this.keyword.equals(keyword)) {
            return;
        }

        if (!this.keyword.equals(keyword)) {
            page = 1;
            this.loadType = "update";
        }

        this.keyword = keyword;
        // Captured before loadType is reset, so the asynchronous callbacks still know whether this
        // request was an append.
        final boolean append = loadType.equals("down");
        loadType = "update";


        if (loadingDialog != null) {
            loadingDialog.show();
        }

        new StringBuilder().append("searchgame=").append(page);

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // Type "2" restricts the endpoint to games, and page is sent as a decimal string.
        params.putParam("type", "2");
        params.putParam("page", "" + page);
        params.putParam("keyword", keyword);

        RetrofitClient.INSTANCE.getRetrofit().
                create(ApiService.class).searchGame(params.buildBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SearchMutilEntity>(getActivity(), false) {

                    @Override
                    public void onFailed(String errorMsg) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A failed append undoes the increment made by load-more. Example: page 3
                        // fails, page returns to 2, and the next load-more requests 3 again. A
                        // failed replace leaves both page and the list untouched.
                        if (append) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        ToastUtils.show(getActivity(), errorMsg);
                    }

                    @Override
                    public void onSuccess(SearchMutilEntity object) {

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        if (object.getStatus() == 200) {

                            if (!append) {
                                // Replace mode swaps in the new page, or clears the list when data
                                // is null.
                                adapter.setNewData(object.getData() == null ? null : object.getData().getList());
                            } else if (object.getData() != null) {
                                adapter.addData(object.getData().getList());
                            }

                            // A more value of 0, or no data at all, ends paging so the adapter
                            // stops asking; otherwise the adapter may request the next page.
                            if (object.getData() == null || object.getData().getMore() == 0) {
                                // 上拉加载无更多
                                adapter.loadMoreEnd();
                            } else {
                                // 本页加载完成
                                adapter.loadMoreComplete();
                            }

                            // A replace that returns a null or empty list is forced to an empty
                            // adapter.
                            if (!append && (object.getData() == null || object.getData().getList() == null || object.getData().getList().size() < 1)) {
                                adapter.setNewData(null);
                            }

                            // The empty view appears only on page 1, so an empty later page keeps
                            // earlier results visible. Example: if page 2 returns no items, the
                            // list stays shown.
                            if (page == 1 && (object.getData() == null || object.getData().getList() == null || object.getData().getList().size() < 1)) {
                                emptyView.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-200 status on an append is handled like a network failure:
                            // page is rolled back and the adapter is told the load failed.
                            if (append) {
                                page--;
                                adapter.loadMoreFail();
                            }
                            ToastUtils.show(getActivity(), object.getMsg());
                        }
                    }
                });
    }


    private void initAdapter() {

        // Set on each view creation because the RecyclerView is freshly inflated; the adapter
        // itself is kept across views.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (adapter == null) {
            adapter = new SearchGameMulitGameAloneAdapter(R.layout.item_search_game_alone, new ArrayList<>(), new SearchGameMulitGameAloneAdapter.OnGameAloneClickListener() {
                @Override
                public void onGameClick(SearchMutilEntity.DataBean.ListABean bean) {
                    GameDetailActivity.launchGameDetail(getActivity(), "" + bean.getId());
                }
            });
        }
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Append mode and the page increment must come before search, so the same-keyword
                // guard lets the request through (loadType is then "down").
                loadType = "down";
                page++;
                search(keyword);
            }
        });
    }

    /**
     * Resetting to empty lets the next search with the previous keyword pass the repeat guard and
     * start again from page 1.
     */
    public void clearKeyword() {
        this.keyword = "";
    }


    public SearchGameFragment() {
        // Required empty public constructor
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        StatusBarUtils.setStatusBarMode(getActivity(), true);

        // Created before initAdapter, so the dialog already exists for any search that runs after
        // the adapter is set.
        loadingDialog = new LoadProgressDialog(getActivity(), "请稍等");

        initViews(view);
        initAdapter();

        return view;
    }
}
