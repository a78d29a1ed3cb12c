/*
 * Groups three listener contracts. Plain requests report a string value or a failure with its
 * Call. Downloads report progress, then the file and path. Status responses pass the method, a
 * message and the raw response, and onResponse returns a boolean.
 */
package com.briteto.gamestore.Tools.h5game.okhttplib;

import java.io.File;

import okhttp3.Call;

public interface OkhttpCallback {
    interface Callback {
        void onSuccess(String method, String value);
        void onError(Call call, Exception e);
    }

    interface DownloadResult {
        void onProgress(long total, long current);

        void onSuccess(File f, String path);

        void onError(Call call, Exception e);
    }

    interface OkhttpStatusResponse {
        /**
         * @param response 网络请求的返回数据
         */
        boolean onResponse(String method, String msg, Object response);

        void onError(String method, String msg);
    }
}
