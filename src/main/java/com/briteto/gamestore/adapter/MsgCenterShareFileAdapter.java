package com.briteto.gamestore.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MsgCenterFileListResponse;

import g4.d_2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import l3.b;

/**
 * Binds shared-file messages. The source line shows the source title rather than its content.
 */
public class MsgCenterShareFileAdapter extends BaseQuickAdapter<MsgCenterFileListResponse.DataDTOX, BaseViewHolder> {

    public MsgCenterShareFileAdapter(@LayoutRes int layoutResId, @Nullable List<MsgCenterFileListResponse.DataDTOX> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MsgCenterFileListResponse.DataDTOX bean) {
        holder.setText(R.id.tv_name, "" + bean.getData().getUser().getNickname());
        // Content and creation time are joined by four spaces in one view.
        holder.setText(R.id.tv_content, bean.getData().getUser().getContent() + "    " + bean.getCreatedAt());
        holder.setText(R.id.tv_source_content, "" + bean.getData().getSource().getTitle());
        d_2 options = d_2.o0();
        // ic_avatar goes to both W and k. A null headimg becomes the string "null" through the ""
        // prefix.
        b.s(mContext).r("" + bean.getData().getUser().getHeadimg()).a(options).i(DiskCacheStrategy.ALL).W(R.mipmap.ic_avatar)
                .k(R.mipmap.ic_avatar)
                .into((ImageView) holder.getView(R.id.iv_icon));
    }


}
