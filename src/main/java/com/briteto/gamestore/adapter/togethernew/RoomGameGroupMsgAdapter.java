/*
 * Renders a room's group messages, each row either a user message with a tappable nickname prefix
 * or a system bulletin. The layout is fixed in the constructor, and the base class starts with a
 * null list, so data is added later. Taps pass through the private onItemClick and onNameClick
 * helpers. These helpers skip the call when the listener is null.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.together.MsgGroupBean;

public class RoomGameGroupMsgAdapter extends BaseQuickAdapter<MsgGroupBean, BaseViewHolder> {

    private final MsgGroupActionListener listener;

    public RoomGameGroupMsgAdapter( MsgGroupActionListener listener) {
        super(R.layout.item_room_game_group_msg, null);
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, MsgGroupBean item) {
        helper.setText(R.id.tv_msg, item.getMsg());
        TextView tvMsg = helper.getView(R.id.tv_msg);
        tvMsg.setText(item.getMsg());
        TextView tvNickName = helper.getView(R.id.tv_user_nick);
        // System bulletins are shown in orange with the nickname hidden. Their row clears the click
        // handler that a recycled row may still hold for an earlier message.
        if (!item.getSystemBulletin()) {
            tvMsg.setTextColor(tvMsg.getContext().getResources().getColor(R.color.font_999999));
            // A null or empty name falls back to a fixed default nickname. The trailing ": " makes
            // the nickname read as a prefix to the message.
            tvNickName.setText((TextUtils.isEmpty(item.getName()) ? "鲸云玩家" : item.getName()) + ": ");

            // Both handlers are set again on every bind, so each one captures the item currently
            // shown in the row.
            helper.itemView.setOnClickListener(v->onItemClick(item, v));
            tvNickName.setVisibility(View.VISIBLE);
            tvNickName.setOnClickListener(v->onNameClick(item, v));

        } else {
            tvMsg.setTextColor(Color.parseColor("#FF9B34"));
            helper.itemView.setOnClickListener(null);
            tvNickName.setVisibility(View.GONE);
        }

    }

    /**
     * The null check lets the adapter be built with a null listener without failing on a tap.
     */
    private void onItemClick(MsgGroupBean msgBean, View view) {
        if (listener!=null){
            listener.onMsgClick(msgBean);
        }
    }

    private void onNameClick(MsgGroupBean msgBean, View view) {
        if (listener!=null){
            listener.onMsgNameClick(msgBean);
        }
    }



    public interface MsgGroupActionListener {
        void onMsgNameClick(MsgGroupBean msgBean);
        void onMsgClick(MsgGroupBean msgBean);
    }

}
