/*
 * Loads the together-room list from the gameRoomList endpoint and shows it through a list adapter.
 * The request runs on the IO scheduler and its callbacks run on the main thread. Pull-to-refresh
 * reaches loadRooms through onRefresh. The callbacks read the shared refreshType field to decide
 * whether to stop the refresh spinner. The root view is inflated directly in onCreateView, which
 * also applies the status bar mode.
 */
package com.briteto.gamestore.ui.fragment;

import rx.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briteto.gamestore.api.ApiService;

import callback.ApiCallback;

import com.android.common.base.BaseFragment;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.TogetherRoomListAdapter;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.TogetherRoomListResponse;

import statusbar.StatusBarUtils;

import utils.ToastUtils;
import rx.schedulers.Schedulers;

public class TogetherFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Receives the data list of each status-200 response through setNewData, which replaces
     * whatever it showed before.
     */
    public TogetherRoomListAdapter roomAdapter;
    /**
     * Keeps the most recent status-200 response from loadRooms; any other status leaves the
     * previous value in place.
     */
    public TogetherRoomListResponse roomListResponse;
    /**
     * Set to "update" only by onRefresh; both callbacks compare it with "update" to decide whether
     * the spinner has to be stopped.
     */
    public String refreshType;

    public SwipeRefreshLayout refreshLayout;
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        // Same layout resource that onCreateView inflates by hand.
        return R.layout.fragment_together;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the returned view to the fragment
        // framework.
        View rootView = inflater.inflate(R.layout.fragment_together, container, false);
        // Runs on every view creation, so the status bar mode is applied again each time this
        // fragment's view is rebuilt.
        StatusBarUtils.setStatusBarMode(getActivity(), true);
        return rootView;
    }

    /**
     * Only a status of 200 updates anything: it stores the response and replaces the adapter data.
     * Other statuses are ignored, and a failure shows a toast and stops an "update" spinner.
     */
    public final void loadRooms() {
        // A fresh ApiService proxy is created from the shared Retrofit instance for each call.
        // Observing on the main thread lets both callbacks touch views directly.
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).gameRoomList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TogetherRoomListResponse>(getActivity(), false) {
                    @Override
                    public void onFailed(String msg) {
                        // Putting the constant first means this check is simply false, rather than
                        // throwing, while refreshType has never been set.
                        if ("update".equals(refreshType)) {
                            refreshLayout.setRefreshing(false);
                        }
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(TogetherRoomListResponse data) {
                        if (data.getStatus() == 200) {
                            //刷新
                            if (refreshType.equals("update")) {
                                refreshLayout.setRefreshing(false);
                            }
                            roomListResponse = data;
                            roomAdapter.setNewData(data.data);
                        }
                    }
                });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }



    @Override
    public void onRefresh() {
        // Waits 1000 ms and then reloads as an "update", so the spinner stops when a status
        // 200 response arrives or the request fails.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshType = "update";
                loadRooms();
            }
        }, 1000);
    }
}
