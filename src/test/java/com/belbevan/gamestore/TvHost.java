/*
 * Provides helpers for the TV store tests, run against a BackendStandIn serving the TV test data.
 * start() first resets the process-wide state that earlier tests in the same JVM leave behind: the
 * utilcode providers and the static GameHandleBind. Only then does it start the server and point
 * the WhaleCloud engine at its URL. waitFor hands off to TestBackend. form() turns a URL-encoded
 * request body into a map so tests can check the fields sent.
 */
package com.belbevan.gamestore;

import android.net.Uri;

import backend.BackendStandIn;
import backend.TestBackend;

import com.briteto.cloudgame.WhaleCloud;
import com.briteto.cloudgame.handle.GameHandleBind;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What the host does for the TV store classes, against the backend stand-in with the TV test data. */
final class TvHost {
    /**
     * Private, since the class holds static helpers only.
     */
    private TvHost() {
    }

    /** Starts the stand-in server and, as the host does at its start, the engine pointed at it. */
    static BackendStandIn start() throws IOException {
        TestBackend.startProviders(); // utilcode on this test's application, not an earlier test's
        // Each test is a new process: the pad bindings are made anew, on this test's application
        // (an earlier test's would save the pads in that one's files).
        GameHandleBind earlier = ReflectionHelpers.getStaticField(GameHandleBind.class, "mHandleBind");
        if (earlier != null) {
            // The old binding is unregistered before the field is cleared, because clearing drops
            // the only reference and it would then stay subscribed to the default EventBus.
            EventBus.getDefault().unregister(earlier);
            ReflectionHelpers.setStaticField(GameHandleBind.class, "mHandleBind", null);
        }
        // The engine is given server.url() on the next line, so whatever port the server ends up
        // on is the one the engine calls.
        BackendStandIn server = BackendStandIn.start(new File("src/test/resources/tv"), 0);
        // This must come after the server starts, since the engine needs the server's URL at
        // initialisation.
        WhaleCloud.getInstance().initEngine(RuntimeEnvironment.getApplication(), "tv-channel", server.url());
        return server;
    }

    /** Runs the main looper, its clock going on, until the condition holds; requests answer on other threads. */
    static void waitFor(BooleanSupplier condition) {
        TestBackend.waitFor(condition);
    }

    /** The fields of a form body. */
    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        // An empty body still yields one pair: an empty key mapped to an empty value. A repeated
        // key keeps its last value, because HashMap.put overwrites.
        for (String pair : body.split("&")) {
            // A limit of 2 keeps any later '=' inside the value: "k=a=b" gives key "k" and value
            // "a=b".
            String[] kv = pair.split("=", 2);
            // Only values get '+' turned into a space, and that happens before decoding, so
            // "b=x+y%2B" gives "x y+". A pair with no '=' maps to an empty string.
            fields.put(Uri.decode(kv[0]), kv.length > 1 ? Uri.decode(kv[1].replace('+', ' ')) : "");
        }
        return fields;
    }
}
