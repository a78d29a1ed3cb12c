/*
 * Shows a bottom sheet listing room users and acts as a paging list driven by the caller.
 * Pull-to-refresh and load-more only record the mode in tmpType and ask the caller through Call.
 * The caller then fetches a page and hands it back through updateData, which either replaces or
 * appends rows according to that mode. Follow and avatar taps are passed straight to Call with the
 * tapped item.
 */
package com.briteto.gamestore.weight.dialog.together;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import utils.ListUtils;
import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import theme.ThemeColors;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.togethernew.RoomGameOnlineUserAdapter;
import com.briteto.gamestore.bean.together.RoomUserListResponse;

/**
 * <pre>
 *     desc   : 房间在线用户列表
 * </pre>
 */
public class RoomGameOnlineUserDialog {

    private CustomDialog dialog;
    SwipeRefreshLayout mSwiperefreshlayout;
    RoomGameOnlineUserAdapter mAdapter;
    /**
     * Mode for the next updateData: "update" replaces the list and "down" appends to it. It starts
     * as "update" so a first delivered page replaces the initial rows.
     */
    private String tmpType = "update";
    private int tmpPage = 1;

    public RoomGameOnlineUserDialog(Context context, RoomUserListResponse data, final Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_room_game_online_user_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        mSwiperefreshlayout= dialog.findViewById(R.id.swipeLayout);
        RecyclerView ry = dialog.findViewById(R.id.ry);


        //设置下拉
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.refreshColors);
        mSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tmpType = "update";
                ToastUtils.show(context, "刷新");
                call.onRefresh();
            }
        });

        ry.setLayoutManager(new LinearLayoutManager(ry.getContext()));

        // The initial rows come from the response passed to the constructor; an avatar tap is
        // reported as kick_out.
        mAdapter = new RoomGameOnlineUserAdapter(R.layout.item_room_game_online_user, data.getData().getList(), new RoomGameOnlineUserAdapter.OnlineUserActionListener() {
            @Override
            public void onFollowClick(RoomUserListResponse.DataBean.ListBean item) {
                call.follow_or_unfollow(item);
            }

            @Override
            public void onUserAvatarClick(RoomUserListResponse.DataBean.ListBean item) {
                call.kick_out(item);
            }
        });
        ry.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                tmpType = "down";
                call.loadMore();
            }
        });


        if (!dialog.isShowing()) {
            dialog.show();
        }

    }


    /**
     * page is stored so that an empty first page can clear the list. Any page with fewer than 10
     * items ends load-more. For example, a refresh returning 7 users replaces the rows and
     * disables further loading, while a load-more returning 10 appends them and keeps loading
     * enabled.
     */
    public void updateData(RoomUserListResponse response, int page) {
        tmpPage = page;

        //没有数据，设置加载更多View
        if (null == response || ListUtils.isNullOrEmpty(response.getData().getList())) {
            // An empty or null result stops the refresh spinner and ends load-more whichever mode
            // is active, and clears the rows only when page is 1.
            mSwiperefreshlayout.setRefreshing(false);
            mAdapter.loadMoreEnd();

            //假设没有数据  出现缺省页
            if (tmpPage==1){
                mAdapter.setNewData(null);
            }


            return;
        }

        if (tmpType.equals("update")){
            mSwiperefreshlayout.setRefreshing(false);
            mAdapter.setNewData(response.getData().getList());
            if (response.getData().getList().size() <10){
                mAdapter.loadMoreEnd();
            }
        }else {
            mAdapter.addData(response.getData().getList());
            mAdapter.loadMoreComplete();
            if (response.getData().getList().size() <10){
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Redraws all rows from the adapter's current items without replacing them, and does nothing
     * if the adapter is null.
     */
    public void updateList() {
        Log.i("QRT", "在线列表updateList");
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }


    public Boolean isShow() {
        if (dialog.isShowing()) return true;
        return false;
    }

    public interface Call {
        void follow_or_unfollow(RoomUserListResponse.DataBean.ListBean item);

        void kick_out(RoomUserListResponse.DataBean.ListBean item);

        void onRefresh();

        void loadMore();
    }

}
