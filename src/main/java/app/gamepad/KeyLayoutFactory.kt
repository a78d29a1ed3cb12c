/*
 * Builds the key buttons, icon views and direction pad for a custom key layout, placing each new
 * view near the centre of the screen. The sizes are dp constants, read once along with the screen
 * size when the object is first used. createViewData turns a size into a box centred horizontally.
 * Key buttons are TBBtnLayout views: their view data is filled with name, code and subType before
 * updateCombineText draws the label, and their backgrounds come from KeyLabelHelper. Icon views go
 * through createIconView, which maps an icon type to an image and positions it.
 */
package app.gamepad

import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.listener.KeyItem
import com.blankj.utilcode.util.ToastUtils
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean
import com.briteto.gamestore.Tools.gametool.dialog.MouseType
import com.briteto.gamestore.weight.game.BaseRemovableImageView
import com.briteto.gamestore.weight.game.custom.TBBtnLayout
import com.briteto.gamestore.weight.game.custom.VirtualDirectionView

import util.DensityUtil
import util.ScreenUtil

import com.briteto.gamestore.Tools.rt.RtConstants
import com.briteto.gamestore.R

/**
 * 视图生成工厂类。
 */
object KeyLayoutFactory {
    /**
     * These values are computed when the object is initialised and do not change afterwards.
     */
    val screenWidth = ScreenUtil.getScreenWidth()
    val screenHeight = ScreenUtil.getScreenHeight()
    val keySize = DensityUtil.dp2px(72f)
    val largeKeySize = DensityUtil.dp2px(79f)
    val bigIconSize = DensityUtil.dp2px(145f)
    val mouseIconSize = DensityUtil.dp2px(145f)
    val directionPadSize = DensityUtil.dp2px(130f)


    fun createViewData(widthAndHeight: Int): CustomLayoutBean.ViewData {
        val viewData = CustomLayoutBean.ViewData()
        viewData.width = widthAndHeight
        viewData.height = widthAndHeight
        // The box is centred horizontally. Its top is (screenHeight - 2 * size) / 2, which puts
        // the bottom edge at the middle of the screen. For example, height 1080 and size 200 give
        // top 340, so the box spans 340–540. right and bottom are not set.
        viewData.left = (screenWidth - widthAndHeight) / 2
        viewData.top = (screenHeight - widthAndHeight * 2) / 2
        return viewData
    }

    /**
     * 创建组合按钮
     */
    fun createCombineButton(context: Context, keyList: List<KeyItem>): TBBtnLayout? {
        // An empty list and a single key each show a toast and return null.
        if (keyList.isEmpty()) {
            ToastUtils.showShort("请先选择需要的组合键")
            return null
        }
        if (keyList.size < 2) {
            ToastUtils.showShort("至少选择2个按键组合")
            return null
        }
        val size = DensityUtil.dp2px(72f)
        val codes = StringBuilder()
        val btnTextList: MutableList<String?> = ArrayList(keyList.size)
        for (key in keyList) {
            btnTextList.add(key.code)
        }
        for (code in btnTextList) {
            // Each non-empty code is prefixed with a comma, and empty codes are skipped. If every
            // code is empty, no button is created.
            if (!TextUtils.isEmpty(code)) codes.append(",").append(code)
        }
        if (codes.isEmpty()) {
            ToastUtils.showShort("请先选择需要的组合键")
            return null
        }
        val customCombineLayout = TBBtnLayout(context)
        customCombineLayout.setBackgroundResource(R.drawable.selector_game_keyboard_btn)
        val finalCode = RtConstants.COMBINE_KEY_CODE
        // This drops the leading comma: codes A, empty, B build ",A,B" and store "A,B". The joined
        // codes go into both the codes tag and combineKeys, while the key code tag gets the shared
        // combine constant.
        val c = codes.substring(1)
        customCombineLayout.setTag(R.id.tag_key_codes, c)
        customCombineLayout.setTag(R.id.tag_key_code, finalCode)
        val data = customCombineLayout.getViewData()
        data.combineKeys = c
        data.keyboardCode = finalCode
        data.keyboardName = "组合键"
        // This runs after the data is filled, so the label is drawn from the combination name and
        // codes.
        customCombineLayout.updateCombineText(null, customCombineLayout.getViewData())
        customCombineLayout.setTouchEnabled(true)
        val layoutParams = FrameLayout.LayoutParams(size, size)
        // The button is centred horizontally, with its bottom edge at the vertical middle (top =
        // height / 2 - size).
        layoutParams.leftMargin = (ScreenUtil.getScreenWidth() / 2 - size / 2)
        layoutParams.topMargin = (ScreenUtil.getScreenHeight() / 2 - size)
        customCombineLayout.layoutParams = layoutParams
        return customCombineLayout
    }

