/*
 * A thin pass-through to TestBackend shared by the member tests. Each test calls server() first in
 * its setup, before it stores the token.
 */
package com.briteto.gamestore.member;

import backend.BackendStandIn;
import backend.TestBackend;

import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the member screens' tests share: the stand-in server with the main program's data, a wait
 * that runs the main looper while requests answer on other threads, and the fields a request sent.
 */
final class MemberHost {
    private MemberHost() {
    }

    static BackendStandIn server() {
        return TestBackend.server();
    }

    static void waitFor(BooleanSupplier condition) {
        TestBackend.waitFor(condition);
    }

    /** The fields of the last multipart form body sent to path. */
    static Map<String, String> sent(String path) {
        // Returns null while nothing has been sent to the path, which lets tests use sent(...) !=
        // null as a wait condition.
        BackendStandIn.Request request = server().last(path);
        return request == null ? null : TestBackend.fields(request.body);
    }
}
