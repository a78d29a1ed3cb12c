/*
 * Starts and serves the local test server for the roam tool tests, on the port named in the
 * backend.url setting. Its data comes either from the portal folder or from a temp copy of that
 * folder with some answers replaced. It also gives the tests their helpers: waiting on the main
 * looper, idling in both looper and real time, picking one started activity, finding a labelled
 * button and parsing form bodies.
 */
package com.briteto.roamtool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import backend.BackendStandIn;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** The portal's backend for tests: the stand-in server with the portal's data, where the setting backend.url points. */
public final class PortalHost {
    private PortalHost() {
    }

    /** Starts the stand-in server on the port of the setting backend.url with the data folder (default src/test/resources/portal). */
    public static BackendStandIn start(String dataDir) throws IOException {
        // The main program's server is stopped first because it may still hold the same port from
        // an earlier test.
        backend.TestBackend.startProviders();
        backend.TestBackend.stop(); // the main program's server, if an earlier test left it on this port
        int port = Uri.parse(System.getProperty("backend.url", "http://127.0.0.1:18731/")).getPort();
        return BackendStandIn.start(new File(dataDir == null ? "src/test/resources/portal" : dataDir), port);
    }

    /** Starts the server on a copy of the portal's data in which endpoints give these answers (path, answer, ...). */
    public static BackendStandIn startAnswering(String... pathsAndAnswers) throws IOException {
        // Files.walk gives the root and each folder before what is in it, so every folder is
        // created in the empty temp directory before its files are copied in.
        Path from = Paths.get("src/test/resources/portal");
        Path to = Files.createTempDirectory("portal");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, to.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The arguments go in pairs, path then answer; "jyapi/playGame" is written as
        // jyapi/playGame.json over the copied file, so its folder must exist in the data.
        for (int i = 0; i < pathsAndAnswers.length; i += 2) {
            Files.write(to.resolve(pathsAndAnswers[i] + ".json"), pathsAndAnswers[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return start(to.toString());
    }

    /** Runs the main looper, its clock going on, until the condition holds; answers come on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        backend.TestBackend.waitFor(condition);
    }

    /** Lets the main looper run for that long (ms), on its clock and in real time. */
    public static void idle(long ms) {
        // Moving the looper's clock runs delayed main-thread work, and the sleep gives other
        // threads the same time in real terms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start that activity and returns its intent; other started activities are passed over. */
    public static Intent nextStarted(Class<?> activity) {
        // A one-element array lets the lambda hand the found intent back.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Each poll takes started intents off the queue, so those for other activities, or
            // with no component, are dropped for good.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The button with that label in the view tree, or null. */
    public static Button button(View view, String label) {
        // The search is depth-first in child order and returns the first button whose text equals
        // the label.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fields of a form body. */
    public static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        // "game_key=jump&x" gives game_key "jump" and x ""; only the value has '+' turned into a
        // space before decoding, and a repeated key keeps its last value.
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(Uri.decode(kv[0]), kv.length > 1 ? Uri.decode(kv[1].replace('+', ' ')) : "");
        }
        return fields;
    }
}
