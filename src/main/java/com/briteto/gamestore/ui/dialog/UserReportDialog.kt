/*
 * Builds and shows a dialog for reporting a user. It holds a wrapping group of reason tags, where
 * at most one tag is checked, plus a text box and cancel and submit buttons. The QMUI dialog is
 * created lazily on the first show(), and its onAfterCreate callback fills the tags and binds both
 * buttons. Tag clicks update selectedView, which submitReport later reads to add report_type next
 * to the content, from and user_id fields. The request runs through RxSchedulers.io_main(), and
 * the dialog closes only on a status 200 reply while the host activity is not finishing.
 */
package com.briteto.gamestore.ui.dialog

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import app.api.RequestParams
import utils.ToastUtils
import click.DebouncedClick
import com.android.common.base.BaseRespose
import com.android.common.widget.radius.RadiusTextView
import com.google.android.flexbox.FlexboxLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout
import com.briteto.gamestore.R
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType
import util.DensityUtil
import util.ScreenUtil
import network.BaseObserver
import network.RxSchedulers

/**
 * A null userId is sent as an empty string, and from is sent as its decimal string.
 */
class UserReportDialog(private val context:Context,private var userId: String? = null,private val from:Int = 1){


    /**
     * Every call reuses the same lazily built dialog; the first call is what creates it, and the
     * check avoids re-showing one that is already visible.
     */
    fun show(){
        if (!dialog.isShowing){
            dialog.show()
        }
    }

    /**
     * The tag the user last picked; it stays null until a tag is tapped, in which case the report
     * is sent without report_type.
     */
    private var selectedView : CheckedTextView? = null
    /**
     * Builds one tappable reason tag whose label also serves as its view tag; clicks go through
     * DebouncedClick, so rapid repeat taps are filtered.
     */
    private fun createTag(text:String): CheckedTextView {
        return CheckedTextView(context).apply {
            @Suppress("DEPRECATION")
            setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
            setTextColor(resources.getColor(R.color.Black_100))
            setBackgroundResource(R.drawable.selector_user_report_tag)
            gravity = Gravity.CENTER
            val hPad = DensityUtil.dpToPx(15f)
            val vPad = DensityUtil.dpToPx(10f)
            setPadding(hPad,vPad,hPad,vPad)
            this.text = text
            this.tag = text

            DebouncedClick.bindClick(this){ iv ->
                if (selectedView === iv){
                    return@bindClick
                }

                // The previous tag is unchecked and greyed before the new one is checked, which
                // keeps at most one tag checked.
                selectedView?.let {
                    it.isChecked = false
                    it.setTextColor(resources.getColor(R.color.Black_20))
                }
                // The early return rules out the current selection, so this view is unchecked here
                // and the toggle always turns it on, giving white text.
                this.isChecked = !this.isChecked
                iv as CheckedTextView
                iv.setTextColor(iv.resources.getColor(if (iv.isChecked) android.R.color.white else R.color.Black_20 ))
                selectedView = iv
            }
        }
    }

    private fun addTags(layout: FlexboxLayout, arr:List<String>?) {
        // Clearing first makes a second call replace the tags instead of appending; a null list
        // leaves the layout empty.
        layout.removeAllViews()
        arr?.forEach {
            layout.addView(createTag(it),FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Each tag gets a 13dp gap above it and to its right, so rows wrap with even
                // spacing.
                setMargins(0,DensityUtil.dpToPx(13f),DensityUtil.dpToPx(13f),0)
            })
        }

    }

    private fun submitReport(content:String,dialog: QMUIDialog){
        // Only a zero-length text is rejected with a toast and no request; text made only of
        // spaces still passes.
        if (content.isEmpty()){
            ToastUtils.show(context,"请先输入举报内容")
            return
        }
        val params = RequestParams(ContentType.FORM_DATA)

        // The reason is optional: it is added only when a tag has been selected and its label is
        // non-empty.
        selectedView?.text?.let {
            if (it.isNotEmpty()){
                params.putParam("report_type", it.toString())
            }
        }
        params.putParam("content", content)
        params.putParam("from", from.toString())

        params.putParam("user_id", userId?:"")
        ApiFactory.gitApiService()
          .reportUser(params.buildBody())
          .compose(RxSchedulers.io_main())
          .subscribe(object :BaseObserver<BaseRespose<*>>(){
              override fun onResponse(respose: BaseRespose<*>?) {
                  // A null or non-200 response is silently ignored and the dialog stays open, so
                  // the user can edit the report and resubmit.
                  respose?.run {
                      if (respose.status == 200){
                          ToastUtils.showText(respose.msg?:"举报成功")
                          (context as Activity).run {
                              if(!isFinishing){
                                  dialog.dismiss()
                              }
                          }
                      }
                  }
              }
          })

    }

    /**
     * Back and outside touches are disabled, so only the cancel button or a successful submit can
     * close the dialog.
     */
    private val dialog by lazy {
        object :QMUIDialog.CustomDialogBuilder(context){
            override fun onAfterCreate(
              dlg: QMUIDialog,
              dlgView: QMUIDialogRootLayout,
              context: Context
            ) {
                val flexboxLayout = dlgView.findViewById<FlexboxLayout>(R.id.user_report_flexLayout)
                // The fixed set of six reason labels shown as tags.
                this@UserReportDialog.addTags(flexboxLayout, arrayListOf("广告营销","色情低俗","违法犯罪","骚扰辱骂","欺骗诈骗","其他"))

                val cancel = dlgView.findViewById<RadiusTextView>(R.id.user_report_cancel)
                DebouncedClick.bindClick(cancel){
                    dlg.dismiss()
                }

                val commit = dlgView.findViewById<RadiusTextView>(R.id.user_report_submit)
                DebouncedClick.bindClick(commit){
                    // The text is read at click time, so it reflects whatever is typed when submit
                    // is pressed.
                    submitReport(
                      dlgView.findViewById<EditText>(R.id.user_report_content_edit).text.toString(),
                      dlg
                    )
                }
            }

            override fun configRootLayout(group: QMUIDialogRootLayout) {
                // The minimum width is the screen width less 30dp. For example, on a 1080-pixel
                // screen where 30dp is 90px, it is 990px.
                val width = ScreenUtil.getScreenWidth() - DensityUtil.dpToPx(30f)
                group.setMinWidth(width)
            }
        }.setLayout(R.layout.layout_user_report_dialog)
          .setCancelable(false)
          .setCanceledOnTouchOutside(false)
          .create()
    }
}
