/*
 * A screen for browsing rooms with several parts: a paged room list, a header with a banner and
 * friends' rooms, a horizontal row of tags, a message red dot and a teen-mode layout. onCreateView
 * binds the views, builds the room adapter and loads the tags. onResume and onHiddenChanged
 * restart the room list at page 1, and a successful first page also reloads the header through
 * loadTopList. The fields page and refreshType are the state shared between requests: "update"
 * replaces the list and stops the spinner, while "down" appends a page and drives the load-more
 * footer.
 */
package com.briteto.gamestore.ui.fragment;

import rx.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import callback.ApiCallback;

import com.android.common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.togethernew.TogetherNewTopBannerAdapter;
import com.briteto.gamestore.adapter.togethernew.TogetherRoomFriendAdapter;
import com.briteto.gamestore.adapter.togethernew.TogetherRoomNewAdapter;
import com.briteto.gamestore.adapter.togethernew.TogetherRoomNewLabelAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.TogetherRoomNewLabelResponse;
import com.briteto.gamestore.bean.TogetherRoomNewListResponse;
import com.briteto.gamestore.bean.TogetherRoomNewTopListResponse;
import com.briteto.gamestore.module.live.CheckJoinOrCreateRoomHelper;
import com.briteto.gamestore.ui.activity.MsgCenterActivity;
import com.briteto.gamestore.ui.activity.SearchActivity;
import com.briteto.gamestore.ui.activity.TeenModeActivity;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;
import com.briteto.gamestore.ui.activity.together.TogetherGameNewMoreActivity;
import com.briteto.gamestore.weight.LoadProgressDialog;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarUtils;

import theme.ThemeColors;

import utils.ListUtils;
import utils.SpUtils;
import utils.ToastUtils;
import rx.schedulers.Schedulers;

public class TogetherNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,   BaseQuickAdapter.RequestLoadMoreListener {

    public RecyclerView roomRecycler;
    public ImageView createRoomButton;
    public ImageView searchButton;
    public ImageView msgButton;
    public RecyclerView labelRecycler;
    public TogetherRoomNewLabelAdapter labelAdapter = null;
    public TogetherRoomNewAdapter roomAdapter = null;
    public LinearLayout errorLayout;
    public SwipeRefreshLayout refreshLayout;
    /**
     * One-based page number sent with each room request. A load-more step advances it before the
     * request and steps it back if that request fails.
     */
    public int page = 1;
    /**
     * Must be set before each loadRoomList call. "update" means replace the list and stop the
     * spinner; "down" means append to it and update the load-more footer.
     */
    public String refreshType = "update";
    /**
     * Inflated once in initRoomList and added as the adapter header. It holds the banner and the
     * friend-room section, and is hidden whenever the top list fails or returns another status.
     */
    public View headerView;

    /**
     * Last status-200 top-list response; showTopList reads the banners from this field rather than
     * from its argument.
     */
    public TogetherRoomNewTopListResponse topListResponse;
    /**
     * Rebuilt for every non-empty friend list and emptied when that list is empty.
     */
    public TogetherRoomFriendAdapter friendAdapter = null;

