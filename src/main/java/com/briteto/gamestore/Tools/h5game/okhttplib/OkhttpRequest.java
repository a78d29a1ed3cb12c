/*
 * A singleton that turns OkhttpParam objects into OkHttp requests and delivers the results through
 * OkhttpCallback. build adds the param's headers, then the token either as a header or as a
 * parameter, then a query string for GET or a form body for other methods. answer reads the body,
 * applies the optional status check and chooses onSuccess or onError. Asynchronous calls post that
 * choice to the main thread, while the Sync variants run it on the calling thread. The status
 * check, the data key and the token are shared by every request.
 */
package com.briteto.gamestore.Tools.h5game.okhttplib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The OkHttp requests of {@link OkhttpParam}s: form bodies (query parameters for GET), the public
 * headers and the token, answers on the main thread. With a status check set
 * ({@link #setJsonParseStateResult}), each answer is parsed into the status class and counts as a
 * success only when the check says so; the callback then gets the body and its data field.
 */
public class OkhttpRequest implements OkhttpManager {
    /**
     * Volatile, so the double-checked ok() hands other threads a fully built instance.
     */
    private static volatile OkhttpRequest instance;
    /**
     * The 15-second connect and 30-second read timeouts apply to every call, downloads included.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private Class<?> stateClass;
    /**
     * The field that answer extracts for the callbacks; it stays "data" until
     * setJsonParseStateResult changes it.
     */
    private String dataKey = "data";
    private OkhttpCallback.OkhttpStatusResponse statusResponse;

    public static OkhttpRequest ok() {
        // The first check avoids locking once the instance exists; the second, under the lock,
        // keeps two threads from each building an instance.
        if (instance == null) {
            synchronized (OkhttpRequest.class) {
                if (instance == null) {
                    instance = new OkhttpRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the check of every answer: the body parsed into stateClass goes to the check, and the
     * field dataKey of the body is what the callbacks get.
     */
    public void setJsonParseStateResult(Class<?> stateClass, String dataKey, OkhttpCallback.OkhttpStatusResponse response) {
        // Passing null for stateClass or for response turns the check off, because answer needs
        // both of them.
        this.stateClass = stateClass;
        this.dataKey = dataKey;
        this.statusResponse = response;
    }

    @Override
    public void get(OkhttpParam param, OkhttpCallback.Callback callback) {
        request(HttpMethod.GET, param, callback);
    }

    @Override
    public void getSync(OkhttpParam param, OkhttpCallback.Callback callback) {
        requestSync(HttpMethod.GET, param, callback);
    }

    @Override
    public void post(OkhttpParam param, OkhttpCallback.Callback callback) {
        request(HttpMethod.POST, param, callback);
    }

    @Override
    public void postSync(OkhttpParam param, OkhttpCallback.Callback callback) {
        requestSync(HttpMethod.POST, param, callback);
    }

    @Override
    public void requestSync(int method, OkhttpParam param, OkhttpCallback.Callback callback) {
        // execute blocks, so the Sync variants must run off the main thread; their callbacks run
        // on the calling thread.
        Call call = client.newCall(build(method, param));
        // The try closes the response once answer has read it.
        try (Response response = call.execute()) {
            answer(call, response, callback, false);
        } catch (IOException e) {
            callback.onError(call, e);
        }
    }

    @Override
    public void request(int method, OkhttpParam param, final OkhttpCallback.Callback callback) {
        client.newCall(build(method, param)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response is closed after answer. A failure while reading the body becomes
                // onError, posted to the main thread.
                try (Response r = response) {
                    answer(call, r, callback, true);
                } catch (IOException e) {
                    main.post(() -> callback.onError(call, e));
                }
            }
        });
    }

    /**
     * Downloads the URL of param into the file at the path given as redirectUrl, reporting the
     * bytes so far.
     */
    @Override
    public void downloadFile(OkhttpParam param, final String redirectUrl, final OkhttpCallback.DownloadResult listener) {
        // Only the URL is taken from param; its headers, its parameters and the token are not
        // sent.
        Request request = new Request.Builder().url(param.getUrl()).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // redirectUrl is used as a local file path, not as a URL.
                File file = new File(redirectUrl);
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    // total is -1 when the server gives no length, and it is passed to onProgress
                    // unchanged.
                    long total = r.body().contentLength();
                    File dir = file.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    long current = 0;
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long done = current;
                            // One event per read, up to 8 KB each, carrying the running byte
                            // count; done is copied into a final local for the lambda.
                            main.post(() -> listener.onProgress(total, done));
                        }
                    }
                    main.post(() -> listener.onSuccess(file, file.getAbsolutePath()));
                } catch (IOException e) {
                    // Removes the partial or empty file before reporting the error.
                    file.delete();
                    main.post(() -> listener.onError(call, e));
                }
            }
        });
    }

    private Request build(int method, OkhttpParam param) {
        Request.Builder builder = new Request.Builder();
        // Header values pass through String.valueOf, so a null value becomes the text "null".
        for (Map.Entry<String, Object> header : param.getHeaderMap().entrySet()) {
            builder.header(header.getKey(), String.valueOf(header.getValue()));
        }
        // The token is added only when tokenKey is set; isHeaderForToken chooses between a header
        // and a parameter.
        boolean tokenInHeader = OkhttpParam.tokenKey != null && OkhttpParam.isHeaderForToken;
        if (tokenInHeader) {
            builder.header(OkhttpParam.tokenKey, String.valueOf(OkhttpParam.tokenValue));
        }
        boolean tokenInParams = OkhttpParam.tokenKey != null && !OkhttpParam.isHeaderForToken;
        if (method == HttpMethod.GET) {
            // HttpUrl.get throws IllegalArgumentException for an invalid URL. Query parameters
            // already in the URL are kept, and the param's parameters are appended, encoded.
            HttpUrl.Builder url = HttpUrl.get(param.getUrl()).newBuilder();
            for (Map.Entry<String, Object> p : param.getParamMap().entrySet()) {
                url.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
            }
            if (tokenInParams) {
                url.addQueryParameter(OkhttpParam.tokenKey, String.valueOf(OkhttpParam.tokenValue));
            }
            return builder.url(url.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        // Form values also pass through String.valueOf, so a null value is sent as "null".
        for (Map.Entry<String, Object> p : param.getParamMap().entrySet()) {
            form.add(p.getKey(), String.valueOf(p.getValue()));
        }
        if (tokenInParams) {
            form.add(OkhttpParam.tokenKey, String.valueOf(OkhttpParam.tokenValue));
        }
        FormBody body = form.build();
        builder.url(param.getUrl());
        // Any method value other than PUT, DELETE or PATCH is sent as POST with the form.
        switch (method) {
            case HttpMethod.PUT:
                return builder.put(body).build();
            case HttpMethod.DELETE:
                return builder.delete(body).build();
            case HttpMethod.PATCH:
                return builder.patch(body).build();
            default:
                return builder.post(body).build();
        }
    }

    private void answer(Call call, Response response, OkhttpCallback.Callback callback, boolean onMain) throws IOException {
        ResponseBody responseBody = response.body();
        // string() reads the whole body into memory and can throw IOException, which both callers
        // turn into onError.
        String body = responseBody == null ? "" : responseBody.string();
        Runnable result;
        // A non-2xx status is an error before any parsing, so the status check never sees it.
        if (!response.isSuccessful()) {
            IOException e = new IOException("HTTP " + response.code() + " " + response.message());
            result = () -> callback.onError(call, e);
        } else {
            String data = data(body);
            boolean success = true;
            if (statusResponse != null && stateClass != null) {
                Object state = null;
                try {
                    // Gson throws a RuntimeException for malformed JSON; state then stays null and
                    // the answer fails.
                    state = gson.fromJson(body, stateClass);
                } catch (RuntimeException ignored) {
                    // not a JSON object: the check gets null
                }
                // A null state and a false from the check both count as failure. The check's
                // onError is called first, then the callback's onError receives an IOException
                // that holds the body.
                success = state != null && statusResponse.onResponse(body, data, state);
                if (!success) {
                    statusResponse.onError(body, data);
                }
            }
            if (success) {
                // Example: a body {"code":1,"data":{"id":5}} that the check accepts gives
                // onSuccess with the whole body and {"id":5}.
                result = () -> callback.onSuccess(body, data);
            } else {
                IOException e = new IOException("status: " + body);
                result = () -> callback.onError(call, e);
            }
        }
        // True only for enqueued calls, whose callbacks run on OkHttp's threads; sync calls run
        // the result at once.
        if (onMain) {
            main.post(result);
        } else {
            result.run();
        }
    }

    /**
     * The data field of a JSON object body as text (a text value as it is), else the whole body.
     */
    private String data(String body) {
        try {
            // Example: {"data":{"id":5}} gives {"id":5}, and {"data":"ok"} gives ok. A null or
            // missing data field gives null. A JSON array, plain text or an empty body gives the
            // whole body back.
            JsonElement root = JsonParser.parseString(body);
            if (root.isJsonObject()) {
                JsonObject object = root.getAsJsonObject();
                JsonElement data = object.get(dataKey);
                if (data == null || data.isJsonNull()) {
                    return null;
                }
                return data.isJsonPrimitive() ? data.getAsString() : data.toString();
            }
        } catch (RuntimeException ignored) {
            // not JSON
        }
        return body;
    }
}
