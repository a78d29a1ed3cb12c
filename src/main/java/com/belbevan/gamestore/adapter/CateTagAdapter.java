/*
 * Binds each category from the given list into the row layout the caller chooses. The text colour
 * follows the item's isSelect flag, so a change of selection shows only after the flags change and
 * the row is bound again.
 */
package com.belbevan.gamestore.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belbevan.gamestore.R;
import com.belbevan.gamestore.entity.CateTagsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The category list: each row is the category's name, orange while its page shows; a click on
 * the name reaches the item-child listener.
 */
public class CateTagAdapter extends BaseQuickAdapter<CateTagsEntity.CateTag, BaseViewHolder> {
    private final Context mAppContext;

    public CateTagAdapter(Context context, int layoutResId, List<CateTagsEntity.CateTag> data) {
        super(layoutResId, data);
        // Only resources are read from it, so the application context is kept instead of the
        // caller's context.
        mAppContext = context.getApplicationContext();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CateTagsEntity.CateTag item) {
        helper.setText(R.id.name, item.getName())
                .setTextColor(R.id.name, mAppContext.getResources().getColor(item.isSelect() ? R.color.orange : R.color.text_white))
                .addOnClickListener(R.id.name);
    }
}
