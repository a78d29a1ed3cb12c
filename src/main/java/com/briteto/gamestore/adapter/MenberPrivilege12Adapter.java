/*
 * Binds privilege (AuthListBean) entries to rows showing an icon loaded through ImageLoadUtils, a
 * title and a description. A tap on rl_main forwards the bean and the tapped view to the public
 * clickListener field, which is read at tap time.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MenberCardListResponse;

public class MenberPrivilege12Adapter extends BaseQuickAdapter<MenberCardListResponse.DataBean.CardListBean.AuthListBean, BaseViewHolder> {
    public interface OnPrivilegeClickListener {
        void onPrivilegeClick(MenberCardListResponse.DataBean.CardListBean.AuthListBean bean, View v);
    }

    public OnPrivilegeClickListener clickListener;

    /**
     * Passes 0 as the layout resource id and supplies no data list.
     */
    protected MenberPrivilege12Adapter( ) {
        super (0);
    }

    @Override
    public void convert(BaseViewHolder holder, MenberCardListResponse.DataBean.CardListBean.AuthListBean bean) {
        ImageLoadUtils.load((ImageView) holder.getView(R.id.iv_icon), bean.getIcon());
        // The "" prefix renders a null title or description as the text "null".
        holder.setText(R.id.tv_title, "" + bean.getTitle());
        holder.setText(R.id.tv_desc, "" + bean.getDesc());
        holder.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                clickListener.onPrivilegeClick(bean, view);
            }
        });
    }
}
