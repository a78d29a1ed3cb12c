/*
 * Collects named request fields in a map, pre-filled with client and device details, and turns
 * them into an OkHttp request body. The ContentType given at construction chooses the encoding.
 * Callers construct it, add fields with put, then call getRequestBody. The map is never cleared,
 * so each call encodes the same fields again. JSON bodies come from Gson, form bodies need String
 * values, and multipart bodies also accept File values, whose MIME type is read from the file.
 */
package com.briteto.gamestore.api;

import android.media.MediaMetadataRetriever;
import android.os.Build;

import app.logger.StringUtils;
import com.google.gson.Gson;
import com.briteto.gamestore.App;
import app.common.AppHelper;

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
     * Fixed at construction; selects the branch taken in getRequestBody.
     */
    private ContentType contentType;
    /**
     * Maps field name to value. Because it is a HashMap, fields are sent in no guaranteed order. A
     * later put with the same name replaces the earlier value, which lets callers override a
     * pre-filled field such as user_token.
     */
    private HashMap<String, Object> hashMap;

    /**
     * Pre-fills the client and device fields, taking the user token from AppHelper; callers add
     * their own fields with put.
     */
    public RequestParams(ContentType contentType) {
        this.hashMap = new HashMap<>();
        this.contentType  = contentType;
        put("version_code", AppHelper.getVersionCode(App.getAppContext()) + ""); // 客户端版本号
        put("version_name", AppHelper.getVersionName(App.getAppContext()) + ""); // 版本名
        put("sn", AppHelper.getDeviceId(null) + ""); // 设备号
        put("model", Build.MODEL + ""); // 设备型号
        put("model_name", Build.MODEL + ""); // 设备型号
        put("manufacturer", "manufacturer"); // 设备厂商
        put("os", "android"); // 设备系统
        put("device_name", Build.MODEL + ""); // 设备名称
        put("channel_key", AppHelper.getChannel()); // 渠道
        put("user_token", AppHelper.getUserToken()); // 用户Token标识
        put("cpu", AppHelper.getCpuName()); // CPU
    }

    /**
     * Sets the same pre-filled fields as the other constructor, except that user_token is the
     * given token instead of the value AppHelper returns.
     */
    public RequestParams(ContentType contentType, String token) {
        this.hashMap = new HashMap<>();
        this.contentType  = contentType;
        put("version_code", AppHelper.getVersionCode(App.getAppContext()) + ""); // 客户端版本号
        put("version_name", AppHelper.getVersionName(App.getAppContext()) + ""); // 版本名
        put("sn", AppHelper.getDeviceId(null) + ""); // 设备号
        put("model", Build.MODEL + ""); // 设备型号
        put("model_name", Build.MODEL + ""); // 设备型号
        put("manufacturer", "manufacturer"); // 设备厂商
        put("os", "android"); // 设备系统
        put("device_name", Build.MODEL + ""); // 设备名称
        put("channel_key", AppHelper.getChannel()); // 渠道
        put("user_token", token); // 用户Token标识
        put("cpu", AppHelper.getCpuName()); // CPU
    }

    public void put(String name, Object value) {
        // Empty names are dropped silently. Null values are stored, but the form and multipart
        // branches skip them.
        if(StringUtils.isEmpty(name)){
            return;
        }
        hashMap.put(name, value);
    }

    public RequestBody getRequestBody() {
        switch (contentType) {
            case NONE:
            case TEXT_JSON:
            case TEXT_XML:
            case TEXT_HTML:
            case TEXT_PLAIN:
            case TEXT_JAVASCRIPT:
                // Each of these content types, including NONE, gets a JSON object of the whole
                // map, sent as application/json.
                return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(hashMap));
            case X_WWW_FORM_URLENCODED:
                FormBody.Builder builder = new FormBody.Builder();
                for (Map.Entry<String, Object> item : hashMap.entrySet()) {
                    if (item.getValue() != null) {
                        try {
                            // A non-String value fails this cast; the exception is printed and
                            // only that field is left out of the form.
                            builder.add(item.getKey(), (String) item.getValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return builder.build();
            default:
                String  encoding;

                // Any other ContentType builds a multipart/form-data body.
                MultipartBody.Builder builderm = new MultipartBody.Builder();
                builderm.setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> item : hashMap.entrySet()) {
                    if (item.getValue() != null) {
                        if (item.getValue() instanceof File) {
                            File file = (File) item.getValue();
                            String fileName = file.getName();
                            try {
                                // The part's file name is URL-encoded as UTF-8, so "my pic.png" is
                                // sent as "my+pic.png". If UTF-8 were unsupported, the raw name
                                // would be kept.
                                encoding = URLEncoder.encode(file.getName(), "utf-8");
                                fileName = encoding;
                            } catch (UnsupportedEncodingException e) {
                                encoding = file.getName();
                                fileName = encoding;
                            }
                            builderm.addFormDataPart(item.getKey(), fileName, RequestBody.create(MediaType.parse(getMimeType(file)), file));
                        } else {
                            // Apart from File, values in this branch must be Strings, since this
                            // cast is not guarded.
                            builderm.addFormDataPart(item.getKey(), (String) item.getValue());
                        }
                    }
                }
                return builderm.build();
        }
    }

    private String getMimeType(File file) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "file/*";
        if (file != null && file.exists()) {
            try {
                mmr.setDataSource(file.getPath());
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                if (mime == null) {
                    mime = "file/*";
                }
            } catch (RuntimeException e) {
                mime = "file/*";
            }
        }
        return mime;
    }
}
