/*
 * Shared key constants. The arrow, back and start codes are Ints, and the mouse actions are String
 * identifiers.
 */
package com.briteto.gamestore.Tools.gametool.CustomLayout

interface KeycodeConstant {
    /**
     * Being in a companion object, these are read as KeycodeConstant.KEY_CODE_UP without
     * implementing the interface. The arrow values 37–40 are the keyboardCode values resetBtnName
     * maps to arrow icons.
     */
    companion object {
        /**
         * 按键：下
         */
        const val KEY_CODE_DOWN = 40

        /**
         * 按键：上
         */
        const val KEY_CODE_UP = 38

        /**
         * 按键：左
         */
        const val KEY_CODE_LEFT = 37

        /**
         * 按键：右
         */
        const val KEY_CODE_RIGHT = 39

        /**
         * 按键：返回
         */
        const val KEY_CODE_BACK = 32

        /**
         * 按键：开始
         */
        const val KEY_CODE_START = 16

        /**
         * 鼠标：上
         */
        const val KEY_CODE_MOUSE_UP = "mouse_up"

        /**
         * 鼠标：下
         */
        const val KEY_CODE_MOUSE_DOWN = "mouse_down"

        /**
         * 鼠标：左
         */
        const val KEY_CODE_MOUSE_LEFT = "mouse_left"

        /**
         * 鼠标：右
         */
        const val KEY_CODE_MOUSE_RIGHT = "mouse_right"

        /**
         * 鼠标：中键
         */
        const val KEY_CODE_MOUSE_MIDDLE = "mouse_middle"
    }
}
