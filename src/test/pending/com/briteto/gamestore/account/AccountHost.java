package com.briteto.gamestore.account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The backend stand-in with a copy of the account screens' data, where the app's setting points it.
 * (src/test/pending: these tests move to src/test/java once the screens' network and logout layer
 * (RetrofitClient, CommonHelper) is in the build.)
 */
final class AccountHost {
    final Path data;
    final BackendStandIn server;

    AccountHost() throws IOException {
        data = Files.createTempDirectory("account-data");
        Path from = new File("src/test/resources/account").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        server = BackendStandIn.start(data.toFile(), URI.create(System.getProperty("backend.url")).getPort());
    }

    /** Replaces the answer of one endpoint. */
    void answer(String path, String json) throws IOException {
        Files.writeString(data.resolve(path + ".json"), json);
    }

    void stop() {
        server.stop();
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

    /** The fields of a multipart form body, as the app's requests send them. */
    static Map<String, String> fields(BackendStandIn.Request request) {
        Map<String, String> fields = new HashMap<>();
        Matcher m = Pattern.compile("name=\"([^\"]+)\"[^\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(request.body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }
}
