/*
 * Lists rooms as rows, each with a cover image, people count, room name and a password marker. A
 * tap on the row is forwarded to a RoomItemClickListener. The people icon is hidden on every bind,
 * so only the count text remains.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.android.common.widget.radius.RadiusImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;

import java.util.List;

public class GamdetailRoomListAdapter extends BaseQuickAdapter<TogetherRoomMoreResponse.DataBean.ListBean, BaseViewHolder> {
    private RoomItemClickListener listener;

    public GamdetailRoomListAdapter(int layoutResId, @Nullable List<TogetherRoomMoreResponse.DataBean.ListBean> data, RoomItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, TogetherRoomMoreResponse.DataBean.ListBean item) {
        // This loader overload is called without a Context, unlike the other adapters in this
        // package, and takes the cover as a RadiusImageView.
        ImageLoadUtils.loadImage((RadiusImageView) helper.getView(R.id.iv_game_cover), item.getGame_img());
        helper.setText(R.id.tv_online_count, "" + item.getPeople());
        helper.getView(R.id.iv_people).setVisibility(View.GONE);
        helper.setText(R.id.tv_room_name, "" + item.getRoom_name());
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRoomClick(item);
            }
        });

        // Only 1 shows the password marker. Both branches set the visibility, so a recycled row
        // never keeps an earlier room's marker; for example, a row reused from a room with the
        // value 1 for one with 0 hides it again.
        if (item.getHas_password() == 1) {
            helper.getView(R.id.tv_pw).setVisibility(View.VISIBLE);
        } else{
            helper.getView(R.id.tv_pw).setVisibility(View.GONE);
        }
    }

    public interface RoomItemClickListener {
        void onRoomClick(TogetherRoomMoreResponse.DataBean.ListBean room);
    }
}
