/*
 * Runs the player-only search (form field type "3") page by page through
 * SearchGameMulitPlayerAloneAdapter, and lets a tap on a row follow or unfollow that player. As in
 * the game search, page, loadType and keyword are shared between search and the load-more
 * listener. The listener sets "down" and raises page; search reads it to choose append or replace,
 * then resets it to "update", and failed appends roll page back. A row tap stores selectedPlayer
 * before followUser is called, and the follow response writes the new state into that row and
 * refreshes the list.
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
import com.briteto.gamestore.adapter.SearchGameMulitPlayerAloneAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.SearchMutilEntity;
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse;
import com.briteto.gamestore.weight.LoadProgressDialog;

import java.util.ArrayList;

import statusbar.StatusBarUtils;

import callback.ApiCallback;
import rx.schedulers.Schedulers;

public class SearchPlayerFragment extends BaseFragment {

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout emptyView;

    SearchGameMulitPlayerAloneAdapter adapter;
    /**
     * Page number sent with the next request; it is reset to 1 for a new keyword.
     */
    private int page = 1;
    /**
     * "down" marks the next search as an append triggered by load-more; any other value means the
     * list is replaced.
     */
    private String loadType = "update";
    /**
     * Keyword behind the displayed results; searching it again without load-more is skipped.
     */
    private String keyword = "";

    /**
     * Row of the last follow tap; the success handler in followUser updates its is_focus_on.
     */
    SearchMutilEntity.DataBean.ListABean selectedPlayer = null;

    /**
     * Null until onCreateView creates it, so every show and dismiss call is guarded by a null
     * check.
     */
    LoadProgressDialog loadingDialog = null;

        private void initViews(View view) {

        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycle_view);
        emptyView = view.findViewById(R.id.layout_empty);

        // Pull-to-refresh is disabled; the layout only wraps the list and trades visibility with
        // emptyView.
        refreshLayout.setEnabled(false);
    }

    /**
     * Does nothing until the adapter exists. The same keyword is skipped unless a load-more asked
     * for the next page. A changed keyword resets to page 1 and replace mode. Load-more calls
     * arrive with the same keyword and loadType "down", so they pass the first guard.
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
        // Read into a final local before the reset, so the callbacks below, which run later, act
        // on this request's mode.
        final boolean append = loadType.equals("down");
        loadType = "update";

        if (loadingDialog != null) {
            loadingDialog.show();
        }

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // Type "3" asks the searchGame endpoint for players only.
        params.putParam("type", "3");
        params.putParam("page", "" + page);
        params.putParam("keyword", keyword);

        // Network work runs on the io scheduler and results arrive on the main thread, where the
        // adapter and views are changed.
        RetrofitClient.INSTANCE.getRetrofit().
                create(ApiService.class).searchGame(params.buildBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SearchMutilEntity>(getActivity(), false) {

                    @Override
                    public void onFailed(String errorMsg) {

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Undoes the load-more increment so a retry asks for the same page.
                        // Example: loading page 2 fails, page drops back to 1, and the next
                        // load-more asks for 2 again.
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

                            // Null data leaves the current list untouched in both modes.
                            if (object.getData() != null) {
                                if (!append) {
                                    // In replace mode, the first page for a keyword swaps out the
                                    // old results.
                                    adapter.setNewData(object.getData().getList());
                                } else {
                                    adapter.addData(object.getData().getList());
                                }
                            }

                            // A more value of 0, or missing data, tells the adapter there are no
                            // further pages; otherwise it may fire load-more again.
                            if (object.getData() == null || object.getData().getMore() == 0) {
                                // 上拉加载无更多
                                adapter.loadMoreEnd();
                            } else {
                                // 本页加载完成
                                adapter.loadMoreComplete();
                            }

                            // Only an empty first page shows the empty view; empty later pages
                            // keep the list visible. Example: page 1 with 20 rows followed by an
                            // empty page 2 still shows the 20 rows.
                            if (page == 1 && (object.getData() == null || object.getData().getList() == null || object.getData().getList().size() < 1)) {
                                emptyView.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-200 status is treated like a failure: appends roll page back
                            // and the adapter is told that load-more failed.
                            if (append) {
                                page--;
                                adapter.loadMoreFail();
                            }
                            ToastUtils.show(getActivity(), object.getMsg());
                        }
                    }
                });
    }

    /**
     * The endpoint toggles the follow relation for to_user. The returned action sets the
     * is_focus_on value of selectedPlayer: follow 2, cancel 1, each_follow 3, and any other value
     * leaves it as it is.
     */
    public void followUser(String userKey) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("to_user", userKey);

        RetrofitClient.INSTANCE.getRetrofit().
                create(ApiService.class).followOrCancel(params.buildBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<FollowOrCancelPeopleResponse>(getActivity(), false) {

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtils.show(getActivity(), errorMsg);
                    }

                    @Override
                    public void onSuccess(FollowOrCancelPeopleResponse object) {

                        if (object.getStatus() == 200) {
                            ToastUtils.show(getActivity(), "设置成功");
                            if (object.getData().getAction().equals("follow")) {
                                selectedPlayer.setIs_focus_on(2);
                            } else if (object.getData().getAction().equals("cancel")) {
                                selectedPlayer.setIs_focus_on(1);
                            } else if (object.getData().getAction().equals("each_follow")) {
                                selectedPlayer.setIs_focus_on(3);
                            }
                            // Redraws all rows so the changed follow state shows.
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(getActivity(), object.getMsg());
                        }
                    }
                });
    }


    private void initAdapter() {

        // A fresh RecyclerView is inflated with each view, so it needs its layout manager and
        // adapter again, while the adapter itself is created only once.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (adapter == null) {
            adapter = new SearchGameMulitPlayerAloneAdapter(R.layout.item_search_player_alone, new ArrayList<>(), new SearchGameMulitPlayerAloneAdapter.OnPlayerAloneClickListener() {
                @Override
                public void onItemClick(SearchMutilEntity.DataBean.ListABean bean) {
                    // Saved before the request so the asynchronous response updates the row that
                    // was tapped.
                    selectedPlayer = bean;
                    followUser("" + bean.getUser_key());
                }
            });
        }
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Switch to append mode and advance the page before calling search, so the
                // same-keyword check does not block it.
                loadType = "down";
                page++;
                search(keyword);
            }
        });
    }

    /**
     * Clearing makes the next search with the previous keyword count as new, so page 1 is fetched
     * again.
     */
    public void clearKeyword() {
        this.keyword = "";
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
        // Inflates fragment_search directly, the same layout getLayoutId names.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        StatusBarUtils.setStatusBarMode(getActivity(), true);

        // Created before initAdapter, so the dialog exists for any search that follows.
        loadingDialog = new LoadProgressDialog(getActivity(), "请稍等");

        initViews(view);
        initAdapter();

        return view;
    }
}
