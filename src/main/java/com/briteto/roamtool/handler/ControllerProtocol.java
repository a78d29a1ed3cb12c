/*
 * A process-wide static setting that any screen reads. The setter stores the value without
 * checking it, and a new process starts again at 50.
 */
package com.briteto.roamtool.handler;

/**
 * How the controls reach the far end: the mouse sensitivity (1 to 100, 50 moves the far cursor as
 * far as the finger) that the settings page sets.
 */
public class ControllerProtocol {
    private static int mouseDelicacy = 50;

    public static void setMouseDelicacy(int delicacy) {
        mouseDelicacy = delicacy;
    }

    public static int getMouseDelicacy() {
        return mouseDelicacy;
    }
}
