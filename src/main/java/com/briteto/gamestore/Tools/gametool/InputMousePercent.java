/*
 * Packs a mouse event whose position is already a fraction of the screen. setMouseData copies
 * every field from a tMouse, and gen_packet scales the fractions to 0..10000 and writes the same
 * eight-byte body as the absolute mouse event before framing it.
 */
package com.briteto.gamestore.Tools.gametool;

import com.briteto.jyengine.input.tMouse;

import java.nio.ByteBuffer;

public class InputMousePercent extends InputBase {


    /**
     * These are boxed and stay null until setMouseData runs. gen_packet unboxes them, so calling
     * it first throws NullPointerException.
     */
    public Float xPercent;
    public Float yPercent;

    private static byte BTN_LEFT = 0x01;
    private static byte BTN_RIGHT = 0x02;
    private static byte BTN_SCROLL = 0x04;
    byte button = 0;
    byte xOffeset = 0;
    byte yOffeset = 0;
    byte scroll = 0;

    private static int frame_body_len = 8;

    public InputMousePercent() {
        super();
        set_device(InputBase.INPUT_DEVICE_MOUSE);
        set_type(InputBase.INPUT_TYPE_MOUSE_EVENT);
    }



    public void setMouseData(tMouse mouseData) {
        this.xPercent = mouseData.xPercent;
        this.yPercent = mouseData.yPercent;
        this.xOffeset = mouseData.xOffeset;
        this.yOffeset = mouseData.yOffeset;
        this.button = mouseData.button;
        this.scroll = mouseData.scroll;

    }

    public ByteBuffer gen_packet() {

        ByteBuffer data = ByteBuffer.allocate(frame_body_len);
        // The product truncates toward zero, so 0.25 becomes 2500 and 0.12345 becomes 1234.
        int x =(int) (xPercent * 10000);
        int y =(int) (yPercent * 10000);
        short send_x=(short)x;
        short send_y=(short)y;
        data.putShort(send_x);
        data.putShort(send_y);
        data.put(xOffeset);
        data.put(yOffeset);
        data.put(button);
        data.put(scroll);

        return gen_frame(data);
    }
}
