/*
 * Binds system announcements to rows showing title, creation time and description, and shows an
 * unread marker when hasRead is null. A tap on rl_main forwards the bean to the listener supplied
 * at construction.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MsgCenterSystemAnnouncementResponse;

import java.util.List;

public class MsgCenterSystemAnnouncementAdapter extends BaseQuickAdapter<MsgCenterSystemAnnouncementResponse.DataDTO, BaseViewHolder> {

    public interface OnAnnouncementClickListener {
        void onAnnouncementClick(MsgCenterSystemAnnouncementResponse.DataDTO bean);
    }

    /**
     * The click handler reads this field when tapped, so reassigning it takes effect for rows
     * already bound.
     */
    public OnAnnouncementClickListener clickListener;

    public MsgCenterSystemAnnouncementAdapter(@LayoutRes int layoutResId, @Nullable List<MsgCenterSystemAnnouncementResponse.DataDTO> data, OnAnnouncementClickListener onAnnouncementClickListener) {
        super(layoutResId, data);
        this.clickListener = onAnnouncementClickListener;
    }

    @Override
    public void convert(BaseViewHolder holder, MsgCenterSystemAnnouncementResponse.DataDTO bean) {
        // Each field gets the "" prefix, so null title, time or description show as "null".
        holder.setText(R.id.tv_msg_title,"" +bean.getTitle());
        holder.setText(R.id.tv_content_time,"" +bean.getCreatedAt());
        holder.setText(R.id.tv_desc,"" +bean.getDesc());
        // Unread is decided only by hasRead being null. Any non-null value hides the marker,
        // whatever it holds, and INVISIBLE keeps the marker's space in the layout.
        if (bean.getHasRead() == null) {
            holder.getView(R.id.tv_readed_sign).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_readed_sign).setVisibility(View.INVISIBLE);
        }
        holder.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onAnnouncementClick(bean);
            }
        });

    }

}