    fun createMouseIcon(context: Context): BaseRemovableImageView {
        return createIconView(context, 7, mouseIconSize)
    }

    fun createKeyButton(
        context: Context, keyName: String? = "",
        keyCode: Int,
        viewType: Int = -1
    ): TBBtnLayout {
        val customLayout = TBBtnLayout(context)
        customLayout.setTag(R.id.tag_key_code, keyCode)
        customLayout.setPadding(0, 0, 0, 0)
        customLayout.setTouchEnabled(true)
        val viewData = customLayout.viewData
        // CapsLock is shortened to Caps. A viewType of -1 keeps the view's default subType.
        viewData.keyboardName = if (keyName == "CapsLock") "Caps" else keyName
        viewData.keyboardCode = keyCode
        if (viewType != -1) viewData.subType = viewType
        customLayout.setBackgroundResource(R.drawable.selector_game_keyboard_btn)
        customLayout.updateCombineText(null, customLayout.viewData)
        val size = keySize
        val layoutParams = FrameLayout.LayoutParams(size, size)
        val left = (screenWidth - size) / 2
        val top = (screenHeight / 2 - size)
        layoutParams.leftMargin = left
        layoutParams.topMargin = top
        customLayout.layoutParams = layoutParams
        return customLayout

    }

    fun createMouseTypeButton(
        context: Context,
        mouseType: MouseType
    ): TBBtnLayout {
        // A mouse-type button is an ordinary key button with an empty name, key code 0 and the
        // mouse type as its subType.
        return createKeyButton(context, "", 0, mouseType.type)
    }

    fun createBigIcon(context: Context, iconType: Int): BaseRemovableImageView {
        return createIconView(context, iconType, bigIconSize, true)
    }

    fun createSpecialKeyButton(
        context: Context,
        name: String,
        keyCode: Int,
        viewType: Int,
        touchable: Boolean
    ): TBBtnLayout {
        val size =
            if (viewType == 12 || viewType == 13) largeKeySize else keySize
        val viewData = createViewData(size)
        viewData.type = 0
        viewData.subType = viewType
        viewData.keyboardName = name
        viewData.keyboardCode = keyCode
        val customLayout = TBBtnLayout(context)
        customLayout.setTag(R.id.tag_key_code, keyCode)
        customLayout.setPadding(0, 0, 0, 0)
        customLayout.setCustomViewData(viewData)
        var resId = -1
        var resIdDefault = -1
        // SubTypes 8 and 9 have their own pressed and normal images. -1 marks no match, so other
        // types take the non-custom background from getKeyBackground.
        when (viewType) {
            8 -> {
                resId = R.mipmap.ic_game_keyboard_start_pressed
                resIdDefault = R.mipmap.ic_game_keyboard_start_normal
            }

            9 -> {
                resId = R.mipmap.ic_game_keyboard_back_pressed
                resIdDefault = R.mipmap.ic_game_keyboard_back_normal
            }
        }
        val shape = if (resId != -1 && resIdDefault != -1) KeyLabelHelper.makeStateDrawable(
            context,
            resId,
            resIdDefault
        ) else KeyLabelHelper.getKeyBackground(context, viewType, false)
        customLayout.setBackground(shape)
        var angle: Float? = null
        when (viewType) {
            // SubTypes 10 and 12 rotate by -45°, 11 and 13 rotate by 45°, and the rest stay
            // unrotated.
            10, 12 -> angle = -45f
            11, 13 -> angle = 45f
            else -> {}
        }
        if (angle != null) customLayout.setRotation(angle)
        customLayout.updateCombineText(viewData.btnText, customLayout.viewData)
        customLayout.setTouchEnabled(touchable)
        // Unlike createKeyButton, this places the view from its view data through layoutWithInsets
        // and passes touchable along.
        customLayout.layoutWithInsets(
            viewData.width, viewData.height,
            viewData.left, viewData.top, viewData.right, viewData.bottom, touchable
        )
        return customLayout
    }
    // 创建方向键
    fun createDirectionPad(context: Context): VirtualDirectionView {
        val viewData = createViewData(directionPadSize)
        val customLayout = VirtualDirectionView(context)
        // The pad can be dragged, while its children are set not clickable and their touch
        // listeners are cleared.
        customLayout.setDragEnabled(true)
        customLayout.setChildrenClickable(false)
        customLayout.clearChildTouchListeners()
        customLayout.setRemovalLayout(
            viewData.width,
            viewData.height,
            viewData.left,
            viewData.top,
            viewData.right,
            viewData.bottom,
            true
        )
        return customLayout
    }

