/*
 * Sends every backend call as a form POST. The public methods fill a TreeMap with the call's own
 * fields. post then adds the common device and channel fields, a timestamp and a signature,
 * attaches the stored cookies and enqueues the request on a shared OkHttp client. OkHttp's
 * callbacks run off the main thread, so both outcomes reach the listener through a main-looper
 * Handler. Because the TreeMap keeps its keys sorted, SignUtil.sign and the form body always see
 * the fields in key order.
 */
package com.briteto.cloudgame.net;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.belbevan.common.config.CommonConstant;
import com.belbevan.common.util.CommonUtil;
import com.belbevan.common.util.MD5;
import com.belbevan.common.util.SharePreUtil;
import com.belbevan.common.util.SignUtil;
import com.briteto.cloudgame.common.OnApiRequestListener;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The engine's requests to the backend at CommonConstant.BASE_URL: signed form posts carrying the
 * device and channel, answered on the main thread.
 */
public class ApiRequest {
    /**
     * One client for all calls, so connection pools and dispatcher threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void startGame(Context context, String gameId, String gameKey, int play, int isShowOsd, OnApiRequestListener listener) {
        Map<String, String> map = new TreeMap<>();
        map.put("game_id", gameId);
        map.put("game_key", gameKey);
        map.put("play", play + "");
        map.put("is_show_osd", isShowOsd + "");
        map.put("gs_name", CommonConstant.gsName);
        post(context, "api/playGame", map, listener);
    }

    public static void playQueue(Context context, String gameId, String gameKey, int playQueueId, int queueGrade, OnApiRequestListener listener) {
        Map<String, String> map = new TreeMap<>();
        map.put("game_id", gameId);
        map.put("game_key", gameKey);
        map.put("play_queue_id", playQueueId + "");
        map.put("queue_grade", queueGrade + "");
        post(context, "api/playQueue", map, listener);
    }

    public static void stopQueue(Context context, int playQueueId, OnApiRequestListener listener) {
        Map<String, String> map = new TreeMap<>();
        map.put("play_queue_id", playQueueId + "");
        post(context, "api/stopQueue", map, listener);
    }

    public static void linkStatus(Context context, OnApiRequestListener listener) {
        // Sends no fields of its own, only the common ones that post adds.
        post(context, "api/linkStatus", new TreeMap<String, String>(), listener);
    }

    private static void post(Context context, String path, Map<String, String> map, final OnApiRequestListener listener) {
        // The common fields go into the caller's map, so a call's own field with the same name
        // would be overwritten here.
        map.put("channel_token", CommonConstant.CHANNEL_TOKEN);
        map.put("version_code", CommonUtil.getVersionCode(context));
        map.put("version_name", CommonUtil.getVersionName(context));
        map.put("os", CommonConstant.IS_BOX ? "box" : "android");
        map.put("sn", MD5.getMD5Str(CommonUtil.getIMEI(context)));
        map.put("model", Build.MODEL);
        // The current time in milliseconds, put before the signature so that it is among the
        // signed fields.
        map.put("t", System.currentTimeMillis() + "");
        // Computed last, from a map that already holds every other field; a field put after this
        // line would not reach SignUtil.sign. The sign entry itself is sent in the form too.
        map.put("sign", SignUtil.sign(map));
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // FormBody does not accept null values, so a null value is sent as an empty string.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request.Builder request = new Request.Builder().url(CommonConstant.BASE_URL + path).post(body.build());
        // The store's login cookies go along, so the backend knows the user who plays.
        String cookies = SharePreUtil.getInstance(context).getCookies();
        // Without stored cookies, the request goes out with no Cookie header at all.
        if (cookies != null) {
            request.header("Cookie", cookies);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Posted to the main looper, so the listener always runs on the main thread.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is not treated as a failure: the listener gets the code and the
                // message and decides.
                final int code = response.code();
                final String msg = response.message();
                final String body;
                try {
                    // Reading the body can fail after the status has arrived; that case goes to
                    // onFailure, and the listener then gets no onResponse.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(body, code, msg);
                    }
                });
            }
        });
    }
}
