/*
 * Recharge screen: it loads payment methods, then the user's account and the goods list, and lets
 * the user pick one goods item and one payment method. Tapping the buy button runs the identity
 * and minor-spending checks, then asks the presenter to create an order. onOrderCreated requests
 * WeChat, Alipay or PayPal payment data according to payType. Results come back through payHandler
 * for Alipay and through the ValueHolder EventBus event. goodsId, price, payType, selectedPayType
 * and coupons are shared state written by the selection handlers and showGoodList, and read when
 * the order is built. showGoodList depends on payTypes, which only showPayTypes fills, so the
 * loads must run in that order.
 */
package com.briteto.gamestore.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.PayTypeReChargeCenterAdapter;
import com.briteto.gamestore.adapter.RechargeCenterGoodListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.CouponListRep;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.OverdueCouponTipListRep;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.PayTypeV3InnerBean;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;
import com.briteto.gamestore.ui.contract.RechargeCenterContract;
import com.briteto.gamestore.ui.model.RechargeCenterModel;
import com.briteto.gamestore.ui.presenter.RechargeCenterPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.wxapi.WxApiManager;

import app.api.RequestParams;
import app.common.AppHelper;
import app.common.TrackingHelper;
import app.dialog.CouponChooseDialog;
import app.dialog.TwoButtonDialog2;
import app.model.ValueHolder;

import pay.AuthResult;
import pay.PayResult;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the recharge contract: the presenter answers each load with one of the show* or on*
 * callbacks below.
 */
