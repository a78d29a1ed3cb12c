/*
 * Renders menu names in tab_item and highlights one row by switching its background between two
 * mipmaps. The highlighted row is remembered as a view holder in selectedHolder, and the first row
 * bound claims it by default. Tapping another row moves the highlight and reports that row's name
 * to the listener.
 */
package com.briteto.gamestore.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;

import java.util.List;

public class GameSettingMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final MenuClickListener listener;
    public BaseViewHolder selectedHolder;

    public GameSettingMenuAdapter(@Nullable List<String> data, MenuClickListener listener) {
        super(R.layout.tab_item, data);
        this.listener = listener;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void convert(BaseViewHolder helper, String o) {
        helper.setText(R.id.al_tv_name, o);
        // While nothing is selected, the holder being bound becomes the selection, so the first
        // row drawn starts out highlighted.
        if (selectedHolder == null) {
            selectedHolder = helper;
        }
        LinearLayout view = helper.getView(R.id.linear_item);
        // The highlight is decided by holder identity, not by position or name.
        view.setBackground(
                mContext.getResources().getDrawable(selectedHolder == helper ? R.mipmap.store_item_setting_bg_selected : R.mipmap.store_item_setting_bg));

        helper.getView(R.id.linear_item).setOnClickListener(v -> onItemClick(helper, view, o, v));
    }

    private void onItemClick(BaseViewHolder helper, LinearLayout view, String o, View v) {
        // Tapping the row that is already highlighted changes nothing and does not notify the
        // listener.
        if (selectedHolder != helper) {
            if (selectedHolder != null) {
                // The old row's background is reset directly on its view, without a rebind.
                LinearLayout selectedView = selectedHolder.getView(R.id.linear_item);
                if (selectedView != null) {
                    selectedView.setBackground(mContext.getResources().getDrawable(R.mipmap.store_item_setting_bg));
                }
            }
            selectedHolder = helper;
            view.setBackground(mContext.getResources().getDrawable(R.mipmap.store_item_setting_bg_selected));
            if (listener != null) {
                listener.onClick(o);
            }
        }
    }

    public interface MenuClickListener {
        void onClick(String name);
    }
}