    fun createIconView(context: Context, iconType: Int, size: Int, dragEnabled: Boolean = true): BaseRemovableImageView {
        val viewData = createViewData(size)
        val customLayout = BaseRemovableImageView(context)
        customLayout.setDragEnabled(dragEnabled)
        customLayout.setViewType(iconType)
        // Types -4 and 7, -2 and 4, and -3 and 5 share images. Unknown types give 0 and get no
        // image.
        val resDefault = when (iconType) {
            -4 -> R.mipmap.ic_game_keyboard_edit_direction_rocker
            -3 -> R.mipmap.ic_game_mouse_edit_add_mouse_rr
            -2 -> R.mipmap.ic_game_mouse_edit_add_mouse_rl
            1 -> R.mipmap.ic_game_keyboard_edit_rocker_l
            2 -> R.mipmap.ic_game_keyboard_edit_rocker_r
            3 -> R.mipmap.ic_game_keyboard_edit_direction
            4 -> R.mipmap.ic_game_mouse_edit_add_mouse_rl
            5 -> R.mipmap.ic_game_mouse_edit_add_mouse_rr
            7 -> R.mipmap.ic_game_keyboard_edit_direction_rocker
            else -> 0
        }
        if (resDefault != 0) {
            customLayout.setImageDrawable(ContextCompat.getDrawable(context, resDefault))
        }
        // Bounds use the createViewData box, with top (screenHeight - 2 * size) / 2. The layout
        // params below use a different top, screenHeight / 2 - 0.75 * size.
        customLayout.setBounds(
            viewData.width,
            viewData.height,
            viewData.left,
            viewData.top,
            viewData.right,
            viewData.bottom,
            dragEnabled
        )
        val params = FrameLayout.LayoutParams(size, size)
        params.leftMargin = ((screenWidth - size) / 2)
        // For example, screen height 1080 and size 435 px give 540 - 326.25 = 213.75, truncated to
        // 213.
        params.topMargin = ((screenHeight / 2 - size * 0.75).toInt())
        customLayout.setLayoutParams(params)
        return customLayout
    }

    fun computeKeySize(viewType: Int, subType: Int): Int {
        // This follows the size constants: viewType 0 gets 79 dp for subTypes 10–13 and 72 dp
        // otherwise. Unknown viewTypes return 0 px.
        return when (viewType) {
            0 -> when (subType) {
                10, 11, 12, 13 -> DensityUtil.dp2px(79f)
                else -> DensityUtil.dp2px(72f)
            }
            1, 2 -> DensityUtil.dp2px(145f)
            3 -> DensityUtil.dp2px(130f)
            4, 5, 7 -> DensityUtil.dp2px(145f)
            else -> DensityUtil.dp2px(0f)
        }
    }
}
