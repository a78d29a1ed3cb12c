/*
 * Binds one game of a theme response: the icon loaded through loadImageWithTransform with 12, the
 * name and description text, and a tap on item_layout passed to the listener with the bound
 * DataBean.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.IndexGameThemeResponse;

import app.common.ImageLoadUtils;

import java.util.List;

public class IndexThemeMoreGameAdapter extends BaseQuickAdapter<IndexGameThemeResponse.DataBean, BaseViewHolder> {
    public OnThemeGameClickListener clickListener;
    public IndexThemeMoreGameAdapter(int layoutResId, @Nullable List<IndexGameThemeResponse.DataBean> data,OnThemeGameClickListener listener) {
        super(layoutResId, data);
        this.clickListener=listener;
    }
    @Override
    public void convert(BaseViewHolder helper, IndexGameThemeResponse.DataBean item) {
        // getView's generic return type is inferred as the loader's parameter type here, so no
        // cast is written; the icon is loaded whatever game_icon holds.
        ImageLoadUtils.loadImageWithTransform(mContext, helper.getView(R.id.game_icon), item.getGame_icon(), 12);
        helper.setText(R.id.game_name, item.getGame_name());
        helper.setText(R.id.game_titles, item.getGame_desc());
        // Set on every bind so a recycled row reports its current item; clickListener must be set
        // before a tap.
        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(item);
            }
        });
    }
    public interface OnThemeGameClickListener {
        void onItemClick(IndexGameThemeResponse.DataBean bean);
    }
}
