/*
 * Describes a request: a URL resolved against a global host, plus parameters, headers and token
 * settings held in static fields. The parameter map is static too, so each constructor clears it
 * and refills it from the global parameters. Parameters added to one instance are therefore lost
 * once the next instance is constructed.
 */
package com.briteto.gamestore.Tools.h5game.okhttplib;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OkhttpParam {
    private static String host;
    private static HashMap<String, Object> publicParamMap = new HashMap<>();// 全局请求参数
    private static HashMap<String, Object> headerMap = new HashMap<>();// 请求头
    static String tokenKey = null;// token的key值
    static String tokenValue = null;// token的value值
    static boolean isHeaderForToken = false;// 是否以Header形式传递token
    /**
     * Shared by every instance rather than owned by one; each constructor resets it.
     */
    private static HashMap<String, Object> paramMap = new HashMap<>();// 请求参数
    private String url;

    public OkhttpParam(String url) {
        paramMap.clear();
        this.url = getFullUrl(url);
        paramMap.putAll(publicParamMap);
    }

    static String getFullUrl(String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://") && !url.startsWith("www")) {
            if (host != null && !TextUtils.isEmpty(host)) {
                boolean endTag = host.endsWith("/");
                boolean startTag = url.startsWith("/");
                if (endTag && startTag) {
                    // This rewrites the static host itself, so the trimmed value persists for
                    // later calls.
                    host = host.substring(0, host.length() - 1);
                } else if (!endTag && !startTag) {
                    host += "/";
                }
                url = host + url;
            }
        }
        return url;
    }

    /**
     * url地址格式化
     * format类的字符串占位符
     *
     * @param url 地址或占位符字符串
     * @param fmt format内容，与占位符字符串拼接成url地址
     */
    public OkhttpParam(String url, Object... fmt) {
        // The formatted url gets the host prefix, as a plain url does.
        paramMap.clear();
        // The pattern is formatted first, for example "user/%d" with 5 giving "user/5". The
        // default locale can change how numbers render.
        this.url = getFullUrl(String.format(Locale.getDefault(), url, fmt));
        paramMap.putAll(publicParamMap);
    }

    public static void setHost(String host) {
        OkhttpParam.host = host;
    }

    /**
     * 添加全局参数
     */
    public static void addPublicParam(String key, Object value) {
        // Constructors copy this map, and getParams merges it again, so values added later still
        // reach getParams.
        publicParamMap.put(key, value);
    }

    /**
     * 添加请求头参数
     */
    public static void addHeader(String key, Object value) {
        headerMap.put(key, value);
    }

    /**
     * 设置token信息
     */
    public static void setToken(String tokenKey, String tokenValue, boolean headerForToken) {
        OkhttpParam.tokenKey = tokenKey;
        OkhttpParam.tokenValue = tokenValue;
        isHeaderForToken = headerForToken;
    }

    /**
     * 清除掉token信息
     */
    public static void clearToken() {
        // isHeaderForToken is left as it was.
        tokenKey = null;
        tokenValue = null;
    }

    /**
     * 添加请求参数
     */
    public OkhttpParam addParams(String key, Object value) {
        // Writes into the shared static map, so a repeated key overwrites the earlier value.
        paramMap.put(key, value);
        return this;
    }

    /**
     * Merges the public parameters into the shared map, where they override same-named request
     * values, then returns a new map. For String it stores String.valueOf of each value, so null
     * becomes "null"; other types are cast unchecked.
     */
    public static <T> HashMap<String, T> getParams(Class<T> rawType) {
        HashMap<String, Object> reqParamMap = paramMap;
        reqParamMap.putAll(publicParamMap);
        HashMap<String, T> newParamMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : reqParamMap.entrySet()) {
            if (rawType.getSimpleName().equals("String")) {
                newParamMap.put(entry.getKey(), (T) String.valueOf(entry.getValue()));
            } else {
                newParamMap.put(entry.getKey(), (T) entry.getValue());
            }
        }
        return newParamMap;
    }

    HashMap<String, Object> getHeaderMap() {
        // Returns the static map itself, not a copy.
        return headerMap;
    }

    String getUrl() {
        return url;
    }

    HashMap<String, Object> getParamMap() {
        return paramMap;
    }
}
