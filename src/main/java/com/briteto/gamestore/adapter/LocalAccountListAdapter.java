/*
 * Binds a saved account row: the game icon loaded through loadImageWithTransform with 8, the game
 * name and account text, and two buttons whose taps go to the matching method of
 * OnAccountActionListener with the bound LocalAccountBean.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.LocalAccountBean;

import app.common.ImageLoadUtils;

import java.util.List;

public class LocalAccountListAdapter extends BaseQuickAdapter<LocalAccountBean, BaseViewHolder> {
    /**
     * Receives both edit and delete taps. It must be non-null before either button is pressed,
     * since neither handler checks it.
     */
    public OnAccountActionListener clickListener;
    public LocalAccountListAdapter(int layoutResId, @Nullable List<LocalAccountBean> data,OnAccountActionListener listener) {
        super(layoutResId, data);
        this.clickListener=listener;
    }
    @Override
    public void convert(BaseViewHolder helper, LocalAccountBean item) {
        // 设置游戏图标
        ImageLoadUtils.loadImageWithTransform(mContext, helper.getView(R.id.game_icon), item.getIcon(), 8);

        // 设置游戏名称
        helper.setText(R.id.game_name, item.getName());
        // 设置账号
        helper.setText(R.id.account, item.getAccount());
        // 编辑按钮点击事件
        helper.getView(R.id.edit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onEditClick(item);
            }
        });

        // 删除按钮点击事件
        helper.getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onDeleteClick(item);
            }
        });
    }

    /**
     * Both callbacks get the bound bean. Nothing in this adapter removes or edits the row, so any
     * list change after onDeleteClick happens in the handler.
     */
    public interface OnAccountActionListener {
        void onEditClick(LocalAccountBean dto);
        void onDeleteClick(LocalAccountBean dto);
    }
}
