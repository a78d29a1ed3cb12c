/*
 * Builds the single OkHttpClient that RetrofitClientRt hands to its Retrofit, when the enum is
 * first used. The constructor layers token handling, device headers, logging and error handling
 * over a disk cache, then adds retry and 30-second timeouts. getOkHttpClient returns that shared
 * client.
 */
package com.briteto.gamestore.api.rt;

import android.os.Build;

import com.android.common.base.BaseApplication;
import com.briteto.gamestore.App;

import app.common.AppHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import handler.ErrorHandlerInterceptor;
import interceptor.LogInterceptor;
import interceptor.TokenInterceptor;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public enum OKHttpFactoryRt {
    INSTANCE;

    private final OkHttpClient okHttpClient;
    private final static int TIMEOUT_CONNECTION = 30;
    private final static int TIMEOUT_READ = 30;

    OKHttpFactoryRt() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 10 * 1024 * 1024 = 10,485,760 bytes, the cap for the cache.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(BaseApplication.getInstance().getCacheDir(), cacheSize);
        // Network interceptors run after the cache, so this copy sees only outgoing requests,
        // which already carry the device headers.
        builder.addNetworkInterceptor(new TokenInterceptor());
        // Application interceptors run in the order they are added, so this one sees each request
        // before the device headers are appended.
        builder.addInterceptor(new TokenInterceptor());
        // Adds app version and device headers to every request
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String sn = AppHelper.getDeviceId((App) BaseApplication.getInstance());
                // addHeader appends rather than replaces, and "" + value turns a null into the
                // text "null".
                Request request = chain.request().newBuilder()
                        .addHeader("version_code", "" + AppHelper.getAppVersionCode(BaseApplication.getInstance()))
                        .addHeader("version_name", "" + AppHelper.getAppVersionName(BaseApplication.getInstance()))
                        .addHeader("sn", "" + sn)
                        .addHeader("model", "" + Build.MODEL)
                        .addHeader("manufacturer", "")
                        .addHeader("os", "android")
                        .addHeader("device_name", "" + Build.MODEL)
                        .build();
                return chain.proceed(request);
            }
        });
        builder.cache(cache);
        builder.addInterceptor(new LogInterceptor());
        builder.addInterceptor(new ErrorHandlerInterceptor());
        // Retry and both timeouts are stored on the builder, so the client built next gets them.
        builder.retryOnConnectionFailure(true)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .build();
        okHttpClient = builder.build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
