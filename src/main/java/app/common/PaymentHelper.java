/*
 * Drives the recharge flow: fetch the goods list, show a RechargeDialog, create an order from the
 * user's choice, then branch on the order's pay type to a WeChat, Alipay or PayPal payment
 * request. Each network call runs on the RxJava io scheduler with results on the main thread, and
 * each success path needs status 200, otherwise the server message is toasted. The Alipay SDK runs
 * on its own thread and posts its result to handler, which toasts the outcome. rechargeDialog is
 * shared between showing goods and order creation, which dismisses it.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.Utils;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.AliPayResponse;
import com.briteto.gamestore.bean.CouponListRep;
import com.briteto.gamestore.bean.CreateOrderResponse;
import com.briteto.gamestore.bean.PayPalResponse;
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse;
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;
import com.briteto.gamestore.wxapi.WxApiManager;

import app.dialog.CouponChooseDialog;
import app.dialog.MemberCardPayDialog2;
import app.dialog.RechargeDialog;
import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;

import pay.PayResult;

import utils.ToastUtils;

import callback.ApiCallback;

import java.util.List;
import java.util.Map;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 统一处理 微信支付宝，
 * 管理支付流程、订单创建请求和支付回调逻辑。
 */
public class PaymentHelper {

    public Activity activity;
    /**
     * Holds the dialog created by showRechargeGoods; it stays null until a goods list first loads
     * successfully.
     */
    public RechargeDialog rechargeDialog=null;
    public MemberCardPayDialog2 couponDialog=null;
    public PaymentHelper(Activity activity, PaymentCallback callback) {
        this.activity = activity;
    }

