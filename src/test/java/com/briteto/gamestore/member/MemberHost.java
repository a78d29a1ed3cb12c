package com.briteto.gamestore.member;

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

/**
 * What the member screens' tests share: the stand-in server with the main program's data, a wait
 * that runs the main looper while requests answer on other threads, and the fields a request sent.
 * (src/test/pending: these tests move to src/test/java once RetrofitClient/ApiFactory and the
 * screens these screens open are in the build.)
 */
final class MemberHost {
    private MemberHost() {
    }

    static BackendStandIn server() {
        return TestBackend.server();
    }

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

    /** The fields of the last multipart form body sent to path. */
    static Map<String, String> sent(String path) {
        BackendStandIn.Request request = server().last(path);
        Map<String, String> fields = new HashMap<>();
        if (request == null) {
            return null;
        }
        Matcher m = Pattern.compile("name=\"([^\"]+)\"[^\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(request.body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }
}
