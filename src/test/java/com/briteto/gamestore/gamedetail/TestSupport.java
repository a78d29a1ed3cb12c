/*
 * Helpers shared by the detail tests: until() pumps the main looper while polling a condition,
 * click() taps and drains the looper, and field() reads one field of a recorded form body. The
 * class is final with a private constructor, so only its static methods are used.
 */
package com.briteto.gamestore.gamedetail;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import backend.TestBackend;

import java.util.function.BooleanSupplier;

final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (network answers come back on it), at most 30 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // 600 rounds of 50 ms give the 30 s. When time runs out it returns without failing, so the
        // caller's next assertion reports the problem.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Clicks and runs the main looper, which lets ButterKnife take clicks again (a click left pending
     * when a test ends would block the next test's clicks).
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The value of a field of a multipart form body, or null. */
    static String field(String body, String name) {
        // Parsing is left to TestBackend.fields, and one name is looked up in the resulting map.
        return TestBackend.fields(body).get(name);
    }
}
