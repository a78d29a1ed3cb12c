package com.briteto.gamestore.account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;
import backend.TestBackend;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account screens' tests: the shared backend stand-in, waiting on the main looper, and the form fields sent. */
final class AccountHost {
    private AccountHost() {
    }

    static BackendStandIn server() {
        return TestBackend.server();
    }

    /** The number of requests to the path so far. */
    static long count(String path) {
        return server().requests().stream().filter(r -> r.path.equals(path)).count();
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

    /** The fields of the last multipart form body sent to the path, as the app's requests send them. */
    static Map<String, String> fields(String path) {
        Map<String, String> fields = new HashMap<>();
        Matcher m = Pattern.compile("name=\"([^\"]+)\"[^\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(server().last(path).body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }
}
