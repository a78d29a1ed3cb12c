/*
 * Shows privileges two per row. Each MenberCardListDoubleBean's data.auth_list supplies the left
 * entry at index 0 and, when present, the right entry at index 1. Each half forwards its entry,
 * the tapped view, a left/right flag and a clickable flag to the listener. The clickable flag
 * comes from checkEnabledAt applied to the row's layout position at tap time, so rows at positions
 * 1 and 2 report false and all other positions report true.
 */
package com.briteto.gamestore.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.MenberCardListDoubleBean;
import com.briteto.gamestore.bean.MenberCardListResponse;

import java.util.List;

public class MenberPrivilege12DoubleAdapter extends BaseQuickAdapter<MenberCardListDoubleBean, BaseViewHolder> {
    public interface OnDoublePrivilegeClickListener {
        void onDoublePrivilegeClick(MenberCardListResponse.DataBean.CardListBean.AuthListBean bean, View v, Boolean isLeft, Boolean isClickable);

    }

    public OnDoublePrivilegeClickListener clickListener;


    public MenberPrivilege12DoubleAdapter(@LayoutRes int layoutResId, @Nullable List<MenberCardListDoubleBean> data, OnDoublePrivilegeClickListener listener, int heightPx) {
        super(layoutResId, data);
        this.clickListener = listener;
    }

    public void onPositionChanged(int newPosition) {
    }

    @Override
    public void convert(BaseViewHolder holder, MenberCardListDoubleBean bean) {
        // Index 0 is read without a size check, so auth_list must hold at least one entry. An
        // empty icon URL skips the load and leaves whatever image the recycled view already held.
        if (!TextUtils.isEmpty(bean.getData().getAuth_list().get(0).getIcon())) {
            ImageLoadUtils.load((ImageView) holder.getView(R.id.iv_icon_left), bean.getData().getAuth_list().get(0).getIcon());
        }
        holder.setText(R.id.tv_title_left, "" + bean.getData().getAuth_list().get(0).getTitle());
        holder.setText(R.id.tv_desc_left, "" + bean.getData().getAuth_list().get(0).getDesc());
        holder.getView(R.id.rl_main_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // getLayoutPosition is read inside the click, not at bind time, so the flag
                // follows the row's current position even if items have moved.
                clickListener.onDoublePrivilegeClick(bean.getData().getAuth_list().get(0), view, true, checkEnabledAt(holder.getLayoutPosition()));
            }
        });
        // With only one entry, the right half is set INVISIBLE rather than GONE, so it still
        // occupies its space in the row.
        if (bean.getData().getAuth_list().size() > 1) {
            holder.getView(R.id.rl_main_right).setVisibility(View.VISIBLE);
            ImageLoadUtils.load((ImageView) holder.getView(R.id.iv_icon_right), bean.getData().getAuth_list().get(1).getIcon());
            holder.setText(R.id.tv_title_right, "" + bean.getData().getAuth_list().get(1).getTitle());
            holder.setText(R.id.tv_desc_right, "" + bean.getData().getAuth_list().get(1).getDesc());
            holder.getView(R.id.rl_main_right).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    clickListener.onDoublePrivilegeClick(bean.getData().getAuth_list().get(1), view, false, checkEnabledAt(holder.getLayoutPosition()));
                }
            });
        } else {
            holder.getView(R.id.rl_main_right).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns false only for positions 1 and 2: 0 gives true, 2 gives false, 3 gives true. A
     * negative position such as RecyclerView.NO_POSITION (-1) also gives true.
     */
    public final Boolean checkEnabledAt(int positionStart) {
        if (positionStart > 0 && positionStart < 3) {
            return false;
        } else {
            return true;
        }
    }

}
