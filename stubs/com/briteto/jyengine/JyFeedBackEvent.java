// Stand-in for the cloud-game engine's feedback event (com.briteto.jyengine.JyFeedBackEvent): cursor, rumble, URL, window name.
package com.briteto.jyengine;

public class JyFeedBackEvent {
    public int eventID;
    public byte[] cursorIcon;
    public float x_offset;
    public float y_offset;
    public String url;
    public String winName;
    public GamePadRumbleEvent gamepadEvent = new GamePadRumbleEvent();

    public static class GamePadRumbleEvent {
        public int index;
        public int startDelay;
        public int duration;
        public int wLeftMotor;
        public int wRightMotor;
    }
}
