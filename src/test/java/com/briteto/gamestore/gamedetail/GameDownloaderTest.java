/*
 * Drives GameDownloader against a JDK HttpServer on a free loopback port and records each callback
 * result in fields that the tests then check. serve starts a server whose single root context
 * counts requests, keeps the request headers and answers every path with the given bytes and the
 * status field. download starts a download and polls until onDownloaded or onError has set a
 * field. JUnit builds a fresh instance for each test, so the fields start empty, and stop shuts
 * down any server after each test. The tests cover unzipping, the MD5 shortcut, a non-zip link,
 * two downloads at once, common headers and a 404.
 */
package com.briteto.gamestore.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.download.DownloadCallback;
import app.download.GameDownloader;
import app.download2.ApiRequest;

/** The H5 game package: downloaded from its link (a small file server here) and unzipped. */
@RunWith(RobolectricTestRunner.class)
public class GameDownloaderTest {
    /**
     * Counts the requests that reach serve's handler; the MD5 check uses it to show that the
     * second download fetched nothing.
     */
    private final AtomicInteger served = new AtomicInteger();
    private HttpServer server;
    private File file;
    private String gameId;
    private Exception error;
    /**
     * The status serve's handler answers with; a test changes it before its download, as the 404
     * test does.
     */
    private int status = 200;
    /**
     * The headers of the latest request that serve answered, which the common-headers test reads.
     */
    private Headers asked;

    private String serve(byte[] zip) throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes its default, so runs don't
        // clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            served.incrementAndGet();
            asked = exchange.getRequestHeaders();
            exchange.sendResponseHeaders(status, zip.length);
            exchange.getResponseBody().write(zip);
            // Closing the exchange ends the response; the client would otherwise keep waiting for
            // body bytes.
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/h5/g1.zip";
    }

    /**
     * The result arrives only through the callback, so this method waits on the fields rather than
     * on a return value.
     */
    private void download(String url, String md5) throws Exception {
        GameDownloader.download(RuntimeEnvironment.getApplication(), url, md5, new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onDownloaded(File f, String id) {
                file = f;
                gameId = id;
            }

            @Override
            public void onError(Exception exception) {
                error = exception;
            }
        });
        TestSupport.until(() -> file != null || error != null);
    }

    @After
    public void stop() {
        // Tests such as the non-zip link never start a server, so the field may still be null
        // here.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void gamePackageIsDownloadedAndUnzipped() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The directory entry comes first, so unzip must create g1/ before it can write
            // index.html into it.
            zip.putNextEntry(new ZipEntry("g1/"));
            zip.putNextEntry(new ZipEntry("g1/index.html"));
            zip.write("<html>g1</html>".getBytes(StandardCharsets.UTF_8));
        }
        String url = serve(bytes.toByteArray());
        download(url, "");

        assertNull(error);
        assertEquals("g1", gameId);
        Context context = RuntimeEnvironment.getApplication();
        File out = new File(context.getCacheDir(), "games");
        // download only delivers the zip file; the test extracts it into cache/games itself and
        // reads the page back to check the content.
        GameDownloader.unzip(file.getAbsolutePath(), out.getAbsolutePath());
        assertEquals("<html>g1</html>", new String(Files.readAllBytes(new File(out, "g1/index.html").toPath()), StandardCharsets.UTF_8));

        // The same package again, with its MD5: the file on disk is handed back, nothing is fetched.
        String md5 = GameDownloader.computeMd5(file);
        // Clearing file makes the wait in download end only on the second call's own callback.
        file = null;
        download(url, md5);
        assertNotNull(file);
        // One request in total, so the second call was answered from the file already on disk.
        assertEquals(1, served.get());
    }

    @Test
    public void aLinkThatIsNoZipPackageIsRefused() throws Exception {
        // No server is started for this test, so the refusal has to come from the .apk link
        // itself.
        download("http://127.0.0.1/h5/g1.apk", "");
        assertTrue(error.getMessage(), error.getMessage().contains("不是游戏包"));
    }

    @Test
    public void twoPackagesDownloadingAtOnceEachLandInTheirOwnFile() throws Exception {
        // g1 is answered only once g2 has been asked for, so both downloads are under way together.
        CountDownLatch secondAsked = new CountDownLatch(1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A thread pool lets the g1 handler block on the latch while another thread answers g2;
        // with the default executor both would share one thread and g1 would sit out the whole
        // timeout.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("g2.zip")) {
                secondAsked.countDown();
            } else {
                try {
                    // The 10-second cap means a downloader that fetches one package at a time
                    // still gets an answer, only late, and fails the content check instead of
                    // hanging.
                    secondAsked.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // Each body is its own request path, so the checks below can tell which file got which
            // response.
            byte[] body = path.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Keyed by the id each callback reports, so two downloads writing to the same file would
        // show up as equal contents.
        Map<String, File> files = new HashMap<>();
        for (String id : new String[] {"g1", "g2"}) {
            GameDownloader.download(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort() + "/h5/" + id + ".zip", "", new DownloadCallback() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onDownloaded(File f, String id) {
                    files.put(id, f);
                }

                @Override
                public void onError(Exception exception) {
                    error = exception;
                }
            });
        }
        TestSupport.until(() -> files.size() == 2 || error != null);

        assertNull(error);
        assertEquals("/h5/g1.zip", new String(Files.readAllBytes(files.get("g1").toPath()), StandardCharsets.UTF_8));
        assertEquals("/h5/g2.zip", new String(Files.readAllBytes(files.get("g2").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theCommonHeadersAreSentWithTheDownload() throws Exception {
        // commonHeaders is static and shared, so the entry is removed in finally to keep it out of
        // other tests even when download throws.
        ApiRequest.commonHeaders.put("X-Channel", "store");
        try {
            // Any bytes will do here: the test only looks at the headers of the request.
            download(serve(new byte[] {1, 2, 3}), "");
        } finally {
            ApiRequest.commonHeaders.remove("X-Channel");
        }
        assertNull(error);
        assertEquals("store", asked.getFirst("X-Channel"));
    }

    @Test
    public void aPackageTheServerDoesNotHaveIsReportedAsAnError() throws Exception {
        // The body still arrives, but the 404 status alone is expected to end in onError with no
        // file.
        status = 404;
        download(serve("<html>Not Found</html>".getBytes(StandardCharsets.UTF_8)), "");
        assertNull(file);
        assertNotNull(error);
    }
}
