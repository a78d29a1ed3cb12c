/*
 * Shows a two-column, paged grid of rooms for one together-game category and lets the user enter a
 * tapped room. The launch extras fix the list type, category id and title. Each page request goes
 * through the presenter, and its onRoomMoreResult callback either replaces the grid (refresh, mode
 * "update") or appends to it (load more, mode "down"), with mPage and mRefreshType as the shared
 * paging state. Tapping a room stores it in mRoomBean and asks the server to check the user's
 * current state. onCheckRoomResult then opens the room, asks for confirmation or a password, or
 * joins directly, and onJoinRoom handles the final join answer.
 */
package com.briteto.gamestore.ui.activity.together;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ListUtils;
import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.togethernew.TogetherGameNewAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;
import com.briteto.gamestore.ui.contract.TogetherGameNewMoreContract;
import com.briteto.gamestore.ui.model.TogetherGameNewMoreModel;
import com.briteto.gamestore.ui.presenter.TogetherGameNewMorePresenter;

import theme.ThemeColors;

import app.dialog.PasswordInputDialog;
import app.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.RequestParams;

import statusbar.StatusBarUtils;

public class TogetherGameNewMoreActivity extends BaseActivity<TogetherGameNewMorePresenter, TogetherGameNewMoreModel> implements TogetherGameNewMoreContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page number sent to the server, starting at 1; load-more increments it, refresh and the
     * empty-view retry reset it to 1, and a failed load-more steps it back.
     */
    public int mPage = 1;
    /**
     * Decides how handleRoomList applies a page: "update" replaces the grid and "down", set by
     * load-more, appends to it.
     */
    public String mRefreshType = "update";
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.mRy)
    public RecyclerView mRy;
    @BindView(R.id.mSwiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.llyt_top)
    public LinearLayout llyt_top;


    public Unbinder unbinder;
    public String mType;
    public int offset;
    public TogetherGameNewAdapter mAdapter;
    /**
     * True only when the launch type is "friend"; it is passed to the adapter once, in
     * initRecyclerView.
     */
    public Boolean mIsFriend = false;
    public String mMoreId;
    public String mTitle;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.tv_enpty)
    public TextView tv_enpty;
    public PasswordInputDialog mPasswordDialog;
    /**
     * The room last tapped in the grid; onCheckRoomResult reads its id, so it must be set before
     * the check request is sent.
     */
    public TogetherRoomMoreResponse.DataBean.ListBean mRoomBean;

    /**
     * The three extra keys must match the ones onCreate reads; mTogetherType later becomes the
     * "type" request parameter.
     */
    public static void start(Context context, String mTogetherType, String id, String tv_title) {
        Intent intent = new Intent();
        intent.setClass(context, TogetherGameNewMoreActivity.class);
        intent.putExtra("type", mTogetherType);
        intent.putExtra("id", id);
        intent.putExtra("title", tv_title);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.togethernew_activity_more;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        mType = getIntent().getStringExtra("type");
        mMoreId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        // An empty title extra falls back to a fixed default label.
        if (!mTitle.equals("")){
            tv_title.setText(mTitle);
        }else {
            tv_title.setText("主题");
        }
        if (mType.equals("friend")) {
            mIsFriend = true;
        } else {
            mIsFriend = false;
        }
        // mIsFriend is settled above before initRecyclerView hands it to the adapter; the first
        // page is then requested with mPage 1 in "update" mode.
        initRecyclerView();
        requestRoomList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();

        }
    }

    public final void initRecyclerView() {
        // Two columns; the adapter starts with an empty list and is filled by handleRoomList.
        mRy.setLayoutManager(new GridLayoutManager(activity, 2));
        mAdapter = new TogetherGameNewAdapter(R.layout.togethernew_ry_more_item, new ArrayList<>(), new TogetherGameNewAdapter.GameClickListener() {
            @Override
            public void onGameClick(TogetherRoomMoreResponse.DataBean.ListBean bean) {
                // Kept so onCheckRoomResult can compare this room with the room the server says
                // the user is already in.
                mRoomBean = bean;

                requestEnterRoom(bean.getRoom_id() + "");

            }
        }, mIsFriend);
        mRy.setAdapter(mAdapter);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.SCHEME_COLORS);
        mSwiperefreshlayout.setOnRefreshListener(this);
        // Load-more is bound to mRy; it switches to append mode and asks for the next page, e.g.
        // from page 2 to page 3.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRefreshType = "down";
                mPage++;
                requestRoomList();
            }
        }, mRy);
    }

    public final void requestRoomList() {
        RequestParams mRPs = new RequestParams(ContentType.FORM_DATA);
        // Page size 10 matches the size < 10 checks in handleRoomList that stop further load-more.
        mRPs.putParam("limit", "10");
        mRPs.putParam("type", mType);
        mRPs.putParam("more_id", mMoreId + "");
        mRPs.putParam("page", mPage + "");
        presenter.getRoomMoreList(mRPs.buildBody());
    }

    @Override
    public void onRoomMoreResult(TogetherRoomMoreResponse result) {
        // Only a non-null data object with a non-empty list counts as a page of rooms.
        if (null != result.getData() && null != result.getData().getList() && result.getData().getList().size() > 0) {
            handleRoomList(result);
        } else {
            // An empty first page hides the list and shows a tappable empty view; tapping resets
            // paging to page 1 in replace mode and requests again. An empty later page just ends
            // load-more.
            if (mPage == 1) {
                mAdapter.setNewData(null);
                mSwiperefreshlayout.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                tv_enpty.setVisibility(View.VISIBLE);
                tv_enpty.setText("暂无数据,点击重试");
                ll_empty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPage = 1;
                        mRefreshType = "update";
                        offset = 0;
                        requestRoomList();
                    }
                });
            } else {
                mSwiperefreshlayout.setRefreshing(false);
                mAdapter.loadMoreEnd();
            }
        }
    }

    public final void handleRoomList(TogetherRoomMoreResponse result) {
        List<TogetherRoomMoreResponse.DataBean.ListBean> arr_list = result.getData().getList();
        if (null == arr_list || ListUtils.isEmpty(arr_list)) {
            mSwiperefreshlayout.setRefreshing(false);
            mAdapter.loadMoreEnd();
            if (mPage == 1) {
                if (result.getData() == null || result.getData().getList() == null || result.getData().getList().size() < 1) {
                    mAdapter.setNewData(null);
                }
            }
            return;
        }
        finishLoading();
        // Replace mode makes the list visible again and hides the empty view, undoing the empty
        // state set in onRoomMoreResult.
        if (mRefreshType.equals("update")) {
            mSwiperefreshlayout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            mSwiperefreshlayout.setRefreshing(false);
            mAdapter.setNewData(arr_list);
            if (arr_list.size() < 10) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.addData(arr_list);
            mAdapter.loadMoreComplete();
            // A page under 10 items means nothing more to fetch: a refresh returning 7 rooms
            // replaces the grid and ends load-more, while a load-more returning 10 appends them
            // and leaves load-more open.
            if (arr_list.size() < 10) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The reload is posted 1000 ms later on a Handler created on the UI thread, so refreshList
        // resets to page 1 only after that delay.
        new Handler().postDelayed(() -> refreshList(), 1000);
    }
    private void refreshList() {
        mPage = 1;
        mRefreshType = "update";
        requestRoomList();
    }

    /**
     * Paging does not go through this method; the listener set in initRecyclerView handles
     * load-more.
     */
    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onJoinRoom(JoinRoomResponse result) {
        // Status 200 and 455 both open RoomGameActivity with the room id from the response; three
        // other codes show fixed messages and any other status shows the server's message.
        if (result.getStatus() == 200) {
            RoomGameActivity.start(this, result.getData().getRoom_id() + "");
        } else if (result.getStatus() == 443) {
            ToastUtils.show(this, "房间解散");
        } else if (result.getStatus() == 4011) {
            ToastUtils.show(this, "房间未开启");
        } else if (result.getStatus() == 430) {
            ToastUtils.show(this, "密码错误");
        } else if (result.getStatus() == 455) {
            RoomGameActivity.start(this, result.getData().getRoom_id() + "");
        } else {
            ToastUtils.show(this, result.getMsg());
        }
        // The password dialog, if one was created, is dismissed after every answer, including a
        // wrong-password one.
        if (mPasswordDialog != null) {
            mPasswordDialog.dismissIfShowing();
        }

    }

    @Override
    public void showError(String message) {
        mSwiperefreshlayout.setRefreshing(false);
        if (mAdapter.isLoading()) {
            // A failed load-more steps mPage back so the next load-more asks for the same page
            // again: page 3 fails, mPage returns to 2, and the retry increments it to 3. A failed
            // refresh only stops the spinner.
            mPage--;
            mAdapter.loadMoreFail();
        }
        ToastUtils.show(this, message);
    }


    /**
     * 请求进房
     */
    public final void requestEnterRoom(String roomId) {
        RequestParams mRP = new RequestParams(ContentType.FORM_DATA);
        mRP.putParam("room_id", roomId);
        // The stored user key goes with the check; type is "1" whenever a room id is given, as it
        // is from every grid tap.
        mRP.putParam("user_key", SpUtils.getString("user_key", ""));
        if (roomId.equals("")) {
            mRP.putParam("type", "2");
        } else {
            mRP.putParam("type", "1");
        }
        // The answer arrives in onCheckRoomResult.
        presenter.checkBeforeEnterRoom(mRP.buildBody());
    }

    public final void requestJoinRoomWithPassword(String roomId, String password) {
        RequestParams mRP = new RequestParams(ContentType.FORM_DATA);
        mRP.putParam("room_id", roomId);
        // An empty password is sent for rooms that need none.
        mRP.putParam("password", password + "");
        presenter.joinRoom(mRP.buildBody());

    }

    @Override
    public void onCheckRoomResult(CheckBeforeInRoomOrCreateRoomResponse result) {
        if (result.getStatus() == 200) {
            // The user may go on if the server reports a current room, or if they are neither
            // queued nor in a game; otherwise a message asks them to leave first.
            if (result.getData().getUserInfo().getRoom_id() != 0 || (result.getData().getUserInfo().getInQueue() != 1 && result.getData().getUserInfo().getInGame() != 1)) {
                // Branches on the user's current in-room role; a role not listed here leads to no
                // action.
                switch (result.getData().getUserInfo().getInRoomRole()) {
                    case 10021:
                    case 10020:
                        // Ids are compared as strings; if the user is already in the tapped room
                        // it opens directly, otherwise a type 2 confirmation offers to join the
                        // tapped room. E.g. tapped room 5 with current room 5 opens room 5, while
                        // current room 8 shows the dialog.
                        if (String.valueOf(mRoomBean.getRoom_id()).equals(String.valueOf(result.getData().getUserInfo().getRoom_id()))) {
                            RoomGameActivity.start(this, String.valueOf(result.getData().getUserInfo().getRoom_id()));
                        } else {
                            showConfirmDialog(result.getMsg(), 2, String.valueOf(result.getData().getUserInfo().getRoom_id()), String.valueOf(result.getData().getIsNeedPassword()), String.valueOf(mRoomBean.getRoom_id()));
                        }
                        break;
                    case 10011:
                    case 10010:
                        // These roles always get a type 3 confirmation before joining.
                        showConfirmDialog(result.getMsg(), 3, String.valueOf(result.getData().getUserInfo().getRoom_id()), String.valueOf(result.getData().getIsNeedPassword()), String.valueOf(mRoomBean.getRoom_id()));
                        break;
                    case 10000:
                        // Same check as above, compared as numbers; for a different room a
                        // need-password flag of 1 asks for a password, otherwise the join is sent
                        // with an empty password.
                        if (result.getData().getUserInfo().getRoom_id() == mRoomBean.getRoom_id()) {
                            RoomGameActivity.start(this, result.getData().getUserInfo().getRoom_id() + "");
                        } else {
                            if (result.getData().getIsNeedPassword() == 1) {
                                showPasswordDialog(mRoomBean.getRoom_id() + "");
                            } else {
                                requestJoinRoomWithPassword(mRoomBean.getRoom_id() + "", "");
                            }
                        }

                        break;
                    case 0:
                        // No current role: join straight away, asking for a password first when
                        // the flag is 1.
                        if (result.getData().getIsNeedPassword() == 1) {
                            showPasswordDialog(mRoomBean.getRoom_id() + "");
                        } else {
                            requestJoinRoomWithPassword(mRoomBean.getRoom_id() + "", "");
                        }
                        break;
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(TogetherGameNewMoreActivity.this, "您已在游戏库排队或游戏中，请先退出");
                    }
                });

            }
        } else {
            ToastUtils.show(this, "" + result.getMsg());
        }
    }

    public final void showPasswordDialog(String roomId) {
        // The dialog is kept in mPasswordDialog so onJoinRoom can dismiss it; the entered password
        // is sent with the room id captured here.
        mPasswordDialog = new PasswordInputDialog(TogetherGameNewMoreActivity.this, new PasswordInputDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                requestJoinRoomWithPassword(roomId, password);
            }
        });


    }


    /**
     * isNeedPassword is the need-password flag as a string, and "1" means a password is required. Only
     * onOther acts, and only for types 2 and 3, by joining currentRoomId.
     */
    public final void showConfirmDialog(String tips_Str, int type, String cancelroomId, String isNeedPassword, String currentRoomId) {
        new MessageDialog(this, "温馨提示", tips_Str,
                "取消", "确定", false, false, new MessageDialog.ResultCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void onConfirm() {
            }

            @Override
            public void onOther() {
                // Both callers in onCheckRoomResult pass 2 or 3, so this check passes for them.
                if (type == 2 || type == 3) {
                    if (isNeedPassword.equals("1")) {
                        showPasswordDialog(currentRoomId);
                    } else {
                        requestJoinRoomWithPassword(currentRoomId, "");
                    }
                }

            }
        });

    }


}
