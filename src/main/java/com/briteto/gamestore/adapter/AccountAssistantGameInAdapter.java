/*
 * Fills each account row with an icon, loaded through ImageLoadUtils with a transform argument of
 * 8, and the account name, then sends taps on the row's edit and delete views to the listener
 * given at construction. The listener is called without a null check, so it must be set before any
 * row can be tapped.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.LocalAccountBean;

import java.util.List;

public class AccountAssistantGameInAdapter extends BaseQuickAdapter<LocalAccountBean, BaseViewHolder> {

    public com.briteto.gamestore.adapter.AccountAssistantGameInAdapter.AccountActionListener listener;


    public AccountAssistantGameInAdapter(int layoutResId, @Nullable List<LocalAccountBean> data, AccountActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, LocalAccountBean item) {
        ImageLoadUtils.loadImageWithTransform(mContext, helper.getView(R.id.iv_icon),item.getIcon(), 8);

        helper.setText(R.id.tv_account_name,item.getAccount());


        // Both click handlers are set again on every bind, so a recycled row reports the item it
        // now shows, not the one it was created for.
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClick(item);
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(item);
            }
        });


    }

    public interface AccountActionListener{
        void onEditClick(LocalAccountBean item);
        void onDeleteClick(LocalAccountBean item);
    }
}
