/*
 * Builds the fixed-size body of a mouse event and hands it to the inherited gen_frame for framing.
 * Callers set the capture rectangle with set_rect, the pointer with set_xy, any relative motion
 * with set_xy_rel and the button bits through the three button setters, then call gen_packet.
 * gen_packet makes the absolute position relative to the rect, scales it to 0..10000, and packs it
 * with the deltas, button mask and scroll byte into eight bytes. gen_packet rewrites x and y in
 * place, so set_xy must run again before each packet.
 */
package com.briteto.gamestore.Tools.gametool;

import android.os.Build;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;

import java.nio.ByteBuffer;

public class InputMouse extends InputBase {
    public final static String TAG = "InputMouse";

    int deviceId = -999;

    /**
     * Absolute pointer position from set_xy. gen_packet overwrites it with the rect-relative
     * value, so a second gen_packet without a new set_xy subtracts the origin again.
     */
    short x = 0;
    short y = 0;

    short down_x = 0;
    short down_y = 0;

    short lastX = 0;
    short lastY = 0;

    short end_move_x = 0;
    short end_move_y = 0;
    byte deltaX = 0;
    byte deltaY = 0;

    /**
     * Capture rectangle in the same units as x and y. Width and height are divisors in gen_packet,
     * so a zero value throws ArithmeticException.
     */
    short rect_x = 0;
    short rect_y = 0;
    short rect_width = 1280;
    short rect_height = 720;

    /**
     * Bits of the button mask. Each setter sets or clears only its own bit, so with left and right
     * both held the byte is 0x03.
     */
    private static byte BTN_LEFT = 0x01;
    private static byte BTN_RIGHT = 0x02;
    private static byte BTN_SCROLL = 0x04;
    byte button = 0;

    byte scroll = 0;

    int frame_body_len = 8;

    public InputMouse() {
        super();
        set_device(InputBase.INPUT_DEVICE_MOUSE);
        set_type(InputBase.INPUT_TYPE_MOUSE_EVENT);
    }

    public void set_leftButton(boolean isDown) {
        if (isDown) {
            button |= BTN_LEFT;
        } else {
            button &= ~BTN_LEFT;
        }
    }

    public void set_RightButton(boolean isDown) {
        if (isDown) {
            button |= BTN_RIGHT;
        } else {

            button &= ~BTN_RIGHT;
        }
    }

    public void set_ScrollButton(boolean isDown) {
        if (isDown) {

            button |= BTN_SCROLL;
        } else {
            button &= ~BTN_SCROLL;
        }
    }

    public void set_xy(short x, short y) {
        this.x = x;
        this.y = y;
        this.lastX = x;
        this.lastY = y;
    }
    public void set_xy_rel(byte deltaX,byte deltaY) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }
    public void set_xy_down(short x, short y) {
        this.down_x = x;
        this.down_y = y;
    }

    public void set_xy_last(short x, short y) {
        this.lastX = x;
        this.lastY = y;
    }

    public void set_xy_end_move(short x, short y) {
        this.end_move_x = x;
        this.end_move_y = y;
    }

    public void set_rect(short x, short y, short width, short height) {
        this.rect_x = x;
        this.rect_y = y;
        this.rect_width = width;
        this.rect_height = height;
    }

    /**
     * The Byte is unboxed on assignment, so a null argument throws NullPointerException.
     */
    public void set_scrollup(Byte isUp) {
        this.scroll = isUp;
    }

    public ByteBuffer gen_packet() {

        // Negative offsets clamp to 0, so a point left of or above the rect reports the rect's
        // edge.
        if(x - rect_x < 0){
            x = 0;
        }else{
            x = (short) (x - rect_x);
        }
        if(y - rect_y < 0){
            y = 0;
        }else{
            y = (short) (y - rect_y);
        }
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.N) {
            x  += JyConfig.getInstance().x_offset;
            y  += JyConfig.getInstance().y_offset;
        }
        // scale the position to 0..10000 of the rect size
        short send_x= (short)(x *10000 / rect_width);
        // The arithmetic runs in int before the cast, so x up to 32767 times 10000 cannot
        // overflow. With width 1280, an x of 640 gives 5000.
        short send_y= (short)(y *10000 / rect_height);
        LogUtil.d( "gen_packet rect: " +rect_width+" "+rect_height);
        LogUtil.d( "gen_packet （x,y）: " +x+" "+y);
        LogUtil.d( "gen_packet （x,y）=: " +send_x+" "+send_y);
        LogUtil.d( "gen_packet （x_rel,y_rel）=: " +deltaX+" "+deltaY);
        // Big-endian layout of the eight bytes: x and y as two-byte shorts, then deltaX, deltaY,
        // the button mask and scroll.
        ByteBuffer data = ByteBuffer.allocate(frame_body_len);

        data.putShort(send_x);
        data.putShort(send_y);
        data.put(deltaX);
        data.put(deltaY);
        data.put(button);
        data.put(scroll);
        return gen_frame(data);
    }
}
