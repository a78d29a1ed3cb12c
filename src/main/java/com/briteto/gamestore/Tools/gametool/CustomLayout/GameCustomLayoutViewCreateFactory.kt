/*
 * Builds the draggable views for an on-screen custom game layout: key buttons, combination keys,
 * mouse buttons, rockers and a direction pad, each sized from dp values and placed near the screen
 * centre. Screen width and height are cached in fields when the object first initializes, and
 * buildDefaultViewData turns a square size into a CustomLayoutBean.ViewData whose geometry
 * createTBBtnView, generateRemovableImageView and createVirtualDirection pass to the view's
 * delegate. createCombineKeyBtn, createKeyMouseButtonView, generateRemovableImageView and
 * createMouseView set FrameLayout.LayoutParams margins themselves. Key identity travels both on
 * view tags (tag_key_board_code, tag_key_board_res_name) and in each view's viewData fields.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.briteto.gamestore.R
import com.briteto.gamestore.Tools.gametool.dialog.MouseKeyboard
import com.briteto.gamestore.Tools.gametool.dialog.MouseType
import com.briteto.gamestore.Tools.rt.RtConstants
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.weight.game.BaseRemovableImageView
import com.briteto.gamestore.weight.game.TBBtnView
import com.briteto.gamestore.weight.game.custom.VirtualDirectionView

import java.util.Locale

object GameCustomLayoutViewCreateFactory {

    /**
     * Read once at object initialization, so later screen-size changes are not seen by code using
     * these fields; createCombineKeyBtn and createKeyMouseButtonView call ScreenUtils again on
     * every call instead.
     */
    private val screenWidth = ScreenUtils.getScreenWidth()
    private val screenHeight = ScreenUtils.getScreenHeight()
    private val tbBtnSize = SizeUtils.dp2px(72f)
    private val rockerBtnSize = SizeUtils.dp2px(145f)
    private val directionRockerSize = SizeUtils.dp2px(145f)
    private val directionBtnSize = SizeUtils.dp2px(140f)

    /**
     * 生成组合键
     */
    fun createCombineKeyBtn(
        context: Context, combineList: List<MouseKeyboard>
    ): TBBtnView? {
        // Three rejections each show a toast and return null: an empty list, a single entry, and,
        // further down, a list whose keycodes are all null or empty.
        if(combineList.isEmpty()) {
            ToastUtils.showShort("请先选择需要的组合键")
            return null
        }
        if(combineList.size < 2) {
            ToastUtils.showShort("至少选择2个按键组合")
            return null
        }
        val initSize = SizeUtils.dp2px(72f)
        val combineKeyboard = StringBuilder()
        // Each non-empty keycode is appended with a leading comma, so keycodes "A" and "B" give
        // ",A,B"; substring(1) below drops the first comma to store "A,B".
        combineList.map { it.keycode }.forEach {
            if(!TextUtils.isEmpty(it)) {
                combineKeyboard.append(",")
                combineKeyboard.append("${it}")
            }
        }
        if(combineKeyboard.isEmpty()) {
            ToastUtils.showShort("请先选择需要的组合键")
            return null
        }
        return TBBtnView(context).apply {
            setBackgroundResource(R.drawable.selector_game_keyboard_btn)
            text = GameKeyboardHelper.formatKeyboardName(this, "组合键")
            setDragEnabled(true)
            // The same comma-joined string goes on the resource-name tag and into
            // viewData.combineKeys, while the code tag holds the shared custom-combination
            // constant rather than any single key code.
            setTag(R.id.tag_key_board_res_name, combineKeyboard.substring(1))
            setTag(R.id.tag_key_board_code, RtConstants.KEYBOARD_COMBINE_CODE_CUSTOM)

            viewData.combineKeys = combineKeyboard.substring(1)
        }.also {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Example with a 1920x1080 screen and initSize 216px: left = 960 - 108 = 852, top =
            // 540 - 216 = 324, so the button's top edge sits one button height above the vertical
            // centre.
            params.leftMargin = ScreenUtils.getScreenWidth()/2-initSize/2
            params.topMargin = ScreenUtils.getScreenHeight()/2-initSize
            it.layoutParams = params
        }
    }

    /**
     * 生成普通按键/功能键
     */
    fun createKeyMouseButtonView(
        context: Context, keyboardName: String? = null, keyboardCode: Int, resourceName: String? = null, resIcon: Int = 0
    ): TBBtnView {
        return TBBtnView(context).apply {
            setTag(R.id.tag_key_board_code, keyboardCode)
            setDragEnabled(true)
            setBackgroundResource(R.drawable.selector_game_keyboard_btn)
            // A null keyboardName leaves the text null and is treated as length 0 by the checks
            // below.
            text = keyboardName?.uppercase(Locale.getDefault())
            setPadding(0, 0, 0, 0)
            // An icon takes precedence over the name; names of two or more characters get padding
            // instead, and single-character names keep the zero padding set just above.
            if(resIcon != 0) {
                GameKeyboardHelper.createSpannableByResId(this, resIcon, resourceName)
            } else if((keyboardName?.length ?: 0) >= 2){
                val horizontalPadding = SizeUtils.dp2px(10f)
                val verticalPadding = SizeUtils.dp2px(7f)
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }
            viewData.keyboardName = keyboardName
            viewData.keyboardCode = keyboardCode
        }.also {
            val size = SizeUtils.dp2px(72f)
            val okSize = SizeUtils.dp2px(92f)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 计算位置
            val initX: Int
            val initY: Int
            // Mirrors the padding branch: icon or short-name buttons keep WRAP_CONTENT and are
            // centred as if 72dp wide, others get a fixed 92dp square. With okSize 276px on
            // 1920x1080: left = 960 - 138 = 822, top = 540 - 276 = 264.
            if(resIcon != 0 || (keyboardName?.length ?: 0) < 2) {
                initX = ScreenUtils.getScreenWidth() / 2 - size / 2
                initY = ScreenUtils.getScreenHeight() / 2 - size
            } else {
                params.width = okSize
                params.height = okSize
                initX = ScreenUtils.getScreenWidth() / 2 - okSize / 2
                initY = ScreenUtils.getScreenHeight() / 2 - okSize
            }
            params.leftMargin = initX
            params.topMargin = initY
            it.layoutParams = params
        }
    }

    /**
     * 生成普通按键
     */
    fun createTBBtnView(
        context: Context, keyboardName: String, keyboardCode: Int, resourceName: String? = null, resIcon: Int = 0,
        removableEnable: Boolean = true
    ): TBBtnView {
        // Geometry and identity are gathered in viewData first; the same object feeds the
        // delegate's layout call and setCustomViewData, and its upper-cased name becomes the
        // button text.
        val viewData = buildDefaultViewData(tbBtnSize)
        viewData.keyboardName = keyboardName.uppercase(Locale.getDefault())
        viewData.keyboardCode = keyboardCode
        viewData.type = 0
        viewData.subType = resIcon
        return TBBtnView(context).also {
            // 特殊处理
            var rotation = 0F
            val pressId: Int
            val normalId: Int
            // resIcon selects the pressed/normal drawable pair; 10 and 12 also rotate the view by
            // -45 degrees, 11 and 13 by +45, and any other value uses the default pair with no
            // rotation.
            when(resIcon) {
                8 -> {
                    pressId = R.mipmap.ic_game_keyboard_start_pressed
                    normalId = R.mipmap.ic_game_keyboard_start_normal
                }
                9 -> {
                    pressId = R.mipmap.ic_game_keyboard_back_pressed
                    normalId = R.mipmap.ic_game_keyboard_back_normal
                }
                10, 12 -> {
                    pressId = R.mipmap.ic_game_keyboard_lrt_pressed
                    normalId = R.mipmap.ic_game_keyboard_lrt_normal
                    // 旋转-值
                    rotation = -45f
                }
                11, 13 -> {
                    pressId = R.mipmap.ic_game_keyboard_lrb_pressed
                    normalId = R.mipmap.ic_game_keyboard_lrb_normal
                    // 旋转-值
                    rotation = 45f
                }
                else -> {
                    pressId = R.mipmap.ic_game_keyboard_btn_pressed
                    normalId = R.mipmap.ic_game_keyboard_btn_normal
                }
            }
            // Rotation is only written when a case set it, so other buttons keep the view's
            // existing rotation.
            if(rotation != 0F) {
                it.rotation = rotation
            }
            it.background = GameKeyboardHelper.buildBackgroundDrawable(
                context, pressId, normalId
            )
            it.setTag(R.id.tag_key_board_res_name, resourceName)
            it.setTag(R.id.tag_key_board_code, keyboardCode)
            it.setPadding(0, 0, 0, 0)
            // start/back 按键只显示图标
            if(resIcon != 8 && resIcon != 9) {
                it.text = viewData.keyboardName
            }
            // removableEnable is the only caller-controlled switch here; it decides whether the
            // button can be dragged.
            it.setDragEnabled(removableEnable)
            it.delegate.setLayoutParams(it, viewData.width, viewData.height, viewData.left, viewData.top, viewData.right, viewData.bottom)
            it.setCustomViewData(viewData)
        }
    }

    /**
     * 生成摇杆按钮
     *
     * @param viewType 摇杆类型
     */
    private fun generateRemovableImageView(
        context: Context, viewType: Int, size: Int, removableEnable: Boolean = true
    ): BaseRemovableImageView {
        val viewData = buildDefaultViewData(size)
        // 背景样式资源处理
        val resId = when(viewType) {
            1 -> R.mipmap.ic_game_keyboard_edit_rocker_l
            2 -> R.mipmap.ic_game_keyboard_edit_rocker_r
            3 -> R.mipmap.ic_game_keyboard_edit_direction
            7, -4 -> R.mipmap.ic_game_keyboard_edit_direction_rocker
            4, -2 -> R.mipmap.ic_game_mouse_edit_add_mouse_rl
            5, -3 -> R.mipmap.ic_game_mouse_edit_add_mouse_rr
            else -> 0
        }
        return BaseRemovableImageView(context).also {
            it.setDragEnabled(removableEnable)
            it.setViewType(viewType)
            if(resId != 0) {
                it.setImageDrawable(ContextCompat.getDrawable(context, resId))
            }
            it.delegate.setLayoutParams(it, viewData.width, viewData.height, viewData.left, viewData.top, viewData.right, viewData.bottom)

            // The top offset uses 0.75 of the size rather than the full size used by viewData.top.
            // With screen 1920x1080 and size 435: left = (1920 - 435) / 2 = 742, top = (540 -
            // 326.25).toInt() = 213.
            val params = FrameLayout.LayoutParams(size, size)
            params.leftMargin = (screenWidth - size) / 2
            params.topMargin = ((screenHeight / 2) - size * 0.75).toInt()
            it.layoutParams = params
        }
    }

    /**
     * 生成鼠标按钮
     * @param mouseType 鼠标类型
     */
     fun createMouseView(context: Context, mouseType: MouseType): TBBtnView {
        // Unlike the key buttons, the mouse button is always a fixed 72dp square with both
        // dimensions set, and its label comes from resetBtnName using the subType copied from
        // mouseType.type.
        return TBBtnView(context).also {
            it.setPadding(0, 0, 0, 0)
            it.setDragEnabled(true)
            it.background = context.resources.getDrawable(R.drawable.selector_game_keyboard_btn)
            it.viewData.subType = mouseType.type
            GameKeyboardHelper.resetBtnName(it.viewData, it,  null)
        }.also {
            val size = tbBtnSize
            val params = FrameLayout.LayoutParams(size, size)
            // 屏幕中央位置
            val x = (screenWidth - size) / 2
            // Same vertical rule as buildDefaultViewData: one button height above the screen's
            // vertical centre.
            val y = (screenHeight / 2) - size
            params.leftMargin = x
            params.topMargin = y
            it.layoutParams = params
        }
    }

    /**
     * 创建方向按钮组合布局
     */
    fun createVirtualDirection(context: Context): VirtualDirectionView {
        // The viewData here is only handed to the delegate; it is not stored on the view and no
        // FrameLayout margins are set.
        val viewData = buildDefaultViewData(directionBtnSize)
        return VirtualDirectionView(context).also {
            it.setDragEnabled(true)
            // Child clicks are disabled and child touch listeners cleared, leaving dragging of the
            // whole container as the interaction enabled here.
            it.setChildrenClickable(false)
            it.clearChildTouchListeners()
            it.delegate.setLayoutParams(it, viewData.width, viewData.height, viewData.left, viewData.top, viewData.right, viewData.bottom)
        }
    }

    fun createDirectionRockerView(context: Context): BaseRemovableImageView {
        // Type 7 maps to the direction-rocker drawable in generateRemovableImageView, sized by
        // directionRockerSize.
        return generateRemovableImageView(context, 7, directionRockerSize)
    }

    fun createRockerView(context: Context, viewType: Int): BaseRemovableImageView {
        // viewType is passed through unchanged, so it must be one of the mapped types to get a
        // background image.
        return generateRemovableImageView(context, viewType, rockerBtnSize, true)
    }

    private fun buildDefaultViewData(size: Int): CustomLayoutBean.ViewData {
        return CustomLayoutBean.ViewData().also { data ->
            data.width = size
            data.height = size
            // Centres the square horizontally; with width 1920 and size 216, left = (1920 - 216) /
            // 2 = 852.
            data.left = (screenWidth - size) / 2
            // This equals screenHeight / 2 - size, matching the buttons' placement. With a height
            // of 1080 and size 216, top = (1080 - 432) / 2 = 324.
            data.top = (screenHeight - size*2) / 2
        }
    }

}
