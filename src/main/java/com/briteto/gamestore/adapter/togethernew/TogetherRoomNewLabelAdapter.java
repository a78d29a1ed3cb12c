/*
 * Renders a strip of tags where the first item is styled apart from the rest and cannot be
 * clicked. Every other tag forwards its bean to the TagClickListener on tap.
 */
package com.briteto.gamestore.adapter.togethernew;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.TogetherRoomNewLabelResponse;

import java.util.List;

public class TogetherRoomNewLabelAdapter extends BaseQuickAdapter<TogetherRoomNewLabelResponse.DataBean.TagListBean, BaseViewHolder> {

    public TagClickListener listener;

    public TogetherRoomNewLabelAdapter(int layoutResId, @Nullable List<TogetherRoomNewLabelResponse.DataBean.TagListBean> data, TagClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, TogetherRoomNewLabelResponse.DataBean.TagListBean bean) {
        // Position 0 gets one color and background, and every other position a second pair. Both
        // branches run on every bind, so recycled views switch style correctly.
        if (holder.getLayoutPosition() == 0) {
            holder.setTextColor(R.id.all_content_tv, mContext.getResources().getColor(R.color.color_2A6FFF));
            holder.getView(R.id.all_content_tv).setBackground(mContext.getDrawable(R.drawable.shape_ffffff_corner16));
        } else {
            holder.setTextColor(R.id.all_content_tv, mContext.getResources().getColor(R.color.color_CCCCCC));
            holder.getView(R.id.all_content_tv).setBackground(mContext.getDrawable(R.drawable.shape_6291ff_corner16));
        }
        // A null tag name shows as the text "null".
        holder.setText(R.id.all_content_tv, "" + bean.getTag_name());

        holder.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row was bound. The tap
                // is ignored only for whatever row sits first at that moment.
                if (holder.getLayoutPosition() != 0) {
                    listener.onTagClick(bean);
                }
            }
        });
    }


    public interface TagClickListener {
        void onTagClick(TogetherRoomNewLabelResponse.DataBean.TagListBean listBean);
    }
}
