package com.briteto.gamestore.weight.game.virtualkeyboard

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.briteto.gamestore.R
import view.util.ViewUtils

/**
 * Holds each lowercase letter once, with the middle row running right to left.
 */
private const val KEYBOARD_LETTER = "qwertyuioplkjhgfdsazxcvbnm"

/**
 * Wires a keyboard layout's keys. The ids given to [setOnKeyClickListener] get that click handler; every other
 * key whose id is named btn_keyboard_<key> (btn_keyboard2_<key>, btn_key_group_<key>) sends its touches, with the
 * code of the integer resource key_<key>, to the [OnVirtualKeyboardListener]; so does the mouse area (mvMouseArea), with
 * code 0, its listener telling it by its id. Caps and shift switch the letter keys
 * between lower and upper case.
 */
class VirtualKeyboardDelegate(private val root: ViewGroup, private val params: VirtualKeyboardParams) {
    private var listener: OnVirtualKeyboardListener? = null
    private var upperCase = false
    private val keys: List<View> = ViewUtils.getRootLayoutView(root, ArrayList())

    init {
        keys.forEach { key -> keyCode(key)?.let { code -> key.setOnTouchListener { v, e -> onKeyTouch(v, code, e) } } }
    }

    private fun keyCode(key: View): Int? {
        if (key.id == View.NO_ID) return null
        if (key.id == R.id.mvMouseArea) return 0
        val name = root.resources.getResourceEntryName(key.id)
        val item = listOf("btn_keyboard2_", "btn_keyboard_", "btn_key_group_").firstOrNull { name.startsWith(it) }
            ?.let { name.removePrefix(it) } ?: return null
        val resId = root.resources.getIdentifier("key_$item", "integer", root.context.packageName)
        return if (resId == 0) null else root.resources.getInteger(resId)
    }

    private fun onKeyTouch(v: View, code: Int, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && (v.id == params.capsId || v.id == params.shiftId)) {
            upperCase = !upperCase
            keys.filterIsInstance<TextView>().filter { it.text.length == 1 && KEYBOARD_LETTER.contains(it.text.toString().lowercase()) }
                .forEach { it.text = if (upperCase) it.text.toString().uppercase() else it.text.toString().lowercase() }
        }
        return listener?.onVirtualKeyboard(v, code, event) ?: false
    }

    fun setOnKeyClickListener(onClick: (View) -> Unit, vararg ids: Int) {
        keys.filter { it.id in ids }.forEach { key -> key.setOnClickListener { onClick(it) } }
    }

    fun setOnVirtualKeyboardListener(listener: OnVirtualKeyboardListener?) {
        this.listener = listener
    }

    fun release() {
        listener = null
        keys.forEach { it.setOnTouchListener(null); it.setOnClickListener(null) }
    }
}