    public interface PaymentCallback {

    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs
     * PaymentHelper, so this must happen on a Looper thread such as the main thread; the Alipay
     * result toasts run there.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 10000 is the what value set by runAliPaySdk; both must stay equal or the result
                // is ignored.
                case 10000:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String payStatus = payResult.getResultStatus();
                    new StringBuilder().append("支付宝回调=").append(payStatus);
                    // Only resultStatus "9000" counts as success; every other status code shows
                    // the failure toast.
                    if (TextUtils.equals(payStatus, "9000")) {
                        ToastUtils.show(activity,"支付宝支付成功");
                    } else {
                        ToastUtils.show(activity,"支付宝支付失败");
                    }
                    break;
            }
        }
    };
    /**
     * Sends an empty form request; a status 200 response is passed to showRechargeGoods.
     */
    public void requestGoodsList(){

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).goodsList(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RechargeCenterGoodListResponse>(Utils.getApp(), false) {
                    @Override
                    public void onFailure(String error) {
                        new StringBuilder().append("error--").append(error);
                    }
                    @Override
                    public void onSuccess(RechargeCenterGoodListResponse response) {
                        if(response.getStatus()==200) {
                            showRechargeGoods(response);
                        }else{
                            ToastUtils.show(Utils.getApp(),response.getMsg());
                        }
                    }
                });

    }

    /**
     * price is sent under the key pay_key. On status 200 the recharge dialog is dismissed and a
     * second request with order_no and method app goes to the payment endpoint chosen by the
     * server.
     */
    public void createOrder(String goodsId,String payType,String couponId,String price){

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("goods_id",goodsId);
        params.put("pay_type",payType);
        params.put("coupon_id",couponId);
        params.put("pay_key",price);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).createOrder(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CreateOrderResponse>(Utils.getApp(), false) {
                    @Override
                    public void onFailure(String error) {
                        new StringBuilder().append("error--").append(error);
                    }
                    @Override
                    public void onSuccess(CreateOrderResponse response) {
                        if(response.getStatus()==200) {

                            if(rechargeDialog!=null && rechargeDialog.isDialogShowing()){
                                rechargeDialog.dismissDialog();
                            }

                            RequestParams params = new RequestParams(ContentType.FORM_DATA);
                            // Appending "" turns out_trade_no into a String whatever its type.
                            params.put("order_no",response.getData().getOut_trade_no()+"");
                            params.put("method","app");
                            // The branch uses pay_type from the server's response, not the payType
                            // argument: 1 is WeChat, 2 Alipay, 3 PayPal. Any other value does
                            // nothing after the dialog has already closed.
                            switch (response.getData().getPay_type()) {
                                case 1:
                                    requestWechatPay(params);
                                    break;
                                case 2:
                                    requestAliPay(params);
                                    break;
                                case 3:
                                    requestPayPal(params);
                                    break;
                            }
                        }else{
                            ToastUtils.show(Utils.getApp(),response.getMsg());
                        }
                    }
                });

    }




    // 请求微信支付订单
    public final void requestWechatPay(RequestParams params) {
        // On status 200 the prepay fields go to WxApiManager.pay; the payment result is handled
        // outside this class.
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).toRewardWechatAliPay(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<WechatPayAndAliPayResponse>(Utils.getApp(), false) {
                    @Override
                    public void onFailure(String error) {
                        new StringBuilder().append("error--").append(error);
                    }
                    @Override
                    public void onSuccess(WechatPayAndAliPayResponse response) {
                        if(response.getStatus()==200) {
                            // Arguments are passed in the order appid, partnerid, prepayid,
                            // package, noncestr, timestamp, sign, which must match
                            // WxApiManager.pay's parameter order.
                            WxApiManager.pay(activity,
                                    response.getData().getAppid(),
                                    response.getData().getPartnerid(),
                                    response.getData().getPrepayid(),
                                    response.getData().getPackageX(),
                                    response.getData().getNoncestr(),
                                    response.getData().getTimestamp(),
                                    response.getData().getSign()
                            );
                        }else{
                            ToastUtils.show(Utils.getApp(),response.getMsg());
                        }
                    }
                });

    }

    // 请求支付宝支付订单
    public final void requestAliPay(RequestParams params) {

        // On status 200 the response goes to payAliPayAsync, which launches the Alipay SDK.
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).toRewardAliPay(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AliPayResponse>(Utils.getApp(), false) {
                    @Override
                    public void onFailure(String error) {
                        new StringBuilder().append("error--").append(error);
                    }
                    @Override
                    public void onSuccess(AliPayResponse response) {
                        if(response.getStatus()==200) {
                            payAliPayAsync(response);
                        }else{
                            ToastUtils.show(Utils.getApp(),response.getMsg());
                        }
                    }
                });
    }

    // 请求PayPal订单
    public final void requestPayPal(RequestParams params) {

        // On status 200 the PayPal code_url opens in a web view titled "paypal"; no result comes
        // back to this class.
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).toRewardPayPal(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PayPalResponse>(Utils.getApp(), false) {
                    @Override
                    public void onFailure(String error) {
                        new StringBuilder().append("error--").append(error);
                    }
                    @Override
                    public void onSuccess(PayPalResponse response) {
                        if(response.getStatus()==200) {
                            WebviewBaseActivity.startWithUrl(activity,"paypal",response.getData().getCode_url());
                        }else{
                            ToastUtils.show(Utils.getApp(),response.getMsg());
                        }
                    }
                });


    }

    /**
     * Returns early while a recharge dialog is showing, so a second goods response cannot stack
     * another dialog. The listener routes a recharge choice to createOrder and a coupon request to
     * a CouponChooseDialog.
     */
    public final void showRechargeGoods(RechargeCenterGoodListResponse response){
        if(rechargeDialog!=null && rechargeDialog.isDialogShowing()){
            return;
        }
        rechargeDialog = new RechargeDialog(activity, response, new RechargeDialog.RechargeListener() {
            @Override
            public void onRecharge(String goodsId,String payType,String couponId,String price) {
                createOrder(goodsId,payType,couponId,price);
            }

            @Override
            public void onCouponSelect(List<CouponListRep> couponList, String goodsId) {
                // The chosen coupons are pushed to every dialog that is non-null and showing at
                // that moment; a closed dialog is left untouched.
                new CouponChooseDialog(activity, couponList, new CouponChooseDialog.CouponSelectListener() {
                    @Override
                    public void onSelected(List<CouponListRep> coupons) {
                        if(couponDialog!=null && couponDialog.isDialogShowing()){
                            couponDialog.bindCouponList(coupons);
                        }
                        if(rechargeDialog!=null && rechargeDialog.isDialogShowing()){
                            rechargeDialog.setCoupons(coupons);
                        }
                    }
                }, goodsId, true);

            }

            @Override
            public void showMessage(String msg) {
                ToastUtils.show(activity,msg);
            }
        });

    }





    /**
     * payV2 waits for the Alipay flow to finish, so it runs on a new thread instead of the calling
     * thread.
     */
    public final void payAliPayAsync(AliPayResponse response) {
        Runnable payRunnable = () -> runAliPaySdk(response);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void runAliPaySdk(AliPayResponse response) {
        PayTask alipay = new PayTask(activity);
        // response.getData() is passed straight to the SDK as the order string; the returned map
        // holds the result fields read by PayResult.
        Map<String, String> result = alipay.payV2(response.getData(), true);
        result.toString();
        // The result map travels in a Message so that the toast code in handler runs on the
        // handler's thread, not the payment thread.
        Message msg = new Message();
        msg.what = 10000;
        msg.obj = result;
        handler.sendMessage(msg);
    }

}
