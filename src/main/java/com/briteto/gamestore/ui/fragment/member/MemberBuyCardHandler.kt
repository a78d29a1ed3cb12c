/*
 * Runs the purchase flow for member cards: it loads the card list, the allowed payment types and
 * the user account one after another, then opens a purchase dialog chosen by mode. A chosen card
 * and pay type become a form request to an endpoint picked by pay type. WeChat and PayPal hand off
 * to the WeChat SDK or a web view, Alipay runs on a worker thread and posts its result to a
 * main-thread handler, and coin payments finish server-side. The cached list, pay types and
 * account, the loading guard and the state marker are shared by all these steps.
 */
package com.briteto.gamestore.ui.fragment.member

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.android.common.base.BaseRespose
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType
import com.briteto.gamestore.bean.CouponListRep
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse
import com.briteto.gamestore.bean.MenberCardByXianJinResponse
import com.briteto.gamestore.bean.MenberCardListResponse
import com.briteto.gamestore.bean.PayTypeV3InnerBean
import com.briteto.gamestore.bean.PayTypeV3Rep
import com.briteto.gamestore.bean.UserAccountResponse
import com.briteto.gamestore.ui.activity.WebviewBaseActivity
import com.briteto.gamestore.wxapi.WxApiManager
import app.common.PaymentHelper
import app.dialog.CouponChooseDialog
import app.dialog.MemberCardPayDialog2
import app.api.RequestParams
import okhttp3.RequestBody
import pay.PayResult
import network.BaseObserver
import network.RxSchedulers
import app.cloud.setting.RechargeDialog
import yf.RoomApi
import utils.SpUtils
import utils.ToastUtils

/**
 * Because context is cast to Activity on every payment path, it must be an Activity.
 * resultCallback receives 1 when the pay-type dialog closes, 2 after an Alipay success and 5 after
 * a coin purchase.
 */
