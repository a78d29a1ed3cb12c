/*
 * Chooses backgrounds, icons and scaled text for on-screen key buttons, and forwards key presses.
 * getBackgroundIds supplies [normal, pressed] resource pairs, which getKeyBackground turns into
 * pressed-state drawables through makeStateDrawable. applyKeyLabel shows either an icon through
 * setKeyIcon or a two-line label through buildLabelSpan, with getKeyLabel as the second line. Both
 * paths scale by getScaleFactor using the view data's zoomMultiple. sendKeyEvents turns a touch
 * down or up into one batch of key events. The object holds no state, so its methods can be called
 * in any order.
 */
package app.gamepad

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.briteto.gamestore.bean.customLayout.ViewData
import com.briteto.jyengine.WhaleCloud

import kotlin.math.abs
import com.briteto.gamestore.R

/**
 * 工具类：按键标签与背景选择
 */
object KeyLabelHelper {
    /**
     * 使用选中/默认资源创建 StateListDrawable。
     * @param selResId 按下状态下的 drawable 资源 ID
     * @param defResId 默认状态下的 drawable 资源 ID
     * @return 根据状态返回的 StateListDrawable
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun makeStateDrawable(context: Context, selResId: Int, defResId: Int): StateListDrawable {
        val selected = context.resources.getDrawable(selResId)
        val normal = context.resources.getDrawable(defResId)
        val sld = StateListDrawable()
        // The pressed entry must come before the empty state set. StateListDrawable uses the first
        // entry that matches, and an empty set matches every state, so in the other order the
        // pressed image would never show.
        sld.addState(intArrayOf(android.R.attr.state_pressed), selected)
        sld.addState(IntArray(0), normal)
        return sld
    }

    fun getKeyBackground(context: Context, type: Int, isCustom: Boolean): Drawable {
        val ids = getBackgroundIds(type, isCustom)
        // getBackgroundIds returns [normal, pressed], so index 1 is the pressed image and index 0
        // is the default.
        return makeStateDrawable(context, ids[1], ids[0])
    }

    fun getScaleFactor(zoomMultiple: Float, type: Int): Float {
        // The rate is the change in factor at a zoom of 5 or -5.
        val maxScaleRate = when (type) {
            3 -> 0.25f
            7 -> 0.2f
            else -> 0.5f
        }

        // The factor is linear: 1 + rate * zoomMultiple / 5. At rate 0.5, zoom 5 gives 1.5 and
        // zoom -2.5 gives 0.75. Type 3 at zoom 5 gives 1.25, and zero gives exactly 1.
        return when {
            zoomMultiple < 0 -> 1 - maxScaleRate * (abs(zoomMultiple) / 5)
            zoomMultiple > 0 -> 1 + maxScaleRate * (abs(zoomMultiple) / 5)
            else -> 1.0f
        }
    }

    /**
     * 简单判断字符串中是否包含较宽字符。
     * 使用字符码区间粗略判断常见中文/宽字符。
     */
    fun containsWideChar(s: String?): Boolean {
        // Null or empty input returns false. Otherwise the first UTF-16 char in the range [U+0391,
        // U+FFE6) returns true.
        if (s.isNullOrEmpty()) return false
        for (c in s) {
            if (c >= '\u0391' && c < '\uFFE6') return true
        }
        return false
    }

