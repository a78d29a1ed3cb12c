/*
 * Lowercase string constants name gamepad controls; JvmName fixes the Java class name, so Java
 * code reads them as static fields of GameKeyboardHandleDialogKt.
 */
@file:JvmName("GameKeyboardHandleDialogKt")

package com.briteto.gamestore.Tools.gametool.dialog

/**
 * This value differs from every control string below, so it cannot be mistaken for any of them.
 */
const val KEYBOARD_HANDLE_NONE = "none"

const val KEYBOARD_HANDLE_START = "start"
const val KEYBOARD_HANDLE_BACK = "back"
const val KEYBOARD_HANDLE_LS = "ls"
const val KEYBOARD_HANDLE_RS = "rs"
const val KEYBOARD_HANDLE_LT = "lt"
const val KEYBOARD_HANDLE_LB = "lb"
const val KEYBOARD_HANDLE_RT = "rt"
const val KEYBOARD_HANDLE_RB = "rb"
const val KEYBOARD_HANDLE_RL = "rl"
const val KEYBOARD_HANDLE_RR = "rr"
const val KEYBOARD_HANDLE_DIRECTION = "direction"
const val KEYBOARD_HANDLE_A = "a"
const val KEYBOARD_HANDLE_B = "b"
const val KEYBOARD_HANDLE_X = "x"
const val KEYBOARD_HANDLE_Y = "y"
