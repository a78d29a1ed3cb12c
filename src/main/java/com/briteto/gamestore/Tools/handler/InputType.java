/*
 * Defines byte codes for input device kinds and for control event types as public static,
 * non-final fields.
 */
package com.briteto.gamestore.Tools.handler;

public class InputType {
	 public static byte DEVICE_TYPE_KEYBOARD = 0x01;
	 public static byte DEVICE_TYPE_MOUSE = 0x02;
	 public static byte DEVICE_TYPE_GAME_PAD = 0x03;
	 public static byte DEVICE_TYPE_JOYSTICK = 0x04;
	 /**
	  * DEVICE_TYPE_TOUCHSCREEN has no initializer, so it holds 0 until some code assigns it;
	  * CTRL_TYPE_POINTER below is the same.
	  */
	 public static byte DEVICE_TYPE_TOUCHSCREEN;

	public static byte CTRL_TYPE_KEYBOARD = 0x01;              /*!< 键盘事件控制. */
	public static byte CTRL_TYPE_GAME_PAD = 0x02;              /*!< 手柄事件控制. */
	public static byte CTRL_TYPE_MOUSE_ABS = 0x03;             /*!< 鼠标绝对事件控制. */
	public static byte CTRL_TYPE_POINTER;
	public static byte CTRL_TYPE_MOUSE_REL = 0x05;             /*!< 鼠标相对事件. */
	public static byte CTRL_TYPE_MOUSE_CURSOR_FEEDBACK = 0x06; /*!< 鼠标图像反馈事件. */
	public static byte CTRL_TYPE_MOUSE_POS_FEEDBACK = 0x07;    /*!< 鼠标位置反馈事件. */
	public static byte CTRL_TYPE_MOUSE_EVENT = 0x08;           /*!< 鼠标事件. */
	public static byte CTRL_TYPE_ADD_DEL_GAME_PAD = 0x09;
	/**
	 * Declared last, but 0x04 fills the gap between CTRL_TYPE_MOUSE_ABS (0x03) and
	 * CTRL_TYPE_MOUSE_REL (0x05).
	 */
	public static byte CTRL_TYPE_MOTOR_FEEDBACK = 0x04;        /*!< 电机反馈. */
}
