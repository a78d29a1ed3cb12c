/*
 * Lists room groups. Each group row shows its label name and a "more" control, and embeds a
 * two-column grid of its rooms through TogetherRoomChildNewAdapter. Both kinds of click reach the
 * single RoomGroupListener: the "more" tap through onLabelClick with the group, and a room tap
 * through onRoomClick, relayed from the nested adapter.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.TogetherRoomNewListResponse;

import java.util.List;

public class TogetherRoomNewAdapter extends BaseQuickAdapter<TogetherRoomNewListResponse.DataBean, BaseViewHolder> {

    public RoomGroupListener listener;

    public TogetherRoomNewAdapter(int layoutResId, @Nullable List<TogetherRoomNewListResponse.DataBean> data, RoomGroupListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, TogetherRoomNewListResponse.DataBean bean) {
        holder.setText(R.id.tv_title, "" + bean.getLabel_name());
        //点击查看更多
        holder.getView(R.id.rl_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLabelClick(bean);
            }
        });
        //嵌套一层列表
        RecyclerView rv_room_child = holder.getView(R.id.rv_room_child);
        // A new layout manager and nested adapter are built on every bind. A recycled row
        // therefore drops the previous group's grid and shows only the current group's rooms.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rv_room_child.setLayoutManager(layoutManager);
        // Boolean.FALSE hides master avatars in the grid, so rooms here are never asked for
        // master_info.
        TogetherRoomChildNewAdapter go_out_adapter = new TogetherRoomChildNewAdapter(R.layout.item_together_room_child, bean.getRoom_list(), new TogetherRoomChildNewAdapter.RoomClickListener() {
            @Override
            public void onRoomClick(TogetherRoomNewListResponse.DataBean.RoomListBean roomBean) {
                //点击房间
                listener.onRoomClick(roomBean);
            }
        }, Boolean.FALSE);
        rv_room_child.setAdapter(go_out_adapter);
    }


    /**
     * Group-level and room-level clicks share one listener, so the host handles both in one place.
     */
    public interface RoomGroupListener {
        void onRoomClick(TogetherRoomNewListResponse.DataBean.RoomListBean bean);

        void onLabelClick(TogetherRoomNewListResponse.DataBean bean);
    }
}
