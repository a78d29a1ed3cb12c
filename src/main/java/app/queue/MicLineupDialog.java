/*
 * Bottom sheet that lists the room's mic lineup from a RoomUserListResponse and forwards every
 * user action to a MicLineupListener. The constructor builds and shows the dialog, choosing the
 * button label and header by type. After that the caller feeds fetched pages through bindUserList.
 * A pull-to-refresh sets requestMode to "update" and a load-more scroll sets it to "down" before
 * the listener is called, so the next bindUserList knows whether to replace or append rows.
 * removeUser and updateMicButton patch the visible state without a reload.
 */
package app.queue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import utils.ListUtils;
import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.adapter.togethernew.RoomGameUserLineupMicAdapter;
import com.briteto.gamestore.bean.together.RoomUserListResponse;

import app.common.ImageLoadUtils;

import theme.ThemeColors;

import java.util.Iterator;

public class MicLineupDialog {
    public TextView micButton;
    public CustomDialog dialog;
    public RoomGameUserLineupMicAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public RoomUserListResponse userListResponse;
    /**
     * Either "update" (replace rows) or "down" (append rows). It is written by the refresh and
     * load-more listeners and read by bindUserList, so it must be set before the matching page
     * arrives.
     */
    public String requestMode = "update";
    /**
     * Page number last passed to bindUserList; only the value 1 lets an empty result clear the
     * list.
     */
    public int pageIndex = 1;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Boolean isShowing() {
        if (dialog.isShowing()) return true;
        else return false;
    }

    public MicLineupDialog(Context context,
                           String type,
                           int roomGameMicOpenStatus,
                           RoomUserListResponse response,
                           MicLineupListener listener
    ) {
        dialog = new CustomDialog(
                context,
                R.style.CustomDialog,
                R.layout.dialog_mic_lineup,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        );
        this.userListResponse = response;
        micButton = dialog.findViewById(R.id.tv_mic_button);
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type "2" the dialog stays open and an empty apply id is sent. Any other
                // type closes the dialog first, then sends the apply id from the constructor's
                // response (not from later bindUserList data), or "" when that response has no
                // user info. Both paths pass the current button label, so updateMicButton changes
                // what the listener receives.
                if (type.equals("2")) {
                    listener.onApply(micButton.getText().toString(), "");
                } else {
                    dialog.dismiss();
                    listener.onApply(micButton.getText().toString(), response.getData().getUser_info() != null ? response.getData().getUser_info().getApply_id() + "" : "");
                }
            }
        });
        RecyclerView recycerView = dialog.findViewById(R.id.rr_user_list);
        refreshLayout = dialog.findViewById(R.id.refresh_layout);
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
        // Row buttons map straight to the listener: the primary click goes to onUserAccept and the
        // secondary click to onUserKick. type is handed to the adapter as well.
        adapter = new RoomGameUserLineupMicAdapter(
                R.layout.item_mic_lineup,
                response.getData().getList(),
                type,
                new RoomGameUserLineupMicAdapter.MicActionListener() {
                    @Override
                    public void onPrimaryClick(RoomUserListResponse.DataBean.ListBean user) {
                        listener.onUserAccept(user);
                    }

                    @Override
                    public void onSecondaryClick(RoomUserListResponse.DataBean.ListBean user) {
                        listener.onUserKick(user);
                    }
                }
        );
        recycerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is reported through onMicToggle; setting "down" first makes the
                // following bindUserList append instead of replace.
                requestMode = "down";
                listener.onMicToggle();
            }
        });
        // Type "2" gets an open/close label (status 1 gives 关闭排麦, any other status 开启排麦) and no
        // header. Other types get 取消排麦 and a header filled from the response's user info.
        if (type.equals("2")) {
            micButton.setVisibility(View.VISIBLE);
            if (roomGameMicOpenStatus == 1) {
                micButton.setText("关闭排麦");
            } else {
                micButton.setText("开启排麦");
            }
            dialog.findViewById(R.id.micuser_header_layout).setVisibility(View.GONE);
        } else {
            micButton.setVisibility(View.VISIBLE);
            micButton.setText("取消排麦");
            dialog.findViewById(R.id.micuser_header_layout).setVisibility(View.VISIBLE);
            ImageView avatarImage = dialog.findViewById(R.id.iv_avatar);
            TextView nicknameText = dialog.findViewById(R.id.tv_nickname);
            TextView rankText = dialog.findViewById(R.id.tv_rank);
            // With no data or user info the header views keep their layout defaults; + "" turns
            // whatever the getters return into text.
            if (response.getData() != null && response.getData().getUser_info() != null) {
                ImageLoadUtils.loadImage(context, avatarImage, response.getData().getUser_info().getHeadimg());
                nicknameText.setText(response.getData().getUser_info().getNickname() + "");
                rankText.setText(response.getData().getUser_info().getRank() + "");

            }
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onDismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Applies a page fetched after a refresh or load-more, with 10 rows as the page size. In
     * "update" mode the rows replace the list; in "down" mode they are appended and the pending
     * load-more is completed. Example: a refresh returning 7 rows shows those 7 and calls
     * loadMoreEnd, while a "down" page of 10 is appended and load-more stays open.
     */
    public void bindUserList(RoomUserListResponse response, int pageIndex) {
        this.pageIndex = pageIndex;
        // In update mode this replaces the rows whenever data is present, even with an empty list,
        // before the branches below run.
        if ("update".equals(requestMode) && response != null && response.getData() != null) {
            adapter.setNewData(response.getData().getList());
        }

        if (response != null && response.getData() != null && !ListUtils.isEmpty(response.getData().getList())) {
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
            // Null data or an empty list stops the spinner and ends load-more in either mode. The
            // rows are cleared only for page 1, so an empty later page keeps what is already
            // shown.
            refreshLayout.setRefreshing(false);
            adapter.loadMoreEnd();
            if (this.pageIndex == 1) {
                adapter.setNewData(null);
            }
        }
    }

    /**
     * Removes every entry with a matching id from the list the adapter currently shows, duplicates
     * included, and then redraws the adapter.
     */
    public void removeUser(RoomUserListResponse.DataBean.ListBean user) {
        // Iterates the adapter's own backing list, so removals change what is displayed. The
        // adapter is not told about each removal, hence the full notifyDataSetChanged below.
        Iterator<RoomUserListResponse.DataBean.ListBean> iterator = adapter.getData().iterator();

        while (iterator.hasNext()) {
            RoomUserListResponse.DataBean.ListBean usr = iterator.next();
            if (usr.getId() == user.getId()) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * "open" and "close" set the label; any other value leaves it unchanged.
     */
    public void updateMicButton(String type) {
        if (type.equals("open")) {
            micButton.setText("打开排麦");
        } else if (type.equals("close")) {
            micButton.setText("关闭排麦");
        }
    }

    /**
     * onMicToggle is the callback fired by load-more. onApply receives the button label plus an
     * apply id that may be empty.
     */
    public interface MicLineupListener {
        void onUserAccept(RoomUserListResponse.DataBean.ListBean listBean);

        void onUserKick(RoomUserListResponse.DataBean.ListBean listBean);

        void onMicToggle();

        void onApply(String type, String applyID);

        void onDismiss();

        void onRefresh();
    }
}
