package app.listener

import android.graphics.drawable.Drawable

/**
 * 组合键中的一个按键: name 为按钮文字, key 为键码 (如 "mouse_left"), 无文字的按键以 drawable 显示。
 */
data class KeyItem(val name: String? = null, val key: String? = null, val drawable: Drawable? = null) {
    /** 组合按钮使用的键码 */
    val code: String?
        get() = key
}
