/*
 * Wraps every response body that passes through this OkHttp client so that reading it reports
 * progress. ProgressBody builds its counting source lazily on the first source() call, and
 * onStartDownload fires at that moment, so each happens once per response.
 */
package com.belbevan.gamestore.net;

import com.briteto.cloudgame.util.DownloadListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports a download to the listener as its body is read: the length first, then the percent
 * read after each chunk.
 */
public class DownloadInterceptor implements Interceptor {
    private final DownloadListener listener;

    public DownloadInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressBody(response.body())).build();
    }

    private class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                // OkHttp gives -1 when the length is unknown; the listener still receives that
                // value here.
                final long length = body.contentLength();
                if (listener != null) {
                    listener.onStartDownload(length);
                }
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // The final read returns -1, which adds nothing to the total.
                        read += n == -1 ? 0 : n;
                        // Skipped when the length is unknown or zero, which also avoids dividing
                        // by zero.
                        if (listener != null && length > 0) {
                            // Percent of bytes read so far: with length 2000 and 500 bytes read,
                            // 500*100/2000 = 25. Multiplying before dividing keeps the integer
                            // result from dropping to 0.
                            listener.onProgress((int) (read * 100 / length), length);
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
