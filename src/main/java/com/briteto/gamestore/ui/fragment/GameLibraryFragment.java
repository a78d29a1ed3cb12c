/*
 * Shows a catalogue of games filtered by label, with pull-to-refresh and paged infinite scroll.
 * onCreateView binds the views and calls init, which wires both lists and requests the labels. A
 * successful label response selects the first label and only then requests its first page of
 * games. The fields labelName, page and loadType are state shared by every game request: label
 * clicks and pull-to-refresh reset them to page 1 and "update", while load-more sets "down" and
 * advances the page. Each response either replaces or extends the list according to loadType, and
 * a short page ends paging.
 */
package com.briteto.gamestore.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import callback.ApiCallback;

import com.android.common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GameLibraryAdapter;
import com.briteto.gamestore.adapter.GameLibraryLabelAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.GameLibraryLabelResponse;
import com.briteto.gamestore.bean.GameLibraryResponse;
import com.briteto.gamestore.ui.activity.GameDetailActivity;
import com.briteto.gamestore.ui.activity.MsgCenterActivity;
import com.briteto.gamestore.ui.activity.SearchActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarUtils;

import theme.ThemeColors;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import utils.ListUtils;
import utils.SpUtils;
import utils.ToastUtils;

/**
 * The swipe layout calls onRefresh here, because init registers this fragment as its refresh
 * listener.
 */
