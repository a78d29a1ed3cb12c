/*
 * Shows a bottom sheet listing the mic queue with pull-to-refresh and paged loading, plus a top
 * button whose action depends on role. Role "2" sees an open or close toggle labelled by state;
 * any other role sees a cancel label plus its avatar, name and rank from user_info. Refresh and
 * load-more only record their kind in tmpType and ask the caller for data. The caller must then
 * pass the result to updateData, which uses tmpType to replace or append rows. Row buttons, the
 * top button and updateList forward or remove entries without fetching anything.
 */
package com.briteto.gamestore.weight.dialog.together;

import android.content.Context;
import android.util.Log;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import theme.ThemeColors;
import com.briteto.gamestore.R;
import app.common.ImageLoadUtils;
import com.briteto.gamestore.adapter.togethernew.RoomGameUserLineupMicAdapter;
import com.briteto.gamestore.bean.together.RoomUserListResponse;

import java.util.Iterator;

public class RoomGameLineUpMicListDialog {

    RoomUserListResponse mData;
    private CustomDialog dialog;
    RoomGameUserLineupMicAdapter mAdapter;

    TextView tv_open_or_close;
    SwipeRefreshLayout mSwiperefreshlayout;

    public interface Call {
        void yimai(RoomUserListResponse.DataBean.ListBean bean);

        void baomai(RoomUserListResponse.DataBean.ListBean bean);

        void open_or_close(String text, String id);

        void onRefresh();

        void loadMore();
    }

    /**
     * data and data.getData() must be non-null, since getList() is read from them below without a
     * check; user_info is checked wherever it is used.
     */
    public RoomGameLineUpMicListDialog(Context context, String role, int state, RoomUserListResponse data, Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog,
                R.layout.pop_room_game_lingup_mic,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        this.mData = data;
        tv_open_or_close = dialog.findViewById(R.id.tv_open_or_close);
        tv_open_or_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For role "2" the sheet stays open and the id is empty. Other roles close the
                // sheet first and send apply_id, but the callback is skipped when user_info is
                // missing.
                if (role.equals("2")) {
                    call.open_or_close(tv_open_or_close.getText().toString(), "");
                } else {

                    dialog.dismiss();
                    if (data.getData() != null && data.getData().getUser_info() != null) {
                        call.open_or_close(tv_open_or_close.getText().toString(), data.getData().getUser_info().getApply_id() + "");
                    }
                }


            }
        });

        RecyclerView rv = dialog.findViewById(R.id.ry);
        mSwiperefreshlayout = dialog.findViewById(R.id.swipeLayout);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.refreshColors);
        mSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the next updateData result as a full replacement.
                tmpType = "update";
                ToastUtils.show(context, "刷新");
                call.onRefresh();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // Row taps go to yimai or baomai depending on which of the two row actions the adapter
        // reports.
        mAdapter = new RoomGameUserLineupMicAdapter(R.layout.item_room_lineup_mic, data.getData().getList(), role, new RoomGameUserLineupMicAdapter.MicActionListener() {
            @Override
            public void onPrimaryClick(RoomUserListResponse.DataBean.ListBean bean) {
                call.yimai(bean);
            }

            @Override
            public void onSecondaryClick(RoomUserListResponse.DataBean.ListBean bean) {
                call.baomai(bean);
            }
        });
        rv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the next updateData result as a page to append.
                tmpType = "down";
                call.loadMore();
            }
        });

        if (role.equals("2")) {
            tv_open_or_close.setVisibility(View.VISIBLE);
            // Any state other than 1 gets the open label.
            if (state == 1) {
                tv_open_or_close.setText("关闭排麦");
            } else {
                tv_open_or_close.setText("开启排麦");
            }
            dialog.findViewById(R.id.ll_my_pos).setVisibility(View.GONE);
        } else {
            tv_open_or_close.setVisibility(View.VISIBLE);
            tv_open_or_close.setText("取消排麦");
            dialog.findViewById(R.id.ll_my_pos).setVisibility(View.VISIBLE);
            ImageView iv_head = dialog.findViewById(R.id.iv_head);
            TextView tv_name = dialog.findViewById(R.id.tv_name);
            TextView tv_my_pos = dialog.findViewById(R.id.tv_my_pos);
            if (data.getData() != null && data.getData().getUser_info() != null) {
                ImageLoadUtils.setHead(context, iv_head, data.getData().getUser_info().getHeadimg());
                tv_name.setText(data.getData().getUser_info().getNickname() + "");
                tv_my_pos.setText(data.getData().getUser_info().getRank() + "");
            }

        }

        if (!dialog.isShowing())
            dialog.show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void updateDataAdapter() {
        if (mAdapter != null) {
            Log.i("ZSS", "updateDataAdapter------------------");
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes every row whose id matches bean's, not just the first, then redraws the whole list;
     * removing through the iterator keeps the loop valid while deleting.
     */
    public void updateList(RoomUserListResponse.DataBean.ListBean bean) {
        for (Iterator<RoomUserListResponse.DataBean.ListBean> it = mAdapter.getData().iterator(); it.hasNext(); ) {
            RoomUserListResponse.DataBean.ListBean cm = it.next();
            if (cm.getId() == bean.getId()) {
                it.remove();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by the listeners and updateData; it starts as "update", so an early result replaces
     * the list.
     */
    private String tmpType = "update";
    /**
     * Read only in updateData's empty case, to clear the list when page 1 comes back empty.
     */
    private int tmpPage = 1;

    /**
     * A null or empty result stops the refresh spinner and ends paging, and on page 1 it also
     * clears the list. Otherwise any page of fewer than 10 rows ends paging: a refresh of 7 rows
     * replaces the list and ends paging, while a load-more of 10 rows is appended and leaves
     * paging open.
     */
    public void updateData(RoomUserListResponse data, int page) {
        this.tmpPage = page;

        if (data == null || data.getData() == null || ListUtils.isNullOrEmpty(data.getData().getList())) {
            mSwiperefreshlayout.setRefreshing(false);
            mAdapter.loadMoreEnd();
            if (tmpPage == 1) {
                mAdapter.setNewData(null);
            }
            return;
        }

        if (tmpType.equals("update")) {
            mSwiperefreshlayout.setRefreshing(false);
            mAdapter.setNewData(data.getData().getList());
            if (data.getData().getList().size() < 10) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.addData(data.getData().getList());
            mAdapter.loadMoreComplete();
            if (data.getData().getList().size() < 10) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Only "open" and "close" change the label; any other value leaves it as it is.
     */
    public void updatelineupMicToptext(String openOrClose) {
        if (openOrClose.equals("open")) {
            tv_open_or_close.setText("打开排麦");
        } else if (openOrClose.equals("close")) {
            tv_open_or_close.setText("关闭排麦");
        }
    }

    public Boolean isShow() {
        if (dialog.isShowing()) {
            return true;
        } else {
            return false;
        }

    }

    public void Show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
