/*
 * Builds and immediately shows a recharge popup that lists purchasable goods in a six-column grid
 * and payment methods in a single-column list, then hands the chosen goods id, pay type and price
 * to the Call listener. The constructor first marks the first goods and first pay type as selected
 * in the caller's data, and it seeds the temp fields and price label from them. The two adapter
 * callbacks then keep the sel flags, the temp fields and the price label in step, and the pay
 * button reads only the temp fields.
 */
package com.briteto.gamestore.weight.game.gamedialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ToastUtils;
import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.PayTypeReChargeCenterAdapter;
import com.briteto.gamestore.adapter.RechargeCenterGoodListAdapter;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;

public class GsRechargeDialog {
    private CustomDialog dialog;
    private RechargeCenterGoodListAdapter mAdapter;
    private PayTypeReChargeCenterAdapter mAdapterPay;
    /**
     * These temp fields hold the current choice; they stay null until the goods or pay lists give
     * a first item.
     */
    private Integer tmpGoodId = null;
    private Integer tmpSelPayType = null;
    private Float tmpPrice = null;

    public GsRechargeDialog(Context context, RechargeCenterGoodListResponse.DataDTO data , Call call) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_gs_recharge, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        RecyclerView rvGoodList = dialog.findViewById(R.id.ry_good_list);
        RecyclerView rvPayType = dialog.findViewById(R.id.ry_pay_type);
        LinearLayout llPay = dialog.findViewById(R.id.ll_pay);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_price = dialog.findViewById(R.id.tv_price);

        {
            // isSel stays false, so every item after index 0 is cleared and exactly one goods and
            // one pay type start selected. With an empty goods list nothing is set and tmpGoodId
            // remains null.
            Boolean isSel = false;
            for (int i = 0; i < data.getGoods().size(); i++) {
                if (i == 0) {
                    tmpGoodId = data.getGoods().get(0).getId();
                    tmpPrice = data.getGoods().get(0).getPrice();
                    // Price is concatenated as a Float, so a price of 6.0f is shown as "￥6.0元".
                    tv_price.setText("￥" + data.getGoods().get(0).getPrice() + "元");
                    // The sel flag is written into the caller's beans, and the adapters draw their
                    // highlight from those same objects.
                    data.getGoods().get(i).setSel(true);
                } else {
                    data.getGoods().get(i).setSel(isSel);
                }
            }
            for (int i = 0; i < data.getPayList().size(); i++) {
                if (i == 0) {
                    tmpSelPayType = data.getPayList().get(i).getPay_type();
                    data.getPayList().get(i).setSel(true);
                } else {
                    data.getPayList().get(i).setSel(isSel);
                }
            }
        }


        rvGoodList.setLayoutManager(new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false));
        mAdapter = new RechargeCenterGoodListAdapter(R.layout.item_recharge_center_good, data.getGoods(), new RechargeCenterGoodListAdapter.RechargeGoodListListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onItemClick(RechargeCenterGoodListResponse.DataDTO.GoodsDTO goodsDTO) {
                tmpGoodId = goodsDTO.getId();
                tmpPrice = goodsDTO.getPrice();
                // Single selection: all flags are cleared first, then only the tapped item is set,
                // and a full redraw refreshes every cell's highlight.
                for (int i = 0; i < data.getGoods().size(); i++) {
                    data.getGoods().get(i).setSel(false);
                }
                goodsDTO.setSel(true);
                tv_price.setText("￥" + goodsDTO.getPrice() + "元");
                mAdapter.notifyDataSetChanged();
            }
        });
        rvGoodList.setAdapter(mAdapter);


        rvPayType.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        mAdapterPay = new PayTypeReChargeCenterAdapter(R.layout.item_pay_type, data.getPayList(), new PayTypeReChargeCenterAdapter.PayTypeReChargeListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onItemClick(PayTypeV3InnerBean payListDTO) {

                tmpSelPayType = payListDTO.getPay_type();
                // Same clear-then-set pattern as the goods list, applied to the pay types, so only
                // one method stays marked.
                for (int i = 0; i < data.getPayList().size(); i++) {
                    data.getPayList().get(i).setSel(false);
                }
                payListDTO.setSel(true);
                mAdapterPay.notifyDataSetChanged();
            }
        });
        rvPayType.setAdapter(mAdapterPay);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so any cancel listener on the dialog also runs.
                dialog.cancel();
            }
        });

        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tmpGoodId is null only when the goods list was empty, since the constructor and
                // each goods click set it.
                if (tmpGoodId == null) {
                    ToastUtils.show(context, "请选择商品");
                    return;
                }

                // The ids are sent as strings and the price as the raw Float. The dialog stays
                // open after pay, so closing it is left to the listener's side.
                call.pay(String.valueOf(tmpGoodId), String.valueOf(tmpSelPayType), tmpPrice);
            }
        });

        if (dialog != null) {
            dialog.show();
        }
    }

    public interface Call {
        void pay(String goodsId, String payId, Float price);
    }
}
