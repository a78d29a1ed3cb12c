/*
 * Shows a centered dialog where the user picks a good from a six-column grid and a payment type
 * from a one-column list, then returns the choice through OnRechargeListener. The constructor
 * marks the first good as selected, starts an asynchronous fetch of payment types and wires the
 * click handlers. Every handler writes into shared public fields: goodId, price, coupons, payType,
 * selectedPayType and selectedGood. refreshCouponViews reads those fields to redraw the coupon row
 * and the price, so it runs after a good is tapped, after payment types arrive and through
 * updateCoupons. Tapping the recharge area dismisses the dialog and reports the good, pay type,
 * price, default coupon id and pay key.
 */
package app.cloud.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.PayTypeReChargeCenterAdapter;
import com.briteto.gamestore.adapter.RechargeCenterGoodListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.CouponListRep;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;

import java.util.ArrayList;
import java.util.List;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import callback.ApiCallback;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class RechargeDialog {
    public CustomDialog dialog;

    public RechargeDialog(Context context, RechargeCenterGoodListResponse.DataDTO list, final OnRechargeListener listener) {
        dialog = new CustomDialog(context, R.style.custom_dialog_style_green_bg2, R.layout.recharge_coin_centre_layout, -1, -2, Gravity.CENTER);

        this.context = context;

        RecyclerView listSales = dialog.findViewById(R.id.listSales);
        RecyclerView listSaleTypes = dialog.findViewById(R.id.listSaleTypes);

        LinearLayout rechargeLayout = dialog.findViewById(R.id.rechargeLayout);
        TextView cancelRechargeTv = dialog.findViewById(R.id.cancelRechargeTv);

        priceText = dialog.findViewById(R.id.priceText);
        couponLabel = dialog.findViewById(R.id.couponLabel);
        couponText = dialog.findViewById(R.id.couponText);
        couponSelectLayout = dialog.findViewById(R.id.couponSelectLayout);
        couponLayout = dialog.findViewById(R.id.couponLayout);

        // 优惠券选择点击
        couponSelectLayout.setOnClickListener(v -> listener.onCouponSelected(coupons, String.valueOf(payType)));

        // Marks only the first good as selected and copies its id, price and coupon list into the
        // shared fields. An empty goods list leaves goodId null, which the recharge click later
        // rejects with a toast.
        for (int i = 0; i < list.getGoods().size(); i++) {
            if (i == 0) {
                goodId = list.getGoods().get(0).getId();
                price = list.getGoods().get(0).getPrice();
                // 获取默认选中的商品
                list.getGoods().get(i).setSel(true);
                coupons = list.getGoods().get(i).getCoupon_list();
                selectedGood = list.getGoods().get(0);
            } else {
                list.getGoods().get(i).setSel(false);
            }
        }
        // Starts the payment-type request. Its onSuccess uses payTypeAdapter, which is assigned
        // further down, and the response is observed on the main thread. onSuccess also makes the
        // first call to refreshCouponViews, so this class writes no price or coupon text until
        // that request succeeds.
        loadPayTypes();

        // Goods are laid out six per row.
        listSales.setLayoutManager(new GridLayoutManager(context, 6, RecyclerView.VERTICAL, false));
        goodsAdapter = new RechargeCenterGoodListAdapter(R.layout.recharge_coin_item_layout, list.getGoods(), new RechargeCenterGoodListAdapter.RechargeGoodListListener() {
            @Override
            public void onItemClick(RechargeCenterGoodListResponse.DataDTO.GoodsDTO goodsDTO) {
                selectedGood = goodsDTO;

                goodId = goodsDTO.getId();
                price = goodsDTO.getPrice();
                // Clears every flag before setting the tapped one, so exactly one good shows as
                // selected. notifyDataSetChanged then redraws the whole grid.
                for (int i = 0; i < list.getGoods().size(); i++) {
                    list.getGoods().get(i).setSel(false);
                }
                goodsDTO.setSel(true);
                // Example: unit "￥", price 6.0 and unit text "元" give "￥6.0元". refreshCouponViews,
                // called just below, may replace this with the coupon's after_money price.
                priceText.setText(goodsDTO.getUnit() + goodsDTO.getPrice() + goodsDTO.getUnit_text());

                goodsAdapter.notifyDataSetChanged();

                // 更新选用当前优惠券
                coupons = goodsDTO.getCoupon_list();
                // The tapped good's own coupon list replaces any list set through updateCoupons,
                // and the redraw uses the current payType.
                refreshCouponViews();


            }
        });
        listSales.setAdapter(goodsAdapter);

        listSaleTypes.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false));
        // Starts with no rows; loadPayTypes fills it with setNewData once the response arrives.
        payTypeAdapter = new PayTypeReChargeCenterAdapter(R.layout.recharge_item_layout, new ArrayList<>(), new PayTypeReChargeCenterAdapter.PayTypeReChargeListener() {
            @Override
            public void onItemClick(PayTypeV3InnerBean goodsDTO) {

                payType = goodsDTO.getPay_type();
                selectedPayType = goodsDTO;
                // payTypes is assigned in loadPayTypes together with the adapter's rows, so this
                // loop runs over the loaded list.
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setSel(false);
                }
                goodsDTO.setSel(true);

                payTypeAdapter.notifyDataSetChanged();
            }
        });
        listSaleTypes.setAdapter(payTypeAdapter);


        cancelRechargeTv.setOnClickListener(v -> dialog.cancel());
        rechargeLayout.setOnClickListener(v -> {
            // Only goodId is checked. With goods present it comes from the first good, so this
            // branch is reached for an empty goods list or a good whose id is null.
            if (goodId == null) {
                ToastUtils.show(context, "请选择商品");
                return;
            }
            dialog.dismiss();
            // Before payment types load, selectedPayType is null, and the dialog closes without
            // calling onPayRequested.
            if (selectedPayType != null)
                listener.onPayRequested(
                        String.valueOf(goodId),
                        String.valueOf(payType),
                        price,
                        findDefaultCouponId(coupons),
                        selectedPayType.getPay_key());
        });

        // Forwards every dismissal to listener.onDismiss, including the one made by the recharge
        // click.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onDismiss();
            }
        });
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Returns, as a string, the id of the first coupon flagged is_default == 1. It returns an
     * empty string when that coupon is the noUseCoupon entry, when no coupon is flagged, or when
     * the list is null or empty. Example: [{id 4, default 0}, {id 9, default 1}] gives "9".
     */
    public final String findDefaultCouponId(List<CouponListRep> coupons) {
        if (coupons != null && coupons.size() > 0) {
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).getIs_default() == 1) {
                    if (coupons.get(i).getCoupon_name().equals(dialog.getContext().getString(R.string.noUseCoupon))) {
                        return "";
                    } else {
                        return String.valueOf(coupons.get(i).getCoupon_id());
                    }
                }
            }
        }
        return "";
    }

    /**
     * onPayRequested passes the chosen values as strings, and couponId may be empty.
     * onCouponSelected passes the current list and payType; String.valueOf turns a null payType
     * into "null". onDismiss fires when the dialog closes.
     */
    public interface OnRechargeListener {
        void onPayRequested(String goodId, String payType, Float price, String couponId, String payKey);

        void onCouponSelected(List<CouponListRep> coupons, String payType);

        void onDismiss();
    }

    public Context context;

    public LinearLayout couponSelectLayout;
    public TextView couponLabel;
    public TextView couponText;
    public TextView priceText;
    public View couponLayout;

    /**
     * Selection state shared by the click handlers, loadPayTypes and refreshCouponViews. Each
     * field stays null until a good is chosen or payment types load.
     */
    public Integer goodId = null;
    public Integer payType = null;
    public PayTypeV3InnerBean selectedPayType = null;
    public Float price = null;
    public List<CouponListRep> coupons = null;
    public RechargeCenterGoodListResponse.DataDTO.GoodsDTO selectedGood = null;

    public RechargeCenterGoodListAdapter goodsAdapter;
    /**
     * Assigned from the response in loadPayTypes; the pay-type click handler iterates it to clear
     * the flags.
     */
    public List<PayTypeV3InnerBean> payTypes;
    public PayTypeReChargeCenterAdapter payTypeAdapter;

    public final void loadPayTypes() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        RetrofitClient.INSTANCE.getRetrofit()
                .create(ApiService.class)
                .payTypeV3(params.buildBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PayTypeV3Rep>(context, false) {
                    @Override
                    public void onSuccess(PayTypeV3Rep rep) {
                        // Only status 200 counts as success. Otherwise the server's message is
                        // shown as a toast and the existing pay-type fields are left unchanged.
                        if (rep.getStatus() == 200) {
                            payTypes = rep.getData().getCoin_goods_list();
                            // As with the goods, the first payment type becomes the default
                            // selection.
                            for (int i = 0; i < payTypes.size(); i++) {
                                if (i == 0) {
                                    payType = payTypes.get(0).getPay_type();
                                    selectedPayType = payTypes.get(0);
                                    payTypes.get(i).setSel(true);
                                } else {
                                    payTypes.get(i).setSel(false);
                                }
                            }
                            payTypeAdapter.setNewData(payTypes);
                            // Redraws the coupon row now that payType is known, because the coupon
                            // text depends on it.
                            refreshCouponViews();

                        } else {
                            ToastUtils.show(context, rep.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String s) {

                    }
                });

    }

    /**
     * Falls back to "￥" before any good is selected; getPriceUnitText does the same with "元".
     */
    public final String getPriceUnit() {
        if (selectedGood == null)
            return "￥";
        return selectedGood.getUnit();
    }

    public final String getPriceUnitText() {
        if (selectedGood == null)
            return "元";
        return selectedGood.getUnit_text();
    }

    /**
     * Shows the coupon row only when the current list has entries, and then hides couponLabel. The
     * text comes from each coupon flagged is_default == 1, so when several are flagged the last
     * one wins. The noUseCoupon entry shows only its name. For other coupons, a payType of 5
     * appends the diamond string and any other value appends the money string.
     */
    public void refreshCouponViews() {
        if (coupons != null && coupons.size() > 0) {
            couponLayout.setVisibility(View.VISIBLE);
            couponLabel.setVisibility(View.INVISIBLE);
            for (int i = 0; i < coupons.size(); i++) {
                // 默认选中的优惠券
                if (coupons.get(i).getIs_default() == 1) {
                    if (coupons.get(i).getCoupon_name().equals(dialog.getContext().getString(R.string.noUseCoupon))) {
                        couponText.setText(coupons.get(i).getCoupon_name());
                    } else {
                        if (payType != null && payType == 5) {
                            couponText.setText(coupons.get(i).getCoupon_name() + "," + coupons.get(i).getCoupon_diamond_str());
                        } else {
                            couponText.setText(coupons.get(i).getCoupon_name() + "," + coupons.get(i).getCoupon_money_str());
                        }

                    }
                }
            }
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        // A flagged coupon other than noUseCoupon shows its after_money; otherwise the good's own
        // price is shown. Example: price 30.0 with a default coupon whose after_money is 25 shows
        // unit + "25" + unit text, while noUseCoupon shows unit + "30.0" + unit text.
        if (coupons != null && coupons.size() > 0) {
            for (int i = 0; i < coupons.size(); i++) {
                // 默认选中的优惠券
                if (coupons.get(i).getIs_default() == 1) {
                    if (coupons.get(i).getCoupon_name().equals(dialog.getContext().getString(R.string.noUseCoupon))) {
                        priceText.setText(getPriceUnit() + price + getPriceUnitText());
                    } else if (coupons.get(i).getCoupon_name().equals(dialog.getContext().getString(R.string.noUseCoupon))) {
                        priceText.setText(getPriceUnit() + price + getPriceUnitText());
                    } else {
                        priceText.setText(getPriceUnit() + coupons.get(i).getAfter_money() + getPriceUnitText());
                    }

                }
            }
        } else {
            priceText.setText(getPriceUnit() + price + getPriceUnitText());
        }

    }

    /**
     * Replaces the list and redraws at once. Tapping another good later reloads that good's own
     * getCoupon_list, which drops the list set here.
     */
    public void updateCoupons(List<CouponListRep> coupons){
        this.coupons = coupons;
        refreshCouponViews();
    }
}
