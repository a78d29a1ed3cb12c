/*
 * Loads each image's img_url into the row's img view through GlideUtil, in the layout the caller
 * passes; rows have no text and register no clicks.
 */
package com.belbevan.gamestore.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belbevan.common.glide.GlideUtil;
import com.belbevan.gamestore.R;
import com.belbevan.gamestore.entity.GameDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The screenshot thumbnails of a game's detail.
 */
public class GameSmallImgAdapter extends BaseQuickAdapter<GameDetailEntity.GameImg, BaseViewHolder> {
    /**
     * The caller's context is kept as given and passed to every image load.
     */
    private final Context mOwner;

    public GameSmallImgAdapter(Context context, int layoutResId, List<GameDetailEntity.GameImg> data) {
        super(layoutResId, data);
        mOwner = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameDetailEntity.GameImg item) {
        GlideUtil.getInstance().load(mOwner, item.getImg_url(), (ImageView) helper.getView(R.id.img), true);
    }
}
