/*
 * Binds notice messages to rows showing title, description and creation time, plus an unread
 * marker driven by readAt. A tap on rl_main hands the bean to the OnNoticeClickListener passed to
 * the constructor.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MsgNoticeResposne;

import java.util.List;

public class MsgCenterNoticeAdapter extends BaseQuickAdapter<MsgNoticeResposne.DataDTOX, BaseViewHolder> {
    public interface OnNoticeClickListener {
        void onNoticeClick(MsgNoticeResposne.DataDTOX bean);
    }

    /**
     * Read by each row's handler at tap time, not captured at bind time.
     */
    public OnNoticeClickListener clickListener;

    public MsgCenterNoticeAdapter(@LayoutRes int layoutResId, @Nullable List<MsgNoticeResposne.DataDTOX> data, OnNoticeClickListener cardClickListener) {
        super(layoutResId, data);
        this.clickListener = cardClickListener;
    }

    @Override
    public void convert(BaseViewHolder holder, MsgNoticeResposne.DataDTOX bean) {
        holder.setText(R.id.tv_msg_title, bean.getData().getTitle());
        holder.setText(R.id.tv_desc, bean.getData().getDesc());
        // The "" prefix shows a null createdAt as "null" instead of passing null to setText.
        holder.setText(R.id.tv_content_time, "" + bean.getCreatedAt());
        // A readAt that is null or the empty string counts as unread and shows the marker. Any
        // other value hides the marker with INVISIBLE, so its space stays reserved and the row
        // layout does not shift.
        if (bean.getReadAt() != null && !bean.getReadAt().equals("")) {
            holder.getView(R.id.tv_readed_sign).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.tv_readed_sign).setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onNoticeClick(bean);
            }
        });
    }


}
