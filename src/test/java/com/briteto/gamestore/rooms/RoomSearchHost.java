/*
 * Holds the room tests' shared click, which drains the main looper after each click so the next
 * click is accepted.
 */
package com.briteto.gamestore.rooms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** The room creation and search tests' clicks (the backend's helpers are backend.TestBackend's). */
final class RoomSearchHost {
    private RoomSearchHost() {
    }

    /** Clicks and runs the main looper, which lets ButterKnife take the next click. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
