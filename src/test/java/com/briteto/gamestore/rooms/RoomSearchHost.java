package com.briteto.gamestore.rooms;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import backend.BackendStandIn;
import backend.TestBackend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The room creation and search tests: the shared backend stand-in, waiting on the main looper, clicks and the form fields sent. */
final class RoomSearchHost {
    private RoomSearchHost() {
    }

    static BackendStandIn server() {
        return TestBackend.server();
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

    /** Clicks and runs the main looper, which lets ButterKnife take the next click. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fields of a multipart form body, as the app's requests send them. */
    static Map<String, String> fields(BackendStandIn.Request request) {
        Map<String, String> fields = new HashMap<>();
        Matcher m = Pattern.compile("name=\"([^\"]+)\"[^\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(request.body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }

    /**
     * Has the stand-in answer the path with the given JSON until closed, then puts back what it
     * answered before (the room screens' answers that another test's data may also give).
     */
    static AutoCloseable answer(String path, String json) throws IOException {
        Path file = Paths.get("src/test/resources/main", path + ".json");
        byte[] before = Files.exists(file) ? Files.readAllBytes(file) : null;
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        return () -> {
            if (before == null) {
                Files.delete(file);
            } else {
                Files.write(file, before);
            }
        };
    }
}
