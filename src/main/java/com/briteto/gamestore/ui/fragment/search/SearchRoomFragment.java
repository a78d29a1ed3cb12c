/*
 * Shows room search results in a two-column grid, loading them page by page from the search
 * endpoint with type "4". The host screen calls loadRooms with a keyword. The adapter's load-more
 * callback calls loadRooms again for the next page. The page, loadType and keyword fields are how
 * the two paths tell each other apart. Each response arrives on the main thread and then replaces
 * or extends the list, tells the adapter whether more pages exist, and switches between the grid
 * and an empty-state view. onCreateView must run first, because loadRooms does nothing while the
 * adapter is null.
 */
package com.briteto.gamestore.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rx.android.schedulers.AndroidSchedulers;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import com.android.common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.SearchGameMulitRoomAloneAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.SearchMutilEntity;
import com.briteto.gamestore.ui.activity.SearchActivity;
import com.briteto.gamestore.weight.LoadProgressDialog;

import java.util.ArrayList;

import callback.ApiCallback;

import statusbar.StatusBarUtils;

import rx.schedulers.Schedulers;
import utils.ToastUtils;

public class SearchRoomFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public SearchGameMulitRoomAloneAdapter adapter;
    /**
     * Page of the latest request. It starts at 1, load-more raises it, and a failed load-more
     * lowers it again, so if page 2 fails it goes back to 1 and the next scroll asks for 2 again.
     */
    public int page = 1;
    /**
     * Either "update" (replace the list) or "down" (append for load-more). loadRooms reads it once
     * and sets it back to "update" before sending.
     */
    public String loadType = "update";
    /**
     * Keyword of the last request sent. A call that is not a load-more and repeats this keyword is
     * skipped, so with the empty default, a first call with an empty keyword sends nothing.
     */
    public String keyword = "";
    public LoadProgressDialog loadingDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_room;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before initAdapter, because initAdapter sets the layout manager on
        // the recyclerView that initViews looks up.
        View view = inflater.inflate(R.layout.fragment_search_room, container, false);
        StatusBarUtils.setStatusBarMode(getActivity(), true);
        // Shown at the start of every request and dismissed in both callbacks.
        loadingDialog = new LoadProgressDialog(getActivity(),"请稍等");
        initViews(view);
        initAdapter();
        return view;
    }

    public final void initViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipelayout);
        recyclerView = view.findViewById(R.id.full_recycler);
        emptyLayout = view.findViewById(R.id.empty_layout);
        //禁用下拉刷新
        swipeRefreshLayout.setEnabled(false);
    }
    @Override
    public void initView() {

    }
    public void loadRooms(String keyword){
        if(adapter == null) return;
        /*首页且关键词未变时不重复请求*/
        if(!this.keyword.equals(keyword)){
            // A new keyword always starts over on page 1 in replace mode, even if a load-more was
            // pending.
            page = 1;
            loadType = "update";
        }
        // Example: after a search for "abc", a second loadRooms("abc") from the host returns here.
        // The same call from load-more has loadType "down" and goes through, and clearKeyword lets
        // the host force a resend.
        if(!loadType.equals("down") && this.keyword.equals(keyword)) return;

        this.keyword = keyword;
        // Captured before loadType is reset, so the asynchronous callbacks still know whether this
        // request appends.
        final boolean append = loadType.equals("down");
        loadType = "update";
        if(loadingDialog != null) loadingDialog.show();
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("type","4");
        params.putParam("page",""+page);
        params.putParam("keyword",keyword);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .searchGame(params.buildBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<SearchMutilEntity>(getActivity(),false) {
                    @Override
                    public void onFailure(String msg) {
                        if(loadingDialog != null) loadingDialog.dismiss();
                        // Undoes the page increment from onLoadMoreRequested, so a retry asks for
                        // the same page. A failed first-page request leaves page and list
                        // untouched.
                        if(append){
                            page--;
                            adapter.loadMoreFail();
                        }
                        ToastUtils.show(SearchRoomFragment.this.getActivity(), msg);
                    }

                    @Override
                    public void onSuccess(SearchMutilEntity datas) {
                        if(loadingDialog != null) loadingDialog.dismiss();
                        if(datas.getStatus() == 200){
                            // A 200 with null data changes no items, but it still ends paging
                            // below and, on page 1, shows the empty view.
                            if(datas.getData() == null){
                            }else if(!append){
                                adapter.setNewData(datas.getData().getList());
                            }else{
                                adapter.addData(datas.getData().getList());
                            }
                            // A more value of 0 tells the adapter there is no next page, and any
                            // other value lets it ask again.
                            if(datas.getData() == null || datas.getData().getMore() == 0){
                                adapter.loadMoreEnd();
                            }else{
                                adapter.loadMoreComplete();
                            }

                            // Emptiness is judged only on page 1, so an empty later page keeps the
                            // grid visible. The disabled refresh layout is toggled because it
                            // wraps the grid.
                            if(page == 1 && (datas.getData() == null ||  datas.getData().getList() == null ||  datas.getData().getList().size() <1) ){
                                emptyLayout.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.GONE);
                            }else{
                                emptyLayout.setVisibility(View.GONE);
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // A non-200 status is handled like a transport failure, and the
                            // server's message is shown.
                            if(append){
                                page--;
                                adapter.loadMoreFail();
                            }
                            ToastUtils.show(SearchRoomFragment.this.getActivity(), datas.getMsg());
                        }
                    }
                });
    }
    public final void initAdapter(){
        // The adapter is created only once per fragment instance, so a recreated view reattaches
        // the existing items.
        recyclerView.setLayoutManager(new GridLayoutManager(activity,2));
        if(adapter == null){
            // Item taps pass the room id, as a string, to the hosting SearchActivity. The cast
            // requires the fragment to be placed in that activity.
            adapter = new SearchGameMulitRoomAloneAdapter(R.layout.item_search_room_alone, new ArrayList<>(), new SearchGameMulitRoomAloneAdapter.OnRoomAloneClickListener() {
                @Override
                public void onItemClick(SearchMutilEntity.DataBean.ListABean item) {
                    ((SearchActivity)getActivity()).checkRoomBeforeJoin(""+item.getRoom_id());
                }
            });
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = "down";
                // The page is raised here rather than in loadRooms, which is why both failure
                // paths in loadRooms decrement it.
                page += 1;
                // loadType is "down" here, so the same-keyword check in loadRooms does not block
                // this request.
                loadRooms(keyword);
            }
        });
    }
    public void clearKeyword() {
        // After this, the next loadRooms call counts as a new keyword even if it repeats the
        // previous one, so page 1 is reloaded.
        keyword = "";
    }
}
