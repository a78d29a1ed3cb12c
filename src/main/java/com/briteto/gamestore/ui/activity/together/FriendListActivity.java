/*
 * Shows three lists in one RecyclerView, with the adapter swapped per tab: fans, follows and IM
 * friends. Fans and follows are requested from the presenter in pages of ten, and their results
 * are handled in onGetFansList, onGetFollowList, onFollowOrCancelResult and onError. Friends come
 * straight from the IM SDK's friendship manager in a single call. tabIndex, pageNum and
 * refreshMode are shared by every tab and every loader, so each request uses whatever the last tab
 * switch, refresh or load-more left. A follow toggle needs a row click to set selectedFan or
 * selectedFollow before the confirm dialog calls followOrCancel; the result then updates the IM
 * friend list and reloads the tab.
 */
package com.briteto.gamestore.ui.activity.together;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ListUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ThreadHelper;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.togethernew.FansListAdapter;
import com.briteto.gamestore.adapter.togethernew.FollowListAdapter;
import com.briteto.gamestore.adapter.togethernew.GoodFriendListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.together.FansListResposne;
import com.briteto.gamestore.bean.together.FollowListResponse;
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse;
import com.briteto.gamestore.ui.contract.FriendListContract;
import com.briteto.gamestore.ui.model.FriendListModel;
import com.briteto.gamestore.ui.presenter.FriendListPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;

import app.api.RequestParams;
import app.dialog.MessageDialog;

import statusbar.StatusBarUtils;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract's view, the swipe layout's refresh listener and a load-more listener. Its
 * own onLoadMoreRequested is empty, because tab 1 attaches a separate load-more listener to the
 * fans adapter.
 */
