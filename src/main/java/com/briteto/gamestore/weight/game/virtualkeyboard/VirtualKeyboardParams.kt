/*
 * Caps and shift key ids, whose release flips letter case, plus a combine flag.
 */
package com.briteto.gamestore.weight.game.virtualkeyboard

import com.briteto.gamestore.R

data class VirtualKeyboardParams(
    val isCombineKey: Boolean = false,
    val capsId: Int = R.id.btn_keyboard_caps,
    val shiftId: Int = R.id.btn_keyboard_shift,
)
