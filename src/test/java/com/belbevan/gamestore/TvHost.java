package com.belbevan.gamestore;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import backend.BackendStandIn;

import com.briteto.cloudgame.WhaleCloud;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the host does for the TV store classes, against the backend stand-in with the TV test data. */
final class TvHost {
    private TvHost() {
    }

    /** Starts the stand-in server and, as the host does at its start, the engine pointed at it. */
    static BackendStandIn start() throws IOException {
        BackendStandIn server = BackendStandIn.start(new File("src/test/resources/tv"), 0);
        WhaleCloud.getInstance().initEngine(RuntimeEnvironment.getApplication(), "tv-channel", server.url());
        return server;
    }

    /** Runs the main looper, its clock going on, until the condition holds; requests answer on other threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fields of a form body. */
    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(Uri.decode(kv[0]), kv.length > 1 ? Uri.decode(kv[1].replace('+', ' ')) : "");
        }
        return fields;
    }
}
