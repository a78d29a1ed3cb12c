/*
 * An OkHttp interceptor that adds client and device fields to each outgoing form-encoded request
 * body before it is sent. Other bodies, and requests with no body, go through unchanged.
 */
package com.briteto.gamestore.api.interceptor;

import android.os.Build;
import android.util.Log;

import com.briteto.gamestore.App;
import app.common.AppHelper;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        // Only a FormBody is rewritten; JSON and multipart bodies keep their content as built.
        if (request.body() instanceof FormBody){
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();

            //把原来的参数添加到新的构造器
            for (int i = 0; i < formBody.size(); i++) {
                // addEncoded copies the stored, already-encoded pairs so they are not encoded a
                // second time.
                bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }

            String imei = AppHelper.getDeviceId((App) App.getAppContext());
            Log.i("ZSS","SN==="+imei);

            // These fields are appended after the original pairs. FormBody keeps duplicates, so a
            // name already in the body is sent twice.
            bodyBuilder.add("version_code", AppHelper.getVersionCode(App.getAppContext()) + ""); // 客户端版本号
            bodyBuilder.add("version_name", AppHelper.getVersionName(App.getAppContext()) + ""); // 版本名
            bodyBuilder.add("sn", imei + ""); // 设备号
            bodyBuilder.add("model", Build.MODEL + ""); // 设备型号
            bodyBuilder.add("manufacturer", ""); // 设备厂商
            bodyBuilder.add("os", "android"); // 设备系统
            bodyBuilder.add("device_name", Build.MODEL + ""); // 设备名称
            requestBuilder.method(request.method(), bodyBuilder.build());
        }

        return chain.proceed(requestBuilder.build());

    }
}
