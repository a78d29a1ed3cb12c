@file:JvmName("GameKeyboardEditDialogKt")

package com.briteto.gamestore.Tools.gametool.dialog

// 编辑时每步调整的长度
const val GAME_KEYBOARD_EDIT_STEP_LENGTH = 8
// 编辑时每步调整的文字大小
const val GAME_KEYBOARD_EDIT_STEP_TEXT_SIZE = 0.5f
