/*
 * Builds one framed input message from a device byte, a type byte and a payload buffer, with the
 * INPUT_DEVICE and INPUT_TYPE constants as those bytes. Set device and type first; gen_frame then
 * prefixes them and records the length.
 */
package com.briteto.gamestore.Tools.gametool;

import java.nio.ByteBuffer;

public class InputBase {


    public static byte INPUT_DEVICE_TOUCHSCREEN = 0x00;
    public static byte INPUT_DEVICE_KEYBOARD = 0x01;//键盘
    public static byte INPUT_DEVICE_MOUSE = 0x02;
    public static byte INPUT_DEVICE_GAMEPAD = 0x03;
    public static byte INPUT_DEVICE_JOYSTICK = 0x04;


    public static byte INPUT_TYPE_POINTER = 0x00;
    public static byte INPUT_TYPE_BUTTON = 0x01;
    public static byte INPUT_TYPE_GAMEPAD = 0x02;
    public static byte INPUT_TYPE_MOUSE_ABS = 0x03;
    public static byte INPUT_TYPE_MOTOR_FEEDBACK = 0x04; //震动反馈
    public static byte INPUT_TYPE_MOUSE_REL = 0x05;
    public static byte INPUT_TYPE_MOUSE_CURSOR_FEEDBACK = 0x06; //鼠标光标形状反馈
    public static byte INPUT_TYPE_MOUSE_POS_FEEDBACK = 0x07; //鼠标光标位置反馈
    public static byte INPUT_TYPE_MOUSE_EVENT = 0x08; //鼠标状态事件
    public static byte INPUT_TYPE_GAMEPAD_INSERT = 0x09; //手柄插入事件

    /**
     * Counts the length, device and type bytes that sit between the lead byte and the payload.
     */
    private int frame_head_len = 3;
    private byte frame_len;
    private byte device;
    private byte type;


    public byte get_frame_len() {
        return frame_len;
    }

    public void set_frame_len(byte len) {
        this.frame_len = len;
    }

    public byte get_device() {
        return device;
    }

    public void set_device(byte device) {
        this.device = device;
    }

    public byte get_type() {
        return type;
    }

    public void set_type(byte type) {
        this.type = type;
    }


    public ByteBuffer gen_frame(ByteBuffer data) {
        // For a 5-byte payload this is 3 + 5 = 8 and the buffer is 9 bytes. The byte cast wraps
        // past 127, so any payload over 124 bytes makes allocate throw.
        byte payload_len = (byte) (this.frame_head_len + data.capacity());
        this.frame_len = payload_len;
        ByteBuffer pkg = ByteBuffer.allocate(1 + payload_len);

        byte INPUT_FRAME_HEAD = 0x01;
        pkg.put(INPUT_FRAME_HEAD);
        pkg.put(payload_len);
        pkg.put(this.device);
        pkg.put(this.type);
        // Copies from array index 0 over the full capacity, ignoring position and limit, and so
        // needs a heap buffer with an accessible array.
        pkg.put(data.array(), 0, data.capacity());

        // The buffer is returned with its position at the end, so flip or rewind it before
        // reading.
        return pkg;
    }


}