    public LinearLayout teenModeLayout;
    public View teenModeView;
    public LinearLayout normalModeView;
    public View msgRedDot;

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_together_new;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_together_new, container, false);
        StatusBarUtils.setStatusBarMode(getActivity(), true);

        new LoadProgressDialog(getActivity(), "请稍等");

        // Must run before initRoomList, which uses roomRecycler and refreshLayout found here.
        bindViews(rootView);
        initRoomList();
        // Only the tags are requested here; the first room page is started by onResume, which
        // follows view creation.
        loadLabels();

        return rootView;
    }

    public final void bindViews(View rootView) {
        roomRecycler = rootView.findViewById(R.id.room_recycler);
        createRoomButton = rootView.findViewById(R.id.create_room_button);
        searchButton = rootView.findViewById(R.id.search_button);
        msgButton = rootView.findViewById(R.id.msg_button);
        labelRecycler = rootView.findViewById(R.id.label_recycler);
        errorLayout = rootView.findViewById(R.id.error_layout);
        refreshLayout = rootView.findViewById(R.id.refreshlayout);
        msgRedDot = rootView.findViewById(R.id.msg_red_dot);
        teenModeView = rootView.findViewById(R.id.layout_teen_mode);
        teenModeLayout = rootView.findViewById(R.id.teen_mode_layout);
        normalModeView = rootView.findViewById(R.id.normal_mode_layout);

        // Retry from the error layout shows the list again and resets paging. It requests only the
        // header's top list, not the rooms.
        errorLayout.setOnClickListener(v->{
            refreshLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            page = 1;
            refreshType = "update";
            loadTopList();
        });

        createRoomButton.setOnClickListener(this::onCreateRoomClick);
        searchButton.setOnClickListener(this::onSearchClick);
        msgButton.setOnClickListener(this::onMsgClick);
        teenModeLayout.setOnClickListener(this::onTeenModeClick);

    }

    private void onTeenModeClick(View view) {
        TeenModeActivity.launch(getActivity());
    }

    /**
     * 创建房间 检测房间状态
     */
    private void onCreateRoomClick(View view) {
        // Uses the same helper as a room click, but with a room id of 0 and a last argument of 2,
        // instead of the clicked room's id and 1.
        CheckJoinOrCreateRoomHelper.INSTANCE.checkRoomStatus(requireContext(), 0, 2);
    }

    private void onSearchClick(View view) {
        SearchActivity.launch(getActivity());
    }

    private void onMsgClick(View v) {
        MsgCenterActivity.launch(getActivity());
    }

    public final void initRoomList() {
        // Built once here; later loads only change its visibility and contents.
        headerView = getLayoutInflater().inflate(R.layout.layout_friend_header, null);
        roomRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomAdapter = new TogetherRoomNewAdapter(R.layout.item_together_room_new, new ArrayList<>(), new TogetherRoomNewAdapter.RoomGroupListener() {
            @Override
            public void onRoomClick(TogetherRoomNewListResponse.DataBean.RoomListBean room) {
                CheckJoinOrCreateRoomHelper.INSTANCE.checkRoomStatus(requireContext(), room.getRoom_id(), 1);
            }

            @Override
            public void onLabelClick(TogetherRoomNewListResponse.DataBean info) {
                // The first argument is empty here, where tag clicks pass "tag" and the friend
                // header passes "friend"; the id is turned into a String by concatenation.
                TogetherGameNewMoreActivity.start(getActivity(), "", info.getId() + "", info.getLabel_name());

            }
        });
        roomRecycler.setAdapter(roomAdapter);
        roomAdapter.addHeaderView(headerView);
        refreshLayout.setColorSchemeColors(ThemeColors.refreshColors);
        refreshLayout.setOnRefreshListener(this);
        // Load-more switches to append mode, advances the page and fetches it. For example, on
        // page 1 it requests page 2 with refreshType "down".
        roomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                refreshType = "down";
                page++;
                loadRoomList();
            }

        }, roomRecycler);
    }

    public final void loadLabels() {
        // Tag request carries a form body with no parameters.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).roomTagList(params.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TogetherRoomNewLabelResponse>(getActivity(), false) {
                    @Override
                    public void onFailed(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(TogetherRoomNewLabelResponse data) {
                        // Any other status leaves the current tags unchanged; only a failure shows
                        // a toast.
                        if (data.getStatus() == 200) {
                            showLabels(data.getData().getTag_list());
                        }
                    }
                });
    }

    public final void loadRoomList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // Page and limit are sent as strings. The limit of 10 matches the size check in
        // showRoomList, where fewer than 10 rooms marks the last page.
        params.putParam("page", page + "");
        params.putParam("limit", "10");
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).roomListByClassification(params.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TogetherRoomNewListResponse>(getActivity(), false) {
                    @Override
                    public void onFailed(String msg) {
                        ToastUtils.show(msg);
                        // A failed refresh only stops the spinner. A failed load-more steps page
                        // back, for example from 3 to 2, so the next load-more asks for page 3
                        // again, and it marks the footer as failed.
                        if (refreshType == "update") {
                            refreshLayout.setRefreshing(false);
                        } else {
                            page--;
                            roomAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(TogetherRoomNewListResponse data) {
                        if (data.getStatus() == 200) {
                            // The header is refetched only together with the first page, so paging
                            // down never reloads the banner or friend rooms.
                            if (page == 1) {
                                loadTopList();
                            }
                            // Empty or null data never reaches showRoomList. On page 1 it clears
                            // the list and stops the spinner; on any page it marks load-more as
                            // finished.
                            if (data.getData() == null || data.getData().size() <= 0) {
                                if (page == 1) {
                                    roomAdapter.setNewData(null);
                                    refreshLayout.setRefreshing(false);
                                }
                                roomAdapter.loadMoreEnd();
                                return;
                            }
                            showRoomList(data);
                        }
                    }
                });
    }

    public final void loadTopList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).friendRoomList(params.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TogetherRoomNewTopListResponse>(getActivity(), false) {
                    @Override
                    public void onFailed(String msg) {
                        // A failure hides the whole header, banner and friend section together.
                        headerView.setVisibility(View.GONE);
                        ToastUtils.show(msg);
                        if (refreshType == "update") {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(TogetherRoomNewTopListResponse data) {
                        if (data.getStatus() == 200) {
                            headerView.setVisibility(View.VISIBLE);
                            // Stored before showTopList, because that method takes the banners
                            // from this field and the friend list from its argument.
                            topListResponse = data;
                            showTopList(data);
                        } else {
                            headerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public final void showRoomList(TogetherRoomNewListResponse data) {
        List<TogetherRoomNewListResponse.DataBean> list = data.getData();
        // Empty input stops the spinner and ends load-more, and on page 1 it also clears the
        // adapter.
        if (list == null || ListUtils.isEmpty(list)) {
            //刷新
            refreshLayout.setRefreshing(false);
            roomAdapter.loadMoreEnd();
            if (page == 1) {
                if (data.getData() == null || data.getData().size() < 1) {
                    roomAdapter.setNewData(null);
                }
            }
            return;
        }
        finishLoading();
        // Example: a refresh returning 7 rooms replaces the list with those 7 and ends load-more,
        // since 7 < 10. A load-more returning 10 rooms appends them and leaves load-more open for
        // the next page.
        if (refreshType.equals("update")) {
            refreshLayout.setRefreshing(false);
            roomAdapter.setNewData(list);
            if (list.size() < 10) {
                roomAdapter.loadMoreEnd();
            }
        } else {
            roomAdapter.addData(list);
            roomAdapter.loadMoreComplete();
            if (list.size() < 10) {
                roomAdapter.loadMoreEnd();
            }
        }
    }

    public final void showTopList(TogetherRoomNewTopListResponse data) {
        // If any part of the chain up to the banner list is null, neither the banner nor the
        // friend section is updated.
        if (headerView != null && topListResponse != null && topListResponse.getData() != null && topListResponse.getData().getBanner() != null) {
            Banner mBanner = headerView.findViewById(R.id.banner);
            List<TogetherRoomNewTopListResponse.DataBean.BannerBean> banners = topListResponse.getData().getBanner();
            setupBanner(mBanner, banners);
            showFriendRooms(data.getData().getFriend_list());
        }
    }

    public final void setupBanner(Banner banner, List<TogetherRoomNewTopListResponse.DataBean.BannerBean> bannerList) {
        // Each banner click opens a web page with that banner's URL and a fixed title.
        banner.setAdapter(new TogetherNewTopBannerAdapter(bannerList, activity, banner1 -> {
            WebviewBaseActivity.startWithTitle(getActivity(), "load_url",
                    banner1.getUrl(),"玩法说明");
        }));

        banner.setIndicator(new CircleIndicator(activity));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        // The indicator sits on the right, with a right margin of BannerConfig.INDICATOR_MARGIN
        // and a bottom margin of 12 dp converted to pixels.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
    }

    public final void showFriendRooms(TogetherRoomNewTopListResponse.DataBean.FriendListBean list) {
        if (list.getRoom_list() != null && list.getRoom_list().size() > 0) {
            LinearLayout item = headerView.findViewById(R.id.friendItem);
            item.setVisibility(View.VISIBLE);
            ((TextView)headerView.findViewById(R.id.tv_title)).setText("好友在玩");
            ((TextView)headerView.findViewById(R.id.tv_more)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TogetherGameNewMoreActivity.start(getActivity(), "friend", "", "好友在玩");
                }
            });
            // The earlier adapter is dropped, and a new one is built around the new room list on
            // every call.
            if (friendAdapter != null) {
                friendAdapter = null;
            }
            RecyclerView recyclerView = headerView.findViewById(R.id.recyclerView);
            // Friends' rooms are laid out in a two-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            friendAdapter = new TogetherRoomFriendAdapter(R.layout.item_together_room_friend, list.getRoom_list(),this::onFriendRoomClick);
            ((RecyclerView)headerView.findViewById(R.id.recyclerView)).setAdapter(friendAdapter);
        } else {
            // An empty or null room list clears the old adapter, if one exists, and hides the
            // friend section.
            if (friendAdapter != null) {
                friendAdapter.setNewData(null);
            }
            LinearLayout item = headerView.findViewById(R.id.friendItem);
            item.setVisibility(View.GONE);
        }
    }

    private void onFriendRoomClick( TogetherRoomNewTopListResponse.DataBean.FriendListBean.RoomListBean room) {
        CheckJoinOrCreateRoomHelper.INSTANCE.checkRoomStatus(requireContext(), room.getRoom_id(), 1);
    }

    public final void showLabels(List<TogetherRoomNewLabelResponse.DataBean.TagListBean> data) {
        // The layout manager and adapter are created only on the first call; later calls just
        // replace the tag data.
        if (labelAdapter == null) {
            labelRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            labelAdapter = new TogetherRoomNewLabelAdapter(R.layout.item_together_label_new, new ArrayList<>(), new TogetherRoomNewLabelAdapter.TagClickListener() {
                @Override
                public void onTagClick(TogetherRoomNewLabelResponse.DataBean.TagListBean tag) {
                    TogetherGameNewMoreActivity.start(getActivity(), "tag", tag.getId() + "", tag.getTag_name());
                }
            });
            labelRecycler.setAdapter(labelAdapter);
        }
        labelAdapter.setNewData(data);
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onResume() {
        super.onResume();
        String msgNum = SpUtils.getString("msg_num_total", "");
        // The stored unread count decides the red dot: for example "3" shows it, while "" or "0"
        // hides it.
        if (msgNum != null && !msgNum.equals("") && !msgNum.equals("0")) {
            msgRedDot.setVisibility(View.VISIBLE);
        } else {
            msgRedDot.setVisibility(View.GONE);
        }
        // Reloads from page 1, replacing the list.
        page = 1;
        refreshType = "update";
        loadRoomList();
        // The stored teen-mode flag decides which of the two layouts is shown; exactly one of them
        // stays visible.
        if (SpUtils.getBoolean("is_open_teen_mode", false)) {
            teenModeView.setVisibility(View.VISIBLE);
            normalModeView.setVisibility(View.GONE);
        } else {
            teenModeView.setVisibility(View.GONE);
            normalModeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads the first page and replaces the list; hiding does
        // nothing.
        if (!hidden) {
            page = 1;
            refreshType = "update";
            loadRoomList();
        }
    }


    @Override
    public void onRefresh() {
        // After 1000 ms both the first room page and the tags are reloaded. The spinner is stopped
        // only by the room-list path, since the tag callbacks never touch it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                refreshType = "update";
                loadRoomList();
                loadLabels();
            }
        }, 1000);
    }
}
