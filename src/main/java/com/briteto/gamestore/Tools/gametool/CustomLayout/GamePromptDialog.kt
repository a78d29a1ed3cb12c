/*
 * Shows an idle warning dialog that counts down from 60 and then calls timeUp. show opens the
 * dialog on a live Activity and starts a tick chain on a main-looper Handler. Each tick rewrites
 * the message with the seconds left and reposts itself one second later until checkTimeUp runs.
 * Any dismissal, from the continue button, back, an outside touch or dismiss(), stops the ticks,
 * re-hides the system bars and calls onDismiss. The dialog is built lazily on first use.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import click.bindClick
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.BarHide
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout
import com.briteto.gamestore.R
import util.DensityUtil
import statusbar.StatusBarUtils

/**
 * 长时间无操作时弹出的退出游戏倒计时对话框
 */
class GamePromptDialog(
    private val context: Context,
    private val timeUp: () -> Unit,
    private val onDismiss: () -> Unit
) {
    private var countdownText: TextView? = null
    private var secondsLeft = 60
    private val countdownHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                countdownText?.let {
                    SpanUtils.with(it)
                        .append("检测到您长时间没有操作，").append(secondsLeft.toString()).setForegroundColor(Color.parseColor("#00AAFA"))
                        .append("秒后将退出游戏").setForegroundColor(Color.parseColor("#9297A5")).create()
                }
                // The text shows the value before this decrement, so ticks display 60 down to 1
                // and timeUp is checked on the 60th tick, about 59 seconds after show.
                secondsLeft--
                if (secondsLeft == 0) {
                    checkTimeUp()
                } else {
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

    // 初始化对话框
    private val dialog: QMUIDialog by lazy {
        object : QMUIDialog.CustomDialogBuilder(context) {
            override fun configRootLayout(rootLayout: QMUIDialogRootLayout) {
                rootLayout.setMinWidth(DensityUtil.dpToPx(295f))
            }

            override fun onAfterCreate(dialog: QMUIDialog, rootLayout: QMUIDialogRootLayout, context: Context) {
                super.onAfterCreate(dialog, rootLayout, context)
                // Until the dialog is built this stays null and ticks leave the text unchanged.
                countdownText = rootLayout.findViewById(R.id.game_prompt_content)
                val continueView = rootLayout.findViewById<View>(R.id.game_prompt_continue)
                // 点击“继续”关闭对话框
                continueView.bindClick { dialog.dismiss() }
            }
        }.setLayout(R.layout.dialog_gaming_time_up)
            .setCancelable(true).setCanceledOnTouchOutside(true).create().apply {
                // 当对话框消失时，清理倒计时并隐藏系统栏
                setOnDismissListener {
                    // Pending ticks are dropped so no countdown outlives the dialog.
                    countdownHandler.removeCallbacksAndMessages(null)
                    val activity = this@GamePromptDialog.context as? Activity
                    if (activity != null && !activity.isFinishing) {
                        StatusBarUtils.with(activity).hideBar(BarHide.FLAG_HIDE_BAR).init()
                    }
                    onDismiss()
                }
            }
    }

    fun dismiss() {
        try {
            val activity = context as? Activity
            if (activity != null && !activity.isFinishing) {
                val isShowing = dialog.isShowing
                if (isShowing) {
                    dialog.dismiss()
                }
            }
        } catch (e: Exception) {

        }
    }

    // 检查是否超时，超时后执行超时操作
    fun checkTimeUp() {
        // Ticks stop first so timeUp runs at most once per countdown; the dialog itself is left
        // open here.
        countdownHandler.removeCallbacksAndMessages(null)
        if (dialog.isShowing) {
            timeUp()  // 执行超时后的动作
        }
    }

    // 取消倒计时
    fun cancelCountdown() {
        // The dialog stays visible with its last number shown; since show ignores a visible
        // dialog, the countdown is not restarted until it is dismissed.
        countdownHandler.removeCallbacksAndMessages(null)
    }

    // 显示对话框
    fun show() {
        val activity = context as? Activity
        // 如果 activity 存在并且没有结束，才显示对话框
        if (activity != null && !activity.isFinishing) {
            if (!dialog.isShowing) {
                // 显示提示对话框，并开始倒计时
                try {
                    dialog.show()
                    secondsLeft = 60  // 设置倒计时为 60 秒
                    // Clearing queued ticks first keeps a single chain running, so secondsLeft
                    // drops by one per second; the first tick is immediate and shows 60.
                    countdownHandler.removeMessages(1)
                    countdownHandler.sendEmptyMessage(1)  // 发送倒计时消息
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
