/*
 * Shows each privilege in the open-membership dialog list as an icon and a name, without any click
 * handling.
 */
package com.briteto.gamestore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MenberCardListResponse;

import java.util.List;

public class MenberPrivilegeInOpenMenberDiaologAdapter extends BaseQuickAdapter<MenberCardListResponse.DataBean.CardListBean.AuthListBean, BaseViewHolder> {

    public MenberPrivilegeInOpenMenberDiaologAdapter(@LayoutRes int layoutResId, @Nullable List<MenberCardListResponse.DataBean.CardListBean.AuthListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MenberCardListResponse.DataBean.CardListBean.AuthListBean bean) {
        // TextUtils.isEmpty treats null as empty, so a missing URL skips the load and the view
        // keeps any image left from a recycled row.
        if (!TextUtils.isEmpty(bean.getIcon())) {
            ImageLoadUtils.load((ImageView) holder.getView(R.id.iv_icon), bean.getIcon());
        }
        // The "" prefix shows a null title as the text "null".
        holder.setText(R.id.tv_privilege_name, "" + bean.getTitle());
    }
}
