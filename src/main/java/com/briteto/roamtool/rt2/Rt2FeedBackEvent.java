/*
 * A plain carrier of one feedback; eventType picks which fields are filled, the cursor ones or the
 * encoder ones.
 */
package com.briteto.roamtool.rt2;

/**
 * A feedback of the far end over the data channel: 6 cursor image, 7 cursor position, 8 input box,
 * 10 encoder overloaded (with its figures).
 */
public class Rt2FeedBackEvent {
    public int eventType;
    public float xScale;
    public float yScale;
    public byte[] cursorIcon;
    public float x_offset;
    public float y_offset;
    public int enctype;
    public int avgencms;
    public int encfps;
    public int enc_width;
    public int enc_height;
}