public class GameLibraryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private RecyclerView labelRecycler;
    private RecyclerView gameRecycler;

    private SwipeRefreshLayout refreshLayout;

    private LinearLayout searchLayout;

    private ImageView msgIcon;


    private GameLibraryAdapter gameAdapter;
    private GameLibraryLabelAdapter labelAdapter;


    /**
     * Either "update", which replaces the list starting from page 1, or "down", which appends the
     * next page; the game request callbacks branch on this value.
     */
    private String loadType = "update";
    /**
     * The 1-based page sent with each game request; it is incremented before a load-more request
     * and rolled back if that request fails.
     */
    private int page = 1;

    /**
     * Sent as label_name; it stays empty until the label request succeeds and picks the first
     * label.
     */
    private String labelName = "";

    /**
     * Null until the labels load; the label click handler walks it to clear every selection flag.
     */
    private List<GameLibraryLabelResponse.DataDTO> labelList = null;


    private View msgDot;

    /**
     * Must run before init, which configures these views and registers listeners on them.
     */
    private void bindViews(View view) {
        labelRecycler = view.findViewById(com.briteto.gamestore.R.id.label_recycler);
        gameRecycler = view.findViewById(com.briteto.gamestore.R.id.game_recycler);
        refreshLayout = view.findViewById(com.briteto.gamestore.R.id.refreshLayout);
        searchLayout = view.findViewById(com.briteto.gamestore.R.id.search_layout);
        msgIcon = view.findViewById(com.briteto.gamestore.R.id.notification);

        view.findViewById(R.id.view_zw);

        msgDot = view.findViewById(R.id.vw_dot);

        msgIcon.setOnClickListener(this::openMsgCenter);


    }


    private void requestGameList() {

        // The page size is fixed at 10, so updateGameList treats any page with fewer than 10 items
        // as the last one.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("label_name", labelName);
        params.put("page", page + "");
        params.put("page_size", "10");


        // Network work runs on the IO scheduler and the callbacks run on the main thread, so they
        // can touch the adapter and the refresh layout directly.
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).getGameList(params.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GameLibraryResponse>(getActivity(), false) {
            @Override
            public void onFailure(String str) {
                refreshLayout.setRefreshing(false);
                // Load-more advanced page before sending the request, so decrementing it lets the
                // next scroll retry the same page; for example, if page 3 fails, page returns to 2
                // and the next attempt asks for 3 again.
                if (loadType.equals("down")) {
                    page--;
                    gameAdapter.loadMoreFail();
                }
                ToastUtils.show(getActivity(), str);
            }

            @Override

            public void onSuccess(GameLibraryResponse gameLibraryResponse) {
                // The callback acts only on status 200; any other status leaves the list as it is.
                if (gameLibraryResponse.getStatus() == 200) {
                    if (gameLibraryResponse.getData() != null && gameLibraryResponse.getData().size() > 0) {
                        updateGameList(gameLibraryResponse);
                    } else {
                        // An empty page 1, after a label click or a refresh, means the label has
                        // no games, so the previous label's items are removed; an empty later page
                        // only ends paging.
                        if (page == 1) {
                            //第一页，没有数据的时候，清空数据。
                            gameAdapter.setNewData(null);
                        }

                        refreshLayout.setRefreshing(false);
                        gameAdapter.loadMoreEnd();

                        ToastUtils.show(getActivity(), "暂无数据");
                    }
                }
            }
        });
    }


    private void requestLabels() {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("page", "1");
        // 2147483647 is Integer.MAX_VALUE, so all labels come back in a single page.
        params.put("page_size", "2147483647");


        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).getGameLabels(params.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GameLibraryLabelResponse>(getActivity(), false) {
            @Override
            public void onFailure(String str) {
                new StringBuilder().append("error--").append(str);
            }

            @Override

            public void onSuccess(GameLibraryLabelResponse labelResponse) {
                if (labelResponse.getStatus() == 200) {
                    if (labelResponse.getData() != null && labelResponse.getData().size() > 0) {

                        labelList = labelResponse.getData();

                        // Marks only the first label as selected, so the label list highlights the
                        // filter about to be requested.
                        for (int i = 0; i < labelResponse.getData().size(); i++) {

                            if (i == 0) {
                                labelResponse.getData().get(i).setSel(true);
                            } else {
                                labelResponse.getData().get(i).setSel(false);
                            }
                        }

                        labelAdapter.setNewData(labelResponse.getData());

                        labelName = labelResponse.getData().get(0).getLabelName();

                        // The first game request is chained here so that it runs with a real label
                        // name instead of the empty default.
                        requestGameList();

                    } else {
                        ToastUtils.show(getActivity(), "暂无数据");
                    }
                }
            }
        });
    }


    private void updateGameList(GameLibraryResponse response) {
        List<GameLibraryResponse.DataDTO> successList = response.getData();

        // The caller passes only non-empty data, but if the list is empty this branch ends paging
        // and clears page 1.
        if (successList == null || ListUtils.isEmpty(successList)) {

            new StringBuilder().append("successList-loadMoreEndddddd=").append(page);

            //没有更多数据的情况下
            refreshLayout.setRefreshing(false);
            gameAdapter.loadMoreEnd();

            //第一页，没有数据的时候，清空数据。
            if (page == 1 && (response.getData() == null || response.getData().size() < 1)) {
                gameAdapter.setNewData(null);
            }

        } else {
            finishLoading();
            // "update" comes from the initial load, a label click or a refresh, and each of these
            // resets page to 1, so the list is replaced.
            if (loadType.equals("update")) {

                refreshLayout.setRefreshing(false);

                //下拉刷新-数据直接全部替换
                gameAdapter.setNewData(successList);

                //刷新时，如果数据不多，直接显示没有更多数据
                if (successList.size() < 10) {
                    gameAdapter.loadMoreEnd();
                }

            } else {
                //上拉加载
                gameAdapter.addData(successList);

                //本地滑动的加载动画
                gameAdapter.loadMoreComplete();

                // With a page size of 10, page 4 returning 7 items appends them and stops further
                // load-more calls; exactly 10 items leaves paging open, and the next request then
                // comes back empty and ends it.
                if (successList.size() < 10) {
                    gameAdapter.loadMoreEnd();
                }
            }
        }
    }


    private void init() {
        labelRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A label click deselects every label, selects the clicked one, and restarts the game list
        // at page 1 in replace mode.
        labelAdapter = new GameLibraryLabelAdapter(R.layout.item_game_label, new ArrayList<>(), new GameLibraryLabelAdapter.LabelClickListener() {
            @Override
            public void onLabelClick(GameLibraryLabelResponse.DataDTO dataDTO) {
                //选中的tab
                for (GameLibraryLabelResponse.DataDTO labelBeen : labelList) {
                    labelBeen.setSel(false);
                }
                dataDTO.setSel(true);
                labelName = dataDTO.getLabelName();
                labelAdapter.notifyDataSetChanged();
                //刷新
                loadType = "update";
                page = 1;

                //发送请求
                requestGameList();
            }
        });
        labelRecycler.setAdapter(labelAdapter);

        gameRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        gameAdapter = new GameLibraryAdapter(com.briteto.gamestore.R.layout.item_game_library, new ArrayList<>(), new GameLibraryAdapter.GameClickListener() {
            @Override
            public void onGameClick(GameLibraryResponse.DataDTO dataDTO) {
                //跳转游戏详情
                GameDetailActivity.launchGameDetail(getActivity(), String.valueOf(dataDTO.getId()));
            }
        });
        gameRecycler.setAdapter(gameAdapter);

        refreshLayout.setColorSchemeColors(ThemeColors.COLORS);
        refreshLayout.setOnRefreshListener(this);
        // Fires when gameRecycler scrolls near its end; page is advanced before the request and
        // restored in onFailure.
        gameAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = "down";
                page++;
                requestGameList();
            }
        }, gameRecycler);


        //发送标签请求
        requestLabels();

        searchLayout.setOnClickListener(this::openSearch);


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets dark status bar icons through ImmersionBar once the host activity exists.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_library, container, false);


        StatusBarUtils.setStatusBarMode(getActivity(), true);
        bindViews(view);
        init();
        return view;
    }


    @Override
    public void onRefresh() {
        // The Handler is created on the thread calling onRefresh, so the delayed task also runs
        // there; page and loadType are reset only when the task fires, one second after the swipe.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                page = 1;
                loadType = "update";
                requestGameList();
            }
        }, 1000);
    }

    private void openMsgCenter(View view) {
        MsgCenterActivity.launch(GameLibraryFragment.this.getActivity());
    }

    private void openSearch(View view) {
        SearchActivity.launch(GameLibraryFragment.this.getActivity());
    }


    /**
     * Returns the same layout that onCreateView inflates directly.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_library;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();


        //消息角标
        String msgNum = SpUtils.getString("msg_num_total", "");

        // Rereads the stored string on every resume; null, empty or "0" hides the badge dot, and
        // any other value shows it.
        if (msgNum == null || msgNum.equals("") || msgNum.equals("0")) {
            msgDot.setVisibility(View.GONE);

        } else {
            msgDot.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onLoadMoreRequested() {

    }
}
