/*
 * Integer codes that tell apart the kinds of control on a custom game layout: keyboard buttons,
 * left and right rockers, the direction pad, an image, gamepad keys such as start, back and the
 * triggers and bumpers, and mouse buttons and wheel moves. The mouse codes start at 30, so they
 * stay apart from the keyboard and gamepad codes 0 to 13.
 */
package com.briteto.gamestore.weight.game.custom

interface GameCustomLayoutViewType {
    companion object {
        /** 键盘类型 */
        const val VIEW_TYPE_KEYBOARD_BUTTON = 0
        const val VIEW_TYPE_KEYBOARD_ROCKER_LEFT = 1
        const val VIEW_TYPE_KEYBOARD_ROCKER_RIGHT = 2
        const val VIEW_TYPE_KEYBOARD_DIRECTION = 3


        /** 默认的鼠标轨迹 ***/
        const val VIEW_TYPE_MOUSE_ROCKER_LEFT = 4
        const val VIEW_TYPE_MOUSE_ROCKER_RIGHT = 5
        /**
         * An image control, placed among the keyboard and gamepad codes.
         */
        const val VIEW_TYPE_IMAGE = 6
        const val VIEW_TYPE_KEYBOARD_DIRECTION_ROCKER = 7    //摇杆
        const val VIEW_TYPE_KEYBOARD_START = 8               //开始
        const val VIEW_TYPE_KEYBOARD_BACK = 9                //返回
        const val VIEW_TYPE_KEYBOARD_LT = 10
        const val VIEW_TYPE_KEYBOARD_RT = 11
        const val VIEW_TYPE_KEYBOARD_LB = 12
        const val VIEW_TYPE_KEYBOARD_RB = 13

        /** 鼠标控件类型 */
        const val VIEW_TYPE_MOUSE_TYPE_LEFT = 30     //鼠标左键
        const val VIEW_TYPE_MOUSE_TYPE_RIGHT = 31     //鼠标右键
        const val VIEW_TYPE_MOUSE_TYPE_MIDDLE = 32     //鼠标中键
        const val VIEW_TYPE_MOUSE_TYPE_UP = 33     //鼠标上移
        const val VIEW_TYPE_MOUSE_TYPE_DOWN = 35     //鼠标下移
    }
}
