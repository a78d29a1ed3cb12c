/*
 * Shows a modal dialog for buying a member card, with a three-column grid of commodities and a
 * vertical list of payment types, each selection held as an index. The dialog is built lazily, and
 * DialogBuilder's onAfterCreate calls setupViews. setupViews binds the buttons, fills both
 * adapters and calls updatePayButton. Clicking a commodity runs updatePayButton and
 * refreshEnoughMoney. Clicking a pay type runs only updatePayButton. updatePayButton recomputes
 * the coupon line and the button text, and refreshEnoughMoney re-flags which pay types the diamond
 * balance can cover. The caller pushes the balance in through updateDiamondBalance and gets the
 * final choice through PayListener.
 */
package com.briteto.gamestore.ui.fragment.member

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.CouponListRep
import com.briteto.gamestore.bean.MenberCardListResponse
import com.briteto.gamestore.bean.PayTypeV3InnerBean
import app.common.AppHelper.formatFloat
import app.dialog.CouponChooseDialog
import click.bindClick
import com.bumptech.glide.Glide

/**
 * Null commodities or payTypes leave the adapters without data, and the pay button then does
 * nothing.
 */
class GameMemberOpenDialog(
    private val context: Context,
    private val commodities: List<MenberCardListResponse.DataBean.CardListBean>?,
    private val payTypes: List<PayTypeV3InnerBean>?,
    private val listener: PayListener?
) {

    /**
     * onPayClick gets the selected commodity and pay type plus the coupon id, which is null when
     * no default coupon is set.
     */
    interface PayListener {
        fun onPayClick(
            commodity: MenberCardListResponse.DataBean.CardListBean,
            payType: PayTypeV3InnerBean,
            couponId: String?
        )

        fun onRechargeClick()
    }

    /**
     * The dialog is created on first access, so setupViews runs then. It cannot be cancelled by
     * back press or an outside touch, only by the cancel button, recharge or dismissDialog.
     */
    private val dialog by lazy {
        DialogBuilder(this, context).setLayout(R.layout.game_member_open).setCancelable(false).setCanceledOnTouchOutside(false).create()
    }
    /**
     * Both indices start at 0, so the first commodity and the first pay type are preselected.
     */
    private var selectedPayType = 0
    private var selectedCommodity = 0
    /**
     * Compared against prices for pay type 5. It changes only through updateDiamondBalance.
     */
    private var diamondBalance = 0
    private var payButton: TextView? = null
    private var couponView: View? = null
    /**
     * Stored as a string and parsed with toInt when matched against coupon_id. Null is matched as
     * "0".
     */
    private var selectedCouponId: String? = null

    private val commodityAdapter =
        object : BaseQuickAdapter<MenberCardListResponse.DataBean.CardListBean, BaseViewHolder>(
            R.layout.game_member_open_select
        ) {

            // Holder of the row currently shown as checked, kept so a click can uncheck it without
            // rebinding the whole grid.
            private var selected: BaseViewHolder? = null

            override fun convert(
                helper: BaseViewHolder,
                item: MenberCardListResponse.DataBean.CardListBean
            ) {
                // The position is captured by the click lambda below and compared with
                // selectedCommodity.
                val position = helper.bindingAdapterPosition
                val isSelected = selectedCommodity == position
                val mcv = helper.getView<CheckedTextView>(R.id.item_game_member_open_select_mcv)
                mcv.isChecked = isSelected
                val unit = item.unit ?: "￥"
                val unitText = item.unit_text ?: "元"

                val unitRate = item.unit_rate
                // A unit_rate of 0 falls back to 10. For example, a price of 990 with rate 0 is
                // shown as formatFloat(99f). The saving, price and original price are all divided
                // by the same rate.
                val rate = if (unitRate == 0f) 10f else unitRate
                helper.setText(
                    android.R.id.title,
                    "立省" + unit + formatFloat(item.cheaper.toFloat() / rate) + unitText
                )
                    .setText(R.id.item_game_member_open_select_activity, item.name)
                    .setText(
                        R.id.item_game_member_open_select_price,
                        formatFloat(item.price.toFloat() / rate)
                    )

                helper.getView<TextView>(R.id.item_game_member_open_select_original_price).apply {
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    text =
                        "${unit}${formatFloat(item.original_price.toFloat() / rate)}"
                }
                // Only the first bound holder that matches the selection is remembered.
                if (selected == null && isSelected) {
                    selected = helper
                }
                // Clicking the already selected row does nothing. Otherwise the previous row is
                // unchecked, and the button and affordability are recomputed because the price
                // changed.
                helper.itemView.bindClick {
                    if (selectedCommodity != position) {
                        val lastPositionHelper = selected
                        lastPositionHelper?.getView<CheckedTextView>(R.id.item_game_member_open_select_mcv)?.let { it.isChecked = false }
                        selected = helper
                        selectedCommodity = position
                        mcv.isChecked = true
                        updatePayButton()
                        refreshEnoughMoney()
                    }
                }
            }
        }

    private val payTypeAdapter =
        object : BaseQuickAdapter<PayTypeV3InnerBean, BaseViewHolder>(R.layout.game_member_open_pay) {

            private var selected: BaseViewHolder? = null

            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: PayTypeV3InnerBean) {
                val position = helper.bindingAdapterPosition
                val isSelected = selectedPayType == position
                val icon = helper.getView<ImageView>(android.R.id.icon)
                // A missing icon URL is loaded as an empty string.
                Glide.with(icon).load(item.icon?.before ?: "").into(icon)
                helper.setText(android.R.id.title, item.name)
                val content = helper.getView<TextView>(android.R.id.text1)
                val bt = helper.getView<TextView>(R.id.item_recharge_bt)
                // Only pay type 5 shows the balance text and the recharge button. Every other type
                // hides both.
                if (item.pay_type == 5) {
                    // The flag comes from refreshEnoughMoney. This convert runs again because that
                    // method calls notifyDataSetChanged.
                    if (item.getEnoughMoney()) {
                        content.text = "剩余${diamondBalance}鲸钻"
                        bt.visibility = View.GONE
                    } else {
                        content.text = "余额不足"
                        bt.visibility = View.VISIBLE
                    }
                    // The dialog is dismissed before the listener is told to open a recharge.
                    bt.bindClick {
                        dialog.dismiss()
                        listener?.onRechargeClick()
                    }
                } else {
                    content.visibility = View.GONE
                    bt.visibility = View.GONE
                }

                val checkedTextView = helper.getView<CheckedTextView>(android.R.id.checkbox)
                checkedTextView.isChecked = isSelected
                if (selected == null && isSelected) {
                    selected = helper
                }
                helper.itemView.bindClick {

                    // Affordability does not depend on which pay type is selected, so only the
                    // button text is refreshed.
                    if (selectedPayType != position) {
                        val lastPositionHelper = selected
                        lastPositionHelper?.getView<CheckedTextView>(android.R.id.checkbox)?.let { it.isChecked = false }
                        selected = helper
                        selectedPayType = position
                        checkedTextView.isChecked = true
                        updatePayButton()
                    }
                }
            }
        }

    /**
     * The first call creates the dialog through the lazy property, which in turn runs setupViews.
     */
    fun showDialog() {
        dialog.takeIf {
            !it.isShowing
        }?.show()
    }

    /**
     * Runs once, from DialogBuilder.onAfterCreate. Until it runs, payButton and couponView are
     * null and the methods that use them skip their view work.
     */
    internal fun setupViews(dialog: QMUIDialog, view: QMUIDialogRootLayout) {
        view.findViewById<TextView>(R.id.game_member_open_cancel).bindClick {
            dialog.dismiss()
        }
        payButton = view.findViewById(R.id.game_member_open_pay)
        couponView = view.findViewById(R.id.include_coupon)
        // Opens the coupon chooser for the current commodity's coupons, with the current pay type
        // passed as a string.
        view.findViewById<LinearLayout>(R.id.ll_desc).bindClick {
            commodities?.get(selectedCommodity)?.let { bean ->
                showCouponChooser(
                    bean.coupon_list,
                    payTypes?.get(selectedPayType)?.pay_type.toString()
                )
            }
        }
        // Forwards the choice only when both indices resolve to an item.
        view.findViewById<TextView>(R.id.game_member_open_pay).bindClick {
            val commodity = commodities?.get(selectedCommodity)
            val payType = payTypes?.get(selectedPayType)
            if (commodity != null && payType != null) {
                listener?.onPayClick(commodity, payType, selectedCouponId)
            }
        }
        view.findViewById<RecyclerView>(R.id.game_member_open_commodity_rcv).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = commodityAdapter
        }
        view.findViewById<RecyclerView>(R.id.game_member_open_pay_rcv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = payTypeAdapter
        }

        commodityAdapter.setNewData(commodities)
        payTypeAdapter.setNewData(payTypes)
        // Every commodity's default coupon overwrites the last, so the last one found wins.
        // updatePayButton below then recomputes the id from the selected commodity through
        // showCouponInfo.
        commodities?.forEach {
            val defaultCoupon = it.coupon_list?.firstOrNull { coupon -> coupon.is_default == 1 }
            if (defaultCoupon != null) {
                selectedCouponId = defaultCoupon.coupon_id.toString()

            }

        }
        updatePayButton()
    }

    private fun showCouponChooser(
        coupons: List<CouponListRep>?,
        paytype: String?
    ) {
        // The dialog object is not kept here. The chosen list comes back through the callback into
        // onCouponChosen.
        CouponChooseDialog(
            context,
            coupons,
            { list ->
                onCouponChosen(list)
            }, paytype, false
        )
    }

    /**
     * showCouponInfo sets selectedCouponId from the chosen list before refreshEnoughMoney and
     * updatePayButton read it.
     */
    private fun onCouponChosen(list: List<CouponListRep>?) {
        val type = payTypes?.get(selectedPayType)?.pay_type ?: 0
        showCouponInfo(list, type)
        refreshEnoughMoney()
        updatePayButton()
    }

    fun dismissDialog() {
        dialog.takeIf {
            it.isShowing
        }?.dismiss()
    }

     /**
      * An unchanged balance skips the list refresh.
      */
     @SuppressLint("NotifyDataSetChanged")
    fun updateDiamondBalance(newBalance: Int) {
        if (diamondBalance != newBalance) {
            diamondBalance = newBalance
            refreshEnoughMoney()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshEnoughMoney() {
        val selectCommodity = commodities?.get(selectedCommodity)
        if (selectCommodity != null) {
            val selectCoupon =
                selectCommodity.coupon_list?.find { the -> the.coupon_id == (selectedCouponId ?: "0").toInt() }
            payTypes?.forEach { payType ->
                if (payType.pay_type == 5) {
                    val afterDiamond = selectCoupon?.after_diamond
                    val afterDiamondValue =
                        if (selectCoupon != null && afterDiamond != null) afterDiamond.toFloat() else -1f
                    payType.setEnoughMoney(
                        selectCommodity.price.toFloat() <= diamondBalance || (diamondBalance >= afterDiamondValue && afterDiamondValue != -1f)
                    )
                } else {
                    payType.setEnoughMoney(false)
                }
            }
        }
        // The pay list is re-rendered even when no commodity resolves.
        payTypeAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun showCouponInfo(
        list: List<CouponListRep>?,
        payType: Int
    ) {
        // Does nothing before setupViews. A null or empty list hides the coupon row.
        couponView?.let { view ->
            if (list.isNullOrEmpty()) {
                view.visibility = View.GONE

            } else {
                view.findViewById<TextView>(R.id.tv_time).visibility = View.INVISIBLE

                // The id is cleared first, then each is_default entry overwrites it, so the last
                // default wins. If there is no default, the id stays null.
                selectedCouponId = null
                list.forEach { bean ->
                    if (bean.is_default == 1) {
                        selectedCouponId = bean.coupon_id.toString()

                        // An entry whose name equals the no_coupons_available string shows only
                        // that name. Other entries append diamond text for pay type 5 and money
                        // text otherwise.
                        if (bean.coupon_name == context.getString(R.string.no_coupons_available)) {
                            view.findViewById<TextView>(R.id.tv_desc).text =
                                bean.coupon_name
                        } else {
                            if (payType == 5) {
                                view.findViewById<TextView>(R.id.tv_desc).text =
                                    "${bean.coupon_name},${bean.coupon_diamond_str}"
                            } else {
                                view.findViewById<TextView>(R.id.tv_desc).text =
                                    "${bean.coupon_name},${bean.coupon_money_str}"
                            }

                        }
                    }
                }

                view.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Returns early when no commodity resolves. A missing pay type counts as 0, which gives the
     * money label.
     */
    private fun updatePayButton() {
        val commodity = commodities?.getOrNull(selectedCommodity) ?: return
        val payType = payTypes?.getOrNull(selectedPayType)?.pay_type ?: 0
        val unit = commodity.unit ?: "￥"
        val unitText = commodity.unit_text ?: "元"
        val unitRate = commodity.unit_rate
        val rate = if (unitRate == 0f) 10f else unitRate

        // Runs first so that selectedCouponId matches this commodity's default coupon before the
        // lookup below.
        showCouponInfo(commodity.coupon_list, payType)

        val selectedCoupon =
            commodity.coupon_list?.find { the -> the.coupon_id == (selectedCouponId ?: "0").toInt() }
        // For pay type 5, after_diamond is shown if present, otherwise the raw price without
        // dividing by rate. Other types show after_money, or price divided by rate. For example,
        // price 990 at rate 10 with no coupon shows the unit, formatFloat(99f) and unitText.
        payButton?.text = if (payType == 5) {
            "立即支付" + (if (selectedCoupon?.after_diamond.isNullOrEmpty()) formatFloat(commodity.price) else selectedCoupon?.after_diamond) + "鲸钻"
        } else "立即支付$unit" + (if (selectedCoupon?.after_money.isNullOrEmpty()) formatFloat(
            commodity.price.toFloat() / rate
        ) else selectedCoupon?.after_money) + unitText
    }
}
