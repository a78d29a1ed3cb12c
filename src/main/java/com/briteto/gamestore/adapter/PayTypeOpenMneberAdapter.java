/*
 * Binds pay-option entries to list rows. For each row, convert loads the icon, sets the name and
 * the selected or unselected marker image, then decides which marker, recharge and balance views
 * show. These choices combine the item's pay type and enough-money flag with the openMember flag
 * and balance string, which are set once in the constructor and shared by every row. Taps go to
 * the shared PayTypeAdapter.OnPayTypeActionListener: a row tap reports a selection, and the
 * recharge view, when shown, reports a detail request.
 */
package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;

import java.util.List;

public class PayTypeOpenMneberAdapter extends BaseQuickAdapter<PayTypeV3InnerBean, BaseViewHolder> {
    public PayTypeAdapter.OnPayTypeActionListener listener;

    /**
     * Shared by all rows. When false, pay type 5 rows hide their marker and, if short of money,
     * show the recharge views instead of the balance.
     */
    public Boolean openMember;
    /**
     * Inserted as-is into the balance label of pay type 5 rows. String concatenation renders a
     * null balance as the text null.
     */
    public String balance;

    public PayTypeOpenMneberAdapter(int layoutResId, @Nullable List<PayTypeV3InnerBean> data, PayTypeAdapter.OnPayTypeActionListener listener, Boolean openMember, String balance) {
        super(layoutResId, data);
        this.listener = listener;
        this.openMember = openMember;
        this.balance = balance;
    }

    @Override
    public void convert(BaseViewHolder holder, PayTypeV3InnerBean item) {
        ImageLoadUtils.load((ImageView) holder.getView(R.id.iv), item.getIcon().getBefore());
        // Prefixing an empty string turns a null name into the text null.
        holder.setText(R.id.tv, "" + item.getName());
        if (item.getSel()) {
            holder.setImageResource(R.id.tv_sel, R.mipmap.ic_volume_sel);
        } else {
            holder.setImageResource(R.id.tv_sel, R.mipmap.ic_volume);
        }
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, not when the row is bound, so
                // reassigning the public field also redirects rows that are already bound.
                PayTypeOpenMneberAdapter.this.listener.onPayTypeSelected(item);
            }
        });
        // Pay type 5 with openMember false gives GONE; every other combination gives VISIBLE.
        // Example: pay type 5 with openMember true shows the marker, and pay type 3 with
        // openMember false shows it too.
        if (item.getPay_type() == 5 && !openMember) {
            holder.getView(R.id.tv_sel).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_sel).setVisibility(View.VISIBLE);
        }

        // There are three outcomes. With enough money, both recharge views are hidden and the
        // balance shows only for pay type 5. Without enough money and with pay type 5, the balance
        // shows if openMember is true; otherwise the recharge views show. Without enough money and
        // with any other type, the recharge views and the balance are hidden.
        if (item.getEnoughMoney()) {
            holder.getView(R.id.tv_recharge).setVisibility(View.GONE);
            holder.getView(R.id.tv_no_recharge).setVisibility(View.GONE);
            if (item.getPay_type() == 5) {
                holder.getView(R.id.tv_diamond_left).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_diamond_left)).setText("剩余" + balance + "鲸钻");
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the layout, so rows with
                // and without a balance keep the same geometry.
                holder.getView(R.id.tv_diamond_left).setVisibility(View.INVISIBLE);
            }
        } else {
            if (item.getPay_type() == 5) {
                // Here openMember overrides the shortage: the balance is shown even though the
                // enough-money flag is false.
                if (openMember) {
                    holder.getView(R.id.tv_diamond_left).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_diamond_left)).setText("剩余" + balance + "鲸钻");
                } else {
                    holder.getView(R.id.tv_diamond_left).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_recharge).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_no_recharge).setVisibility(View.VISIBLE);
                    // A recharge tap asks for detail on this item; it does not report a selection.
                    holder.getView(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PayTypeOpenMneberAdapter.this.listener.onPayTypeDetail(item);
                        }
                    });
                }
            } else {
                holder.getView(R.id.tv_recharge).setVisibility(View.GONE);
                holder.getView(R.id.tv_no_recharge).setVisibility(View.GONE);
                if (item.getPay_type() == 5) {
                    holder.getView(R.id.tv_diamond_left).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_diamond_left)).setText("剩余" + balance + "鲸钻");
                } else {
                    holder.getView(R.id.tv_diamond_left).setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
