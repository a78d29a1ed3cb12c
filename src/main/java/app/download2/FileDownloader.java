/*
 * Starts file downloads with OkHttp. download splits the save path, creates the directory and
 * opens an output stream, then builds a ranged GET from an ApiRequest through setupRequest and
 * enqueues it with a DownloadCallback. A network interceptor wraps each response body in
 * ProgressResponseBody so the listener sees progress as bytes are read. Active calls sit in calls
 * keyed by URL until the callback removes them. The requestBuilder and url fields are shared and
 * overwritten by setupRequest, so download reads them right after setting them.
 */
package app.download2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class FileDownloader {

    public static FileDownloader instance;
    public static OkHttpClient.Builder clientBuilder;
    public Request.Builder requestBuilder;

    public ConcurrentHashMap<String, Call> calls = new ConcurrentHashMap<>();
    public String url;
    public FileOutputStream outputStream;
    public long downloadedBytes;

    /**
     * Creates the instance and the client builder once under the class lock; configureClient must
     * run after clientBuilder is assigned or it would hit a null builder.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                    clientBuilder = new OkHttpClient.Builder();
                    configureClient();
                }
            }
        }

        return instance;
    }

    public static void configureClient() {
        clientBuilder.readTimeout(20L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
    }

    public void download(ApiRequest request, String savePath, DownloadListener callback) {
        // For "/sdcard/a/b.apk" this gives path "/sdcard/a/" and fileName "b.apk"; with no slash,
        // lastIndexOf gives -1 + 1 = 0, so path is empty and the whole string is the name.
        int indexLastSlash = savePath.lastIndexOf("/") + 1;
        String path = savePath.substring(0, indexLastSlash);
        String fileName = savePath.substring(indexLastSlash);
        File filePath = new File(path);
        if (!filePath.exists()) {
            boolean res = filePath.mkdirs();
            if (res) {
                System.err.println("文件下载路径生成成功");
            } else {
                System.err.println("文件下载路径生成失败");
            }
        }
        // Joining the two parts back together reproduces savePath.
        String savePathReal = String.format("%s%s", path, fileName);
        File target = new File(savePathReal);
        // The output stream belongs to this download and goes to its callback, which also counts
        // its bytes, so downloads running at once each write their own file.
        downloadedBytes = 0;
        FileOutputStream outputStream = null;
        try {
            // On failure this only prints the exception. outputStream then stays null and the
            // download is reported as failed.
            outputStream = new FileOutputStream(savePathReal);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        setupRequest(request);
        Request downloadRequest = requestBuilder
                .url(url)
                .addHeader("Connection", "close")
                .header("RANGE", "bytes=" + target.length() + "-")
                .build();

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The file length used as the progress offset is read again when the response
                // arrives, not when the request is built.
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new ProgressResponseBody(response, target.length(), callback))
                        .build();
            }
        };
        // Each download builds its own client from the shared builder, so this interceptor is
        // attached only to this call and sees the network-level response.
        Call call = clientBuilder.build().newBuilder().addNetworkInterceptor(interceptor).build().newCall(downloadRequest);
        // A second download of the same URL replaces the earlier entry under that key.
        calls.put(url, call);
        DownloadCallback downloadCallback = new DownloadCallback(FileDownloader.this, callback, target, savePathReal, outputStream);
        call.enqueue(downloadCallback);

    }

    /**
     * Entries from getHeaders (the common headers) are sent as request headers, each value
     * converted with String.valueOf.
     */
    public final void setupRequest(ApiRequest request) {
        request.getHeaders();
        // Sets the shared url and requestBuilder that download uses immediately afterwards.
        url = request.getUrl();
        requestBuilder = new Request.Builder();
        HashMap<String, Object> p = request.getHeaders();
        for (String key : p.keySet()) {
            Object value = p.get(key);
            requestBuilder.addHeader(key, String.valueOf(value));
        }
        // The auth header is added only when authEnabled is true and both its key and value are
        // non-null.
        if (ApiRequest.authHeaderKey != null && ApiRequest.authHeaderValue != null && ApiRequest.authEnabled) {
            requestBuilder.addHeader(ApiRequest.authHeaderKey, ApiRequest.authHeaderValue);
        }
    }

    /**
     * Response body that takes its length and type from the wrapped response and reports progress
     * as its source is read.
     */
    public static class ProgressResponseBody extends ResponseBody {
        public Response response;
        public DownloadListener listener;
        public long offset;

        public ProgressResponseBody(Response response, long offset, DownloadListener listener) {
            this.response = response;
            this.listener = listener;
            this.offset = offset;
        }

        @Override
        public long contentLength() {
            return response.body().contentLength();
        }

        @Override
        public MediaType contentType() {
            return response.body().contentType();
        }

        @Override
        public BufferedSource source() {
            return Okio.buffer(new ForwardingSource(response.body().source()) {
                private long totalRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // A -1 end-of-stream result adds nothing to the total.
                    totalRead += read == -1 ? 0 : read;
                    if (listener != null) {
                        // Totals include the offset: with offset 1000 and a content length of
                        // 4000, reading 500 bytes reports (5000, 1500). This call runs on the
                        // reading thread and is not posted.
                        listener.onProgress(contentLength() + offset, totalRead + offset);
                    }
                    return read;
                }
            });
        }
    }
}
