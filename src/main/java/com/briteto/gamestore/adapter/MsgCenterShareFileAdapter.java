/*
 * Renders shared-file notices the same way as interactive messages, except that the third line
 * shows the source's title rather than its content. Each row shows the nickname, the user's
 * content with four spaces and the creation time, the source title, and a circle-cropped Glide
 * avatar.
 */
package com.briteto.gamestore.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MsgCenterFileListResponse;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.bumptech.glide.Glide;

public class MsgCenterShareFileAdapter extends BaseQuickAdapter<MsgCenterFileListResponse.DataDTOX, BaseViewHolder> {

    public MsgCenterShareFileAdapter(@LayoutRes int layoutResId, @Nullable List<MsgCenterFileListResponse.DataDTOX> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MsgCenterFileListResponse.DataDTOX bean) {
        // Every binding walks data, user and source, so these must be present on each bean.
        holder.setText(R.id.tv_name, "" + bean.getData().getUser().getNickname());
        // Content and time are joined with four spaces; content "ok" yields "ok" + four spaces +
        // createdAt, and a null content appears as "null".
        holder.setText(R.id.tv_content, bean.getData().getUser().getContent() + "    " + bean.getCreatedAt());
        holder.setText(R.id.tv_source_content, "" + bean.getData().getSource().getTitle());
        // circleCropTransform crops the avatar to a circle, and ALL disk caching keeps both the
        // source and the transformed image.
        RequestOptions options = RequestOptions.circleCropTransform();
        // ic_avatar goes to both placeholder and error. A null headimg becomes the string "null" through the ""
        // prefix.
        Glide.with(mContext).load("" + bean.getData().getUser().getHeadimg()).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_avatar)
                .error(R.mipmap.ic_avatar)
                .into((ImageView) holder.getView(R.id.iv_icon));
    }


}
