/*
 * Renders one game record per row, showing the game icon, game name, device model, a playing or
 * stopped label and the total play time. A tap on the row container passes the record to the
 * listener given at construction.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.GameRecordResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class IndexConversationListAdapter extends BaseQuickAdapter<GameRecordResponse.DataBean, BaseViewHolder> {

    public OnConversationClickListener listener;

    public interface OnConversationClickListener {
        void onConversationClick(GameRecordResponse.DataBean item);
    }

    public IndexConversationListAdapter(int layoutResId, @Nullable List<GameRecordResponse.DataBean> data, OnConversationClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, GameRecordResponse.DataBean item) {

        // The game object is read without a check, so each record must carry one; the device
        // object may be null and is handled below.
        ImageLoadUtils.loadImageWithTransform(mContext, (ImageView) holder.getView(R.id.ico), item.getHas_game().getGame_icon(), 12);


        holder.setText(R.id.gname, "" + item.getGame_name());

        // With no device the model text is set to empty explicitly, so a reused row does not keep
        // the previous record's model.
        if (item.getHas_devices() != null) {
            holder.setText(R.id.model, "" + item.getHas_devices().getModel());
        } else {
            holder.setText(R.id.model, "");
        }


        // Status 1 and 2 both show as playing (游戏中); every other status, including 0, shows as
        // stopped (停止).
        if (item.getOp_status() == 1 || item.getOp_status() == 2) {
            holder.setText(R.id.play_ph, "游戏中");
        } else {
            holder.setText(R.id.play_ph, "停止");
        }

        // The total is treated as seconds. Null or 0 shows "0分钟", and a value under 60 shows
        // seconds, e.g. 45 gives "45秒". Anything else shows whole minutes by integer division,
        // e.g. 150 gives "2分钟" and the 30 leftover seconds are dropped.
        if (item.getGame_total_times() == null || item.getGame_total_times() == 0) {
            holder.setText(R.id.times_total, "0" + "分钟");
        } else if (item.getGame_total_times() < 60) {
            holder.setText(R.id.times_total, item.getGame_total_times() + "秒");
        } else {
            holder.setText(R.id.times_total, (item.getGame_total_times() / 60) + "分钟");
        }

        holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConversationClick(item);
            }
        });
    }
}
