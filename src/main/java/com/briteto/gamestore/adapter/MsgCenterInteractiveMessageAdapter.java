package com.briteto.gamestore.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MsgNoticeResposne;

import g4.d_2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import l3.b;

/**
 * Binds interaction messages: sender nickname, content with time, source content and avatar.
 */
public class MsgCenterInteractiveMessageAdapter extends BaseQuickAdapter<MsgNoticeResposne.DataDTOX, BaseViewHolder> {

    public MsgCenterInteractiveMessageAdapter(@LayoutRes int layoutResId, @Nullable List<MsgNoticeResposne.DataDTOX> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MsgNoticeResposne.DataDTOX bean) {
        holder.setText(R.id.tv_name, "" + bean.getData().getUser().getNickname());
        // Content and creation time share one text view, separated by four spaces.
        holder.setText(R.id.tv_content, bean.getData().getUser().getContent() + "    " + bean.getCreatedAt());
        holder.setText(R.id.tv_source_content, "" + bean.getData().getSource().getContent());
        d_2 options = d_2.o0();
        // ic_avatar is passed to both W and k. The "" prefix turns a null headimg into the string
        // "null".
        b.s(mContext).r("" + bean.getData().getUser().getHeadimg()).a(options).i(DiskCacheStrategy.ALL).W(R.mipmap.ic_avatar)
                .k(R.mipmap.ic_avatar)
                .into((ImageView) holder.getView(R.id.iv_icon));
    }


}
