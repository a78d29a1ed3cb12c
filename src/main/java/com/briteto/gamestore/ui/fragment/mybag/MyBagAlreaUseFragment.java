/*
 * Shows the user's bags with status 2 in a list that can be pulled to refresh. onCreateView binds
 * the views, builds the adapter through setupAdapter and starts loadAlreadyUsedBags. A swipe calls
 * onRefresh, which reloads after a one-second delay, and update reloads at once. Each load posts a
 * form-data request on an IO thread and handles the reply on the main thread, where it stops the
 * refresh spinner and replaces the adapter's rows. The adapter and the two views are fields that
 * all these steps share.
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

public class MyBagAlreaUseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Created once by setupAdapter and kept across reloads, so each response only swaps this
     * adapter's data.
     */
    public MyCardBagNewAdapter adapter = null;
    /**
     * Null until onCreateView assigns it. The network callbacks check refreshLayout for that
     * reason.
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
     * Rows change only when the reply's status is 200 and its list has at least one item. A null
     * or empty list leaves the rows already shown, and a non-200 reply shows its msg as a toast
     * instead.
     */
    public final void loadAlreadyUsedBags() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // status 2: packages that have already been used
        params.putParam("status", "2");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .bagListNew(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MyBagListNewRep>(getActivity(), false) {
                    @Override
                    public void onFailure(String errorMessage) {
                        // The view may not exist when the reply arrives, so the spinner is stopped
                        // only when the field is set.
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
                                    // Each item's open flag is reset to false, so every reload
                                    // starts with that flag cleared, whatever the previous list
                                    // held.
                                    bean.setOpen(false);
                                }
                                if (adapter != null) {
                                    adapter.setNewData(rep.getData().getList());
                                } else {
                                    // Fallback for when the adapter was never built: setupAdapter
                                    // creates and binds it before the data is set.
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
        // The layout manager is replaced on every call, but the adapter is made only once, so
        // calling this again rebinds the same instance.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            // The card listener's methods are empty here, so use and jump actions from rows on
            // this tab have no effect.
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
        loadAlreadyUsedBags();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The Handler is created on the thread running onRefresh and waits 1000 ms before loading.
        // The spinner stays on until the load's callback turns it off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAlreadyUsedBags();
            }
        }, 1000);
    }

    public void update() {
        loadAlreadyUsedBags();
    }
}
