package backend;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;

/**
 * The tests' backend: one stand-in server for the test run, on the port of the setting
 * "backend.url" that the build gives the tests, answering from the main program's test data
 * (src/test/resources/main).
 */
public final class TestBackend {
    private static BackendStandIn server;

    private TestBackend() {
    }

    public static synchronized BackendStandIn server() {
        if (server == null) {
            try {
                int port = URI.create(System.getProperty("backend.url")).getPort();
                server = BackendStandIn.start(new File("src/test/resources/main"), port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }
}
