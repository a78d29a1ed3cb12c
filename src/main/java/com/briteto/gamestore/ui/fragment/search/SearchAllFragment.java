/*
 * Runs the combined search (form field type "1") for a keyword and shows the response list in one
 * RecyclerView through SearchGameMulitAdapter, switching between the list and an empty view. The
 * keyword can arrive through setKeyword before the view exists; it is then held, and onCreateView
 * runs the search once initAdapter has built the adapter. A tap on a player row sets selectedBean
 * and then calls followUser. Other taps hand navigation to the host activity, which must be a
 * SearchActivity because of the casts, or open GameDetailActivity.
 */
package com.briteto.gamestore.ui.fragment.search;

import rx.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.SearchGameMulitAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.SearchMutilEntity;
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.SearchActivity;

import java.util.ArrayList;

import statusbar.StatusBarUtils;

import callback.ApiCallback;
import rx.schedulers.Schedulers;

public class SearchAllFragment extends BaseFragment {

    /**
     * Wrapper of the result list; search shows it when results exist and hides it when emptyView
     * is shown.
     */
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout emptyView;

    SearchGameMulitAdapter adapter = null;

    /**
     * Last keyword taken by setKeyword; it starts empty, so the first non-empty keyword counts as
     * new.
     */
    String keyword = "";

    /**
     * Result whose follow button was last tapped; the success handler in followUser writes the new
     * follow state into it.
     */
    SearchMutilEntity.DataBean.ListABean.ListBean selectedBean = null;

    public SearchAllFragment() {

    }


    private void initViews(View view) {

        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycle_view);
        emptyView = view.findViewById(R.id.layout_empty);

        // The swipe gesture is switched off, so results change only through setKeyword and
        // onCreateView.
        refreshLayout.setEnabled(false);
    }

    public void setKeyword(String keyword) {

        // TextUtils.equals also treats two nulls as equal, so repeating the current keyword
        // returns without a request. Example: setKeyword("a") twice fetches once, but clearKeyword
        // between the calls makes the second one fetch again.
        if (TextUtils.equals(this.keyword, keyword)) {
            return;
        }

        this.keyword = keyword;

        // Before onCreateView has built the adapter, the keyword is only stored; onCreateView
        // later runs the search for it.
        if (adapter == null) {
            return;
        }

        search(keyword);

    }

    /**
     * Only resets the stored keyword and leaves the shown results in place; the next setKeyword
     * with the previous keyword then counts as new.
     */
    public void clearKeyword() {
        this.keyword = "";
    }


    private void search(String keyword) {

        // Type "1" selects the combined result set; the game and player fragments send "2" and "3"
        // to the same searchGame endpoint.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("type", "1");
        params.putParam("keyword", keyword);

        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // adapter and views can be changed directly inside them.
        RetrofitClient.INSTANCE.getRetrofit().
                create(ApiService.class).searchGame(params.buildBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SearchMutilEntity>(getActivity(), false) {

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtils.show(getActivity(), errorMsg);
                    }

                    @Override
                    public void onSuccess(SearchMutilEntity object) {

                        // Any other status is dropped without a message, leaving the previous list
                        // and view state unchanged.
                        if (object.getStatus() == 200) {

                            if (object.getData() != null) {
                                // Replaces the whole list. When data is null, the old items stay
                                // in the adapter but are hidden by the empty view below.
                                adapter.setNewData(object.getData().getList());
                            }

                            // Null data, a null list and an empty list all count as no results.
                            if (object.getData() == null || object.getData().getList() == null || object.getData().getList().size() < 1) {
                                emptyView.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * The same endpoint both follows and unfollows, and the action string in the response decides
     * the new is_focus_on value: follow sets 2, cancel 1, each_follow 3. selectedBean must be set
     * before this runs, as onPlayerClick does.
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
                                selectedBean.setIs_focus_on(2);
                                adapter.notifyDataSetChanged();
                            } else if (object.getData().getAction().equals("cancel")) {
                                selectedBean.setIs_focus_on(1);
                                adapter.notifyDataSetChanged();
                            } else if (object.getData().getAction().equals("each_follow")) {
                                selectedBean.setIs_focus_on(3);
                            }
                            // Refreshes the rows for every action string, including each_follow
                            // and unrecognised values.
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.show(getActivity(), object.getMsg());
                        }
                    }
                });
    }

    private void initAdapter() {

        // The layout manager is attached on each view creation because a new RecyclerView is
        // inflated every time.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built once per fragment instance, so its data outlives a recreated view
        // and is attached to the new RecyclerView here.
        if (adapter == null) {
            adapter = new SearchGameMulitAdapter(R.layout.item_search_game_multi, new ArrayList<>(),
                    new SearchGameMulitAdapter.ItemActionListener() {
                        @Override
                        public void onPlayerClick(SearchMutilEntity.DataBean.ListABean.ListBean bean) {
                            // Stored before the request so the asynchronous follow response knows
                            // which row to update.
                            selectedBean = bean;
                            followUser("" + bean.getUser_key());
                        }

                        @Override
                        public void onItemClick(SearchMutilEntity.DataBean.ListABean bean) {
                            //表示结果是全部时的角标跳转
                            ((SearchActivity) getActivity()).selectTab(bean.getType());
                        }

                        @Override
                        public void onRoomClick(SearchMutilEntity.DataBean.ListABean.ListBean bean) {
                            //跳转
                            ((SearchActivity) getActivity()).checkRoomBeforeJoin(String.valueOf(bean.getRoom_id()));
                        }

                        @Override
                        public void onGameClick(SearchMutilEntity.DataBean.ListABean.ListBean bean) {
                            //跳转
                            GameDetailActivity.launchGameDetail(getActivity(), "" + bean.getId());
                        }
                    });
        }
        recyclerView.setAdapter(adapter);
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
        // Inflates fragment_search directly, the same layout getLayoutId names, and initViews
        // binds the child views from this inflated view.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        StatusBarUtils.setStatusBarMode(getActivity(), true);
        initViews(view);
        initAdapter();

        // Runs a keyword that setKeyword stored before the view existed; an empty keyword sends no
        // request.
        if (!TextUtils.isEmpty(keyword) && adapter != null) {
            search(keyword);
        }

        return view;
    }
}
