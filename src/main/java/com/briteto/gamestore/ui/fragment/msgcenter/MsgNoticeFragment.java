/*
 * Shows the message-center notice list as a paged RecyclerView under swipe-to-refresh, with a
 * header whose two summary rows open the interactive and shared message lists. onCreateView
 * registers on EventBus, binds the two views, then init builds the header and adapter and requests
 * page 1. Pull-to-refresh, a TypeInfo event of type "5" and the adapter's load-more callback all
 * go through loadNotices and share the page and loadMode fields. A successful reply reloads the
 * header through loadTopBanners and hands non-empty pages to showNotices. onDestroyView
 * unregisters from EventBus.
 */
package com.briteto.gamestore.ui.fragment.msgcenter;

import rx.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ApiCallback;

import com.android.common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MsgCenterNoticeAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MsgNoticeResposne;
import com.briteto.gamestore.bean.MsgTypeResposne;
import com.briteto.gamestore.ui.activity.MsgCenterDetailActivity;
import com.briteto.gamestore.ui.activity.MsgCenterInteractiveMessageListActivity;

import theme.ThemeColors;

import app.model.TypeInfo;

import java.util.ArrayList;
import java.util.List;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ListUtils;
import utils.ToastUtils;
import rx.schedulers.Schedulers;

/**
 * 消息-通知
 */