    /**
     * 给TextView设置图标文本
     */
    fun setKeyIcon(tbBtnView: TextView, drawableId: Int, zoomMultiple: Float) {
        val spanUtils = SpanUtils.with(tbBtnView)
        val factor = getScaleFactor(zoomMultiple, 0)
        var wrapBitmap: Bitmap? = null
        ContextCompat.getDrawable(Utils.getApp(), drawableId)?.let {
            val canvas = Canvas()
            // The icon is rasterised at its intrinsic size times the factor, so the image span
            // scales with the key. Each side is kept at least 1 px because createBitmap rejects
            // zero. For example, a 48x48 icon at factor 0.75 becomes 36x36.
            val width = (it.intrinsicWidth * factor).toInt().coerceAtLeast(1)
            val height = (it.intrinsicHeight * factor).toInt().coerceAtLeast(1)
            wrapBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(wrapBitmap)
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        // If the resource can't be loaded, no image is appended, but create() still applies the
        // span built so far to the view.
        wrapBitmap?.let {
            spanUtils.appendImage(it)
        }
        spanUtils.create()
    }

    /**
     * 设置分段着色的提示文字。
     */
    fun showTutorialText(anchorView: TextView) {
        val primary = Color.parseColor("#00BAFF")
        val secondary = Color.parseColor("#CFD3DF")
        // Each setForegroundColor colours only the segment appended just before it.
        SpanUtils.with(anchorView)
            .append("点击按钮").setForegroundColor(primary)
            .append("可在屏幕中直接").setForegroundColor(secondary)
            .append("添加").setForegroundColor(primary)
            .append("对应按键，").setForegroundColor(secondary)
            .append("点击空白处").setForegroundColor(primary)
            .append("关闭界面").setForegroundColor(secondary)
            .create()
    }

    fun buildLabelSpan(
        anchor: TextView,
        text: String?,
        subText: String?,
        zoomMultiple: Float
    ): SpannableStringBuilder {
        // Both lines share one factor: 13 sp and 9 sp are scaled and truncated, so factor 1.5
        // gives 19 and 13. create() also sets the result on anchor.
        val factor = getScaleFactor(zoomMultiple, 0)
        val labelSpan = SpanUtils.with(anchor)
            .append(text ?: "")
            .setFontSize((13.0f * factor).toInt(), true)
        // With a null or empty subText, the label stays on one line.
        if (!subText.isNullOrEmpty()) {
            labelSpan.appendLine()
                .append(subText)
                .setFontSize((factor * 9.0f).toInt(), true)
        }
        return labelSpan.create()
    }


    fun getKeyLabel(viewData: ViewData): String {
        var label: String? = viewData.keyboardName
        // Fixed names for subTypes 8, 9, 30–33 and 35 override keyboardName. Any other subType
        // with non-empty combineKeys gets the combination label. A null result becomes "".
        when (viewData.subType) {
            8 -> label = "Start"
            9 -> label = "Back"
            35 -> label = "滚轮下"
            30 -> label = "左键"
            31 -> label = "右键"
            32 -> label = "中键"
            33 -> label = "滚轮上"
            else -> {
                if (!TextUtils.isEmpty(viewData.combineKeys)) {
                    label = "组合键"
                }
            }
        }
        return label ?: ""
    }

    /**
     * 文本为空时按类型或 keyboardCode 给按键设置图标，否则设置文本。
     */
    fun applyKeyLabel(viewData: ViewData, tbBtnView: TextView, text: String?) {
        val type = viewData.subType
        if (TextUtils.isEmpty(text)) {
            // Empty text means an icon is shown. subType picks the icon first, and only other
            // subTypes fall through to the keyboardCode lookup.
            var iconResId = when (type) {
                9 -> R.mipmap.ic_game_keyboard_back
                8 -> R.mipmap.ic_game_keyboard_start
                30 -> R.mipmap.ic_game_key_mouse_left
                32 -> R.mipmap.ic_game_key_mouse_middle
                31 -> R.mipmap.ic_game_key_mouse_right
                33 -> R.mipmap.ic_game_key_mouse_up
                35 -> R.mipmap.ic_game_key_mouse_down
                else -> {
                    var icon = 0
                    when (viewData.keyboardCode) {
                        37 -> icon = R.mipmap.icon_keyboard_left
                        39 -> icon = R.mipmap.icon_keyboard_right
                        38 -> icon = R.mipmap.icon_keyboard_up
                        40 -> icon = R.mipmap.icon_keyboard_down
                    }
                    icon
                }
            }
            // Zero means no icon matched, and the view is left unchanged.
            if (iconResId != 0) {
                setKeyIcon(tbBtnView, iconResId, viewData.zoomMultiple)
            }
        } else {
            if (type == 8 || type == 9) {
                tbBtnView.setBackgroundResource(R.mipmap.ic_game_keyboard_btn_normal)

            }
            // The second line is getKeyLabel's result, so the text is shown together with any
            // fixed or combination name.
            buildLabelSpan(tbBtnView, text ?: "", getKeyLabel(viewData), viewData.zoomMultiple)
        }
    }

    /**
     * Only ACTION_DOWN and ACTION_UP send anything. For codes (A, B), a press sends A-down then
     * B-down, and a release sends B-up then A-up.
     */
    fun sendKeyEvents(event: MotionEvent, vararg codes: Int) {
        val keys = ArrayList<KeyEvent>()
        if (event.action == MotionEvent.ACTION_DOWN) {
            for (code in codes) keys.add(KeyEvent(KeyEvent.ACTION_DOWN, code))
            WhaleCloud.getInstance().sendKeyBoardStatus(keys)
        } else if (event.action == MotionEvent.ACTION_UP) {
            for (code in codes.reversed()) keys.add(KeyEvent(KeyEvent.ACTION_UP, code))
            WhaleCloud.getInstance().sendKeyBoardStatus(keys)
        }
    }

    /**
     * 返回 [默认背景, 选中背景] 的资源 ID。
     */
    fun getBackgroundIds(subType: Int, isCustomKey: Boolean): IntArray {
        // isCustomKey selects the combine_* set. In both sets, 10/11 share one pair, 12/13 share
        // another, and every other subType gets the plain button pair.
        if (isCustomKey) {
            when (subType) {
                10, 11 -> return intArrayOf(
                    R.mipmap.ic_game_keyboard_combine_lrt_normal,
                    R.mipmap.ic_game_keyboard_combine_lrt_pressed
                )

                12, 13 -> return intArrayOf(
                    R.mipmap.ic_game_keyboard_combine_lrb_normal,
                    R.mipmap.ic_game_keyboard_combine_lrb_pressed
                )

                else -> return intArrayOf(
                    R.mipmap.ic_game_keyboard_combine_btn_normal,
                    R.mipmap.ic_game_keyboard_combine_btn_pressed
                )
            }
        } else {
            when (subType) {
                10, 11 -> return intArrayOf(
                    R.mipmap.ic_game_keyboard_lrt_normal,
                    R.mipmap.ic_game_keyboard_lrt_pressed
                )

                12, 13 -> return intArrayOf(
                    R.mipmap.ic_game_keyboard_lrb_normal,
                    R.mipmap.ic_game_keyboard_lrb_pressed
                )

                else -> return intArrayOf(
                    R.mipmap.ic_game_keyboard_btn_normal,
                    R.mipmap.ic_game_keyboard_btn_pressed
                )
            }
        }
    }
}
