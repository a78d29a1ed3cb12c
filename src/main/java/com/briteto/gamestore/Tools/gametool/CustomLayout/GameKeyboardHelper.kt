/*
 * Stateless helpers for the custom on-screen game keyboard. They draw button faces into TextViews
 * with SpanUtils, build pressed and normal backgrounds, and forward touches to WhaleCloud as
 * batches of key events. For button faces, resetBtnName is the entry point: with an empty name it
 * shows an icon, and otherwise it calls formatKeyboardName with a second label from
 * getKeyboardNameByViewSubType. Both keyboardHandleBtnBg overloads only choose a resource pair and
 * then share buildBackgroundDrawable. Nothing is cached, and each SpanUtils create() replaces the
 * TextView's text.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.briteto.gamestore.R
import com.briteto.gamestore.Tools.gametool.dialog.KeyboardHandleType
import com.briteto.gamestore.bean.customLayout.ViewData
import com.briteto.jyengine.WhaleCloud
import java.util.Locale

object GameKeyboardHelper {

    /**
     * 重置按钮中心展示内容，有名字展示名字，没名字展示对应图标
     */
    fun resetBtnName(viewData: ViewData, tbBtnView: TextView, name: String?) {
        // subType is checked first, and keyboardCode only decides when subType matches none of the
        // icon cases. So a button with subType 30 shows the mouse icon even if its keyboardCode is
        // 37.
        val subType = viewData.subType
        if (TextUtils.isEmpty(name)) {
            val img = when (subType) {
                8 -> R.mipmap.ic_game_keyboard_start
                9 -> R.mipmap.ic_game_keyboard_back
                30 -> R.mipmap.ic_game_key_mouse_left
                31 -> R.mipmap.ic_game_key_mouse_right
                32 -> R.mipmap.ic_game_key_mouse_middle
                33 -> R.mipmap.ic_game_key_mouse_up
                35 -> R.mipmap.ic_game_key_mouse_down
                else -> {
                    when (viewData.keyboardCode) {
                        37 -> R.mipmap.icon_keyboard_left
                        38 -> R.mipmap.icon_keyboard_up
                        39 -> R.mipmap.icon_keyboard_right
                        40 -> R.mipmap.icon_keyboard_down
                        else -> 0
                    }
                }
            }
            // Zero means no icon is known for this button. The TextView is then left exactly as it
            // was, not cleared.
            if (img != 0) {
                // With no text passed, only the image is appended, and it replaces whatever the
                // view showed before.
                createSpannableByResId(tbBtnView, img, null, viewData.zoomMultiple * 0.5f + 9f)
            }
        } else {
            // Only start and back reset their background here. Every other subtype keeps whatever
            // background the caller already set.
            if (subType == 8 || subType == 9) {
                tbBtnView.setBackgroundResource(R.mipmap.ic_game_keyboard_btn_normal)//默认背景
            }
            // A null name becomes an empty first line. For example, subType 30 named "Fire" shows
            // "Fire" at 12 dp above "左键" at 9 dp.
            formatKeyboardName(tbBtnView, name ?: "", getKeyboardNameByViewSubType(viewData))
        }
    }

    /**
     * 获取按键对应的键盘名称
     */
    fun getKeyboardNameByViewSubType(viewData: ViewData): String {
        // The stored name is only the starting value, since each fixed subType below overwrites it
        // with its own label.
        var keyboardName = viewData.keyboardName
        val subType = viewData.subType
        when (subType) {
            30 -> keyboardName = "左键"
            31 -> keyboardName = "右键"
            32 -> keyboardName = "中键"
            33 -> keyboardName = "滚轮上"
            35 -> keyboardName = "滚轮下"
            8 -> keyboardName = "start".uppercase(Locale.ROOT)
            9 -> keyboardName = "back".uppercase(Locale.ROOT)
            else -> {
                // Any non-empty combineKeys replaces the stored name with the combined-key label,
                // whatever keyboardName held.
                if (!TextUtils.isEmpty(viewData.combineKeys)) {
                    keyboardName = "组合键"
                }
                // This keeps the return value non-null. An empty result makes formatKeyboardName
                // skip its second line.
                if (keyboardName == null) {
                    keyboardName = ""
                }
            }
        }
        return keyboardName
    }

    /**
     * 使用spanUtils绘制张图片加一段文字
     */
    fun createSpannableByResId(view: TextView, resId: Int, text: String? = null, textSize: Float = 9f) {
        // The image always comes first, and the text only follows on a new line when it is
        // non-empty. create() writes the result into the view.
        val span = SpanUtils.with(view)
        span.appendImage(resId)
        if (!TextUtils.isEmpty(text)) {
            // The Float size is truncated and applied in dp, so 9.9f becomes 9 dp.
            span.appendLine().setFontSize(textSize.toInt(), true)
                    .append(if (text == null) "" else text)
        }
        span.create()
    }


    /**
     * Keys are pressed in the given order and released in reverse order. For example, (A, B) sends
     * down A, down B, then up B, up A, so the first key stays held around the others. Each phase
     * goes out as one batch. CANCEL counts as UP; other actions send nothing. MotionEvent.ACTION_DOWN
     * and ACTION_UP have the same values as KeyEvent.ACTION_DOWN and ACTION_UP.
     */
    fun sendCombineKeys(event: MotionEvent, vararg keycodes: Int) {
        val events = ArrayList<KeyEvent>()
        // event.action is not masked. A second finger's pointer down or up therefore carries index
        // bits, matches neither branch and sends nothing, and so does ACTION_MOVE.
        if (event.action == MotionEvent.ACTION_DOWN) {
            for (keycode in keycodes) {
                events.add(KeyEvent(MotionEvent.ACTION_DOWN, keycode))
            }
            WhaleCloud.getInstance().sendKeyBoardStatus(events)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            for (keycode in keycodes.reversed()) {
                events.add(KeyEvent(MotionEvent.ACTION_UP, keycode))
            }
            WhaleCloud.getInstance().sendKeyBoardStatus(events)
        }
    }

    /**
     *提示语格式
     * <font color="#00BAFF">点击按钮</font><font color="#CFD3DF">可在屏幕中直接</font><font color="#00BAFF">添加</font><font color="#CFD3DF">对应按键，</font><font color="#00BAFF">点击空白处</font><font color="#CFD3DF">关闭界面</font>
     */
    fun formatEditHint(anchorView: TextView) {
        // Six fragments alternate between these two colours, starting with "usual", and create()
        // sets the result as the anchorView text.
        val usual = Color.parseColor("#00BAFF")
        val attention = Color.parseColor("#CFD3DF")
        SpanUtils.with(anchorView)
                .append("点击按钮").setForegroundColor(usual)
                .append("可在屏幕中直接").setForegroundColor(attention)
                .append("添加").setForegroundColor(usual)
                .append("对应按键，").setForegroundColor(attention)
                .append("点击空白处").setForegroundColor(usual)
                .append("关闭界面").setForegroundColor(attention)
                .create()
    }

    /**
     * 格式化键盘按钮中心的文字
     *
     * @param anchor 展示载体
     * @param name   按钮名
     * @param key    按钮对应的键盘code
     * @return spannableStringBuilder
     */
    fun formatKeyboardName(anchor: TextView, name: String? = null, key: String? = null): SpannableStringBuilder {
        // The name line is always present, even when empty, and is sized 12 dp.
        val builder = SpanUtils.with(anchor)
                .append(if (name == null) "" else name).setFontSize(12, true)
        // A null or empty key leaves a single line. The returned builder is the same text that
        // create() has already set on the anchor.
        if (key != null && key.isNotEmpty()) {
            builder.appendLine().append(key).setFontSize(9, true)
        }
        return builder.create()
    }

    /**
     * 获取渲染按健对应的背景图 包含点击态效果
     *
     * @param context context
     */
    fun keyboardHandleBtnBg(context: Context, type: Int): Drawable {
        // Types 10 and 11 share one shape pair and 12 and 13 share another. Any other value,
        // including unknown ones, falls back to the round button.
        val selResId: Int
        val defResId: Int
        when (type) {
            10, 11 -> {
                selResId = R.mipmap.ic_game_keyboard_lrt_pressed //lrt
                defResId = R.mipmap.ic_game_keyboard_lrt_normal
            }
            12, 13 -> {
                selResId = R.mipmap.ic_game_keyboard_lrb_pressed //lrb
                defResId = R.mipmap.ic_game_keyboard_lrb_normal
            }
            else -> {
                selResId = R.mipmap.ic_game_keyboard_btn_pressed //通用圆形
                defResId = R.mipmap.ic_game_keyboard_btn_normal
            }
        }
        return buildBackgroundDrawable(context, selResId, defResId)
    }

    /**
     * 获取渲染按健对应的背景图 包含点击态效果
     *
     * @param context context
     */
    fun keyboardHandleBtnBg(context: Context, handleType: KeyboardHandleType): Drawable {
        var selResId: Int
        var defResId: Int
        // START and BACK get their own pairs. LT/RT and LB/RB reuse the same pairs as the Int
        // overload's 10–13 branches, so both overloads must be kept in step.
        when (handleType) {
            KeyboardHandleType.START -> {
                selResId = R.mipmap.ic_game_keyboard_start_pressed
                defResId = R.mipmap.ic_game_keyboard_start_normal
            }
            KeyboardHandleType.BACK -> {
                selResId = R.mipmap.ic_game_keyboard_back_pressed
                defResId = R.mipmap.ic_game_keyboard_back_normal
            }
            KeyboardHandleType.LT, KeyboardHandleType.RT -> {
                selResId = R.mipmap.ic_game_keyboard_lrt_pressed //lrt
                defResId = R.mipmap.ic_game_keyboard_lrt_normal
            }
            KeyboardHandleType.LB, KeyboardHandleType.RB -> {
                selResId = R.mipmap.ic_game_keyboard_lrb_pressed //lrb
                defResId = R.mipmap.ic_game_keyboard_lrb_normal
            }
            else -> {
                selResId = R.mipmap.ic_game_keyboard_btn_pressed //通用圆形
                defResId = R.mipmap.ic_game_keyboard_btn_normal
            }
        }
        return buildBackgroundDrawable(context, selResId, defResId)
    }

    fun buildBackgroundDrawable(context: Context, selResId: Int, defResId: Int): StateListDrawable {
        val selectedDrawable = context.getResources().getDrawable(selResId)
        val defaultDrawable = context.getResources().getDrawable(defResId)
        val stateListDrawable = StateListDrawable()
        // A StateListDrawable uses the first entry whose states match. The empty state set matches
        // everything, so the pressed entry must be added before it or it would never show.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), selectedDrawable)
        stateListDrawable.addState(IntArray(0), defaultDrawable)
        return stateListDrawable
    }
}