public class MsgNoticeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MsgCenterNoticeAdapter adapter;
    /**
     * Decides how the next returned page is applied: "update" replaces the list, any other value
     * (load-more sets "down") appends it and makes a failure undo the page step.
     */
    public String loadMode = "update"; //down 上拉加载 update刷新
    /**
     * 1-based page number sent to the server; load-more increments it before requesting, while
     * refresh, the type "5" event and init reset it to 1.
     */
    public int page = 1;

    /**
     * Must run before init, which uses both views; the ids come from the fragment_recycler layout
     * inflated in onCreateView.
     */
    public final void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.srl_refresh);
        recyclerView = view.findViewById(R.id.rv_content);

    }


    /**
     * Requests the current page of type "2" notices, 10 per page, on the IO scheduler and runs the
     * callbacks on the main thread, so they may touch views directly.
     */
    public final void loadNotices() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("type", "2");
        params.putParam("page", "" + page);
        params.putParam("limit", "10");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .notifyMessage(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MsgNoticeResposne>(getActivity(), false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(MsgNoticeFragment.this.getActivity(), msg);
                        refreshLayout.setRefreshing(false);
                        // Only a failed load-more rolls the page back, so the next scroll retries
                        // the same page: page went from 2 to 3, the request fails, page returns to
                        // 2 and the adapter shows its retry state.
                        if (!loadMode.equals("update")) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(MsgNoticeResposne response) {
                        if (response.getStatus().intValue() == 200) {
                            // The header summaries are refreshed after each status-200 reply,
                            // whether or not this page has items.
                            loadTopBanners();
                            if (response.getData() != null && response.getData().size() > 0) {
                                showNotices(response);
                            } else {
                                refreshLayout.setRefreshing(false);
                                // An empty first page clears the list; an empty later page keeps
                                // the items already shown and only marks the end of paging.
                                if (page == 1) {
                                    adapter.setNewData(null);
                                }
                                adapter.loadMoreEnd();
                            }

                        } else {
                            // A non-200 status only shows the server message and leaves the list,
                            // page and loadMode as they are.
                            ToastUtils.show(MsgNoticeFragment.this.getActivity(), response.getMsg() + "");
                        }
                    }
                });

    }

    /**
     * Fetches the two header summaries with an empty form body and writes them into headerView, so
     * init must have inflated the header first.
     */
    public final void loadTopBanners() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .messageType(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MsgTypeResposne>(getActivity(), false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(MsgNoticeFragment.this.getActivity(), msg);
                    }

                    @Override
                    public void onSuccess(MsgTypeResposne response) {
                        if (response.getStatus().intValue() == 200) {
                            // Each summary row is shown only when its object is present and hidden
                            // otherwise; the + "" concatenation turns a null title, description or
                            // time into the text "null" rather than throwing.
                            if (response.getData().getSwap() != null) {
                                headerView.findViewById(R.id.ll_interact_item).setVisibility(View.VISIBLE);
                                ((TextView) headerView.findViewById(R.id.tv_center_title)).setText(response.getData().getSwap().getTitle() + "");
                                ((TextView) headerView.findViewById(R.id.tv_center_content)).setText(response.getData().getSwap().getDesc() + "");
                                ((TextView) headerView.findViewById(R.id.tv_center_time)).setText(response.getData().getSwap().getMaxTime() + "");
                            } else {
                                headerView.findViewById(R.id.ll_interact_item).setVisibility(View.GONE);
                            }

                            if (response.getData().getArchive() != null) {
                                headerView.findViewById(R.id.ll_share_item).setVisibility(View.VISIBLE);
                                ((TextView) headerView.findViewById(R.id.tv_share_title)).setText(response.getData().getArchive().getTitle() + "");
                                ((TextView) headerView.findViewById(R.id.tv_share_content)).setText(response.getData().getArchive().getDesc() + "");
                                ((TextView) headerView.findViewById(R.id.tv_share_time)).setText(response.getData().getArchive().getMaxTime() + "");
                            } else {
                                headerView.findViewById(R.id.ll_share_item).setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    /**
     * Applies a reply by loadMode: refresh replaces the adapter data, load-more appends and
     * completes the load. A page shorter than the requested limit of 10 means no further pages,
     * e.g. 7 items ends load-more while exactly 10 leaves it active for the next scroll.
     */
    public final void showNotices(MsgNoticeResposne response) {
        List<MsgNoticeResposne.DataDTOX> successList = response.getData();
        // Null or empty data ends load-more and, on page 1, clears the list, matching the empty
        // handling in loadNotices.
        if (successList == null || ListUtils.isEmpty(successList)) {
            new StringBuilder().append("successList-loadMoreEndddddd=").append(page);
            refreshLayout.setRefreshing(false);
            adapter.loadMoreEnd();
            if (page == 1) {
                if (response.getData() == null || response.getData().size() < 1) {
                    adapter.setNewData(null);
                }
            }

        } else {
            finishLoading();
            if (loadMode.equals("update")) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(successList);
                if (successList.size() < 10) {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.addData(successList);
                adapter.loadMoreComplete();
                if (successList.size() < 10) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Header inflated in init and shared with loadTopBanners, which fills its two summary rows; it
     * is null until init has run.
     */
    public View headerView;


    /**
     * Builds the header with its click handlers, then the adapter, whose notice taps open the
     * detail screen with the item id and type "2". It then wires refresh and load-more and
     * requests page 1.
     */
    public final void init() {
        headerView = getLayoutInflater().inflate(R.layout.header_msg_center_notice, null);
        headerView.findViewById(R.id.ll_interact_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgCenterInteractiveMessageListActivity.start(getActivity(), "HD");
            }
        });

        headerView.findViewById(R.id.ll_share_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgCenterInteractiveMessageListActivity.start(getActivity(), "SHARE");

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MsgCenterNoticeAdapter(R.layout.item_notice, new ArrayList<>(), new MsgCenterNoticeAdapter.OnNoticeClickListener() {

            @Override
            public void onNoticeClick(MsgNoticeResposne.DataDTOX dataDTO) {

                MsgCenterDetailActivity.start(getActivity(), String.valueOf(dataDTO.getId()), "2");

            }
        });
        recyclerView.setAdapter(adapter);
        // The header goes through the adapter, so it sits above the notices and stays in place
        // when setNewData replaces them.
        adapter.addHeaderView(headerView);
        refreshLayout.setColorSchemeColors(ThemeColors.refreshColors);
        refreshLayout.setOnRefreshListener(this);
        // Bound to recyclerView so scrolling near the end triggers it; it switches to append mode
        // and advances the page before requesting.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMode = "down";
                page++;
                loadNotices();
            }
        }, recyclerView);
        page = 1;
        loadNotices();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler, container, false);

        // EventBus rejects registering the same subscriber twice, so the check keeps onCreateView
        // from failing when this fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindViews(view);
        init();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread; only a TypeInfo of type "5" reloads page 1 in replace mode, other
     * types are ignored, and getType() must not return null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypeInfo info) {
        if (info.getType().equals("5")) {
            page = 1;
            loadMode = "update";
            loadNotices();
        }
    }

    @Override
    public void onRefresh() {
        // Waits one second before reloading page 1 in replace mode; the spinner keeps turning
        // until the request's callbacks stop it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                loadMode = "update";
                loadNotices();
            }
        }, 1000);
    }


    /**
     * Load-more is served by the listener registered in init rather than by this method.
     */
    @Override
    public void onLoadMoreRequested() {
    }

}