class MemberBuyCardHandler(
    private val context: Context,
    private val mode: Int = 0,
    private val resultCallback: ((resultCode: Int) -> Unit)? = null,
) {
    /**
     * Blocks re-entry into showCardDialog. It is cleared by openPurchaseDialog and by every
     * network observer, whether the call succeeds or fails.
     */
    private var loading = false
    /**
     * Once filled, showCardDialog skips the list request. Only reloadCardList replaces it.
     */
    private var cardListData: MenberCardListResponse.DataBean? = null
    private var payTypes: List<PayTypeV3InnerBean>? = null
    /**
     * Called with the pay_type after a non-coin purchase request has been dispatched; coin
     * purchases never call it.
     */
    private var payTypeCallback: ((Int?) -> Unit)? = null

    private var memberDialog: GameMemberOpenDialog? = null
    private var rechargeDialog: RechargeDialog? = null
    private var payTypeDialog: MemberCardPayDialog2? = null
    /**
     * Loaded at most once, because loadAccount only fetches while it is null, so dialogs keep
     * showing the coin balance from the first load.
     */
    private var userAccount: UserAccountResponse.DataDTO? = null
    /**
     * Set to 1 by the pay-type dialog, 2 by the member dialog and 3 once recharge goods arrive; -1
     * means none has opened yet. reloadCardList does nothing for -1 or 3.
     */
    private var state = -1

    /**
     * Bound to the main looper so the Alipay result, produced on a background thread, is handled
     * on the UI thread.
     */
    private val messageHandler = PayResultHandler(Looper.getMainLooper())

    /**
     * Handles only messages with what == 1, whose obj is the result map returned by PayTask.payV2.
     * Both Alipay paths in this class post here.
     */
    inner class PayResultHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultStatus: String? = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                val message: String
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success the is_open flag is written, the member dialog is closed and
                    // callers get code 2. Any other status refreshes the card list instead.
                    SpUtils.put("is_open", "1")
                    memberDialog?.dismissDialog()
                    resultCallback?.invoke(2)
                    message = "成功"
                } else {
                    reloadCardList()
                    // 该笔交易失败。
                    message = "失败"
                }
                ToastUtils.show(context, "支付宝支付$message")
            }
        }
    }

    fun setPayTypeCallback(callback: ((Int?) -> Unit)?) {
        this.payTypeCallback = callback
    }

    /**
     * Runs the chain card list, then pay types, then account, then openPurchaseDialog. Each step
     * is skipped when its data is already cached, so a second call can open the dialog with no
     * requests.
     */
    fun showCardDialog() {
        if (loading) return
        loading = true
        if (cardListData == null) {
            loadCardList { cardData ->
                cardListData = cardData
                loadPayTypes()
            }
        } else {
            loadPayTypes()
        }
    }

    /**
     * Stops only on an empty card list; a null list still passes. It also returns when pay types
     * are an empty list or the account is missing, while null pay types pass. Modes 0 and 2 open
     * the pay-type dialog, mode 1 opens the member dialog, and any other mode shows nothing.
     */
    private fun openPurchaseDialog() {
        loading = false
        val data = cardListData ?: return
        if (data.card_list?.isEmpty() != true) {
            if (payTypes?.isEmpty() == true || userAccount == null) return
            when (mode) {
                0 -> showPayTypeDialog(data)
                1 -> showMemberDialog(data.card_list, payTypes)
                2 -> showPayTypeDialog(data)
            }
        }
    }

    /**
     * The dialog is built on the first call only, so its card list and pay types come from that
     * call. Later calls just update the balance and show it again.
     */
    fun showMemberDialog(
        cardList: List<MenberCardListResponse.DataBean.CardListBean>?,
        payTypes: List<PayTypeV3InnerBean>?
    ) {
        state = 2
        if (memberDialog == null) {
            memberDialog = GameMemberOpenDialog(
                context,
                cardList,
                payTypes,
                object : GameMemberOpenDialog.PayListener {
                    override fun onPayClick(
                        bean: MenberCardListResponse.DataBean.CardListBean,
                        payType: PayTypeV3InnerBean,
                        couponId: String?
                    ) {
                        handlePurchase(bean, payType, couponId)
                    }

                    override fun onRechargeClick() {
                        openRechargeDiamond()
                    }
                }
            )
        }
        memberDialog?.updateDiamondBalance(userAccount?.coins ?: 0)
        memberDialog?.showDialog()
    }

    /**
     * Builds a new MemberCardPayDialog2 on each call and replaces the stored reference. A coupon
     * picked in CouponChooseDialog is passed back through bindCouponList on that reference.
     */
    fun showPayTypeDialog(data: MenberCardListResponse.DataBean) {
        state = 1
        val callback = object : MemberCardPayDialog2.PayCallback {
            override fun onClose() {
                // Closing the dialog asks PaymentHelper for the goods list and then reports code
                // 1.
                val activity = context as Activity
                PaymentHelper(activity, object : PaymentHelper.PaymentCallback {}).requestGoodsList()
                resultCallback?.invoke(1)
            }

            override fun onChooseCoupon(
                list: MutableList<CouponListRep>?,
                payType: PayTypeV3InnerBean?
            ) {
                CouponChooseDialog(
                    context,
                    list,
                    { payTypeDialog?.bindCouponList(it) },
                    payType?.pay_type.toString(),
                    true
                )
            }

            override fun onPay(
                card: MenberCardListResponse.DataBean.CardListBean?,
                payType: PayTypeV3InnerBean?,
                couponId: String?
            ) {
                handlePurchase(card, payType, couponId)
            }
        }
        payTypeDialog =
            MemberCardPayDialog2(
                context,
                callback,
                data,
                payTypes,
                userAccount?.coins?.toString() ?: "0"
            )
    }

    /**
     * Fetches the recharge goods and then opens RechargeDialog. Each payment first creates an
     * order, and the payment request then uses that order's out_trade_no. state becomes 3 only
     * after the goods list has arrived.
     */
    fun openRechargeDiamond() {
        RoomApi.instance.getRechargeGoodList { rep ->
            state = 3
            rechargeDialog = RechargeDialog(
                context,
                rep,
                object : RechargeDialog.OnRechargeListener {
                    override fun onCouponSelected(
                        couponList: MutableList<CouponListRep>?,
                        payType: String?,
                    ) {
                        CouponChooseDialog(
                            context,
                            couponList,
                            { rechargeDialog?.updateCoupons(it) },
                            payType,
                            mode != 1
                        )
                    }


                    override fun onPayRequested(
                        value: String?,
                        payType: String?,
                        cost: Float?,
                        leve: String?,
                        couponId: String?,
                    ) {
                        // 1=微信支付 2=支付宝 4=paypal
                        if (checkMinorLimit(cost ?: 0f)) return
                        // The minor check just before this treats a null cost as 0, so it blocks a
                        // payment only when a known cost is above 50.
                        RoomApi.instance.createOrder(
                            value,
                            payType,
                            leve,
                            couponId
                        ) { orderBean ->
                            val tradeNo = orderBean?.out_trade_no
                            // A null payType, or a value other than 1, 2 or 4, starts no payment
                            // even though the order was already created.
                            when (payType?.toInt()) {
                                1 -> {
                                    RoomApi.instance.requestWechatPayOrder(tradeNo) { rep ->
                                        WxApiManager.pay(
                                            context as Activity,
                                            rep.appid,
                                            rep.partnerid,
                                            rep.prepayid,
                                            rep.packageX,
                                            rep.noncestr,
                                            rep.timestamp,
                                            rep.sign
                                        )
                                    }
                                }

                                2 -> {
                                    RoomApi.instance.requestAliPayOrder(tradeNo) { rep ->
                                        val runnable: Runnable = Runnable {
                                            val alipay =
                                                PayTask(context as Activity)
                                            val result = alipay.payV2(rep.data, true)
                                            val msg = Message()
                                            msg.what = 1
                                            msg.obj = result
                                            messageHandler.sendMessage(msg)
                                        }
                                        Thread(runnable).start()
                                    }
                                }

                                4 -> {
                                    RoomApi.instance.requestPayPalOrder(tradeNo) { bean ->
                                        WebviewBaseActivity.startWithUrl(context, "paypal", bean.code_url)
                                    }
                                }

                                else -> {}
                            }
                        }
                    }

                    override fun onDismiss() {
                        // Clears the reference used by the coupon callback once the dialog has
                        // gone.
                        rechargeDialog = null
                    }
                }
            )
        }
    }

    /**
     * Refetches the list and goes through loadAccount. With the account cached, this calls
     * openPurchaseDialog again and reopens the dialog for the current mode. The loading flag is
     * not set here.
     */
    fun reloadCardList() {
        if (state == -1 || state == 3) return
        loadCardList { cardData ->
            cardListData = cardData
            loadAccount()
        }
    }

    /**
     * A real_age of 0 counts as unknown rather than minor. For example, age 16 with cost 60 shows
     * the toast and returns true, while age 0 with cost 60 returns false. A cost of exactly 50
     * passes.
     */
    private fun checkMinorLimit(cost: Float): Boolean {
        val age = userAccount?.real_age ?: 0
        val isMinor = age < 18 && age != 0
        if (isMinor && cost > 50) {
            ToastUtils.show(context, "您是未成年，单笔支付金额不能超过50元哦~")
            return true
        }
        return false
    }

    /**
     * Null card or pay type leaves without action. Pay type 5 buys with coins, and the others
     * build a form request that is sent to the matching cash endpoint.
     */
    private fun handlePurchase(
        bean: MenberCardListResponse.DataBean.CardListBean?,
        payType: PayTypeV3InnerBean?,
        couponId: String?
    ) {
        if (bean == null || payType == null) return
        // The price is divided by 10 before the check, so a price of 600 becomes 60.0 and is
        // blocked for a minor, while 500 becomes 50.0 and passes.
        if (checkMinorLimit(bean.price / 10f)) return
        if (payType.pay_type == 5) {
            purchaseByCoins(bean.id, couponId, payType.pay_key)
        } else {
            val params = RequestParams(ContentType.FORM_DATA)
            params.putParam("card_id", bean.id.toString())
            params.putParam("num", 1.toString())
            params.putParam("pay_type", payType.pay_type.toString())
            params.putParam("pay_key", payType.pay_key.toString())
            params.putParam("method", "app")
            // A null or empty coupon id leaves coupon_id out of the request entirely.
            couponId?.takeIf { it.isNotEmpty() }?.let {
                params.putParam("coupon_id", it)
            }

            val body = params.buildBody()
            // A pay type other than 1, 2 or 4 builds the body but sends nothing, yet
            // payTypeCallback below is still called.
            when (payType.pay_type) {
                1 -> payByWeChat(body)
                2 -> payByAliPay(body)
                4 -> payByPayPal(body)
            }
            payTypeCallback?.invoke(payType.pay_type)
        }
    }

    /**
     * With the account cached, it moves straight on to openPurchaseDialog. Otherwise it fetches
     * the account first, and a response without data ends the chain without a dialog.
     */
    private fun loadAccount() {
        if (userAccount == null) {
            ApiFactory.gitApiService().account(RequestParams(ContentType.FORM_DATA).buildBody())
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<UserAccountResponse>() {
                    override fun onSuccess(rep: UserAccountResponse?) {
                        rep?.data?.let { data ->
                            userAccount = data
                            openPurchaseDialog()
                        }
                        // openPurchaseDialog has already cleared loading on the success path; this
                        // line also covers the case where data is null.
                        loading = false
                    }

                    override fun onError(exception: Throwable?) {
                        super.onError(exception)
                        loading = false
                    }
                })
        } else {
            openPurchaseDialog()
        }
    }

    /**
     * onSuccess runs only when the response holds data; otherwise the chain stops quietly. loading
     * is cleared on both success and error, before any later step of the chain has run.
     */
    fun loadCardList(onSuccess: (MenberCardListResponse.DataBean) -> Unit) {
        ApiFactory.gitApiService().memberCardList(
            RequestParams(ContentType.FORM_DATA).buildBody()
        ).compose(RxSchedulers.ioMain())
            .subscribe(object : BaseObserver<MenberCardListResponse>() {
                override fun onSuccess(rep: MenberCardListResponse?) {
                    rep?.data?.let(onSuccess)
                    loading = false
                }

                override fun onError(exception: Throwable?) {
                    super.onError(exception)
                    loading = false
                }
            })
    }

    private fun loadPayTypes() {
        if (payTypes == null) {
            fetchPayTypes { types ->
                payTypes = types
                loadAccount()
            }
        } else {
            loadAccount()
        }
    }

    /**
     * Hands only the member_card_list part of the response to onLoaded. A response without data
     * never calls onLoaded, so the chain stops there.
     */
    fun fetchPayTypes(onLoaded: (List<PayTypeV3InnerBean>?) -> Unit) {
        ApiFactory.gitApiService().payTypeV3(
            RequestParams(ContentType.FORM_DATA).buildBody()
        ).compose(RxSchedulers.ioMain())
            .subscribe(object : BaseObserver<PayTypeV3Rep>() {
                override fun onSuccess(rep: PayTypeV3Rep?) {
                    rep?.data?.let { onLoaded(it.member_card_list) }
                    loading = false
                }

                override fun onError(exception: Throwable?) {
                    super.onError(exception)
                    loading = false
                }
            })
    }

    /**
     * Only status 200 with data starts WeChat payment, using the fields returned by the server.
     * Other statuses show the server's non-empty message on the top activity, and errors show the
     * exception message.
     */
    fun payByWeChat(body: RequestBody) {
        ApiFactory.gitApiService().memberCardCashPayAlt(body).compose(RxSchedulers.ioMain())
            .subscribe(object : BaseObserver<MenberCardByXianJinResponse>() {
                override fun onSuccess(rep: MenberCardByXianJinResponse?) {
                    if (rep?.status == 200) {
                        rep.data?.let { data ->
                            WxApiManager.pay(
                                context as Activity,
                                data.appid,
                                data.partnerid,
                                data.prepayid,
                                data.packageX,
                                data.noncestr,
                                data.timestamp,
                                data.sign
                            )
                        }
                    } else {
                        rep?.msg?.takeIf { it.isNotEmpty() }?.let {
                            ToastUtils.show(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), it)
                        }
                    }
                }

                override fun onError(exception: Throwable?) {
                    showToast(exception?.message)
                }
            })
    }

    /**
     * The returned data is the order string passed directly to PayTask.payV2. The result reaches
     * PayResultHandler like the recharge path.
     */
    fun payByAliPay(body: RequestBody) {
        ApiFactory.gitApiService().memberCardAliPay(body).compose(RxSchedulers.ioMain())
            .subscribe(object : BaseObserver<MenberCardByXianJinAliPayResponse>() {
                override fun onSuccess(rep: MenberCardByXianJinAliPayResponse?) {
                    if (rep?.status == 200) {
                        rep.data?.let { data ->
                            val runnable = object : Runnable {
                                override fun run() {
                                    val aliPay = PayTask(context as Activity)
                                    val resultObj = aliPay.payV2(data, true)
                                    val msg = Message()
                                    msg.what = 1
                                    msg.obj = resultObj
                                    messageHandler.sendMessage(msg)
                                }
                            }
                            Thread(runnable).start()
                        }
                    } else {
                        showToast(rep?.msg)
                    }
                }

                override fun onError(exception: Throwable?) {
                    showToast(exception?.message)
                }
            })
    }

    /**
     * On status 200 the code_url from the response is opened in a web view under the "paypal" key.
     */
    fun payByPayPal(body: RequestBody) {
        ApiFactory.gitApiService().memberCardCashPay(body).compose(RxSchedulers.ioMain())
            .subscribe(object : BaseObserver<MenberCardByXianJinResponse>() {
                override fun onSuccess(rep: MenberCardByXianJinResponse?) {
                    if (rep?.status == 200) {
                        rep.data?.let { data ->
                            WebviewBaseActivity.startWithUrl(context, "paypal", data.code_url)
                        }
                    } else {
                        showToast(rep?.msg)
                    }
                }

                override fun onError(exception: Throwable?) {
                    showToast(exception?.message)
                }
            })
    }

    /**
     * A null pay key is sent as an empty string. On status 200 it writes the is_open flag, closes
     * the member dialog, reports code 5 and shows a purchase-success toast on the top activity.
     */
    fun purchaseByCoins(cardId: Int, couponId: String?, payType: String?) {
        ApiFactory.gitApiService().buyMember(
            RequestParams(ContentType.FORM_DATA)
                .apply {
                    putParam("card_id", cardId.toString())
                    putParam("num", 1.toString())
                    couponId?.takeIf { it.isNotEmpty() }?.let {
                        putParam("coupon_id", it)
                    }
                    putParam("pay_key", payType.orEmpty())
                }.buildBody()
        ).compose(RxSchedulers.ioMain())
            .subscribe(object : BaseObserver<BaseRespose<*>>() {
                override fun onSuccess(rep: BaseRespose<*>?) {
                    if (rep?.status == 200) {
                        SpUtils.put("is_open", "1")
                        memberDialog?.dismissDialog()
                        resultCallback?.invoke(5)
                        ToastUtils.show(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "购买成功")
                    } else {
                        rep?.msg?.takeIf { it.isNotEmpty() }?.let {
                            ToastUtils.show(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), it)
                        }
                    }
                }

                override fun onError(exception: Throwable?) {
                    showToast(exception?.message)
                }
            })
    }

    /**
     * Shows nothing for a null or empty message. The toast goes to the top activity, not to this
     * handler's context.
     */
    private fun showToast(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            ToastUtils.show(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), msg)
        }
    }
}
