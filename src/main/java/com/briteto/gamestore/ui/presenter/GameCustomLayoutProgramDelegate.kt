/*
 * Runs the program menu, naming, saving, deleting and edit-panel toggling for a custom layout
 * screen, passing the outcomes on to a GameCustomLayoutProgramView. The edit flag and the program
 * being edited are read from the activity's intent when the object is built. Menu choices and the
 * save flow open a shared naming dialog, and the chosen name is handed to the view. Renames are
 * sent to the server directly, while deletes go through CloudGameModel. The panel toggle measures
 * a side panel once after layout, then slides the edit panel by that height.
 */
package com.briteto.gamestore.ui.presenter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.android.common.base.BaseApplication
import com.android.common.base.BaseRespose
import com.blankj.utilcode.util.ToastUtils
import com.briteto.gamestore.R
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType
import com.briteto.gamestore.bean.AddGamePadLayoutResponse
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.Tools.gametool.dialog.GameKeyboardMenuPopup
import com.briteto.gamestore.Tools.gametool.dialog.ProgramSaveDialog
import com.briteto.gamestore.ui.activity.CustomGamePadLayoutActivity
import com.briteto.gamestore.ui.activity.CustomKeyMouseLayoutActivity
import com.briteto.gamestore.ui.model.CloudGameModel
import app.api.RequestParams
import com.briteto.gamestore.Tools.gametool.dialog.ProgramSaveParams
import click.bindClick
import util.DensityUtil
import callback.ApiCallback
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class GameCustomLayoutProgramDelegate(private val activity: Activity, private val view: GameCustomLayoutProgramView) {
    /**
     * Defaults to false here, but the init block sets it to true when the intent lacks "isEdit".
     */
    private var editMode = false
    private var program: CustomLayoutBean.Program? = null
    /**
     * Slide distance in pixels; this 45dp value is used only until the panel's first layout
     * replaces it.
     */
    private var panelHeight = DensityUtil.dpToPx(45f)
    /**
     * Flipped only when a slide animation ends, so a tap during an animation aims for the same
     * target again.
     */
    private var panelVisible = true

    /**
     * Built on first show, so its name field gets whatever program name is held at that moment.
     */
    private val programSaveDialog by lazy {
        ProgramSaveDialog(
            activity, ProgramSaveParams(
                "给按方案一个好听的名字吧",
                10,
                "说下使用场景、武器、角色",
                program?.programName
            )
        )
    }

    /**
     * Lazy, so it sees the editMode and program values that the init block set, not the field
     * defaults.
     */
    private val menuPopup by lazy {
        GameKeyboardMenuPopup(activity, !view.isGamePad(), editMode, program) {
            when (it) {
                1 -> showRenameDialog()
                2 -> {
                    // Opens the same kind of layout screen as the current one, key-mouse or
                    // gamepad, as a new layout rather than an edit.
                    val clazz = if (!view.isGamePad()) CustomKeyMouseLayoutActivity::class.java else CustomGamePadLayoutActivity::class.java
                    val intent = Intent(activity, clazz)
                    intent.putExtra("isEdit", false)
                    intent.putExtra("changeProgram", true)
                    activity.startActivityForResult(intent, 833)
                    // This activity finishes right after the launch, so the view is reset before
                    // the screen goes away.
                    activity.finish()
                    view.onLayoutReset()
                }
                3 -> view.onSaveRequested()
                4 -> deleteProgram()
            }
        }
    }

    init {
        activity.intent?.let {
            editMode = it.getBooleanExtra("isEdit", true)
            program = it.getSerializableExtra("editProgram") as? CustomLayoutBean.Program
        }
    }

    /**
     * Does nothing without a program; the id is sent both as a form field and as a separate
     * argument, and any failure is ignored.
     */
    private fun deleteProgram() {
        program?.let {
            val id = it.id.toString()
            val requestParams = RequestParams(ContentType.FORM_DATA)
            requestParams.putParam("id", id)
            CloudGameModel().deleteProgram(requestParams.buildBody(), id).subscribe(
                object : ApiCallback<BaseRespose<*>>(activity, false) {
                    override fun onSuccess(respose: BaseRespose<*>?) {
                        // The view is told about the delete only when the response reports
                        // success.
                        if (respose?.success() == true) {
                            view.onDeleteRequested()
                        }
                    }

                    override fun onFailure(msg: String?) {
                    }
                }
            )
        }
    }

    private fun showRenameDialog() {
        programSaveDialog.show {
            if (isValidName(it)) {
                // The new name is stored in memory even for system programs, so later saves use
                // it.
                program?.programName = it
                program?.let { p ->
                    // System programs are renamed locally only
                    if (!p.isSystem) {
                        saveProgram(p)
                    }
                }
            }
            // The callback returns true whether or not the name was accepted.
            true
        }
    }

    private fun saveProgram(program: CustomLayoutBean.Program?) {
        val requestParams = RequestParams(ContentType.FORM_DATA)
        // Null ids and names are sent as empty strings rather than left out.
        requestParams.putParam("id", program?.id?.toString() ?: "")
        requestParams.putParam("name", program?.programName ?: "")
        // The request runs on the IO scheduler and the callback runs on the main thread, using the
        // application context.
        ApiFactory.gitApiService().modifyProgramName(requestParams.buildBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            UpdateLayoutCallback(BaseApplication.getAppContext())
        )
    }

    private fun loadProgram(name: String?) {
        view.onProgramSaveRequested(program, name)
    }

    class UpdateLayoutCallback(context: Context?) : ApiCallback<AddGamePadLayoutResponse>(context, false) {
        override fun onFailure(msg: String?) {
            ToastUtils.showShort(msg ?: "修改失败")
        }

        override fun onSuccess(respose: AddGamePadLayoutResponse?) {
            // A toast appears only for status 200; other replies that reach onSuccess are silent.
            if (respose != null && respose.status == 200) {
                ToastUtils.showShort(respose.msg ?: "修改成功")
            }
        }
    }

    fun save() {
        // An edited program that already has a name is saved without asking
        if (editMode && !TextUtils.isEmpty(program?.programName)) {
            loadProgram(program?.programName)
            return
        }
        // For example, a new program, or one with an empty name, opens the dialog, and the typed
        // name goes to the view.
        programSaveDialog.show {
            if (isValidName(it)) loadProgram(it)
            true
        }
    }

    fun setupEditPanelToggle() {
        val panel = activity.findViewById<View>(R.id.edit_panels)
        val arrow = activity.findViewById<View>(R.id.iv_edit_panel_change) as ImageView
        val panelRight = activity.findViewById<View>(R.id.edit_panels_2)
        // The slide distance is the measured height of this panel
        panelRight.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed after the first layout, so later changes in the panel's size are not
                // picked up.
                panelRight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                panelHeight = panelRight.height
            }
        })
        arrow.bindClick {
            panel.animatePanelToggle {
                // The icon is picked after panelVisible has been flipped, so it shows the new
                // state.
                arrow.setImageResource(if (panelVisible) R.drawable.ic_edit_panel1 else R.drawable.ic_edit_panel2)
            }
        }
    }

    fun showMenu(anchor: View) {
        menuPopup.showAt(anchor)
    }

    /**
     * Slides the view up by [panelHeight] or back to 0, flips [panelVisible] and then calls [onEnd].
     */
    private fun View.animatePanelToggle(onEnd: () -> Unit) {
        // Only a running view Animation is cancelled; earlier ObjectAnimators are not tracked
        // here.
        animation?.takeIf { it.hasStarted() && !it.hasEnded() }?.cancel()
        // For example, with panelHeight 120 and the panel shown, it slides to -120; when hidden it
        // goes back to 0.
        val endValue = if (panelVisible) -panelHeight.toFloat() else 0f
        val objAnim =
            ObjectAnimator.ofFloat(this, "translationY", endValue).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        panelVisible = !panelVisible
                        onEnd()
                        removeListener(this)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }
        objAnim.start()
    }

    private fun isValidName(it: String) = true
}
