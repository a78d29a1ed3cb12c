/*
 * Shows a list of images whose row height follows each bitmap's aspect ratio. convert cancels any
 * earlier Glide target stored in the ImageView's tag under R.id.iv_icon, starts a new bitmap load
 * into a CustomTarget, and stores that target under the same key so the next bind of the recycled
 * view can cancel it. When the bitmap arrives, its height is scaled by the ratio of the available
 * width to the bitmap width and written into the row's RecyclerView layout params. A tap on the
 * image forwards the bean to the listener.
 */
package com.briteto.gamestore.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MultImgRep;

import util.DensityUtil;
import util.ScreenUtil;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class MultImgAdapter extends BaseQuickAdapter<MultImgRep.DataBean.ImgBean, BaseViewHolder> {
    public interface OnImageClickListener {
        void onImageClick(MultImgRep.DataBean.ImgBean bean);
    }

    public OnImageClickListener clickListener;
    /**
     * When true, the available width is the full screen width; when false, 56 dp is subtracted
     * from it. Because it is unboxed during the image callback, it is read when the image loads
     * rather than at bind time.
     */
    public Boolean fullWidth;

    public MultImgAdapter(@LayoutRes int layoutResId, @Nullable List<MultImgRep.DataBean.ImgBean> data, OnImageClickListener imageclickListener, Boolean isFullWidth) {
        super(layoutResId, data);
        this.clickListener = imageclickListener;
        this.fullWidth = isFullWidth;
    }


    @Override
    public void convert(BaseViewHolder holder, MultImgRep.DataBean.ImgBean bean) {
        // debug text is built but never logged
        new StringBuilder().append("-------").append(bean.getImg());
        ImageView img = holder.getView(R.id.iv_icon);
        // The view id doubles as the tag key. Clearing the old target stops a late result for an
        // earlier bean from landing in this recycled view and triggers that target's
        // onLoadCleared.
        Object previous = img.getTag(R.id.iv_icon);
        if (previous instanceof CustomTarget) {
            com.bumptech.glide.Glide.with(mContext).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Bitmap> target = com.bumptech.glide.Glide.with(mContext).asBitmap().load(bean.getImg())
                .placeholder(R.drawable.img_empty_wrm)
                .error(R.drawable.img_empty_err)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Float scal;
                        // For example, with a screen width of 1080 and a bitmap 540 wide, scal is
                        // 2.0. If 56 dp is 168 px, the non-full-width case gives (1080 - 168) /
                        // 540 ≈ 1.689.
                        if (fullWidth) {
                            scal = Float.valueOf(ScreenUtil.getScreenWidth()) / resource.getWidth();
                        } else {
                            scal = (Float.valueOf(ScreenUtil.getScreenWidth()) - DensityUtil.dp2px(56.0F)) / resource.getWidth();
                        }
                        // The cast truncates, so a 300 px tall bitmap at scal 1.689 gives 506
                        // rather than 507.
                        int height = (int) (resource.getHeight() * scal);
                        new StringBuilder().append("图片长宽==").append(resource.getWidth()).append(",,").append(resource.getHeight())
                                .append(",,,scal=").append(scal).append(",最后高度=").append(height);
                        // The item view's params are RecyclerView.LayoutParams because it is a
                        // direct RecyclerView child, and only their height is changed here.
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        layoutParams.height = height; // 设置高度
                        img.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When a load is cleared, for example by the clear call on the next bind,
                        // the placeholder Glide passes is shown in place of the old bitmap.
                        img.setImageDrawable(placeholder);
                    }
                });
        // Storing the target is what lets the check at the top of convert find and cancel it when
        // this view is bound again.
        img.setTag(R.id.iv_icon, target);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time, not captured when the row is bound.
                clickListener.onImageClick(bean);
            }
        });
    }
}
