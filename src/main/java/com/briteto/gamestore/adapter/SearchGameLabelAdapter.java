/*
 * Shows each string item as the text of the tv_label view in its row.
 */
package com.briteto.gamestore.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;

import java.util.List;

public class SearchGameLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchGameLabelAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_label, item);
    }
}
