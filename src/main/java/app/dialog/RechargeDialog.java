/*
 * Builds a bottom sheet for buying recharge goods. The constructor wires the views, starts two
 * independent network loads for goods and pay types, and shows the dialog. Each load preselects
 * its first item, and a tap on either grid clears every sel flag before marking one item. The
 * fields goodsId, price, coupons, payType and selectedPayType hold the current choice.
 * updateCouponViews, followed by updatePriceText, redraws the coupon row and the price from those
 * fields. The recharge button checks the pay type and hands the choice to RechargeListener. Coupon
 * picking is left to the caller, which can replace the list through setCoupons.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.common.AppHelper;
import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.PayTypeReChargeCenterAdapter;
import com.briteto.gamestore.adapter.RechargeCenterGoodsDialogAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.CouponListRep;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;
import com.briteto.gamestore.wxapi.WxApiManager;
import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class RechargeDialog {
    private CustomDialog dialog;
    private RecyclerView mRechargeSelectRv;
    /**
     * -1 means no pay type is chosen. It stays -1 until loadPayTypes succeeds with a non-empty
     * list or the user taps a pay type, and the recharge button refuses to go on while it holds.
     */
    private int payType = -1;
    private PayTypeReChargeCenterAdapter mRechargeSelectAdapter;
    /**
     * Null until loadPayTypes succeeds. The pay-type click handler iterates it, which can only
     * happen once the adapter has been filled from this same list.
     */
    private List<PayTypeV3InnerBean> payTypes;
    private Context context;
    private DialogInterface.OnDismissListener dismissListener;

    public RechargeDialog(Context context, RechargeCenterGoodListResponse response, RechargeListener rechargeListener) {
        dialog = new CustomDialog(context, R.style.dialog, R.layout.dialog_recharge, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        this.context = context;
        /* 充值 */
        mRechargeGoodsRv = dialog.findViewById(R.id.rv_recharge_goods);
        mRechargeSelectRv = dialog.findViewById(R.id.rv_recharge_type);
        llRecharge = dialog.findViewById(R.id.ll_recharge);

        llCoupon = dialog.findViewById(R.id.ll_coupon);
        tvCouponHint = dialog.findViewById(R.id.tv_coupon_hint);
        tvPrice = dialog.findViewById(R.id.tv_price);
        tvCoupon = dialog.findViewById(R.id.tv_coupon);
        myDiamond = dialog.findViewById(R.id.my_diamond);
        // Reads a stored balance string. When it is missing or empty, my_diamond keeps the text
        // from the layout.
        String myDiamondStr = SpUtils.getString("account_diamond", "");
        if (!TextUtils.isEmpty(myDiamondStr)) {
            myDiamond.setText(myDiamondStr);
        }
        dialog.findViewById(R.id.close_iv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        llRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order. With no pay type the user gets a prompt and nothing else
                // happens. Pay type 1 also needs WxApiManager to report WeChat as available before
                // the dialog is dismissed.
                if (payType == -1) {
                    rechargeListener.showMessage("请选择支付方式");
                    return;
                } else if (payType == 1) {
                    if (!WxApiManager.isWxAvailable()) {
                        rechargeListener.showMessage("您还未安装微信");
                        return;
                    }
                }
                dialog.dismiss();
                // Ids are sent as text, so the default goodsId of 0 is sent as "0" if no good has
                // been set. The coupon number comes from findDefaultCouponId and is "" when no
                // real coupon is the default.
                rechargeListener.onRecharge(goodsId + "", payType + "", findDefaultCouponId(coupons), selectedPayType.getPay_key());

            }
        });
        tvCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty list gives nothing to pick, so the tap is ignored. Otherwise
                // the caller gets the list plus payType as text, which is "-1" if no pay type is
                // chosen.
                if (null == coupons || 0 >= coupons.size()) {
                    return;
                }
                rechargeListener.onCouponSelect(coupons, String.valueOf(payType));
            }
        });

        // Goods are laid out three per row, while the pay types below use a single column.
        mRechargeGoodsRv.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        goodsAdapter = new RechargeCenterGoodsDialogAdapter(R.layout.rv_gridview_item_recharge_center, new ArrayList<>(), new RechargeCenterGoodsDialogAdapter.RechargeGoodsDialogListener() {
            @Override
            public void onItemClick(RechargeCenterGoodListResponse.DataDTO.GoodsDTO goods) {
                selectedGoods = goods;
                // Clearing every flag before setting the tapped one leaves exactly one good
                // marked. goodsResponse is already set here, because the adapter only receives
                // items from it.
                for (int i = 0; i < goodsResponse.getData().getGoods().size(); i++) {
                    goodsResponse.getData().getGoods().get(i).setSel(false);
                }
                goodsId = goods.getId();
                price = goods.getPrice();
                // Switching goods replaces the coupon list with that good's own list, which
                // discards any list given earlier through setCoupons.
                coupons = goods.getCoupon_list();
                goods.setSel(true);
                goodsAdapter.notifyDataSetChanged();
                updateCouponViews();
            }
        });
        mRechargeGoodsRv.setAdapter(goodsAdapter);

        mRechargeSelectRv.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        mRechargeSelectAdapter = new PayTypeReChargeCenterAdapter(R.layout.rv_gridview_item_pay_type_recharge_center, new ArrayList<>(), new PayTypeReChargeCenterAdapter.PayTypeReChargeListener() {
            @Override
            public void onItemClick(PayTypeV3InnerBean payTypeV3InnerBean) {
                payType = payTypeV3InnerBean.getPay_type();
                selectedPayType = payTypeV3InnerBean;
                //充值类型
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setSel(false);
                }
                payTypeV3InnerBean.setSel(true);
                mRechargeSelectAdapter.notifyDataSetChanged();
                updateCouponViews();
            }
        });
        mRechargeSelectRv.setAdapter(mRechargeSelectAdapter);
        // Both requests run at the same time and can finish in either order. loadPayTypes does not
        // refresh the coupon views, so if goods arrive first the coupon label is built with
        // payType -1 until the next refresh.
        loadGoods();
        loadPayTypes();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialogInterface);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Back press and outside touch are both turned off. The dialog closes through the close
        // icon, a recharge tap that passes the checks, or dismissDialog, and dismissals reach
        // dismissListener through the wrapper above.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 充值
     */
    private int goodsId;
    private RecyclerView mRechargeGoodsRv;
    private View llCoupon;
    private LinearLayout llRecharge;
    private TextView tvCouponHint, tvCoupon, tvPrice, myDiamond;
    private PayTypeV3InnerBean selectedPayType = null;
    /**
     * A null or empty list hides the coupon row, makes the coupon tap do nothing, and makes the
     * price show the plain goods price.
     */
    private List<CouponListRep> coupons = null;
    /**
     * 充值
     */
    private RechargeCenterGoodsDialogAdapter goodsAdapter;

    private RechargeCenterGoodListResponse goodsResponse = null;
    private RechargeCenterGoodListResponse.DataDTO.GoodsDTO selectedGoods = null;
    private float price;

    public void setDismissListener(DialogInterface.OnDismissListener l) {
        this.dismissListener = l;
    }

    /**
     * Replaces the coupon list and redraws the coupon row and the price from it.
     */
    public void setCoupons(List<CouponListRep> coupons) {
        this.coupons = coupons;
        updateCouponViews();
    }

    /**
     * With coupons present, only an entry whose is_default is 1 changes the text. The none-coupon
     * entry shows the unit plus the formatted price, and any other default entry shows its
     * after_money without the unit. If no entry is the default, the old text stays; if several
     * are, the last one wins.
     */
    public void updatePriceText() {
        if (null == coupons || 0 >= coupons.size()) {
            tvPrice.setText("" + getSelectedUnit() + AppHelper.formatFloat(price));
        } else {
            for (CouponListRep mData : coupons) {
                if (1 == mData.getIs_default()) {
                    if (mData.getCoupon_name().equals(dialog.getContext().getString(R.string.recharge_coupon_none_text))) {
                        tvPrice.setText("" + getSelectedUnit() + AppHelper.formatFloat(price));
                    } else {
                        tvPrice.setText("" + mData.getAfter_money());
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public interface RechargeListener {
        void showMessage(String hint);

        void onRecharge(String goodsId, String payTypeId, String couponNo, String payKey);


        void onCouponSelect(List<CouponListRep> options, String payType);

    }

    /**
     * Only the first default entry counts. If it is the none-coupon entry the result is "",
     * otherwise it is that entry's coupon_id as text. A null, empty or default-less list also
     * gives "".
     */
    private String findDefaultCouponId(List<CouponListRep> mList) {
        String couponId = "";
        if (null != mList && mList.size() > 0) {
            for (CouponListRep mData : mList) {
                if (1 == mData.getIs_default()) {
                    if (mData.getCoupon_name().equals(context.getString(R.string.recharge_coupon_none_text))) {
                        couponId = "";
                    } else {
                        return String.valueOf(mData.getCoupon_id());
                    }
                    break;
                }
            }
        }
        return couponId;
    }

    /**
     * 加载可用充值项
     */
    private void loadGoods() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        ApiService apiService = RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class);
        apiService.goodsList(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RechargeCenterGoodListResponse>(context, false) {
                    @Override
                    public void onSuccess(RechargeCenterGoodListResponse data) {
                        // Status 200 counts as success. Any other status shows the server message
                        // as a toast and leaves the goods grid empty.
                        if (data.getStatus() == 200) {
                            goodsResponse = data;
                            // Marks the first good and copies its id, price and coupons into the
                            // shared fields. An empty goods list leaves them at their defaults:
                            // goodsId 0, price 0 and coupons null, which hides the coupon row.
                            for (int i = 0; i < goodsResponse.getData().getGoods().size(); i++) {
                                if (i == 0) {
                                    goodsResponse.getData().getGoods().get(i).setSel(true);
                                    goodsId = goodsResponse.getData().getGoods().get(i).getId();
                                    price = goodsResponse.getData().getGoods().get(i).getPrice();
                                    coupons = goodsResponse.getData().getGoods().get(i).getCoupon_list();
                                    selectedGoods = goodsResponse.getData().getGoods().get(i);
                                } else {
                                    goodsResponse.getData().getGoods().get(i).setSel(false);
                                }
                            }
                            goodsAdapter.setNewData(goodsResponse.getData().getGoods());
                            updateCouponViews();
                        } else {
                            ToastUtils.show(context, data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    /**
     * 加载支付方式
     */
    private void loadPayTypes() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        ApiService apiService = RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class);
        apiService.payTypeV3(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PayTypeV3Rep>(context, false) {
                    @Override
                    public void onSuccess(PayTypeV3Rep data) {
                        if (data.getStatus() == 200) {
                            // Pay types come from coin_goods_list. The first one is preselected,
                            // so with a non-empty list the recharge button works without a tap.
                            payTypes = data.getData().getCoin_goods_list();
                            //充值类型
                            for (int i = 0; i < payTypes.size(); i++) {
                                if (i == 0) {
                                    payTypes.get(i).setSel(true);
                                    payType = payTypes.get(i).getPay_type();
                                    selectedPayType = payTypes.get(i);
                                } else {
                                    payTypes.get(i).setSel(false);
                                }
                            }
                            mRechargeSelectAdapter.setNewData(payTypes);
                        } else {
                            ToastUtils.show(context, data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    /**
     * Returns empty before any good is selected, so the price text is then the number alone.
     */
    private String getSelectedUnit() {
        if (selectedGoods == null) {
            return "";
        } else {
            return selectedGoods.getUnit();
        }
    }


    public Boolean isDialogShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the coupon row only for a non-empty list and labels it from the default entry. The
     * none-coupon entry shows its name alone. Other entries show the name plus the money text, or
     * the diamond text when payType is 5. The price is redrawn at the end in every case.
     */
    private void updateCouponViews() {
        if (null == coupons || 0 >= coupons.size()) {
            llCoupon.setVisibility(View.GONE);
        } else {
            llCoupon.setVisibility(View.VISIBLE);
            // The hint is hidden whenever the coupon row is shown.
            tvCouponHint.setVisibility(View.INVISIBLE);
            for (CouponListRep mData : coupons) {
                if (1 == mData.getIs_default()) {
                    if (mData.getCoupon_name().equals(context.getString(R.string.recharge_coupon_none_text))) {
                        tvCoupon.setText(mData.getCoupon_name());
                    } else {
                        if (payType != 5) {
                            tvCoupon.setText(mData.getCoupon_name() + "," + mData.getCoupon_money_str());
                        } else {
                            tvCoupon.setText(mData.getCoupon_name() + "," + mData.getCoupon_diamond_str());
                        }
                    }
                }
            }
        }
        updatePriceText();
    }
}
