/*
 * Renders interactive-message notices as the sender's nickname, the sender's content followed by
 * four spaces and the notice's creation time, the content of the source item, and a circle-cropped
 * avatar loaded with Glide.
 */
package com.briteto.gamestore.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MsgNoticeResposne;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.bumptech.glide.Glide;

public class MsgCenterInteractiveMessageAdapter extends BaseQuickAdapter<MsgNoticeResposne.DataDTOX, BaseViewHolder> {

    public MsgCenterInteractiveMessageAdapter(@LayoutRes int layoutResId, @Nullable List<MsgNoticeResposne.DataDTOX> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MsgNoticeResposne.DataDTOX bean) {
        // Each line dereferences data, user and source in a chain, so these must be non-null for
        // every bean.
        holder.setText(R.id.tv_name, "" + bean.getData().getUser().getNickname());
        // For example, content "hi" becomes "hi" + four spaces + createdAt. A null content appears
        // as "null".
        holder.setText(R.id.tv_content, bean.getData().getUser().getContent() + "    " + bean.getCreatedAt());
        holder.setText(R.id.tv_source_content, "" + bean.getData().getSource().getContent());
        // The circle-crop transform is applied to the avatar, and DiskCacheStrategy.ALL caches
        // both the original download and the transformed result.
        RequestOptions options = RequestOptions.circleCropTransform();
        // ic_avatar is passed to both placeholder and error. The "" prefix turns a null headimg into the string
        // "null".
        Glide.with(mContext).load("" + bean.getData().getUser().getHeadimg()).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_avatar)
                .error(R.mipmap.ic_avatar)
                .into((ImageView) holder.getView(R.id.iv_icon));
    }


}
