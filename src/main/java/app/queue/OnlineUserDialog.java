/*
 * Bottom sheet listing the room's online users, with pull-to-refresh and paged load-more, whose
 * row actions are forwarded to an OnlineUserListener. The constructor builds and shows the dialog.
 * A refresh sets requestMode to "update" and a load-more sets it to "down" before the listener is
 * called. The caller then passes the fetched page to bindUserList, which replaces or appends rows
 * accordingly.
 */
package app.queue;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import utils.ListUtils;
import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.adapter.togethernew.RoomGameOnlineUserAdapter;
import com.briteto.gamestore.bean.together.RoomUserListResponse;

import theme.ThemeColors;

public class OnlineUserDialog {
    public CustomDialog dialog;
    public SwipeRefreshLayout refreshLayout;
    public RoomGameOnlineUserAdapter adapter;
    /**
     * "update" or "down"; bindUserList reads it to choose between replacing and appending.
     */
    public String requestMode = "update";
    public int pageIndex = 1;

    public OnlineUserDialog(
            Context context,
            RoomUserListResponse response,
            OnlineUserListener listener
    ) {
        dialog = new CustomDialog(
                context,
                R.style.CustomDialog,
                R.layout.dialog_online_user,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        );
        refreshLayout = dialog.findViewById(R.id.refresh_layout);
        RecyclerView recycerView = dialog.findViewById(R.id.rr_user_list);
        refreshLayout.setColorSchemeColors(ThemeColors.primaryColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestMode = "update";
                ToastUtils.showToast(context, "刷新");
                listener.onRefresh();
            }
        });
        recycerView.setLayoutManager(new LinearLayoutManager(recycerView.getContext()));
        // Avatar clicks are forwarded as onUserAccept and follow clicks as onUserKick. The adapter
        // starts with the list from the constructor's response.
        adapter = new RoomGameOnlineUserAdapter(
                R.layout.item_online_user,
                response.getData().getList(),
                new RoomGameOnlineUserAdapter.OnlineUserActionListener() {
                    @Override
                    public void onUserAvatarClick(RoomUserListResponse.DataBean.ListBean user) {
                        listener.onUserAccept(user);
                    }

                    @Override
                    public void onFollowClick(RoomUserListResponse.DataBean.ListBean user) {
                        listener.onUserKick(user);
                    }
                }
        );
        recycerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is reported through onMicToggle after switching to append mode.
                requestMode = "down";
                listener.onMicToggle();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public Boolean isShowing() {
        if (dialog.isShowing()) return true;
        else return false;
    }


    /**
     * Pages under 10 rows end load-more. Example: a "down" page of 4 rows is appended, load-more
     * is completed and then ended. A refresh page of 10 replaces the list and leaves load-more
     * open.
     */
    public void bindUserList(RoomUserListResponse response, int pageIndex) {
        this.pageIndex = pageIndex;
        if ("update".equals(requestMode) && response != null) {
            adapter.setNewData(response.getData().getList());
        }
        if (response != null && !ListUtils.isEmpty(response.getData().getList())) {
            if (requestMode.equals("update")) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(response.getData().getList());
                if (response.getData().getList().size() < 10) {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.addData(response.getData().getList());
                adapter.loadMoreComplete();
                if (response.getData().getList().size() < 10) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // A null response or an empty list stops the spinner and ends load-more; only page 1
            // clears the rows.
            refreshLayout.setRefreshing(false);
            adapter.loadMoreEnd();
            if (this.pageIndex == 1) {
                adapter.setNewData(null);
            }
        }
    }

    /**
     * Redraws every row from the adapter's current data without replacing that data.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Callbacks for row clicks, load-more (onMicToggle) and pull-to-refresh.
     */
    public interface OnlineUserListener {
        void onUserAccept(RoomUserListResponse.DataBean.ListBean user);

        void onUserKick(RoomUserListResponse.DataBean.ListBean user);

        void onMicToggle();

        void onRefresh();
    }
}
