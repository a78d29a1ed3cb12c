/*
 * Screen where the user enters a redeem code and submits it; a successful reply opens a dialog
 * listing the awarded items. onViewsReady sets the title and binds the input field and the submit
 * button. requestExchange posts the code as form data, then sends the reply either to a toast or
 * to showRewardDialog. That method hides the keyboard and hands off to the companion's
 * showCashPrizeRewardDialog, which needs only a Context, so other screens can call it too. The
 * dialog shows a title, an optional description and a list of award rows, each with an image.
 */
package com.briteto.gamestore.ui.fragment.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestParams
import app.statusbar.StatusBarOptions
import utils.ToastUtils
import click.DebouncedClick
import com.android.common.uikit.base.TitleBarFragment
import com.android.common.widget.radius.RadiusTextView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout
import com.briteto.gamestore.R
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType
import com.briteto.gamestore.bean.CashPrizeAward
import com.briteto.gamestore.bean.CashPrizeEntity
import com.briteto.gamestore.bean.CashPrizeResponse
import util.DensityUtil
import util.ScreenUtil
import com.bumptech.glide.Glide
import callback.ApiCallback
import network.RxSchedulers

/**
 * 兑换码
 */
class CashPrizeFragment: TitleBarFragment(){



    /**
     * The keyboard is hidden first so it does not stay over the reward dialog; if the fragment's
     * view is already gone, that step is skipped.
     */
    private fun showRewardDialog(result:CashPrizeEntity)
    {
        view?.findViewById<EditText>(R.id.cash_prize_edit)?.let { KeyboardUtils.hideSoftInput(it) }
        showCashPrizeRewardDialog(requireContext(),result)
    }

    /**
     * An empty field shows a prompt toast instead of a request; otherwise the code is posted and
     * the reply is handled in the callback below.
     */
    private fun requestExchange() {

        // takeIf turns an empty string into null so that the elvis branch at the end handles it;
        // spaces are not stripped, so " " is sent as a code.
        val code = requireView().findViewById<EditText>(R.id.cash_prize_edit)!!.text.toString().takeIf { it.isNotEmpty() }
        code?.let {
            val params = RequestParams(ContentType.FORM_DATA)
            params.putParam("code", it)
            ApiFactory.gitApiService().exchangeCashPrize(params.buildBody())
              .compose(RxSchedulers.io_main())
              .subscribe(object :ApiCallback<CashPrizeResponse>(requireContext(), false){
                  // Failures show a toast only when a non-empty message is supplied.
                  override fun onFailure(t: String?) {
                      t?.run {
                          if (isNotEmpty()){
                              ToastUtils.showText(this)
                          }
                      }

                  }

                  // A null reply, or a missing or finishing activity, ends handling here. Status
                  // 200 with data opens the dialog, while 200 without data does nothing. Any other
                  // status toasts the server msg if it is non-empty.
                  override fun onSuccess(r: CashPrizeResponse?) {
                      if (r != null){
                          activity?.run {
                              if (!isFinishing){

                                  if (r.status == 200){
                                      //奖品信息
                                      val prize = r.data
                                      prize?.run {
                                          showRewardDialog(this)
                                      }
                                  }else{
                                      r.msg?.run {
                                          if (isNotEmpty()){
                                              ToastUtils.showText(this)
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  }

              })
        }?: ToastUtils.showText("请输入兑换码")
    }
    /**
     * Enables the status bar overlay for this screen through StatusBarOptions.
     */
    override fun getBarConfig(): StatusBarOptions {
        return StatusBarOptions.Builder().setOverlayEnabled(true).build()
    }

    override fun onViewsReady() {
        super.onViewsReady()
        setTitle("兑换码")
        requireView().findViewById<EditText>(R.id.cash_prize_edit).run {
            // Tapping the field asks the keyboard to show for it, and the tap is debounced.
            DebouncedClick.bindClick(this){
                KeyboardUtils.showSoftInput(it)
            }
        }

        requireView().findViewById<RadiusTextView>(R.id.cash_prize_submit).run {
            DebouncedClick.bindClick(this){
                requestExchange()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    /**
     * Supplies the content layout that holds the code field and the submit button looked up in
     * onViewsReady.
     */
    override fun getCustomLayoutId(): Int {
        return R.layout.fragment_cash_prize
    }

    companion object {
        /**
         * Each call builds a new dialog and shows it at once; no reference is kept, so only its
         * own button dismisses it.
         */
        fun showCashPrizeRewardDialog(context: Context,result:CashPrizeEntity) {
            object : QMUIDialog.CustomDialogBuilder(context) {
                override fun onAfterCreate(
                        dlg: QMUIDialog,
                        dlgView: QMUIDialogRootLayout,
                        context: Context
                ) {
                    super.onAfterCreate(dlg, dlgView, context)
                    // If the reply has no title, a fixed success title is used.
                    dlgView.findViewById<TextView>(android.R.id.title)!!.text = result.title ?: "兑换成功"
                    val desc = dlgView.findViewById<TextView>(R.id.cash_prize_reward_desc)!!
                    desc.text = result.desc
                    // An empty or null description is hidden with GONE, so it leaves no blank gap.
                    desc.visibility = if (TextUtils.isEmpty(result.desc)) View.GONE else View.VISIBLE
                    val rcv = dlgView.findViewById<RecyclerView>(R.id.cash_prize_reward_rcv)!!
                    rcv.layoutManager = LinearLayoutManager(context)
                    // One row per entry in result.list; convert fills each row's text from
                    // goodsDesc and loads imgUrl into its icon.
                    rcv.adapter = object :BaseQuickAdapter<CashPrizeAward, BaseViewHolder>(
                            R.layout.layout_cash_prize_reward,
                            result.list
                    ){
                        override fun convert(helper: BaseViewHolder, item: CashPrizeAward) {
                            item.run {
                                helper.setText(android.R.id.title,goodsDesc)
                                Glide.with(context)
                                        .load(imgUrl)
                                        .into(helper.getView<ImageView>(android.R.id.icon))
                            }
                        }
                    }

                    // The confirm button only dismisses the dialog; it triggers no further
                    // request.
                    dlgView.findViewById<RadiusTextView>(R.id.cash_prize_reward_btn).run {
                        DebouncedClick.bindClick(this){
                            dlg.dismiss()
                        }
                    }
                }

                override fun configRootLayout(group: QMUIDialogRootLayout) {
                    // The minimum width is the screen width less 100dp. For example, on a
                    // 1080-pixel screen where 100dp is 300px, it is 780px.
                    group.setMinWidth(ScreenUtil.getScreenWidth() - DensityUtil.dpToPx(100f))
                    group.setMaxPercent(0.9f)
                }
            }.setLayout(R.layout.dialog_cash_prize_reward)
                    .create().also { it.show() }
        }
    }


}
