/*
 * Holds the helpers shared by the account screen tests. They all work on the single shared
 * TestBackend server, so the request record builds up across tests. That is why tests compare
 * count() against a value taken earlier instead of a fixed number.
 */
package com.briteto.gamestore.account;

import backend.BackendStandIn;
import backend.TestBackend;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** The account screens' tests: the shared backend stand-in, waiting on the main looper, and the form fields sent. */
final class AccountHost {
    private AccountHost() {
    }

    static BackendStandIn server() {
        return TestBackend.server();
    }

    /** The number of requests to the path so far. */
    static long count(String path) {
        // Uses exact path equality over every request recorded so far, including those from
        // earlier tests.
        return server().requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** Runs the main looper, its clock going on, until the condition holds; requests answer on other threads. */
    static void waitFor(BooleanSupplier condition) {
        TestBackend.waitFor(condition);
    }

    /** The fields of the last multipart form body sent to the path, as the app's requests send them. */
    static Map<String, String> fields(String path) {
        // The path must already have been requested; for an unknown path, last() gives no request
        // to read the body from.
        return TestBackend.fields(server().last(path).body);
    }
}
