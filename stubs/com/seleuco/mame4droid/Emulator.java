// Stand-in for the MAME emulator core (com.seleuco.mame4droid.Emulator): no emulator runs here.
package com.seleuco.mame4droid;

public class Emulator {
    public static boolean isInMAME() {
        return false;
    }
}
