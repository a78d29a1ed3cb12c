/*
 * Collects request fields in a map and turns them into an OkHttp RequestBody whose encoding
 * follows the ContentType given at construction. Both constructors first fill the map with app
 * version, device, model, OS, channel, user token, CPU, language and device identifier fields.
 * Callers then add or overwrite fields through putParam or its aliases, and buildBody reads the
 * map as it stands at each call. Files become multipart file parts typed by getMimeType, strings
 * become text fields, and the JSON-style content types serialize the whole map with Gson.
 */
package app.api;

import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.annotation.NonNull;

import app.logger.StringUtils;

import com.android.common.base.BaseApplication;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.reyun.tracking.sdk.Tracking;

import app.common.AppHelper;

import theme.ThemeColors;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    /**
     * A HashMap, so parts and fields come out in no set order, and putting an existing key
     * replaces its value, constructor defaults included.
     */
    public HashMap<String, Object> params = new HashMap<>();
    public com.briteto.gamestore.api.ContentType contentType;

    public RequestParams(@NonNull com.briteto.gamestore.api.ContentType contentType) {
        this.contentType = contentType;
        // Prefixing with "" turns a null into the text "null", so these entries are never null;
        // the unprefixed values below are stored as returned and, if null, are skipped later by
        // the multipart and form encodings.
        putParam("version_code", "" + AppHelper.getAppVersionCode(BaseApplication.getAppContext()));
        putParam("version_name", "" + AppHelper.getAppVersionName(BaseApplication.getAppContext()));
        putParam("sn", "" + AppHelper.getDeviceId(Utils.getApp()));
        String model = Build.MODEL;
        putParam("model", "" + model);
        putParam("model_name", "" + model);
        String manufacturer = "manufacturer";
        putParam("manufacturer", manufacturer);
        putParam("os", "android");
        putParam("device_name", "" + model);
        putParam("channel_key", AppHelper.getChannel());
        putParam("user_token", AppHelper.getUserToken());
        putParam("cpu", AppHelper.getCpuName());
        putParam("languages", ThemeColors.languages);
        // If getImei throws, androidid and oaid are not put either, since the three puts share one
        // try block.
        try {
            putParam("imei", AppHelper.getImei(Utils.getApp()));
            putParam("androidid", AppHelper.getAndroidId(Utils.getApp()));
            putParam("oaid", Tracking.getDeviceId());
        } catch (Exception e) {
        }
    }

    /**
     * Same defaults as the other constructor, except that user_token comes from the token argument
     * instead of AppHelper.
     */
    public RequestParams(@NonNull com.briteto.gamestore.api.ContentType contentType, String token) {
        this.contentType = contentType;
        putParam("version_code", "" + AppHelper.getAppVersionCode(BaseApplication.getAppContext()));
        putParam("version_name", "" + AppHelper.getAppVersionName(BaseApplication.getAppContext()));
        putParam("sn", "" + AppHelper.getDeviceId(Utils.getApp()));
        String model = Build.MODEL;
        putParam("model", "" + model);
        putParam("model_name", "" + model);
        String manufacturer = "manufacturer";
        putParam("manufacturer", manufacturer);
        putParam("os", "android");
        putParam("device_name", "" + model);
        putParam("channel_key", AppHelper.getChannel());
        putParam("user_token", token);
        putParam("cpu", AppHelper.getCpuName());
        putParam("languages", ThemeColors.languages);
        try {
            putParam("imei", AppHelper.getImei(Utils.getApp()));
            putParam("androidid", AppHelper.getAndroidId(Utils.getApp()));
            putParam("oaid", Tracking.getDeviceId());
        } catch (Exception e) {
        }
    }

    public final String getMimeType(File file) {
        String result = "file/*";
        if (null == file || !file.exists()) {
            return result;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            result = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            if (result == null) {
                result = "file/*";
            }
        } catch (RuntimeException e) {
        }
        return result;
    }

    /**
     * Builds a fresh body from the map on every call, so params added after one call appear in the
     * next body.
     */
    public RequestBody buildBody() {
        RequestBody requestBody;
        // The default branch is written first, but Java still matches the listed constants; only
        // ContentType values not listed below reach it and get multipart form data.
        switch (contentType) {
            default:
                MultipartBody.Builder multipleBuilder = new MultipartBody.Builder();
                multipleBuilder.setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Null values are skipped, and values that are neither File nor String, such
                    // as an Integer, are dropped without error.
                    if (entry.getValue() == null) {
                        continue;
                    }
                    if (entry.getValue() instanceof File) {
                        File tmp = (File) entry.getValue();
                        String encodeName;
                        try {
                            // The file name is URL-encoded as UTF-8, so "my file.png" is sent as
                            // "my+file.png".
                            encodeName = URLEncoder.encode(tmp.getName(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            encodeName = tmp.getName();
                        }
                        multipleBuilder.addFormDataPart(entry.getKey(), encodeName, RequestBody.create(MediaType.parse(getMimeType(tmp)), tmp));
                    } else if (entry.getValue() instanceof String) {
                        String tmp = (String) entry.getValue();
                        multipleBuilder.addFormDataPart(entry.getKey(), tmp);
                    }
                }
                requestBody = multipleBuilder.build();
                break;
            case TEXT_HTML:
            case TEXT_PLAIN:
            case TEXT_JSON:
            case TEXT_XML:
            case NONE:
            case TEXT_JAVASCRIPT:
                // All of these content types send the whole map as JSON labelled application/json,
                // whatever the declared type.
                requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
                break;
            case X_WWW_FORM_URLENCODED:
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    try {
                        // Only String values become form fields; File and other value types are
                        // left out.
                        if (entry.getValue() instanceof String) {
                            String tmp = (String) entry.getValue();
                            formBuilder.add(entry.getKey(), tmp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                requestBody = formBuilder.build();
                break;
        }
        return requestBody;
    }

    /**
     * Empty keys are ignored and a repeated key replaces the earlier value; returning this lets
     * calls be chained.
     */
    public RequestParams putParam(@NonNull String key, @NonNull Object value) {
        if (StringUtils.isEmpty(key)) return this;
        params.put(key, value);
        return this;
    }

    /**
     * The names its callers also use: put for putParam, build and getRequestBody for buildBody.
     */
    public void put(@NonNull String key, @NonNull Object value) {
        putParam(key, value);
    }

    /** putParam under the name the room screens' request builders use. */
    public RequestParams add(@NonNull String key, @NonNull Object value) {
        return putParam(key, value);
    }

    public RequestBody build() {
        return buildBody();
    }

    public RequestBody getRequestBody() {
        return buildBody();
    }
}
