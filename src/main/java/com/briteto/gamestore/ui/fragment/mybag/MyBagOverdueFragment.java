/*
 * Shows the user's bags with status 3 in a list that can be pulled to refresh. onCreateView binds
 * the views, builds the adapter through setupAdapter and starts loadOverdueBags. A swipe reloads
 * after a one-second delay, and update reloads at once. The request runs on an IO thread, and its
 * reply is handled on the main thread, which stops the spinner and hands the rows to the shared
 * adapter field.
 */
package com.briteto.gamestore.ui.fragment.mybag;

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

import utils.ToastUtils;

import com.android.common.base.BaseFragment;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MyCardBagNewAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MyBagListNewRep;

import theme.ThemeColors;

import java.util.ArrayList;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import callback.ApiCallback;
import rx.schedulers.Schedulers;

public class MyBagOverdueFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Built once by setupAdapter and reused, so later responses only replace its data.
     */
    public MyCardBagNewAdapter adapter = null;
    /**
     * Assigned in onCreateView and null before it. The callbacks guard refreshLayout against that.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_card;
    }

    @Override
    public void initView() {

    }

    /**
     * Rows are replaced only on status 200 with a non-empty list. A null or empty list keeps
     * whatever rows were already shown, and any other status shows the reply's msg in a toast.
     */
    public final void loadOverdueBags() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // status 3: expired packages
        params.putParam("status", "3");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .bagListNew(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MyBagListNewRep>(getActivity(), false) {
                    @Override
                    public void onFailure(String errorMessage) {
                        // The response can come back when no view is bound, so the spinner is
                        // stopped only if the field holds one.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                        ToastUtils.show(getActivity(), errorMessage);
                    }

                    @Override
                    public void onSuccess(MyBagListNewRep rep) {
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                        if (rep.getStatus() == 200) {
                            if (rep.getData().getList() != null && rep.getData().getList().size() > 0) {
                                for (MyBagListNewRep.DataBean.ListBeanX bean : rep.getData().getList()) {
                                    // Clears the open flag on every item before binding, so a
                                    // reload never carries a set flag over from the server data.
                                    bean.setOpen(false);
                                }
                                if (adapter != null) {
                                    adapter.setNewData(rep.getData().getList());
                                } else {
                                    // Used only if the adapter is still null: setupAdapter builds
                                    // and attaches it, and then the rows are set.
                                    setupAdapter();
                                    adapter.setNewData(rep.getData().getList());
                                }
                            }
                        } else {
                            ToastUtils.show(getActivity(), rep.getMsg());
                        }
                    }
                });
    }

    public final void setupAdapter() {
        // A new layout manager is set on each call, while the adapter is created just once and
        // then rebound.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            // Both listener methods are empty, so using a card or jumping from a row does nothing
            // on this tab.
            adapter = new MyCardBagNewAdapter(R.layout.item_card_new_layout, new ArrayList<>(), new MyCardBagNewAdapter.OnCardActionListener() {
                @Override
                public void onCardUse(String name, String packageId) {

                }

                @Override
                public void onJump(int type) {

                }
            });
        }
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_card, container, false);
        recyclerView = rootView.findViewById(R.id.recycle_card);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(ThemeColors.COLOR_SCHEME);
        refreshLayout.setOnRefreshListener(this);
        setupAdapter();
        loadOverdueBags();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The delay is 1000 ms on a Handler bound to the calling thread's looper. The refresh
        // indicator stays on until the load's reply turns it off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadOverdueBags();
            }
        }, 1000);
    }

    public void update() {
        loadOverdueBags();
    }
}
