/*
 * Shows a paged two-column grid of rooms for one game, with pull-to-refresh and load-more. The
 * game id comes from the "gameid" argument. The list is requested when the host activity posts a
 * type "2" TypeInfo event, and requestRooms does nothing until the host has game detail data. page
 * and loadMode are shared by the load-more listener, the request callbacks and showRooms. In
 * "update" mode page 1 replaces the adapter data, while in "down" mode the next page is appended.
 * A page with fewer than 10 rooms, or none at all, ends load-more.
 */
package com.briteto.gamestore.ui.fragment.gamedetail;

import rx.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import utils.ToastUtils;
import utils.ListUtils;

import com.android.common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.togethernew.GamdetailRoomListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;
import com.briteto.gamestore.module.live.CheckJoinOrCreateRoomHelper;
import com.briteto.gamestore.ui.activity.GameDetailActivity;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import app.api.RequestParams;
import com.briteto.gamestore.api.ApiService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ApiCallback;

import app.model.TypeInfo;
import rx.schedulers.Schedulers;

public class GameDetailRomListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public String gameId;
    public RecyclerView roomList;
    public View emptyView;
    public RelativeLayout createRoomButton;
    public SwipeRefreshLayout refreshLayout;
    /**
     * 1-based page index. resetAndRequest sets it to 1, load-more raises it by one, and a failed
     * load-more lowers it again.
     */
    public int page = 1;
    public GamdetailRoomListAdapter roomAdapter;
    /**
     * "update" means the response replaces the list; "down" means it is appended.
     */
    public String loadMode = "update";
    /**
     * The room last tapped in the grid, set before its status is checked.
     */
    public TogetherRoomMoreResponse.DataBean.ListBean selectedRoom;
    public int lastId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_romlist, container, false);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when the fragment has no arguments. It is sent as the more_id request
            // field.
            gameId = bundle.getString("gameid");
        }
        bindViews(view);
        setupRoomList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault() != null){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * requestRooms returns early until the activity has game detail data, so the list is loaded on
     * the type "2" event that follows it. The detail is loaded again each time the page comes back,
     * and the list then starts again from page 1.
     */
    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onEvent(TypeInfo json) {
        //1评论 2游戏
        if(json.getType().equals("2")) {
            resetAndRequest();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_romlist;
    }

    public final void bindViews(View view) {
        roomList = view.findViewById(R.id.room_list);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyView = view.findViewById(R.id.emptyView);
        createRoomButton = view.findViewById(R.id.enterTogetherButton);
        createRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //游戏详情 点击创建房间
                ((GameDetailActivity)getActivity()).checkBeforeRoom("");
            }
        });
    }


    @Override
    public void initView() {

    }


    /**
     * The adapter's load-more calls go to the listener registered in setupRoomList, not to this
     * method.
     */
    @Override
    public void onLoadMoreRequested() {

    }


    public final void setupRoomList() {
        // Two columns per row.
        roomList.setLayoutManager(new GridLayoutManager(activity, 2));
        roomAdapter = new GamdetailRoomListAdapter(R.layout.item_game_detail_room, new ArrayList<>(), new GamdetailRoomListAdapter.RoomItemClickListener() {
            @Override
            public void onRoomClick(TogetherRoomMoreResponse.DataBean.ListBean bean) {
                selectedRoom = bean;
                // Passes the tapped room's id to the shared room helper along with the current
                // context.
                CheckJoinOrCreateRoomHelper.INSTANCE.checkRoomStatus(requireContext(),bean.getRoom_id(),1);
            }
        });
        roomList.setAdapter(roomAdapter);
        refreshLayout.setColorSchemeColors(ThemeColors.colors);
        refreshLayout.setOnRefreshListener(this);
        //加载更多
        roomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the request as an append and moves to the next page. For example, after
                // page 1 showed 10 rooms, reaching the end of the grid requests page 2.
                loadMode = "down";
                page++;
                requestRooms();
            }
        }, roomList);
    }


    /**
     * Starts the list again from the first page in replace mode; refresh and the type "2" event
     * both use this.
     */
    private void resetAndRequest(){
        page = 1;
        loadMode = "update";
        requestRooms();
    }
    public final void requestRooms() {
        // Nothing is requested while the fragment is detached or before the host activity holds
        // game detail data.
        if(getActivity() == null || (((GameDetailActivity)getActivity()).getGameDetailData() == null)){
            return;
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("next_id", ""+lastId);
        params.putParam("page", "" + page);
        // Page size 10, the same value showRooms uses to detect the last page.
        params.putParam("limit", "10");
        params.putParam("type", "game");
        params.putParam("more_id", gameId);

        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class)
                .getRoomMoreList(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TogetherRoomMoreResponse>(getActivity(), false) {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(getActivity(), msg);
                        refreshLayout.setRefreshing(false);
                        // Shows the adapter's load-more failure footer, from which the user can
                        // retry.
                        roomAdapter.loadMoreFail();
                        // A failed first page hides the grid and shows the empty view instead.
                        if(page == 1){
                            refreshLayout.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // A next page that failed is asked for again when load-more is retried.
                        if(loadMode.equals("down")){
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(TogetherRoomMoreResponse response) {
                        if (response == null) return;
                        if (response.getStatus() == 200) {
                            // An empty result stops the spinner and ends load-more. Only on page 1
                            // is the list cleared and the empty view shown, so rooms already
                            // loaded from earlier pages stay visible.
                            if (response.getData() == null || response.getData() == null || response.getData().getList().size() <= 0) {
                                refreshLayout.setRefreshing(false);
                                roomAdapter.loadMoreEnd();
                                if(page == 1){
                                    roomAdapter.setNewData(null);
                                    refreshLayout.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                            showRooms(response);
                        } else {
                            // Any status other than 200 only shows the server message, and the
                            // list is left as it was.
                            ToastUtils.showToast(getActivity(), "" + response.getMsg());
                        }
                    }
                });
    }

    public final void showRooms(TogetherRoomMoreResponse response) {
        List<TogetherRoomMoreResponse.DataBean.ListBean> list = response.getData().getList();
        // Unlike the empty check in onSuccess, an empty list here hides the grid on any page, not
        // just the first.
        if (list == null || ListUtils.isEmpty(list)) {
            refreshLayout.setRefreshing(false);
            roomAdapter.loadMoreEnd();
            if(page == 1){
                if(response.getData() == null || response.getData().getList() == null || response.getData().getList().size() < 1){
                    roomAdapter.setNewData(null);
                }
            }
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // Restores the grid in case an earlier empty result had hidden it.
        refreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        finishLoading();
        // In update mode the list is replaced. For example, page 1 returning 7 rooms shows those 7
        // and ends load-more, since 7 < 10.
        if(loadMode.equals("update")){
            refreshLayout.setRefreshing(false);
            roomAdapter.setNewData(list);
            if (list.size() < 10) {
                roomAdapter.loadMoreEnd();
            }
        }else{
            // In down mode the rooms are appended and the footer is re-armed. For example, page 2
            // returning 10 rooms makes 20 in total and allows a request for page 3, while
            // returning 4 would end load-more.
            roomAdapter.addData(list);
            roomAdapter.loadMoreComplete();
            if (list.size() < 10) {
                roomAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void onRefresh() {
        // Waits one second, then reloads from page 1 in replace mode. The Handler is created on
        // the thread that calls onRefresh.
        new Handler().postDelayed(() -> resetAndRequest(), 1000);
    }
}
