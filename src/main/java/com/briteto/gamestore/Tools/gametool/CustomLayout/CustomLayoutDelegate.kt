/*
 * Builds an on-screen control overlay inside flyCustomLayoutContainer from a
 * CustomLayoutBean.Program, and can also build a default Program from the built-in layouts.
 * collectProgram clears the container, then either adds two mouse buttons or inflates
 * custom_keyboard_1 and copies each view's layout into a new Program. loadProgram clears the
 * container and recreates one view per ViewData through the create* factories, each of which ends
 * in applyViewData. Outside edit mode, bindTouchListeners or setGamePadEventListener then attach
 * touch listeners, and many of them share one tController. gamePadView is moved to the bottom of
 * the overlay, and updateGamePadTouchListener picks its listener. These listener steps need the
 * views to be in the container already.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.bean.customLayout.ViewData
import com.briteto.gamestore.Tools.gametool.dialog.MouseType
import com.briteto.gamestore.ui.activity.CloudGameManager
import com.briteto.gamestore.weight.game.BaseRemovableImageView
import com.briteto.gamestore.weight.game.RippleView
import com.briteto.gamestore.weight.game.TBBtnView
import com.briteto.gamestore.weight.game.custom.BaseRemovableRockerView
import com.briteto.gamestore.weight.game.custom.TBBtnLayout
import com.briteto.gamestore.weight.game.custom.VirtualDirectionRockerView
import com.briteto.gamestore.weight.game.custom.VirtualDirectionView
import com.briteto.jyengine.input.tController
import com.briteto.gamestore.Tools.rt.RtConstants
import app.layout.CustomLayoutView
import app.layout.TouchKeyHost
import util.DensityUtil
import app.gamepad.GamepadTouchListener
import app.gamepad.KeyLabelHelper
import app.gamepad.KeyTouchListener
import app.gamepad.RockerListener
import app.gamepad.VirtualInputController
import app.gamesetting.GameSettings
import view.util.ViewUtils
import java.util.Locale

/**
 * 描述：自定义布局创建代理
 */
