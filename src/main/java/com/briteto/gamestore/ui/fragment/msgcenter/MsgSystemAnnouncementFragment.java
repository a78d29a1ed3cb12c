/*
 * Shows system announcements as a paged RecyclerView under swipe-to-refresh; tapping an item opens
 * a web page whose URL is ThemeColors.announcementDetailUrl followed by the item id. onCreateView
 * registers on EventBus, binds the views and calls init, which creates the adapter and requests
 * page 1. Refresh, a TypeInfo event of type "4" and the load-more listener all call
 * loadAnnouncements and share page and loadMode. Non-empty pages go to showAnnouncements, and
 * onDestroyView unregisters from EventBus.
 */
package com.briteto.gamestore.ui.fragment.msgcenter;

import rx.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ApiCallback;

import com.android.common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MsgCenterSystemAnnouncementAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MsgCenterSystemAnnouncementResponse;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;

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
 * 消息-系统公告
 */
public class MsgSystemAnnouncementFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MsgCenterSystemAnnouncementAdapter adapter;
    /**
     * Selects replace ("update") or append mode for the next result; a failure rolls the page back
     * only when this equals "down".
     */
    public String loadMode = "update"; //down 上拉加载 update刷新
    /**
     * 1-based page sent as "page"; advanced before each load-more request and reset to 1 by
     * refresh, the type "4" event and init.
     */
    public int page = 1;

    /**
     * Must run before init; both ids belong to the fragment_recycler layout.
     */
    public final void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.srl_refresh);
        recyclerView = view.findViewById(R.id.rv_content);

    }


    /**
     * Requests the current page with page_size 10 on the IO scheduler and runs the callbacks on
     * the main thread so they can update views.
     */
    public final void loadAnnouncements() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("page", "" + page);
        params.putParam("page_size", "10");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .systemNotice(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MsgCenterSystemAnnouncementResponse>(getActivity(), false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(MsgSystemAnnouncementFragment.this.getActivity(), msg);
                        refreshLayout.setRefreshing(false);
                        // A failed load-more steps the page back, e.g. 3 returns to 2, so the
                        // adapter's retry asks for the same page again.
                        if (loadMode.equals("down")) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(MsgCenterSystemAnnouncementResponse response) {
                        if (response.getStatus().intValue() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                showAnnouncements(response);
                            } else {
                                // An empty first page clears the list and shows a no-data toast;
                                // an empty later page keeps what is shown and only marks the end
                                // of paging.
                                if (page == 1) {
                                    adapter.setNewData(null);
                                    ToastUtils.show(MsgSystemAnnouncementFragment.this.getActivity(), "暂无数据");

                                }
                                refreshLayout.setRefreshing(false);
                                adapter.loadMoreEnd();
                            }

                        } else {
                            // A non-200 status only shows the server message; list, page and
                            // loadMode stay unchanged.
                            ToastUtils.show(MsgSystemAnnouncementFragment.this.getActivity(), response.getMsg() + "");
                        }
                    }
                });

    }

    /**
     * Replaces or appends by loadMode; fewer items than the requested page_size of 10 ends
     * load-more, e.g. a refresh returning 4 announcements shows those 4 and stops paging.
     */
    public final void showAnnouncements(MsgCenterSystemAnnouncementResponse response) {
        List<MsgCenterSystemAnnouncementResponse.DataDTO> successList = response.getData();
        // Null or empty data ends load-more and, on page 1, clears the list.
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


    public final void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Items reuse the item_notice layout; a tap opens WebviewBaseActivity under the "load_url"
        // key with the detail URL prefix joined to the item id.
        adapter = new MsgCenterSystemAnnouncementAdapter(R.layout.item_notice, new ArrayList<>(), new MsgCenterSystemAnnouncementAdapter.OnAnnouncementClickListener() {

            @Override
            public void onAnnouncementClick(MsgCenterSystemAnnouncementResponse.DataDTO dataDTO) {
                WebviewBaseActivity.startWithUrl(getActivity(), "load_url", ThemeColors.announcementDetailUrl + dataDTO.getId());
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(ThemeColors.refreshColors);
        refreshLayout.setOnRefreshListener(this);
        // Bound to recyclerView so reaching the end triggers it; it sets append mode and advances
        // the page before the request.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMode = "down";
                page++;
                loadAnnouncements();
            }
        }, recyclerView);
        page = 1;
        loadAnnouncements();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler, container, false);
        // EventBus refuses a second registration of the same subscriber, so the check keeps
        // onCreateView from throwing.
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
     * Runs on the main thread; only type "4" reloads page 1 in replace mode, and getType() must be
     * non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypeInfo info) {
        if (info.getType().equals("4")) {
            page = 1;
            loadMode = "update";
            loadAnnouncements();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 in replace mode after a one-second delay; the spinner stops in the
        // request's callbacks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                loadMode = "update";
                loadAnnouncements();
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
