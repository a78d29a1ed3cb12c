/*
 * Shows the user's bags with status 1 and lets the user use one. onCreateView binds the list and
 * refresh views, builds the adapter and calls loadUnusedBags. A swipe reloads after one second,
 * and update reloads at once if the view exists. A row's use action opens a confirmation dialog
 * through showUseConfirmDialog, and its onOther result calls requestUsePackage. A status-200 reply
 * to that request calls loadUnusedBags again, so the list is fetched anew. Both requests run on an
 * IO thread, and their replies are handled on the main thread.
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
import com.android.common.base.BaseRespose;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MyCardBagNewAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.MyBagListNewRep;
import com.briteto.gamestore.ui.activity.MenberOpenActivity;
import com.briteto.gamestore.ui.activity.RechargeCenterActivity;

import theme.ThemeColors;

import app.dialog.MessageDialog;

import java.util.ArrayList;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import callback.ApiCallback;
import rx.schedulers.Schedulers;

public class MyBagUnUseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Built once by setupAdapter and shared by the load callback and the row actions.
     */
    public MyCardBagNewAdapter adapter = null;
    /**
     * Null until onCreateView runs. update uses this to tell whether the view exists yet.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_card, container, false);
        recyclerView = rootView.findViewById(R.id.recycle_card);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(ThemeColors.COLOR_SCHEME);
        refreshLayout.setOnRefreshListener(this);
        setupAdapter();
        loadUnusedBags();
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_card;
    }

    @Override
    public void initView() {

    }

    /**
     * Unlike the other bag lists, a null or empty list here clears the rows instead of leaving the
     * old ones in place. A non-200 status only shows the reply's msg.
     */
    public final void loadUnusedBags() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // status 1: packages not used yet
        params.putParam("status", "1");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .bagListNew(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MyBagListNewRep>(getActivity(), false) {
                    @Override
                    public void onFailure(String errorMessage) {
                        // The reply may arrive when no view is bound, so the spinner is stopped
                        // only if refreshLayout is set.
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
                                    // Every item's open flag is reset to false before binding, so
                                    // each reload starts with the flag cleared.
                                    bean.setOpen(false);
                                }
                                if (adapter != null) {
                                    adapter.setNewData(rep.getData().getList());
                                } else {
                                    // Builds and attaches the adapter if it does not exist yet,
                                    // then sets the rows.
                                    setupAdapter();
                                    adapter.setNewData(rep.getData().getList());
                                }
                            } else {
                                // Passing null empties the list, so a tab whose reply has no bags
                                // shows no rows.
                                adapter.setNewData(null);
                            }
                        } else {
                            ToastUtils.show(getActivity(), rep.getMsg());
                        }
                    }
                });
    }

    public final void setupAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            // The listener connects row actions to this fragment: a use action asks for
            // confirmation, and a jump action opens another screen.
            adapter = new MyCardBagNewAdapter(R.layout.item_card_new_layout, new ArrayList<>(), new MyCardBagNewAdapter.OnCardActionListener() {
                @Override
                public void onCardUse(String name, String packageId) {
                    // The prompt reads "You will use <name>, confirm?" and carries the packageId
                    // through to the request.
                    showUseConfirmDialog("您将使用" + name + ",是否确定使用？", packageId);
                }

                @Override
                public void onJump(int type) {
                    // Only types 2 and 3 open a screen. Type 2 starts MenberOpenActivity and type
                    // 3 starts RechargeCenterActivity. Any other value is ignored.
                    if (type == 2) {
                        MenberOpenActivity.start(getActivity());
                    } else if (type == 3) {
                        RechargeCenterActivity.startActivity(getActivity());
                    }
                }
            });
        }
        recyclerView.setAdapter(adapter);
    }

    public final void showUseConfirmDialog(String content, String packageId) {
        // The dialog has the title "Friendly reminder" and the buttons "Cancel" and "Use now".
        new MessageDialog(getActivity(), "温馨提示", content, "取消", "立即使用", false, false, new MessageDialog.ResultCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
            }

            @Override
            public void onOther() {
                // Only this result sends the request. The cancel and onConfirm methods are empty.
                requestUsePackage(packageId);
            }
        });
    }

    /**
     * Posts package_id as form data to enableCard. On status 200 it shows a "Used successfully"
     * toast and reloads the list. Any other status shows the reply's msg.
     */
    public final void requestUsePackage(String packageId) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("package_id", packageId);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .enableCard(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(getActivity(), false) {
                    @Override
                    public void onFailure(String errorMessage) {
                        // The failure toast goes through showText, which takes no activity, unlike
                        // the load path.
                        ToastUtils.showText(errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseRespose rep) {
                        if (rep.status == 200) {
                            ToastUtils.show(getActivity(), "使用成功");
                            // Reloading fetches status 1 again, so the rows match the server after
                            // a bag is used.
                            loadUnusedBags();
                        } else {
                            ToastUtils.show(getActivity(), rep.msg);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms on a Handler bound to the calling thread before loading. The spinner stays
        // on until the load's reply turns it off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadUnusedBags();
            }
        }, 1000);
    }

    /**
     * Reloads at once, skipping the swipe-refresh delay. Before the tab has its view (the screen's
     * first resume), onCreateView loads it.
     */
    public void update() {
        if (recyclerView != null) {
            loadUnusedBags();
        }
    }
}
