/*
 * Binds message-category heads to rows showing an icon loaded by ImageLoadUtils.loadImage, a
 * title, a description and a count badge for pending messages. The time field is always cleared. A
 * tap on rl_main forwards the bean to the OnMsgHeadClickListener given at construction.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MsgListRep;

import java.util.List;

public class MsgHeadAdapter extends BaseQuickAdapter<MsgListRep.DataBean.ListBean, BaseViewHolder> {
    public interface OnMsgHeadClickListener {
        void onMsgHeadClick(MsgListRep.DataBean.ListBean bean);
    }

    public OnMsgHeadClickListener clickListener;

    public MsgHeadAdapter(@LayoutRes int layoutResId, @Nullable List<MsgListRep.DataBean.ListBean> data, OnMsgHeadClickListener msgHeadClickListener) {
        super(layoutResId, data);
        this.clickListener = msgHeadClickListener;
    }

    @Override
    public void convert(BaseViewHolder holder, MsgListRep.DataBean.ListBean bean) {
        ImageLoadUtils.loadImage(mContext, ((ImageView) holder.getView(R.id.iv_msg_icon)), bean.getImg_url());
        holder.setText(R.id.tv_msg_title, bean.getTitle());
        // The time is set to an empty string on every bind, so a recycled row never shows text
        // left from another item.
        holder.setText(R.id.tv_content_time, "");
        holder.setText(R.id.tv_desc, bean.getDesc());
        // A positive msg_num shows the badge with the count as text; for example, 3 shows "3".
        // Zero or a negative value hides the badge with GONE, which also frees its space.
        if (bean.getMsg_num() > 0) {
            holder.getView(R.id.tv_readed_sign).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_readed_sign, "" + bean.getMsg_num());
        } else {
            holder.getView(R.id.tv_readed_sign).setVisibility(View.GONE);
        }
        holder.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time.
                clickListener.onMsgHeadClick(bean);
            }
        });
    }
}
