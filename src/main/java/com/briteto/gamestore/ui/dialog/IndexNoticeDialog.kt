/*
 * Shows an image notice dialog at most once per notice id and reports which id was handled.
 * showNoticeFromResponse skips missing, zero or already-shown ids. It then either builds the image
 * dialog through NoticeDialogBuilder or reports the id at once. The builder's callback wires the
 * close button, the jump on image tap and the Glide load. The id listener fires on dismiss for
 * image notices, straight away for notices without an image, and with -1 when nothing qualifies.
 */
package com.briteto.gamestore.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.IndexNoticeDialogResponse
import com.briteto.gamestore.bean.JumpPageBean
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.common.JumpPageHelper
import com.bumptech.glide.Glide

class IndexNoticeDialog(private val context: Context) {

    /**
     * Holds ids this instance has already shown, so a repeated id is skipped.
     */
    private val shownIds = SparseBooleanArray()
    var currentId = -1
    private var onIdListener: ((Int) -> Unit)? = null
    private var onClickListener: ((String) -> Unit)? = null

    fun setOnIdListener(block: (Int) -> Unit) { onIdListener = block }
    fun setOnClickListener(clickBlock: (String) -> Unit) { onClickListener = clickBlock }

    private fun onDialogDismiss(di: DialogInterface) {
        onIdListener?.invoke(currentId)
    }

    private fun showDialog(layoutRes:Int,function:(dialog: QMUIDialog, rootLayout: QMUIDialogRootLayout) -> Unit) {
        // Back presses and outside taps can't cancel it, so the close button and the image tap are
        // the ways it closes here.
        val dialog = NoticeDialogBuilder(function,context).setLayout(layoutRes).setCancelable(false).setCanceledOnTouchOutside(false).setMaxPercent(0.85f).create()
        dialog.setOnDismissListener(this::onDialogDismiss)
        dialog.show()
    }

    fun showNoticeFromResponse(response: IndexNoticeDialogResponse?) {
        // Reset first so that a response with nothing to show reports -1 and not the previous
        // notice's id.
        currentId = -1
        val data = response?.data?.takeIf { it.id != 0 && !shownIds.get(it.id) }
        data?.let {
            shownIds.put(it.id, true)
            currentId = it.id
        }
        val handled = data?.let {
            if (!it.img.isNullOrEmpty()) {
                showImageNoticeDialog(it)
                true
            } else {
                // Without an image no dialog opens, so the id is reported now and not on dismiss.
                onIdListener?.invoke(it.id)
                true
            }
        } ?: false
        if (!handled) {
            onIdListener?.invoke(currentId)
        }
    }

    @SuppressLint("CheckResult")
    private fun showImageNoticeDialog(dto: IndexNoticeDialogResponse.DataDTO) {
        showDialog(R.layout.dialog_index_notice, {dialog: QMUIDialog, rootLayout: QMUIDialogRootLayout ->
            rootLayout.findViewById<View>(R.id.close)!!.setOnClickListener {
                dialog.dismiss()
            }

            val ivNotice = rootLayout.findViewById<ImageView>(R.id.ivNotice)!!
            ivNotice.setOnClickListener {
                // The dialog must be built with an Activity context, because any other Context
                // makes this cast throw.
                val activity = context as Activity
                val bean = JumpPageBean()
                bean.jump_id = dto.jumpId
                bean.jump_type = dto.jumpType
                bean.jump_page = dto.jumpPage
                bean.url = dto.url
                JumpPageHelper.jumpTo(activity, bean, null)
                // The click listener gets the id as a string before the dismiss triggers the id
                // listener.
                onClickListener?.invoke(dto.id.toString())
                dialog.dismiss()
            }

            //加载图片
            Glide.with(ivNotice).asBitmap().load(dto.img).into(BitmapImageTarget(ivNotice))
        })
    }

    private class BitmapImageTarget(private val imageView: ImageView) : com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
        override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
            // Scales the image to the screen width minus 56dp and keeps its aspect ratio. On a
            // 1080px screen at density 3 that is 1080 - 168 = 912, so a 600x800 bitmap gives rateX
            // 1.52 and a height of 1216.
            val textWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56f)).toFloat()
            val rateX = textWidth / resource.width
            // The height is only applied when the view's params are FrameLayout params.
            val textHeight = (resource.height * rateX).toInt()

            // 修正高度
            (imageView.layoutParams as? FrameLayout.LayoutParams)?.height = textHeight

            imageView.setImageBitmap(resource)
        }
    }

    private class NoticeDialogBuilder(private val contentInit: (QMUIDialog, QMUIDialogRootLayout) -> Unit,
                                     context: Context):QMUIDialog.CustomDialogBuilder(context) {

        override fun configRootLayout(rootLayout: QMUIDialogRootLayout) {
            rootLayout.setMinWidth(ScreenUtils.getScreenWidth())
        }

        override fun onAfterCreate(
            dialog: QMUIDialog,
            rootLayout: QMUIDialogRootLayout,
            context: Context
        ) {
            // Runs the caller's lambda once the dialog exists, so it can find views in the root
            // layout and dismiss the dialog.
            contentInit(dialog,rootLayout)
        }

        override fun onCreateDialogView(context: Context): QMUIDialogView {
            val dialogView=super.onCreateDialogView(context)
            // A transparent background, so only the inflated layout draws.
            dialogView.setBackground(ColorDrawable(Color.TRANSPARENT))
            return dialogView
        }
    }
}
