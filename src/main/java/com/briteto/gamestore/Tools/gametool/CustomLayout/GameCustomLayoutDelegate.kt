package com.briteto.gamestore.Tools.gametool.CustomLayout

/** 键盘鼠标键位图片 */
const val KEYCODE_TYPE_KEYBOARD_MOUSE_IMAGE = -1

/** 左键 */
const val KEYCODE_TYPE_KEYBOARD_MOUSE_RL = -2

/** 右键 */
const val KEYCODE_TYPE_KEYBOARD_MOUSE_RR = -3

/** 键盘鼠标方向摇杆 */
const val KEYCODE_TYPE_KEYBOARD_MOUSE_DIRECTION_ROCKER = -4
