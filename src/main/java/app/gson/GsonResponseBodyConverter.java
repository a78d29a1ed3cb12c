/*
 * Turns a Retrofit response body into the requested type with Gson after checking the envelope
 * status. The body is read once as a string and parsed once as BaseRespose to read the status.
 * Three statuses trigger app-wide side effects and are then thrown as ServerException; any other
 * status leads to parsing the same string again with the adapter for the target type.
 */
package app.gson;

import android.app.Activity;
import android.content.ContextWrapper;

import com.android.common.base.BaseRespose;
import com.android.common.baserx.ServerException;
import com.android.common.uikit.utils.AppOperator;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.briteto.gamestore.utils.CommonHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

import app.common.AppUpdater;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;
    /**
     * Created on the first status-206 response and reused by this converter for later ones.
     */
    public AppUpdater loadingDialog = null;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String str = value.string();
        // Every "{}" in the text becomes null before parsing, so {"data":{}} is read as
        // {"data":null}.
        if (str.contains("{}")) {
            str = str.replace("{}", "null");
        }
        BaseRespose response = gson.fromJson(str, BaseRespose.class);//解析
        if (response.status == 100) {
            //特定状态吗统一处理
            value.close();
            // On status 100 the body is closed and the app is sent back to login from the top
            // activity, or from the application context when there is none; the call then fails.
            ContextWrapper topActivity = ActivityUtils.getTopActivity();
            if (topActivity == null) {
                // Fallback for when ActivityUtils.getTopActivity() returns null.
                topActivity = Utils.getApp();
            }
            CommonHelper.INSTANCE.logoutToLogin(topActivity);
            throw new ServerException(response.status, response.msg);
        } else if (response.status == 206) {
            if (loadingDialog == null) {
                loadingDialog = new AppUpdater();
            }
            Activity topActivity = ActivityUtils.getTopActivity();
            loadingDialog.checkUpdate(topActivity);
            throw new ServerException(response.status, response.msg);
        } else if (response.status == 4006) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                // Status 4006 posts the dialog to the main thread; with no top activity nothing is
                // shown, but the call still fails.
                AppOperator.Companion.executeOnMain(new RealNameAuthRunnable(this, activity));
            }
            throw new ServerException(response.status, response.msg);
        }
        MediaType contentType = value.contentType();
        Charset charset = contentType != null ? contentType.charset(UTF8_CHARSET) : UTF8_CHARSET;
        InputStream inputStream = new ByteArrayInputStream(str.getBytes());
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }


}