public class RechargeCenterActivity extends BaseActivity<RechargeCenterPresenter, RechargeCenterModel> implements RechargeCenterContract.View {
    public Unbinder unbinder;
    @BindView(R.id.tv_diamond)
    public TextView tv_diamond;
    @BindView(R.id.tv_coin)
    public TextView tv_coin;
    @BindView(R.id.tv_is_menber)
    public TextView tv_is_menber;
    @BindView(R.id.mRy)
    public RecyclerView mRy;
    @BindView(R.id.mRy_pay)
    public RecyclerView mRy_pay;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.include_coupon)
    public View include_coupon;

    @BindView(R.id.tv_expiration_prompt)
    public TextView tv_expiration_prompt;
    @BindView(R.id.ll_expiration_prompt)
    public LinearLayout ll_expiration_prompt;

    @BindView(R.id.view_zw)
    public View view_zw;
    @BindView(R.id.ll_ljtk)
    public LinearLayout ll_ljtk;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.iv_back)
    public ImageView iv_back;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_center;
    }

    /**
     * Left empty; setup happens in onCreate after ButterKnife has bound the fields.
     */
    @Override
    public void initView() {

    }

    public RechargeCenterGoodListAdapter goodListAdapter;
    /**
     * Kept so the goods click handler can clear the selected flag on every goods item, not only
     * the clicked one.
     */
    public RechargeCenterGoodListResponse goodListResponse;

    public PayTypeReChargeCenterAdapter payTypeAdapter;

    // 当前选中的商品的id
    public int goodsId;
    //支付方式 1=微信 2=支付宝 4=PayPal
    public int payType;

    /**
     * Shown while loading or creating an order; cancelled by showError, showGoodList and the
     * payment callbacks.
     */
    public LoadProgressDialog loadingDialog;

    public UserAccountResponse userAccount;

    /**
     * Stays null until a payment method is picked or showGoodList selects the first one; the buy
     * button treats null as "methods not loaded" and reloads them.
     */
    public PayTypeV3InnerBean selectedPayType = null;

    /**
     * Price of the selected goods; checkMinorLimit compares it with 50.
     */
    public Float price = 0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the activity's window, so it must run after
        // super.onCreate has set the layout; every @BindView field is null before this line.
        unbinder = ButterKnife.bind(this);

        StatusBarUtils.setStatusBarMode(this, true);

        // Needed for onEvent to receive ValueHolder events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadProgressDialog(this, "请稍等");
        // finish() only schedules closing, so the rest of onCreate still runs when the user is not
        // logged in.
        if (!AppHelper.checkLogin(this, true)) {
            finish();
        }
        tv_title.setText(getString(R.string.recharge_center));

        // Adapters start with empty lists, so later responses only need setNewData.
        initRecyclerViews();
        // Starts the loading chain: showPayTypes calls showLoadedData, which loads the account and
        // the goods list.
        loadPayTypes();

        // Start point for the page-duration tracking in onStop.
        startTime = System.currentTimeMillis();
        loadOverdueCouponTip();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RechargeCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called only from showPayTypes, which guarantees payTypes is set before showGoodList iterates
     * it.
     */
    public final void showLoadedData() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        loadUserAccount();
        loadGoodList();
    }

    //加载用户信息
    public final void loadUserAccount() {
        // The request carries no parameters, only an empty form body.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.getUserAccount(params.buildBody());
    }

    //获取支付方式
    public final void loadPayTypes() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.getPayTypeV3(params.buildBody());
    }

    //获取商品列表
    public final void loadGoodList() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.getRechargeCenterGoodList(params.buildBody());
    }

    //  显示用户信息
    @Override
    public void showUserAccount(UserAccountResponse response) {
        // Cached for checkIdentify and checkMinorLimit at purchase time.
        userAccount = response;
        tv_diamond.setText(response.getData().getCoins() + "");
        tv_coin.setText(response.getData().getGold() + "");
        // isExpire 0 or an empty expiry date both show "not activated". Otherwise memberKey is
        // matched by substring in a fixed order and the first match wins. For example,
        // "killer_whale_Year" shows the monthly label because killer_whale is tested before Year.
        // A key matching nothing leaves the previous text.
        if (response.getData().getIsExpire() == 0) {
            tv_is_menber.setText("未激活会员");
        } else {
            if (response.getData().getExpire() == null || response.getData().getExpire().equals("")) {
                tv_is_menber.setText("未激活会员");
            } else {
                if (response.getData().getMemberKey().contains("white_whale")) {
                    tv_is_menber.setText("试用会员");
                } else if (response.getData().getMemberKey().contains("killer_whale")) {
                    tv_is_menber.setText("月卡会员");
                } else if (response.getData().getMemberKey().contains("sperm_whale")) {
                    tv_is_menber.setText("季卡会员");
                } else if (response.getData().getMemberKey().contains("Month")) {
                    tv_is_menber.setText("月卡会员");
                } else if (response.getData().getMemberKey().contains("Quarter")) {
                    tv_is_menber.setText("季卡会员");
                } else if (response.getData().getMemberKey().contains("Year")) {
                    tv_is_menber.setText("年卡会员");
                }
            }

        }
    }

    public List<CouponListRep> coupons = null;

    /**
     * Returns the id of the first coupon with is_default 1. It returns "" when that coupon is the
     * "no coupon" placeholder, when there is no default, or when the list is null or empty. A
     * default coupon with id 37 gives "37".
     */
    public final String getDefaultCouponId(List<CouponListRep> couponList) {
        if (couponList != null && couponList.size() > 0) {
            for (CouponListRep coupon : couponList) {
                if (coupon.getIs_default() == 1) {
                    if (coupon.getCoupon_name().equals(getString(R.string.no_use_coupon))) {
                        return "";
                    }
                    return String.valueOf(coupon.getCoupon_id());
                }
            }
        }
        return "";
    }

    //  显示优惠券选择框
    public final void showCouponDialog(List<CouponListRep> rechargeCouponChooseBeans, String productType) {
        CouponChooseDialog couponChooseDialog = new CouponChooseDialog(this, rechargeCouponChooseBeans, new CouponChooseDialog.CouponSelectListener() {
            @Override
            public void onSelected(List<CouponListRep> list) {
                // A selection is applied only while the coupon row is visible, so choices made
                // from a hidden row are dropped.
                if (include_coupon.getVisibility() == View.VISIBLE) {
                    coupons = list;
                    updateCouponView();
                }
            }
        }, productType, true);
    }

    /**
     * 0 means onCreate has not set it, and onStop then skips tracking.
     */
    public long startTime = 0;

    //获取优惠券过期提示
    public final void loadOverdueCouponTip() {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.getOverdueCouponTipList(params.buildBody());
    }

    /**
     * Null until showPayTypes; shared by the pay adapter and its click handler.
     */
    public List<PayTypeV3InnerBean> payTypes = null;

    public final void initRecyclerViews() {
        // Goods are laid out three per row.
        mRy.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        goodListAdapter = new RechargeCenterGoodListAdapter(R.layout.item_recharge_center_good, new ArrayList<>(), new RechargeCenterGoodListAdapter.RechargeGoodListListener() {
            @Override
            public void onItemClick(RechargeCenterGoodListResponse.DataDTO.GoodsDTO goods) {
                goodsId = goods.getId();
                price = goods.getPrice();
                //  刷新页面
                for (int i = 0; i < goodListResponse.getData().getGoods().size(); i++) {
                    goodListResponse.getData().getGoods().get(i).setSel(Boolean.FALSE);
                }
                goods.setSel(Boolean.TRUE);
                goodListAdapter.notifyDataSetChanged();
                //  处理优惠券
                coupons = goods.getCoupon_list();
                updateCouponView();
            }
        });
        mRy.setAdapter(goodListAdapter);

        mRy_pay.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        payTypeAdapter = new PayTypeReChargeCenterAdapter(R.layout.item_pay_type, new ArrayList<>(), new PayTypeReChargeCenterAdapter.PayTypeReChargeListener() {
            @Override
            public void onItemClick(PayTypeV3InnerBean type) {
                // Changing the method also re-renders the coupon text, because payType 5 shows the
                // diamond amount instead of the money amount.
                payType = type.getPay_type();
                selectedPayType = type;
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setSel(Boolean.FALSE);
                }
                type.setSel(Boolean.TRUE);
                payTypeAdapter.notifyDataSetChanged();
                updateCouponView();
            }
        });
        mRy_pay.setAdapter(payTypeAdapter);
    }


    /**
     * Hides the coupon row when coupons is null or empty. Otherwise it writes the default coupon's
     * text into tv_desc. The loop does not stop at the first match, so with several defaults the
     * last one wins. With no default, tv_desc keeps its old text. Example: with payType 5, a
     * default coupon shows "name," followed by its diamond string.
     */
    public final void updateCouponView() {
        if (coupons == null || coupons.size() <= 0) {
            include_coupon.setVisibility(View.GONE);
        } else {
            include_coupon.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.INVISIBLE);

            for (CouponListRep coupon : coupons) {
                if (coupon.getIs_default() == 1) {
                    if (coupon.getCoupon_name().equals(getString(R.string.no_use_coupon))) {
                        tv_desc.setText(coupon.getCoupon_name());
                    } else {
                        if (payType != 5) {
                            tv_desc.setText(coupon.getCoupon_name() + "," + coupon.getCoupon_money_str());
                        } else {
                            tv_desc.setText(coupon.getCoupon_name() + "," + coupon.getCoupon_diamond_str());
                        }
                    }
                }
            }

        }
    }

    @Override
    public void showError(String message) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        ToastUtils.show(this, message);
    }

    /**
     * Returns true, meaning stop the purchase, only when the account requires identification and
     * is not identified; it opens the confirmation dialog first. With no account loaded it returns
     * false and the purchase goes on.
     */
    public final Boolean checkIdentify() {
        if (userAccount != null) {
            if (userAccount.getData().getNeed_identify() == 1) {
                if (!userAccount.getData().getIdentify()) {
                    gotoRealNameAuth();
                    return true;
                }
            }
        }
        return false;

    }

    public final Boolean checkMinorLimit() {
        if (userAccount != null) {
            // A real_age of 0 skips the limit entirely. Otherwise an age under 18 blocks prices
            // above 50: age 16 with price 68 is blocked, while price 50 passes.
            if (userAccount.getData().getReal_age() < 18 && userAccount.getData().getReal_age() != 0) {
                if (price > 50) {
                    ToastUtils.show(this, "您是未成年，单笔支付金额不能超过50元哦~");
                    return true;
                }
            }
        }
        return false;
    }

    public final void gotoRealNameAuth() {
        //马上前往
        new TwoButtonDialog2(this, new TwoButtonDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                RealNameAuthenticationActivity.start(RechargeCenterActivity.this, false, "", "");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    // 订单创建后发起支付
    @Override
    public void onOrderCreated(CreateOrderResponse response) {
        // The order number from the created order is sent to the payment endpoint that payType
        // selects; a payType other than 1, 2 or 4 sends no payment request.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("order_no", response.getData().getOut_trade_no() + "");
        params.putParam("method", "app");
        // 微信支付
        if (payType == 1) {
            presenter.getWechatPayAndAliPay(params.buildBody());
        }
        //支付宝支付
        else if (payType == 2) {
            presenter.getAliPay(params.buildBody());
        }
        //PayPal支付
        else if (payType == 4) {
            presenter.getPayPal(params.buildBody());
        }

        // Reloading the goods list runs showGoodList again, which resets the selection to the
        // first goods item and the first payment method.
        loadGoodList();
    }

    /**
     * what codes for payHandler messages, telling apart pay results from auth results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    // 支付宝提交订单
    @Override
    public void onAlipayOrder(AliPayResponse response) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a separate thread and
        // hands its result to payHandler.
        Runnable payRunnable = () -> payWithAlipay(response);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    //  支付宝支付
    private void payWithAlipay(AliPayResponse response) {
        PayTask alipay = new PayTask(this);
        // The second argument asks the SDK to show its own loading indicator.
        Map<String, String> result = alipay.payV2(response.getData(), true);
        result.toString();
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        // payHandler was created with the activity on the main thread, so the result is handled
        // there, where toasts and new requests can be issued.
        payHandler.sendMessage(msg);
    }

    //  PayPal 支付
    @Override
    public void onPayPalOrder(PayPalResponse response) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // PayPal is completed in a web page opened from the returned code_url.
        WebviewBaseActivity.startWithUrl(this, "paypal", response.getData().getCode_url());
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultInfo();
                    String resultStatus = payResult.getResultStatus();
                    new StringBuilder().append("支付宝回调=").append(resultStatus);
                    //resultStatus 9000 表示支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A successful payment reloads the account so the balances on screen
                        // update.
                        loadUserAccount();
                        ToastUtils.show(RechargeCenterActivity.this, "支付宝支付成功");
                    } else {
                        ToastUtils.show(RechargeCenterActivity.this, "支付宝支付失败");
                    }
                }
                break;
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultInfo = authResult.getResultCode();
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultInfo, "200")) {
                        ToastUtils.show(RechargeCenterActivity.this, "支付宝支付成功auth");

                    } else {
                        ToastUtils.show(RechargeCenterActivity.this, "支付宝支付失败auth");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //  微信提交订单
    @Override
    public void onWechatOrder(WechatPayAndAliPayResponse response) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

        // All WeChat pay fields are passed through from the server response unchanged.
        WxApiManager.pay(this, response.getData().getAppid(),
                response.getData().getPartnerid(),
                response.getData().getPrepayid(),
                response.getData().getPackageX(),
                response.getData().getNoncestr(),
                response.getData().getTimestamp(),
                response.getData().getSign());
    }

    @Override
    public void showOverdueCouponTip(OverdueCouponTipListRep response) {
        // A null data object hides the prompt; otherwise it is shown with the server message only
        // when is_show is 1.
        if (response.getData() == null) {
            ll_expiration_prompt.setVisibility(View.GONE);
        } else {
            if (response.getData().getIs_show() == 1) {
                ll_expiration_prompt.setVisibility(View.VISIBLE);
                tv_expiration_prompt.setText(response.getData().getShow_msg());
            } else {
                ll_expiration_prompt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOrderError(String message) {
        ToastUtils.show(this, message);
        // Reloading after a failed order also resets the selections, the same way it does after a
        // successful one.
        loadGoodList();
    }

    @Override
    public void onStop() {
        super.onStop();
        // startTime is never reset, so each stop reports the time since onCreate. A stop at 30 s
        // and another at 90 s report 30000 and 90000 ms.
        if (startTime != 0) {
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - startTime;
            TrackingHelper.setPageDuration(getLocalClassName(), diff);
        }
    }

    /**
     * The same method also receives the clicks wired up by the activity's generated ButterKnife
     * binding.
     */
    @OnClick({R.id.iv_back, R.id.iv_top, R.id.ll_ljtk, R.id.tv_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                MenberOpenActivity.start(this);
                break;
            case R.id.tv_desc:
                if (coupons != null) {
                    showCouponDialog(coupons, String.valueOf(payType));
                }
                break;
            case R.id.ll_ljtk:
                // The checks run in this order: identity, then minor limit, then whether payment
                // methods are loaded; any failure returns before the dialog or the order request.
                if (checkIdentify()){return;}
                if (checkMinorLimit()){return;}
                if (selectedPayType == null) {
                    loadPayTypes();
                    return;
                }

                loadingDialog.show();
                RequestParams params = new RequestParams(ContentType.FORM_DATA);
                params.putParam("goods_id", goodsId + "");
                params.putParam("pay_type", payType + "");
                // The coupon id comes from the default entry of the current coupons list; "" sends
                // the order without a coupon.
                params.putParam("coupon_id", getDefaultCouponId(coupons));
                params.putParam("pay_key", selectedPayType.getPay_key());
                presenter.createOrder(params.buildBody());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 支付结果事件，支付成功后刷新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder holder) {
        // "0" means success and reloads the account, "-1" means failure and "-2" means cancelled;
        // any other value is ignored.
        if (holder.getValue().equals("0")) {
            //  更新用户信息
            ToastUtils.show(this, "购买成功");
            loadUserAccount();
        } else if (holder.getValue().equals("-1")) {
            ToastUtils.show(this, "购买失败");
        } else if (holder.getValue().equals("-2")) {
            ToastUtils.show(this, "支付取消");
        }
    }

    @Override
    public void showGoodList(RechargeCenterGoodListResponse response) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // Each arrival selects the first goods item and the first payment method, overwriting any
        // earlier choice, and loads that goods item's coupons.
        goodListResponse = response;
        for (int i = 0; i < goodListResponse.getData().getGoods().size(); i++) {
            if (i == 0) {
                goodListResponse.getData().getGoods().get(i).setSel(Boolean.TRUE);
                goodsId = goodListResponse.getData().getGoods().get(i).getId();
                price = goodListResponse.getData().getGoods().get(i).getPrice();

                coupons = goodListResponse.getData().getGoods().get(i).getCoupon_list();
            } else {
                goodListResponse.getData().getGoods().get(i).setSel(Boolean.FALSE);
            }
        }
        // payTypes is non-null here only because this method is reached through showPayTypes.
        for (int i = 0; i < payTypes.size(); i++) {
            if (i == 0) {
                payTypes.get(i).setSel(Boolean.TRUE);
                payType = payTypes.get(i).getPay_type();

                selectedPayType = payTypes.get(i);
            } else {
                payTypes.get(i).setSel(Boolean.FALSE);
            }
        }
        goodListAdapter.setNewData(goodListResponse.getData().getGoods());
        payTypeAdapter.setNewData(payTypes);

        updateCouponView();
    }

    @Override
    public void showPayTypes(PayTypeV3Rep response) {
        // The payment method list is taken from the coin_goods_list field of the response.
        payTypes = response.getData().getCoin_goods_list();
        showLoadedData();
    }

}
