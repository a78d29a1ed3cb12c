/*
 * Renders selectable coupons with a name, an amount label and a selected or unselected icon. Which
 * amount string is shown depends on the mode string passed in at construction. The selected state
 * is read from each CouponListRep's isSel(). A tap on the icon only reports onCouponSelected, so
 * the host changes the beans and rebinds the list.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.bean.CouponListRep;

import java.util.List;
import com.briteto.gamestore.R;

//选择优惠券
public class CouponChooseListAdapter extends BaseQuickAdapter<CouponListRep, BaseViewHolder> {
    /**
     * Set from the constructor's from argument. It is compared only with "5", and null is handled
     * the same way as any other value.
     */
    public String couponType = null;
    public CouponSelectListener listener;

    public CouponChooseListAdapter(int layoutResId, @Nullable List<CouponListRep> data, CouponSelectListener listener, String from) {
        super(layoutResId, data);
        this.listener = listener;
        this.couponType = from;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CouponListRep couponListRep) {
        baseViewHolder.setText(R.id.tv_coupon_name, couponListRep.getCoupon_name());

        // Mode "5" shows getCoupon_diamond_str(). Null or any other mode shows
        // getCoupon_money_str().
        if (couponType != null) {
            if (couponType.equals("5")) {
                baseViewHolder.setText(R.id.tv_coupon_amount, couponListRep.getCoupon_diamond_str());
            } else {
                baseViewHolder.setText(R.id.tv_coupon_amount, couponListRep.getCoupon_money_str());

            }


        } else {
            baseViewHolder.setText(R.id.tv_coupon_amount, couponListRep.getCoupon_money_str());

        }
        if (couponListRep.isSel()) {
            baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.ic_open_menber_pay_sel);
        } else {
            baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.ic_open_menber_pay_unsel);

        }
        // Only the select icon reacts to taps, so tapping elsewhere on the row does nothing.
        baseViewHolder.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onCouponSelected(couponListRep);
            }
        });
    }

    public interface CouponSelectListener {
        void onCouponSelected(CouponListRep couponListRep);
    }
}
