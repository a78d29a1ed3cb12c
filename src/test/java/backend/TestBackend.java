/*
 * Gives each test a BackendStandIn server on the port of the backend.url property, plus helpers
 * the server tests share. server() first runs startProviders(), which records the current
 * Robolectric application. When that application differs from the one the running server started
 * under, the old server is stopped, so each test begins with an empty request record. waitFor()
 * lets the main looper and the request threads progress, fields() parses the bodies that were
 * sent, and answer() swaps a response file until it is closed.
 */
package backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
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

/**
 * The tests' backend: one stand-in server for each test, on the port of the setting
 * "backend.url" that the build gives the tests, answering from the main program's test data
 * (src/test/resources/main), with what the tests that use it share: waiting for its answers, the
 * fields a request sent, and another answer for one path.
 */
public final class TestBackend {
    /**
     * The running server; null before the first server() call and after stop().
     */
    private static BackendStandIn server;
    /**
     * The application whose manifest providers were last created. A different one means a new
     * test.
     */
    private static Application started;
    /**
     * The application that was current when the running server started.
     */
    private static Application serving;

    private TestBackend() {
    }

    public static synchronized BackendStandIn server() {
        startProviders();
        if (serving != started) {
            stop(); // a new test: a new record of requests, none of the last test's
        }
        if (server == null) {
            try {
                // Only the port is used: a URL ending in :8089/ gives 8089.
                int port = URI.create(System.getProperty("backend.url")).getPort();
                server = BackendStandIn.start(new File("src/test/resources/main"), port);
                serving = started;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Stops the server, if it runs, so that a test's own server can take its port; server() starts it again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Creates the manifest's content providers for this test's application, as Android does when a
     * program starts and Robolectric does not (utilcode's provider initialises utilcode).
     */
    @SuppressWarnings("unchecked")
    public static synchronized void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a new application, so the work below runs once per test and
        // repeated calls return at once.
        if (app == started) {
            return;
        }
        started = app;
        // A new process has no click pending: an earlier test that ended right after a click left
        // ButterKnife's gate shut (its reopening was queued on that test's main looper, then dropped).
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        try {
            // Each provider declared in the manifest is built and created with its ProviderInfo. A
            // missing class or package fails the test with an AssertionError.
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds; requests answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The 30-second deadline is wall time, not the looper's clock. Each round moves the
        // looper's clock on by 20 ms, and the real sleep gives network threads time to post their
        // answers.
        long end = System.currentTimeMillis() + 30000;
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
    public static Map<String, String> fields(String body) {
        Map<String, String> fields = new HashMap<>();
        // Each match is one part of the body: the name from its Content-Disposition line, then any
        // further header lines skipped, then the value up to the CRLF before the next boundary
        // dashes. For example, name="phone", a blank line, then 123 before CRLF-- gives phone=123.
        // DOTALL lets a value span lines, a repeated name keeps its last value, and a body with no
        // parts gives an empty map.
        Matcher m = Pattern.compile("name=\"([^\"]+)\"[^\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }

    /**
     * Has the server answer the path with the given JSON until closed, then puts back what it
     * answered before (data that other tests read too).
     */
    public static AutoCloseable answer(String path, String json) throws IOException {
        return answer("src/test/resources/main", path, json);
    }

    /** The same in another data folder (the TV store's). */
    public static AutoCloseable answer(String dataDir, String path, String json) throws IOException {
        Path file = Paths.get(dataDir, path + ".json");
        // Null marks a file that did not exist, so closing deletes it instead of restoring bytes.
        // A path such as api/playGame becomes api/playGame.json under the data folder, and its
        // folders are created as needed.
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