public class FriendListActivity extends BaseActivity<FriendListPresenter, FriendListModel> implements FriendListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.mRy)
    public RecyclerView mRy;
    public Unbinder unbinder;
    public LoadProgressDialog loadingDialog;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.ll_enpty)
    public LinearLayout ll_enpty;

    /**
     * Tab number counted from 1: 1 is fans, 2 is follows and 3 is friends, which is the selected
     * TabLayout position plus one. Every switch in this class and the confirm callback use these
     * values.
     */
    public int tabIndex = 1;
    /**
     * The same page counter serves every tab. Refresh, a tab switch and a follow toggle reset it to
     * 1, and fans load-more increments it.
     */
    public int pageNum = 1;
    /**
     * Each adapter is built once, on the first visit to its tab, and kept so later visits reuse it
     * with its rows.
     */
    public FansListAdapter fansAdapter = null;
    public FollowListAdapter followAdapter = null;
    public GoodFriendListAdapter goodFriendAdapter = null; // 好友适配器
    @BindView(R.id.mSwiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;

    /**
     * With "update" the next fans or follows result replaces the list; any other value appends it,
     * and load-more sets "down".
     */
    public String refreshMode = "update";

    /**
     * Titles for tab positions 0 to 2, in the same order as tabIndex values 1 to 3.
     */
    public String[] tabTitles = {"粉丝", "关注", "好友"};

    // 用于存储获取到的好友列表
    public List<V2TIMFriendInfo> friendList = null;

    // Runs the delayed reload of a pull to refresh; onDestroy drops what is still pending.
    public Handler refreshHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_firend_list_new;
    }


    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.with(this)
                .statusBarDarkFont(true)
                .init();

        // Binding must come before initTab and initRecyclerView, which both use the bound views;
        // onDestroy undoes it.
        unbinder = ButterKnife.bind(this);


        // Shown only by followOrCancel, and closed by the result handlers and onError.
        loadingDialog = new LoadProgressDialog(this, "请稍等");


        // The tab listener reacts only to later selections, so the fans tab is loaded here
        // directly.
        initTab();
        initRecyclerView(1);
    }

    public final void initTab() {

        // Adds three tabs and then labels them from tabTitles, so the loop bounds must match that
        // array's length.
        for (int i = 0; i < 3; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        for (int i = 0; i < 3; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        // Registered after the tabs are added, so adding them does not fire it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 0 becomes tabIndex 1. The page is reset so a tab always starts from its
                // first page: leaving fans on page 3 and coming back loads page 1 again.
                tabIndex = tab.getPosition() + 1;
                pageNum = 1;
                refreshMode = "update";
                initRecyclerView(tabIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The delayed reload would touch views that unbind has just cleared, so any post still
        // pending is removed.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {

        // Waits one second (1 * 1000 ms) before reloading. The spinner keeps turning until a
        // result handler or onError stops it.
        refreshHandler.postDelayed(() -> {

            onRefreshData();

        }, 1 * 1000);
    }

    private void onRefreshData() {
        pageNum=1;
        refreshMode = "update";
        // Only the fans and follows tabs reload here; the friends tab just stops the spinner and
        // does not ask the IM SDK again.
        switch (tabIndex) {
            case 1:
                requestFans();
                break;
            case 2:
                requestFollowList();
                break;
            case 3:
                mSwiperefreshlayout.setRefreshing(false);
                break;
        }
    }

    /**
     * Empty because paging is driven by the listener that initRecyclerView sets on the fans
     * adapter.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Opens this screen with no extras; everything it shows is requested after it starts.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FriendListActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onError(String message) {
        ToastUtils.show(this, message);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A failed refresh stops the spinner; a failed load-more steps the page back and offers a retry.
        mSwiperefreshlayout.setRefreshing(false);
        // Stepping back lets the retry ask for the same page. A failed page 3 leaves pageNum at 2,
        // and the next load-more raises it to 3 again.
        if (fansAdapter.isLoading()) {
            pageNum--;
            fansAdapter.loadMoreFail();
        }
    }


    /**
     * The row last chosen on the fans or follows tab. Adapter callbacks set it before
     * showCancelConfirm, and both the dialog and onFollowOrCancelResult read it again, so it must
     * hold until the result arrives.
     */
    public FansListResposne.DataBean selectedFan = null;
    public FollowListResponse.DataBean selectedFollow = null;

    // 初始化RecyclerView
    public final void initRecyclerView(int index) {
        // Runs on every tab change, so the refresh colours and listener are set again each time.
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.primary);
        mSwiperefreshlayout.setOnRefreshListener(this);


        switch (index) {
            case 1: // 粉丝


                // The layout manager is set only when an adapter is first built; later visits keep
                // the one already on mRy.
                if (fansAdapter == null) {
                    // 初始化适配器
                    mRy.setLayoutManager(new LinearLayoutManager(this));
                    fansAdapter = new FansListAdapter(R.layout.item_friend_list_new, new ArrayList<>(),
                            new FansListAdapter.FansActionListener() {
                                // The mutual-follow and follow buttons both just remember the fan
                                // and ask for confirmation. The same followOrCancel request serves
                                // both, and the action in the reply tells which one happened.
                                @Override
                                public void onMutualFollowClick(FansListResposne.DataBean fan) {
                                    selectedFan = fan;
                                    showCancelConfirm("是否取消关注：" + fan.getHas_fans_user().getNickname());
                                }

                                @Override
                                public void onFanClick(FansListResposne.DataBean fan) {
                                    // 打开聊天
                                    startChatWith(fan.getHas_fans_user().getNickname(), fan.getHas_fans_user().getUser_key());
                                }

                                @Override
                                public void onFollowClick(FansListResposne.DataBean fan) {
                                    // 关注逻辑
                                    selectedFan = fan;
                                    showCancelConfirm("是否关注：" + fan.getHas_fans_user().getNickname());
                                }
                            });


                }

                mRy.setAdapter(fansAdapter);
                // Attached again on each visit to the fans tab. Each load-more sets refreshMode to
                // "down" and moves to the next page, say 1 to 2, so handleFansList appends the
                // rows.
                fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        refreshMode = "down";
                        pageNum++;
                        requestFans();
                    }
                }, mRy);


                // 首次加载数据
                requestFans();
                break;
            case 2: // 关注

                if (followAdapter == null) {
                    mRy.setLayoutManager(new LinearLayoutManager(this));
                    // No load-more listener is attached here, so this tab shows only what
                    // requestFollowList returns for the current pageNum.
                    followAdapter = new FollowListAdapter(R.layout.item_friend_list_new, new ArrayList<>(),
                            new FollowListAdapter.FollowActionListener() {

                                @Override
                                public void onFollowedUserClick(FollowListResponse.DataBean follow) {
                                    startChatWith(follow.getHas_follow_user().getNickname(), follow.getHas_follow_user().getUser_key());

                                }

                                @Override
                                public void onFollowToggleClick(FollowListResponse.DataBean follow) {
                                    // 取消关注逻辑
                                    selectedFollow = follow;
                                    showCancelConfirm("是否取消关注：" + follow.getHas_follow_user().getNickname());

                                }

                            });


                }

                mRy.setAdapter(followAdapter);

                // 加载数据
                requestFollowList();
                break;
            case 3: // 好友
                // 初始化好友适配器
                if (goodFriendAdapter == null) {
                    mRy.setLayoutManager(new LinearLayoutManager(this));
                    goodFriendAdapter = new GoodFriendListAdapter(R.layout.item_friend_list_new, new ArrayList<>(), new GoodFriendListAdapter.GoodFriendActionListener() {
                        @Override
                        public void onFriendClick(V2TIMFriendInfo friend) {
                            // Uses the friend's IM user ID as the chat ID, while the fans and
                            // follows rows pass their user_key.
                            startChatWith(friend.getUserProfile().getNickName(), friend.getUserProfile().getUserID());
                        }
                    });
                }
                mRy.setAdapter(goodFriendAdapter);

                // 加载好友数据
                loadFriendList();
                break;
        }

    }

    // 加载好友列表
    public final void loadFriendList() {
        // 从IM SDK获取好友列表


        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                // Fetches the whole friend list in one call. This tab has no pages, so pageNum and
                // refreshMode play no part.
                V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                        // The callback can arrive after the screen is closing or destroyed (as on
                        // a rotation). Returning early keeps it from touching views.
                        if (isFinishing() || isDestroyed()) { // 判断当前界面是否处于销毁状态，如果处于，则直接返回不做处理
                            return;
                        }

                        if (loadingDialog != null) { // 如果当前已经弹出加载圈，关闭
                            loadingDialog.dismiss();
                        }

                        // Kept in friendList, which is the list handed to the adapter below.
                        friendList = v2TIMFriendInfos; // 获取数据

                        // 更新适配器
                        mRy.setAdapter(goodFriendAdapter);
                        // A null or empty result shows the empty layout in place of the list and
                        // leaves the adapter's earlier rows as they were.
                        if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                            mSwiperefreshlayout.setVisibility(View.VISIBLE);
                            ll_enpty.setVisibility(View.GONE);

                            goodFriendAdapter.setNewData(friendList);
                        } else {
                            mSwiperefreshlayout.setVisibility(View.GONE);
                            ll_enpty.setVisibility(View.VISIBLE);
                        }

                        List<ContactItemBean> mContactList = new ArrayList<>();
                        String message = "好友列表获取成功" + v2TIMFriendInfos.size();

                        for (V2TIMFriendInfo friendInfo : v2TIMFriendInfos) {
                            ContactItemBean contact = new ContactItemBean();
                            contact.setFriend(true);
                            contact.covertTIMFriend(friendInfo);
                            mContactList.add(contact);
                        }

                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (isFinishing()) { // 判断当前界面是否处于销毁状态，如果处于，则直接返回不做处理
                            return;
                        }

                        // On failure the list and empty view stay as they were; only the loading
                        // dialog is closed.
                        if (loadingDialog != null) { // 如果当前已经弹出加载圈，关闭
                            loadingDialog.dismiss();
                        }
                        String message = "好友列表获取失败:" + code + ", desc:" + ErrorMessageConverter.convertIMError(code, desc);

                    }
                });

            }
        });


    }


    @Override
    public void onGetFansList(FansListResposne resposne) {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // 更新适配器
        mRy.setAdapter(fansAdapter);
        // A page with rows goes to handleFansList. An empty page clears the list and shows the
        // empty view only on page 1; on a later page the rows already loaded stay and load-more is
        // ended, so an empty page 4 keeps pages 1 to 3 on screen.
        if (resposne.getData() != null && resposne.getData().size() > 0) {
            ll_enpty.setVisibility(View.GONE);
            mSwiperefreshlayout.setVisibility(View.VISIBLE);


            handleFansList(resposne);

        } else {
            if (pageNum == 1) {
                fansAdapter.setNewData(null);


                ll_enpty.setVisibility(View.VISIBLE);
                mSwiperefreshlayout.setVisibility(View.GONE);
            }
            fansAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onFollowOrCancelResult(FollowOrCancelPeopleResponse resposne) {
        // 根据实际结果更新对应的用户状态
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // The server's action decides the IM side. With "follow" the user is added as an IM
        // friend, and with "cancel" they are removed; the row remembered for the current tab is
        // used. Any other action only leads to the reload below.
        if (resposne.getData().getAction().equals("follow")) {
            ToastUtils.show(this, "关注成功");

            if (tabIndex == 1) {
                addFriend(selectedFan.getHas_fans_user().getUser_key());
            } else if (tabIndex == 2) {
                addFriend(selectedFollow.getHas_follow_user().getUser_key());
            }

        } else if (resposne.getData().getAction().equals("cancel")) {
            ToastUtils.show(this, "取关成功");
            if (tabIndex == 1) {
                deleteFriend(selectedFan.getHas_fans_user().getUser_key());
            } else if (tabIndex == 2) {
                deleteFriend(selectedFollow.getHas_follow_user().getUser_key());
            }
        }


        // Reloads the current tab from its first page after the toggle so the buttons reflect the
        // new state.
        pageNum = 1;
        refreshMode = "update";
        if (tabIndex == 1) {
            requestFans();
        } else if (tabIndex == 2) {
            requestFollowList();
        }
    }


    public final void addFriend(String userID) {
        // Sends a friend request for userID through the IM SDK. Neither callback changes this
        // screen.
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(userID);
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                String message = "好友添加失败=addFriend err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc);
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {

            }
        });

    }

    public final void deleteFriend(String userID) {
        List<String> deleteList = new ArrayList<>();
        deleteList.add(userID);
        // Removes userID from both sides of the friendship (V2TIM_FRIEND_TYPE_BOTH); as with
        // addFriend, neither callback touches the screen.
        V2TIMManager.getFriendshipManager().deleteFromFriendList(deleteList, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

            }

            @Override
            public void onError(int code, String desc) {
                String message = "好友删除失败=deleteFriends err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc);
            }
        });


    }

    @Override
    public void onGetFollowList(FollowListResponse resposne) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // 更新适配器
        mRy.setAdapter(followAdapter);

        // Handles empty pages the same way as onGetFansList: the empty view appears only for page
        // 1.
        if (resposne.getData() != null && resposne.getData().size() > 0) {
            ll_enpty.setVisibility(View.GONE);
            mSwiperefreshlayout.setVisibility(View.VISIBLE);


            handleFollowList(resposne);

        } else {
            if (pageNum == 1) {
                followAdapter.setNewData(null);


                ll_enpty.setVisibility(View.VISIBLE);
                mSwiperefreshlayout.setVisibility(View.GONE);
            }
            followAdapter.loadMoreEnd();
        }
    }

    /**
     * Stops the spinner and then either replaces the rows (refreshMode "update") or appends them
     * and completes the load-more. A page shorter than the limit of ten means no more pages: 7
     * rows call loadMoreEnd, while 10 rows leave load-more open for the next page.
     */
    public final void handleFansList(FansListResposne resposne) {
        List<FansListResposne.DataBean> list = resposne.getData();

        // For a null or empty list it ends load-more and clears the rows only when on page 1.
        if (list == null || ListUtils.isEmpty(list)) {
            mSwiperefreshlayout.setRefreshing(false);
            fansAdapter.loadMoreEnd();
            if (pageNum == 1) {
                if (resposne.getData() == null || resposne.getData().size() < 1) {
                    fansAdapter.setNewData(null);

                }
            }
            return;
        }

        finishLoading();

        if (refreshMode.equals("update")) {
            mSwiperefreshlayout.setRefreshing(false);
            fansAdapter.setNewData(list);
            if (list.size() < 10) {
                fansAdapter.loadMoreEnd();
            }
        } else {
            // Appending keeps the rows of earlier pages, and loadMoreComplete lets the adapter ask
            // for the next page.
            fansAdapter.addData(list);
            fansAdapter.loadMoreComplete();
            if (list.size() < 10) {
                fansAdapter.loadMoreEnd();
            }
        }
    }


    /**
     * Follows the same steps as handleFansList, applied to the follows adapter with the same limit
     * of ten.
     */
    public final void handleFollowList(FollowListResponse resposne) {
        List<FollowListResponse.DataBean> list = resposne.getData();

        if (list == null || ListUtils.isEmpty(list)) {
            mSwiperefreshlayout.setRefreshing(false);
            followAdapter.loadMoreEnd();
            if (pageNum == 1) {
                if (resposne.getData() == null || resposne.getData().size() < 1) {
                    followAdapter.setNewData(null);

                }
            }
            return;
        }

        finishLoading();

        if (refreshMode.equals("update")) {
            mSwiperefreshlayout.setRefreshing(false);
            followAdapter.setNewData(list);
            if (list.size() < 10) {
                followAdapter.loadMoreEnd();
            }
        } else {
            followAdapter.addData(list);
            followAdapter.loadMoreComplete();
            if (list.size() < 10) {
                followAdapter.loadMoreEnd();
            }
        }
    }


    // 请求粉丝列表
    public final void requestFans() {
        // Sends form data with the shared pageNum and a fixed limit of 10, the page size that
        // handleFansList compares against. Results are handled in onGetFansList and failures in
        // onError.
        RequestParams param = new RequestParams(ContentType.FORM_DATA);
        param.putParam("page", "" + pageNum);
        param.putParam("limit", "10");
        presenter.getFansList(param.buildBody());
    }

    // 请求关注列表
    public final void requestFollowList() {

        // Uses the same request shape as requestFans for the follows list; results are handled in
        // onGetFollowList.
        RequestParams param = new RequestParams(ContentType.FORM_DATA);
        param.putParam("page", "" + pageNum);
        param.putParam("limit", "10");
        presenter.getFollowList(param.buildBody());
    }

    // 关注或取消关注
    public final void followOrCancel(String to_user) {
        // The dialog is closed by onFollowOrCancelResult or onError. Only the target's key is
        // sent, and the action in the reply says whether this followed or unfollowed.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams param = new RequestParams(ContentType.FORM_DATA);
        param.putParam("to_user", to_user);


        presenter.followOrCancel(param.buildBody());
    }


    /**
     * Builds a two-button message dialog with info as its text. Its onOther callback sends
     * followOrCancel for selectedFan on tab 1 or for selectedFollow on tab 2; onConfirm and cancel
     * do nothing here.
     */
    public final void showCancelConfirm(String info) {

        MessageDialog dialog = new MessageDialog(this,
                "温馨提示", info,
                "取消", "确定", false, false,
                new MessageDialog.ResultCallback() {
                    @Override
                    public void onOther() {
                        if (tabIndex == 1) {
                            followOrCancel(selectedFan.getHas_fans_user().getUser_key());
                        } else if (tabIndex == 2) {

                            followOrCancel(selectedFollow.getHas_follow_user().getUser_key());
                        }
                    }

                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    public final void startChatWith(String title, String userID) {
        // Passes the IM user ID as chatId, the display name as chatName and chatType 1 to the
        // component that TUICore opens as "ChatActivity".
        Bundle bundle = new Bundle();
        bundle.putString("chatId", userID);
        bundle.putString("chatName",title);
        bundle.putInt("chatType", 1);
        TUICore.startActivity(this, "ChatActivity", bundle, 0);
    }

}
