/*
 * Shows the member benefits held in the MemberWelfareListEntity passed in the arguments: a
 * vertical list of benefits with buttons, an optional title, and a two-column grid of benefit
 * descriptions. Every button click first checks the companion flag needRefresh. While it is false,
 * the click opens the buy-card dialog, and finishing that dialog sets the flag and posts it on
 * EventBus. Once the flag is true, clicks act on item.button, and code 2 calls requestCashPrize,
 * whose callback disables the button. The flag lives in the companion object, so every instance of
 * this fragment shares it for the life of the process.
 */
package com.briteto.gamestore.ui.fragment.member

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import utils.ToastUtils

import com.android.common.uikit.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteto.gamestore.R
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType
import com.briteto.gamestore.bean.CashPrizeEntity
import com.briteto.gamestore.bean.CashPrizeResponse
import com.briteto.gamestore.ui.activity.WebviewBaseActivity
import com.briteto.gamestore.ui.fragment.activity.CashPrizeFragment
import com.briteto.gamestore.utils.CommonHelper

import app.api.RequestParams

import click.bindClick

import event.EventMessage

import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus

import network.BaseObserver
import network.RxSchedulers

class MemberWelfareFragment : BaseFragment() {
    /**
     * Read once, from the "extra_params" key that newInstance sets. It is null if the fragment was
     * built without that key, and then the title stays hidden.
     */
    private val params by lazy {
        arguments?.getParcelable<MemberWelfareListEntity>("extra_params")
    }

    /**
     * Built lazily, so requireContext runs only at the first button click, while the fragment is
     * attached. The callback sets the shared flag and then broadcasts the new value.
     */
    private val buyCardHandler by lazy {
        MemberBuyCardHandler(requireContext()) {
            needRefresh = true
            EventBus.getDefault().post(EventMessage(needRefresh))
        }
    }

    /**
     * 立即领取
     */
    private fun requestCashPrize(benefitId: String?, callback: (CashPrizeEntity?, String?) -> Unit) {
        // Sends the claim as form data. A null benefitId goes out as an empty string.
        val params = RequestParams(ContentType.FORM_DATA)
        params.putParam("benefit_id",benefitId ?: "")
        ApiFactory.gitApiService()
            .getCashPrize(params.buildBody())
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : BaseObserver<CashPrizeResponse?>() {
                override fun onSuccess(response: CashPrizeResponse?) {
                    // Drops the result if the response is null or the host activity is finishing.
                    // A detached fragment, where activity is null, gives null == false, which is
                    // false, so that result is dropped too.
                    response?.takeIf { activity?.isFinishing == false }
                        ?.let {
                            // Only status 200 calls the callback, with the data and msg. The
                            // caller shows msg as the new button text. Any other status only shows
                            // a toast for a non-empty msg, so the button stays enabled.
                            if (it.status == 200) {
                                callback(response.data, it.msg)
                            } else {
                                it.msg
                                    ?.takeIf { msg -> msg.isNotEmpty() }
                                    ?.let { msg -> ToastUtils.show(msg) }
                            }
                        }
                }
                // A failed request only shows a toast for a non-empty message. The callback never
                // runs, so the button state does not change.
                override fun onError(e: Throwable?) {
                    e?.message?.takeIf { it.isNotEmpty() }
                        ?.let { ToastUtils.show(it) }
                }
            })
    }
    companion object {
        /**
         * Starts false, so in each process the first benefit click opens the buy-card dialog.
         * Nothing shown here sets it back to false.
         */
        var needRefresh = false
        fun newInstance(data: MemberWelfareListEntity) = MemberWelfareFragment().apply {
            arguments = Bundle().apply {
                putParcelable("extra_params", data)
            }
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_layout_member_welfare

    override fun onViewsReady() {
        super.onViewsReady()
        requireView().findViewById<RecyclerView>(R.id.member_welfare_benefit_rcv).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter's items come from params.benefitList.
            adapter = object : BaseQuickAdapter<MemberBenefitEntity, BaseViewHolder>(R.layout.item_layout_member_benefit, params?.benefitList){
                override fun convert(
                    helper: BaseViewHolder,
                    item: MemberBenefitEntity
                ) {
                    // A null icon is loaded as an empty string.
                    helper.getView<ImageView>(android.R.id.icon).let {
                        Glide.with(it)
                            .asBitmap()
                            .load(item.icon ?: "")
                            .into(it)
                    }

                    helper.setText(android.R.id.text1, item.name)
                        .setText(android.R.id.text2, item.describe)

                    // The cast throws if the view with id button1 in the item layout is not a
                    // TextView.
                    val button = helper.getView<View>(android.R.id.button1) as TextView
                    button.text = item.buttonText ?: "立即领取"
                    // Any isGray other than 0 disables the button, so its click handler never
                    // runs.
                    button.isEnabled = item.isGray == 0
                    button.bindClick {
                        if (needRefresh) {
                            // Only codes 2, 4 and 7 have actions. Any other code does nothing when
                            // clicked.
                            when (item.button) {
                                //领取点卷
                                2 -> requestCashPrize(item.benefitId) { entity, buttonText ->
                                    //设置成不可点击状态，防止重复领取
                                    if (activity?.isFinishing == false) {
                                        // For example, a msg of null gives the default text, while
                                        // a non-empty msg replaces it. Disabling the button comes
                                        // first, so it cannot be clicked again before the reward
                                        // dialog shows.
                                        button.isEnabled = false
                                        button.text = buttonText ?: "已领取"
                                        entity?.let {
                                            CashPrizeFragment.showCashPrizeRewardDialog(requireContext(), it)
                                        }
                                    }
                                }
                                //联系客服
                                4 -> CommonHelper.instance
                                    .openQqChat(requireContext(), item.qqKey)
                                //外部链接
                                7 -> WebviewBaseActivity.startWithUrl(requireContext(), "load_url", item.url)
                            }
                        } else {
                            // This is the path taken whenever the shared flag is still false,
                            // whatever the item's code.
                            buyCardHandler.showCardDialog()
                        }
                    }
                }
            }
        }

        // The title is shown only when it is non-empty. A null params, a null title or an empty
        // title all take the GONE branch.
        params?.title?.takeIf { it.isNotEmpty() }?.let {
            requireView().findViewById<TextView>(R.id.member_welfare_benefit_desc_title).text = it
            requireView().findViewById<TextView>(R.id.member_welfare_benefit_desc_title).visibility = View.VISIBLE
        } ?: run {
            requireView().findViewById<TextView>(R.id.member_welfare_benefit_desc_title).visibility = View.GONE
        }

        requireView().findViewById<RecyclerView>(R.id.member_welfare_benefit_desc_rcv).apply {
            // Two columns of description items, which have no click handling.
            layoutManager = GridLayoutManager(context, 2)
            adapter = object : BaseQuickAdapter<MemberBenefitEntity, BaseViewHolder>(R.layout.item_layout_member_benefit_desc, params?.benefitDescList){
                override fun convert(
                    helper: BaseViewHolder,
                    item: MemberBenefitEntity
                ) {
                    helper.getView<ImageView>(android.R.id.icon).let {
                        // Unlike the benefit list, this load has no asBitmap, so Glide decodes the
                        // icon as a Drawable, which lets animated images play.
                        Glide.with(it)
                            .load(item.icon ?: "")
                            .into(it)
                    }

                    helper.setText(android.R.id.text1, item.name)
                        .setText(android.R.id.text2, item.describe)
                }
            }
        }
    }
}
