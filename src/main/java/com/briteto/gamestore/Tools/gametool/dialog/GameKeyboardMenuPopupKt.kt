/*
 * Integer codes 1 to 4 for the keyboard edit menu actions, reached from Java through
 * GameKeyboardMenuPopupKt.
 */
@file:JvmName("GameKeyboardMenuPopupKt")

package com.briteto.gamestore.Tools.gametool.dialog

const val KEYBOARD_EDIT_MENU_MODIFY_NAME = 1
const val KEYBOARD_EDIT_MENU_CHANGE_MODE = 2
const val KEYBOARD_EDIT_MENU_ROLLBACK = 3
const val KEYBOARD_EDIT_MENU_DELETE = 4