@SuppressLint("UseCompatLoadingForDrawables")
class CustomLayoutDelegate(
    private val context: Activity,
    private val flyCustomLayoutContainer: ViewGroup,
    private val gamePadView: ViewGroup?,
    private val rippleView: RippleView?,
    private val cursorImage: ImageView?
) {
    /**
     * Built once with the byte 0 and passed to every KeyTouchListener, RockerListener,
     * GamepadTouchListener, combine-key and forwarding listener made here, so all of their events
     * go to this one controller.
     */
    private val controller: tController =
         tController(0.toByte())
    /**
     * Set only by loadProgram from program.isGamePad and read only by updateGamePadTouchListener.
     * The gamePad parameter of collectProgram has the same name, hides this field and leaves it
     * unchanged.
     */
    private var gamePad: Boolean = false

    /**
     * 创建鼠标按钮
     */
    fun createMouseButton(
        program: CustomLayoutBean.Program,
        type: MouseType
    ): TBBtnView {
        // Builds a bordered, editable TBBtnView for a left or right mouse button and also appends
        // a matching ViewData to program, so each call changes the Program passed in.
        val tbBtnView = TBBtnView(context)
        tbBtnView.setPadding(0, 0, 0, 0)
        tbBtnView.setEditMode(true)
        tbBtnView.background = tbBtnView.context.resources.getDrawable(R.drawable.selector_layout_view_border)

        // MouseType 30 maps to iv_mouse_left and 31 to iv_mouse_right. Any other type leaves both
        // name tags unset, so the bean below gets null names.
        val resId = when (type.type) {
            30 -> R.id.iv_mouse_left
            31 -> R.id.iv_mouse_right
            else -> null
        }
        if (resId != null) {
            // tag_btn_name holds the full "package:id/entry" name, which is the same form
            // resolveButtonType compares against. tag_keyboard_name holds only the entry part.
            tbBtnView.setTag(R.id.tag_btn_name, tbBtnView.resources.getResourceName(resId))
            tbBtnView.setTag(R.id.tag_keyboard_name, tbBtnView.resources.getResourceEntryName(resId))
        }

        val viewData = tbBtnView.viewData
        // subType is set before applyKeyLabel runs, so that call sees the mouse type.
        viewData.subType = type.type
        KeyLabelHelper.applyKeyLabel(viewData, tbBtnView, null)

        // A separate bean copies the view's size, edges, zoom and alpha. The Program keeps this
        // copy and not the view's own ViewData.
        val bean = CustomLayoutBean.ViewData()
        bean.setLayoutData(
            tbBtnView.getTag(R.id.tag_btn_name) as? String,
            viewData.width,
            viewData.height,
            viewData.left,
            viewData.top,
            viewData.right,
            viewData.bottom,
            tbBtnView.getTag(R.id.tag_keyboard_name) as? String,
            -1
        )
        bean.zoomMultiple = viewData.zoomMultiple
        bean.alpha = viewData.alpha
        program.viewDataList.add(bean)

        return tbBtnView
    }

    /**
     * 创建可移除的图片视图
     */
    fun createRemovableImageView(
        viewData: CustomLayoutBean.ViewData,
        editAble: Boolean
    ): BaseRemovableImageView {
        val into = BaseRemovableImageView(context)
        into.setTag(R.id.tag_btn_name, viewData.btnName)
        into.setTag(R.id.tag_keyboard_name, viewData.keyboardName)

        // 根据 keyboardName 推断并设置 subType
        when (viewData.keyboardName) {
            "iv_mouse_up" -> {
                viewData.subType = 33
            }
            "iv_mouse_right" -> {
                viewData.subType = 31
            }
            "iv_mouse_down" -> {
                viewData.subType = 35
            }
            "iv_mouse_left" -> {
                viewData.subType = 30
            }
            "iv_mouse_middle" -> {
                viewData.subType = 32
            }
        }

        // The icon is chosen in order of priority: a rocker type (1, 2, 4, 5, 7) first, then a
        // mouse subType, then the keyboardName compared with the iv_mouse_* entry names. If
        // nothing matches, iconRes stays 0 and no image is set.
        val iconRes = when (viewData.type) {
            1 -> R.drawable.icon_rocker_left
            2 -> R.drawable.icon_rocker_right
            4 -> R.drawable.icon_rocker_letter
            5 -> R.drawable.icon_rocker_keyboard_right
            7 -> R.drawable.icon_key_rocker
            else -> when (viewData.subType) {
                30 -> R.drawable.icon_mouse_left
                31 -> R.drawable.icon_mouse_right
                32 -> R.drawable.icon_mouse_middle
                33 -> R.drawable.icon_mouse_up
                35 -> R.drawable.icon_mouse_down
                else -> when (viewData.keyboardName) {
                    into.resources.getResourceEntryName(R.id.iv_mouse_middle) -> R.drawable.icon_mouse_middle
                    into.resources.getResourceEntryName(R.id.iv_mouse_left) -> R.drawable.icon_mouse_left
                    into.resources.getResourceEntryName(R.id.iv_mouse_right) -> R.drawable.icon_mouse_right
                    into.resources.getResourceEntryName(R.id.iv_mouse_up) -> R.drawable.icon_mouse_up
                    into.resources.getResourceEntryName(R.id.iv_mouse_down) -> R.drawable.icon_mouse_down
                    else -> 0
                }
            }
        }

        if (iconRes != 0) {
            into.setImageResource(iconRes)
        }
        // Binds viewData to the view and applies the percentage layout after the icon is set.
        applyViewData(into, viewData, editAble)
        return into
    }

    /**
     * 创建摇杆视图
     */
    fun createRockerView(
        viewData: CustomLayoutBean.ViewData,
        editAble: Boolean,
        fromGamePad: Boolean
    ): BaseRemovableRockerView {
        val rockerView = BaseRemovableRockerView(context)
        // The keyboardCode stored here is what bindTouchListeners later casts to Int to choose the
        // listener for -3 or -2.
        rockerView.setTag(R.id.tag_keyboard_name, viewData.keyboardCode)
        
        // For gamepad programs, type 2 becomes the rv_right rocker with the icon_rocker_f
        // direction drawable. Every other type becomes rv_left, and both use icon_rocker_bg.
        if (fromGamePad) {
            if (viewData.type == 2) {
                rockerView.id = R.id.rv_right
                rockerView.setRockerDirectionDrawable(R.drawable.icon_rocker_f)
            } else {
                rockerView.id = R.id.rv_left
            }
            rockerView.background = rockerView.resources.getDrawable(R.drawable.icon_rocker_bg)
        } else {
            // A keyboard rocker saved with type 0 is upgraded by name: "rv_letter" becomes 4 and
            // "rv_right" becomes 5. Only type 4 gets the fixed border and the fixed direction
            // drawable.
            if (viewData.type == 0) {
                val keyboardName = viewData.keyboardName
                if (keyboardName == "rv_letter") {
                    viewData.type = 4
                } else if (keyboardName == "rv_right") {
                    viewData.type = 5
                }
            }
            rockerView.background = rockerView.context.resources.getDrawable(
                if (viewData.type == 4) {
                    R.drawable.selector_layout_view_rocker_border_fixed
                } else {
                    R.drawable.selector_layout_view_rocker_border
                }
            )
            rockerView.setRockerDirectionDrawable(viewData.type == 4)
        }
        applyViewData(rockerView, viewData, editAble)
        return rockerView
    }

    /**
     * 创建文本按钮布局
     */
    fun createTBBtnLayout(
        ti: CustomLayoutBean.ViewData,
        editable: Boolean = false,
        fromGamePad: Boolean = false
    ): TBBtnLayout {
        // Both tags are set before keyboardName is derived, so tag_keyboard_name holds
        // keyboardCode and not the name.
        val tl = TBBtnLayout(context)
        val btnName = ti.btnName
        tl.setTag(R.id.tag_btn_name, btnName)
        tl.setTag(R.id.tag_keyboard_name, ti.keyboardCode)
        // When keyboardName is empty, it is filled from the text after "btn_keyboard_". The offset
        // 13 is the length of that prefix, so "pkg:id/btn_keyboard_space" yields "space", and a
        // name that ends right at the prefix is ignored.
        if (TextUtils.isEmpty(ti.keyboardName) && !TextUtils.isEmpty(btnName)) {
            try {
                val startIndex = btnName.indexOf("btn_keyboard_")
                    .takeIf { it != -1 }
                if (startIndex != null) {
                    btnName.substring(startIndex + 13)
                        .takeIf { it.isNotEmpty() }
                        ?.let { ti.keyboardName = it }
                }
            } catch (e: Exception) {
                // Ignore
            }
        }

        // When combineKeys is set, it replaces the button name and the combine key code replaces
        // keyboardCode. bindKeyTouchListener then sees RtConstants.combineKeyCode and installs
        // CombineKeysOnTouchListener.
        val combineKeys = ti.combineKeys
        if (!TextUtils.isEmpty(combineKeys)) {
            tl.setTag(R.id.tag_btn_name, combineKeys)
            tl.setTag(R.id.tag_keyboard_name, RtConstants.combineKeyCode)
            ti.keyboardCode = RtConstants.combineKeyCode
        }

        applyViewData(tl, ti, editable)
        // Runs after applyViewData so that tl.viewData already holds ti.
        tl.updateCombineText(ti.btnText, tl.viewData)

        if (fromGamePad) {
            // Only gamepad buttons are rotated. subTypes 10 and 12 (LT and LB in
            // resolveButtonType) tilt -45 degrees, and 11 and 13 (RT and RB) tilt 45 degrees.
            val rotation = when (ti.subType) {
                10, 12 -> -45f
                11, 13 -> 45f
                else -> 0f
            }
            if (rotation != 0f) {
                tl.rotation = rotation
            }
        }

        // The background is set last and depends on subType and on whether btnText is non-empty.
        // It replaces any background set earlier.
        val bg = KeyLabelHelper.getKeyBackground(
            tl.context,
            ti.subType,
            !TextUtils.isEmpty(ti.btnText)
        )
        tl.background = bg
        return tl
    }

    /**
     * 创建虚拟摇杆视图
     */
    fun createVirtualRockerView(
        viewData: CustomLayoutBean.ViewData,
        editable: Boolean
    ): VirtualDirectionRockerView {
        // Only binds data and edit mode. Its listeners come from setGamePadEventListener.
        val rockerView = VirtualDirectionRockerView(context)
        applyViewData(rockerView, viewData, editable)
        return rockerView
    }

    /**
     * 创建虚拟方向视图
     */
    fun createVirtualDirectionView(
        viewData: CustomLayoutBean.ViewData,
        editable: Boolean
    ): VirtualDirectionView {
        // Its eight direction children get listeners in setGamePadEventListener, which uses the
        // VirtualDirectionView ID_* constants.
        val virtualDirectionView = VirtualDirectionView(context)
        applyViewData(virtualDirectionView, viewData, editable)
        return virtualDirectionView
    }

    /**
     * 收集程序配置
     */
    fun collectProgram(gamePad: Boolean, editable: Boolean): CustomLayoutBean.Program {
        // Clears the overlay first, so the returned Program and the container describe the same
        // set of views.
        flyCustomLayoutContainer.removeAllViews()
        val program = CustomLayoutBean.Program()
        program.isGamePad = gamePad
        program.programName = ""
        program.setIsSystem(true)
        program.gameName = RtConstants.gameName

        if (!gamePad) {
            // 非手柄模式：添加鼠标按钮
            if (!editable) {
                // The two default mouse buttons are added to both the container and program, but
                // only outside edit mode.
                addDefaultMouseButtons(program)
            }
            // A View can have only one parent, so gamePadView is detached before it is re-added.
            // Index 0 draws it beneath the buttons, and the buttons above it receive touches
            // first.
            gamePadView?.let { gp ->
                (gp.parent as? ViewGroup)?.removeView(gp)
                gp.isLongClickable = true
                flyCustomLayoutContainer.addView(gp, 0, createCenteredLayoutParams())
            }
            if (!editable) {
                // Also calls updateGamePadTouchListener(), which gives gamePadView the touchpad
                // listener.
                bindTouchListeners()
            }
        } else {
            // 手柄模式
            val keyboard = View.inflate(
                context,
                R.layout.custom_keyboard_1,
                null
            ) as FrameLayout
            // The inflated keyboard becomes child 0 of the container, which is the FrameLayout
            // that setGamePadEventListener reads.
            flyCustomLayoutContainer.addView(
                keyboard,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            // Measures the layout at the container's exact size so that measuredHeight is
            // available for textSizePercent below. If the container has not been laid out yet,
            // both sizes are 0.
            keyboard.measure(
                View.MeasureSpec.makeMeasureSpec(flyCustomLayoutContainer.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(flyCustomLayoutContainer.height, View.MeasureSpec.EXACTLY)
            )

            // Only CustomLayoutView children add an entry to the Program. The ViewData made for
            // any other view is dropped.
            ViewUtils.getRootLayoutView(keyboard, mutableListOf(), null)?.forEach { view ->
                val viewData = CustomLayoutBean.ViewData()
                if (view is CustomLayoutView) {
                    view.setEditMode(editable)
                    val ownData = view.viewData
                    viewData.setLayoutData(
                        context.resources.getResourceName(view.id), ownData.width, ownData.height, ownData.left,
                        ownData.top, ownData.right, ownData.bottom
                    )

                    // 保存子类型信息
                    if (view is TBBtnLayout) {
                        // subType is written to the view's own data, ownData. The copy added to the
                        // program carries the layout fields and, for TBBtnView, textSizePercent
                        // and keyboardName.
                        ownData.subType = mapResIdToSubType(view.id)
                    } else if (view is TBBtnView) {
                        // This is float division of text size in px by the measured height. For
                        // example, 24 / 96 gives 0.25, and a height of 0 gives Infinity (or NaN
                        // when the text size is also 0) instead of an exception.
                        viewData.textSizePercent = (view.textSize / view.measuredHeight)
                        val tag = view.text.toString()
                        // The visible text becomes the key name only when no keyboardName is set
                        // yet.
                        if (ownData.keyboardName.length == 0 && tag.isNotEmpty()) {
                            ownData.keyboardName = tag
                        }
                        viewData.keyboardName = ownData.keyboardName
                        val subType = mapResIdToSubType(view.id)

                        // 处理功能按钮的 keyboardCode
                        when (view.id) {
                            // Back and start get keyboardCode 32 and 16. bindKeyTouchListener uses
                            // the same codes when a button has subType 9 or 8 but no code.
                            R.id.btn_back -> {
                                ownData.keyboardCode = 32
                            }
                            R.id.btn_start -> {
                                ownData.keyboardCode = 16
                            }
                        }
                        // Set before applyKeyLabel so the label is built with the mapped subType.
                        ownData.subType = subType
                        KeyLabelHelper.applyKeyLabel(ownData, view, ownData.btnText)
                    }
                    program.viewDataList.add(viewData)
                }
            }

            if (!editable) {
                // Runs before gamePadView is added to the keyboard, so the walk in
                // setGamePadEventListener does not include it.
                updateGamePadTouchListener(GameSettings.mouseMode == 0)
                setGamePadEventListener()
            }
            gamePadView?.let { gp ->
                (gp.parent as? ViewGroup)?.removeView(gp)
                gp.isLongClickable = true
                if (GameSettings.mouseMode == 0) {
                    // Installed directly, whatever the gamePad field holds, whenever mouseMode is
                    // 0.
                    gp.setOnTouchListener(GamepadTouchListener(controller))
                }
                // Index 0 puts gamePadView under every inflated button inside the keyboard layout.
                keyboard.addView(gp, 0, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))
            }
            onProgramApplied(GameSettings.mouseMode == 0)
        }
        return program
    }
    
    /**
     * 加载程序配置
     */
    fun loadProgram(program: CustomLayoutBean.Program?, editAble: Boolean) {
        // A null program returns without clearing the container and without changing the gamePad
        // field.
        program ?: return
        flyCustomLayoutContainer.removeAllViews()
        // Stores the mode so later calls to updateGamePadTouchListener can tell gamepad programs
        // from keyboard programs.
        gamePad = program.isGamePad
        
        if (!program.isGamePad) {
            loadKeyboardProgram(program, editAble)
        } else {
            loadGamePadProgram(program, editAble)
        }
    }

    /**
     * 加载手柄程序
     */
    fun loadGamePadProgram(program: CustomLayoutBean.Program, editAble: Boolean) {
        val group = FrameLayout(context)
        // True when the program is a switch program or its id is 7. It is passed to
        // resolveButtonType.
        val isGamePadMode = program.isSwitch || program.id == 7
        
        program.viewDataList?.forEach { viewData ->
            // 根据 btnName 匹配按钮类型
            resolveButtonType(viewData, isGamePadMode)

            // Type 0 becomes a button, 1 or 2 a rocker, 3 a d-pad, and 7 either an editable image
            // or a live virtual rocker. Any other type gives null and is skipped.
            val view: View? = when (viewData.type) {
                0 -> {
                    createTBBtnLayout(viewData, editAble, true)
                }
                1, 2 -> {
                    createRockerView(viewData, editAble, true)
                }
                3 -> {
                    createVirtualDirectionView(viewData, editAble)
                }
                7 -> {
                    if (editAble) {
                        createRemovableImageView(viewData, true)
                    } else {
                        createVirtualRockerView(viewData, false)
                    }
                }
                else -> {
                    null
                }
            }
            view?.let { group.addView(it) }
        }
        
        group.requestLayout()
        // The group becomes child 0 of the cleared container, which setGamePadEventListener
        // expects.
        flyCustomLayoutContainer.addView(group)
        
        if (!editAble) {
            updateGamePadTouchListener(GameSettings.mouseMode == 0)
            setGamePadEventListener()
            // gamePadView is added to the group only after setGamePadEventListener has walked it,
            // so it does not get key listeners. It is drawn at index 0 and sized by
            // createCenteredLayoutParams.
            gamePadView?.let { gp ->
                (gp.parent as? ViewGroup)?.removeView(gp)
                gp.isLongClickable = true
                if (GameSettings.mouseMode == 0) {
                    gp.setOnTouchListener(GamepadTouchListener(controller))
                }
                group.addView(gamePadView, 0, createCenteredLayoutParams())
            }
            onProgramApplied(GameSettings.mouseMode == 0)
        }
    }

    /**
     * 加载键鼠程序
     */
    fun loadKeyboardProgram(program: CustomLayoutBean.Program, editAble: Boolean) {
        program.viewDataList?.forEach { viewData ->
            val view: View = when (viewData.keyboardCode) {
                -4 -> {
                    // In edit mode a BaseRemovableImageView stands in for the rocker. Its icon for
                    // type 7 is icon_key_rocker.
                    if (editAble) {
                        createRemovableImageView(viewData, true)
                    } else {
                        createVirtualRockerView(viewData, false)
                    }
                }
                -3, -2 -> {
                    createRockerView(viewData, editAble, false)
                }
                -1 -> {
                    // In edit mode every -1 entry becomes a removable image view, whatever its
                    // type.
                    if (editAble) {
                        createRemovableImageView(viewData, true)
                    } else {
                        when (viewData.type) {
                            4, 5 -> {
                                createRockerView(viewData, editAble, false)
                            }
                            7 -> {
                                createVirtualRockerView(viewData, editAble)
                            }
                            else -> {
                                // Gives old data a mouse subType from its iv_mouse_* name. For
                                // example, "iv_mouse_up" with subType 0 becomes 33 and is built as
                                // a TBBtnLayout. An unknown name keeps 0 and becomes an image
                                // view.
                                if (viewData.subType == 0) {
                                    when (viewData.keyboardName) {
                                        "iv_mouse_up" -> {
                                            viewData.subType = 33
                                        }
                                        "iv_mouse_right" -> {
                                            viewData.subType = 31
                                        }
                                        "iv_mouse_down" -> {
                                            viewData.subType = 35
                                        }
                                        "iv_mouse_left" -> {
                                            viewData.subType = 30
                                        }
                                        "iv_mouse_middle" -> {
                                            viewData.subType = 32
                                        }
                                    }
                                }
                                if (viewData.subType != 0) {
                                    createTBBtnLayout(viewData, editAble)
                                } else {
                                    createRemovableImageView(viewData, editAble)
                                }
                            }
                        }
                    }
                }
                else -> {
                    createTBBtnLayout(viewData, editAble)
                }
            }
            // The LayoutParams carry viewData.width and viewData.height in pixels. The percentage
            // layout was already applied inside the factory.
            flyCustomLayoutContainer.addView(view, FrameLayout.LayoutParams(viewData.width, viewData.height))
        }

        if (!editAble) {
            gamePadView?.let { gp ->
                (gp.parent as? ViewGroup)?.removeView(gp)
                gp.isLongClickable = true
                // gamePadView goes under all the buttons at index 0 before bindTouchListeners
                // walks the container.
                flyCustomLayoutContainer.addView(gp, 0, createCenteredLayoutParams())
            }
            bindTouchListeners()
        }
    }

    /**
     * 切换鼠标模式
     */
    fun setMouseMode(mouseMode: Int) {
        // mouseMode 0 passes true, which clears the touchpad listener and installs
        // GamepadTouchListener only for a loaded gamepad program.
        updateGamePadTouchListener(mouseMode == 0)
    }

    /**
     * 应用子类型触摸监听
     */
    fun bindSubTypeTouchListener(view: View, viewData: ViewData) {
        when (viewData.subType) {
            // The five mouse subTypes (30 to 35, skipping 34) get the pointer listener that moves
            // cursorImage and shows rippleView. Every other subType gets the plain key listener.
            30, 31, 32, 33, 35 -> {
                // 鼠标子类型使用自定义触摸监听器
                view.setOnTouchListener(
                    VirtualInputController.getInstance().createButtonTouchListener(
                        flyCustomLayoutContainer.context,
                        cursorImage,
                        rippleView
                    )
                )
            }
            else -> {
                view.setOnTouchListener(
                    VirtualInputController.getInstance().createKeyTouchListener()
                )
            }
        }
    }

    /**
     * 绑定按键的触摸监听
     */
    fun bindKeyTouchListener(
        view: View,
        viewData: ViewData,
        customLogic: (() -> Unit)?
    ) {
        // An Int in the tag takes priority over viewData.keyboardCode. createTBBtnLayout and
        // createRockerView store keyboardCode or the combine code there.
        val keyCode = (view.getTag(R.id.tag_keyboard_name) as? Int) ?: viewData.keyboardCode

        when {
            keyCode == RtConstants.combineKeyCode -> {
                view.setOnTouchListener(CombineKeysOnTouchListener(controller))
            }
            // Any non-zero code that is not the combine code is sent as a single key through
            // KeyTouchListener.
            keyCode != 0 -> {
                view.setOnTouchListener(KeyTouchListener(controller, keyCode.toShort()))
            }
            else -> {
                // With no code, start (subType 8 or 15) sends 16 and back (9 or 16) sends 32. Any
                // other subType falls back to customLogic, which may set no listener at all.
                when (viewData.subType) {
                    8, 15 -> {
                        view.setOnTouchListener(KeyTouchListener(controller, 16.toShort()))
                    }
                    9, 16 -> {
                        view.setOnTouchListener(KeyTouchListener(controller, 32.toShort()))
                    }
                    else -> {
                        // 其他按钮执行传入的逻辑
                        customLogic?.invoke()
                    }
                }
            }
        }
        
        // Runs whichever branch was taken above.
        view.isFocusable = false
    }

    /**
     * 绑定手柄监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setGamePadEventListener() {
        // Requires child 0 of the container to be a FrameLayout, such as the keyboard from
        // collectProgram or the group from loadGamePadProgram. Any other first child makes this
        // cast throw ClassCastException.
        val flyGamePad = flyCustomLayoutContainer.getChildAt(0) as FrameLayout
        ViewUtils.getRootLayoutView(flyGamePad, mutableListOf(), null).forEach { view ->
            if (view is TouchKeyHost) {
                // Each TouchKeyHost's up, down, left and right children send 1, 2, 4 and 8. The
                // returned child views, which may be null, are kept so the diagonal listeners can
                // forward to them.
                val upListener = KeyTouchListener(controller, 1.toShort())
                val upButton: View? = view.setChildTouchListener(VirtualDirectionView.ID_UP, upListener)
                val downListener = KeyTouchListener(controller, 2.toShort())
                val downButton: View? = view.setChildTouchListener(VirtualDirectionView.ID_DOWN, downListener)
                val leftButtonListener = KeyTouchListener(controller, 4.toShort())
                val leftButton: View? = view.setChildTouchListener(VirtualDirectionView.ID_LEFT, leftButtonListener)
                val rightButtonListener = KeyTouchListener(controller, 8.toShort())
                val rightButton: View? = view.setChildTouchListener(VirtualDirectionView.ID_RIGHT, rightButtonListener)

                when (view) {
                    is VirtualDirectionRockerView -> {
                        view.setOnRockerChangeListener(RockerListener(view, controller, true))
                    }
                    is VirtualDirectionView -> {
                        // Each diagonal child sends the sum of its two neighbours: up plus left is
                        // 1 + 4 = 5, and the same rule gives 9, 6 and 10 for the other three. It
                        // also passes the touch on to both neighbour views.
                        view.setChildTouchListener(
                            VirtualDirectionView.ID_LEFT_UP,
                            ForwardTouchListenerFirst(upButton, leftButton, controller)
                        )
                        view.setChildTouchListener(
                            VirtualDirectionView.ID_UP_RIGHT,
                            ForwardTouchListenerSecond(upButton, rightButton, controller)
                        )
                        view.setChildTouchListener(
                            VirtualDirectionView.ID_LEFT_DOWN,
                            ForwardTouchListenerThird(downButton, leftButton, controller)
                        )
                        view.setChildTouchListener(
                            VirtualDirectionView.ID_RIGHT_DOWN,
                            ForwardTouchListenerFourth(downButton, rightButton, controller)
                        )
                    }
                }
            } else if (view is TBBtnLayout) {
                val data = view.viewData
                bindKeyTouchListener(view, data, customLogic = {
                    if (!TextUtils.isEmpty(data.keyboardName)) {
                        val keyName = data.keyboardName.lowercase(Locale.getDefault())
                        val resourceId = context.resources.getIdentifier(
                            keyName,
                            "integer",
                            context.packageName
                        )
                        if (resourceId != 0) {
                            val keyCode = context.resources.getInteger(resourceId)
                            view.setOnTouchListener(KeyTouchListener(controller, keyCode.toShort()))
                        }
                    }
                })
            } else if (view is TBBtnView) {
                val data = view.viewData
                bindKeyTouchListener(view, data, customLogic = {
                    val keyName = if (data.keyboardName == "") {
                        val text = view.text.toString()
                        text.lowercase(Locale.getDefault()).trim { it <= ' ' }
                    } else {
                        data.keyboardName.split(Regex("-")).toTypedArray()[0].lowercase(Locale.getDefault())
                    }
                    val resourceId = context.resources.getIdentifier(
                        keyName, "integer",
                        context.packageName
                    )
                    if (resourceId != 0) {
                        val keyCode = context.resources.getInteger(resourceId)
                        view.setOnTouchListener(KeyTouchListener(controller, keyCode.toShort()))
                    }
                })
            } else if (view is BaseRemovableRockerView) {
                // Rockers built by createRockerView get a RockerListener with false, while
                // VirtualDirectionRockerView above gets true.
                view.setOnRockerChangeListener(RockerListener(view, controller, false))
            }
        }
    }
    
    /**
     * 绑定触摸监听器
     */
    fun bindTouchListeners() {
        // Walks every child of the container, including the default mouse buttons and loaded
        // views.
        ViewUtils.findChildViews(flyCustomLayoutContainer, mutableListOf())?.forEach { view ->
            when (view) {
                is TBBtnLayout -> {
                    val viewData = view.viewData
                    bindSubTypeTouchListener(view, viewData)
                }
                is TBBtnView -> {
                    val viewData = view.viewData
                    bindSubTypeTouchListener(view, viewData)
                }
                is BaseRemovableImageView -> {
                    // Image views always get the pointer listener, whatever their subType.
                    view.setOnTouchListener(VirtualInputController.getInstance().createButtonTouchListener(
                        flyCustomLayoutContainer.context,
                        cursorImage,
                        rippleView
                    ))
                }
                is BaseRemovableRockerView -> {
                    // The tag must hold an Int, as createRockerView stores it. Rockers with any
                    // other code, such as -1 with type 4 or 5, get no listener here.
                    when (view.getTag(R.id.tag_keyboard_name) as Int) {
                        -3 -> {
                            view.setOnRockerChangeListener(VirtualInputController.getInstance().rockerDirectionListener)
                        }
                        -2 -> {
                            view.setOnRockerChangeListener(VirtualInputController.getInstance().rockerKeyStringListener)
                        }
                    }
                }
            }
        }
        // Called with the default false, so gamePadView in keyboard mode always gets the touchpad
        // listener.
        updateGamePadTouchListener()
    }
    
    /**
     * 更新手柄触摸监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    fun updateGamePadTouchListener(isTouchPad: Boolean = false) {
        gamePadView?.let {
            // The true branch first removes any listener. GamepadTouchListener is then installed
            // only when the loaded program is a gamepad program and mouseMode is 0, so otherwise
            // gamePadView has no listener at all.
            if (isTouchPad) {
                gamePadView.setOnTouchListener(null)
                // 只有手柄模式下才设置 GamepadTouchListener
                if (gamePad && GameSettings.mouseMode == 0) {
                    gamePadView.setOnTouchListener(GamepadTouchListener(controller))
                }
            } else {
                // The false branch installs the touchpad listener, which moves cursorImage and
                // uses rippleView.
                gamePadView.setOnTouchListener(
                    VirtualInputController.getInstance().createTouchpadListener(
                        context,
                        cursorImage,
                        rippleView
                    )
                )
            }
        }
    }
    
    /**
     * 应用视图数据
     */
    fun applyViewData(view: CustomLayoutView, viewData: CustomLayoutBean.ViewData, editAble: Boolean) {
        // Stores viewData on the view first, then sets edit mode, then applies the width, height,
        // left and top percentages.
        view.setCustomViewData(viewData)
        view.setEditMode(editAble)
        view.applyLayoutPercent(
            viewData.widthPercent,
            viewData.heightPercent,
            viewData.leftPercent,
            viewData.topPercent,
            editAble
        )
    }
    
    /**
     * 解析按钮类型
     */
    fun resolveButtonType(data: CustomLayoutBean.ViewData, isGamePadMode: Boolean) {
        // Only type 0 entries are resolved, so a type set earlier or saved with the data is kept.
        // btnName is compared with full "package:id/entry" names from getResourceName.
        if (data.type != 0) return
        val btnName = data.btnName
        when {
            btnName == context.resources.getResourceName(R.id.virtual_direction_view) -> {
                data.type = 3
            }
            btnName == context.resources.getResourceName(R.id.rv_left) -> {
                data.type = 1
            }
            btnName == context.resources.getResourceName(R.id.rv_right) -> {
                data.type = 2
            }
            btnName == context.resources.getResourceName(R.id.btn_lt) -> {
                // Triggers and bumpers get subTypes 10 to 13, which createTBBtnLayout uses for
                // rotation, plus a default label.
                applyKeyDefaults(data, 10, "LT")
            }
            btnName == context.resources.getResourceName(R.id.btn_lb) -> {
                applyKeyDefaults(data, 12, "LB")
            }
            btnName == context.resources.getResourceName(R.id.btn_rt) -> {
                applyKeyDefaults(data, 11, "RT")
            }
            btnName == context.resources.getResourceName(R.id.btn_rb) -> {
                applyKeyDefaults(data, 13, "RB")
            }
            btnName == context.resources.getResourceName(R.id.btn_back) -> {
                // Back and start get subTypes 9 and 8, which match mapResIdToSubType and the
                // fallback key codes in bindKeyTouchListener.
                applyKeyDefaults(data, 9, null)
            }
            btnName == context.resources.getResourceName(R.id.btn_start) -> {
                applyKeyDefaults(data, 8, null)
            }
            btnName == context.resources.getResourceName(R.id.btn_ls) -> {
                // Stick and face buttons pass subType 0, which keeps their existing subType and
                // only supplies a default label.
                applyKeyDefaults(data, 0, "LS")
            }
            btnName == context.resources.getResourceName(R.id.btn_rs) -> {
                applyKeyDefaults(data, 0, "RS")
            }
            btnName == context.resources.getResourceName(R.id.btn_a) -> {
                applyKeyDefaults(data, 0, "A")
            }
            btnName == context.resources.getResourceName(R.id.btn_b) -> {
                applyKeyDefaults(data, 0, "B")
            }
            btnName == context.resources.getResourceName(R.id.btn_x) -> {
                applyKeyDefaults(data, 0, "X")
            }
            btnName == context.resources.getResourceName(R.id.btn_y) -> {
                applyKeyDefaults(data, 0, "Y")
            }
        }
    }
    
    /**
     * 应用按键默认值
     */
    fun applyKeyDefaults(viewData: CustomLayoutBean.ViewData, subType: Int = 0, keyName: String? = null) {
        // Saved button text becomes the key name only when keyboardName is empty.
        if (viewData.btnText?.isNotEmpty() == true && viewData.keyboardName?.isEmpty() == true) {
            viewData.keyboardName = viewData.btnText
        }
        
        if (subType != 0) {
            viewData.subType = subType
        }
        // The keyName given here is used only when keyboardName is still empty after the btnText
        // step. An existing name is never replaced.
        if (viewData.keyboardName.length == 0 && !TextUtils.isEmpty(keyName)) {
            viewData.keyboardName = keyName
        }
    }
    
    /**
     * 映射资源ID到子类型
     */
    fun mapResIdToSubType(resId: Int): Int = when (resId) {
        // Uses the same numbers as resolveButtonType for back, start, triggers and bumpers. Any
        // other id, including the stick and face buttons, gives 0.
        R.id.btn_back -> 9
        R.id.btn_lb -> 12
        R.id.btn_lt -> 10
        R.id.btn_rb -> 13
        R.id.btn_rt -> 11
        R.id.btn_start -> 8
        else -> 0
    }
    
    fun createCenteredLayoutParams(): FrameLayout.LayoutParams {
        val renderWidth = CloudGameManager.instance.renderWidth
        val renderHeight = CloudGameManager.instance.renderHeight
        // A render size of 0 falls back to MATCH_PARENT. For example, width 0 and height 1080 give
        // (MATCH_PARENT, 1080), centered in the parent.
        val width = if (renderWidth == 0) FrameLayout.LayoutParams.MATCH_PARENT else renderWidth
        val height = if (renderHeight == 0) FrameLayout.LayoutParams.MATCH_PARENT else renderHeight
        val lp = FrameLayout.LayoutParams(width, height)
        lp.gravity = Gravity.CENTER
        return lp
    }

    /**
     * 添加默认鼠标按钮
     */
    fun addDefaultMouseButtons(program: CustomLayoutBean.Program) {
        // Two 72dp squares on the end edge: the left button is centered vertically and the right
        // button sits at the bottom. Each one is also recorded in program by createMouseButton.
        val buttonSize = DensityUtil.dp2px(72f)
        flyCustomLayoutContainer.addView(
            createMouseButton(program, MouseType.LEFT),
            FrameLayout.LayoutParams(buttonSize, buttonSize).apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.END
            }
        )
        flyCustomLayoutContainer.addView(
            createMouseButton(program, MouseType.RIGHT),
            FrameLayout.LayoutParams(buttonSize, buttonSize).apply {
                gravity = Gravity.BOTTOM or Gravity.END
            }
        )
    }

    /**
     * 转发触摸监听器基类
     */
    private open class ForwardTouchListener(
        private val verticalButton: View?,
        private val horizontalButton: View?,
        controller: tController,
        virtualKey: Short
    ) : KeyTouchListener(controller, virtualKey, true) {
        /**
         * Hands the same MotionEvent to the vertical and horizontal neighbour views first, then
         * lets KeyTouchListener send this listener's combined key.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            verticalButton?.onTouchEvent(event)
            horizontalButton?.onTouchEvent(event)
            return super.onTouch(v, event)
        }
    }

    /**
     * Sends 5, which is up (1) plus left (4), and forwards to the up and left buttons.
     */
    private class ForwardTouchListenerFirst(
        verticalButton: View?,
        horizontalButton: View?,
        controller: tController
    ) : ForwardTouchListener(verticalButton, horizontalButton, controller, 5.toShort())

    /**
     * Sends 9, which is up (1) plus right (8).
     */
    private class ForwardTouchListenerSecond(
        verticalButton: View?,
        horizontalButton: View?,
        controller: tController
    ) : ForwardTouchListener(verticalButton, horizontalButton, controller, 9.toShort())

    /**
     * Sends 6, which is down (2) plus left (4).
     */
    private class ForwardTouchListenerThird(
        verticalButton: View?,
        horizontalButton: View?,
        controller: tController
    ) : ForwardTouchListener(verticalButton, horizontalButton, controller, 6.toShort())

    /**
     * Sends 10, which is down (2) plus right (8).
     */
    private class ForwardTouchListenerFourth(
        verticalButton: View?,
        horizontalButton: View?,
        controller: tController
    ) : ForwardTouchListener(verticalButton, horizontalButton, controller, 10.toShort())

    fun onProgramApplied(isTouchPad: Boolean) {}
}
