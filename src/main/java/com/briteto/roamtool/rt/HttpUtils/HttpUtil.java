/*
 * One lazily built instance owns a single OkHttpClient, so every post shares its connection pool
 * and its 15-second connect and read limits. httpPost sends asynchronously and reports back on
 * OkHttp's worker thread, not the caller's, so listeners must switch threads for UI work.
 */
package com.briteto.roamtool.rt.HttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The portal's form posts to the open API: one shared client, answers on its threads.
 */
public class HttpUtil {
    /**
     * volatile so that the double-checked creation in ShareInstance hands other threads a fully
     * built object.
     */
    private static volatile HttpUtil instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static HttpUtil ShareInstance() {
        // The first check skips the lock once the instance exists; the second, under the lock,
        // stops two threads from both creating one.
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Posts the body to the URL; the listener gets the body, status and message of the answer
     * (whatever its status), or the failure.
     */
    public void httpPost(String url, RequestBody body, final HttpResultListener listener) {
        Request request = new Request.Builder().url(url).post(body).build();
        // enqueue returns at once, and the callbacks below run later on OkHttp's threads.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null listener is allowed; the post then runs without reporting back.
                if (listener != null) {
                    listener.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                // try-with-resources closes the body, which releases the connection, even when
                // reading fails.
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    // A body that fails partway through reading is reported as a failure, not as a
                    // response.
                    onFailure(call, e);
                    return;
                }
                if (listener != null) {
                    // Non-2xx statuses also arrive here, so the caller must check the code.
                    listener.onResponse(text, response.code(), response.message());
                }
            }
        });
    }
}
