/*
 * Holds request settings for an HTTP layer. The host, common parameters, headers and auth token
 * are shared process-wide, and each instance adds one URL and its parameters. Each constructor
 * resolves the URL against the host and resets the single static parameter map to the common
 * parameters. Only the parameters of the most recently created instance therefore exist at any
 * time. addParams adds to that shared map, getParams copies it out, optionally as strings, and
 * package-private getters hand the URL, headers and parameters to the request code.
 */
package com.miretix.okhttplib;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class OkhttpParam {
    /**
     * Parameters copied into the map of each request created afterwards.
     */
    private static HashMap<String, Object> publicParamMap = new HashMap<>();
    private static HashMap<String, Object> headerMap = new HashMap<>();
    static String tokenKey = null;
    static String tokenValue = null;
    static boolean isHeaderForToken;
    private String url;
    private static String host;
    /**
     * Static, so every instance shares it; creating a new instance clears whatever an earlier one
     * added.
     */
    private static HashMap<String, Object> paramMap = new HashMap<>();


    public OkhttpParam(@NonNull String url) {
        paramMap.clear();
        this.url =  getFullUrl(url);
        paramMap.putAll(publicParamMap);
    }

    static String getFullUrl(@NonNull String url) {
        // Only paths without a scheme or a leading www get the host, and a null or empty host
        // leaves the path unchanged.
        if (!url.startsWith("https://") && !url.startsWith("http://") && !url.startsWith("www")) {
            if (host != null && !TextUtils.isEmpty(host)) {
                boolean hostSubSlash = host.endsWith("/");
                boolean uriStartSlash = url.startsWith("/");
                // Exactly one slash is kept at the join: host "h/" with "/v1" gives "h/v1", and
                // "h" with "v1" also gives "h/v1". The adjusted host is written back to the static
                // field, so later calls see it.
                if(hostSubSlash&&uriStartSlash){
                    host = host.substring(0,host.length()-1);
                }else if(!hostSubSlash&&!uriStartSlash){
                    host += "/";
                }
                return host+url;
            }
        }
        return url;
    }

    public OkhttpParam(@NonNull String format,Object... args) {
        // The formatted URL gets the host prefix, and parameters left from the previous instance
        // are dropped.
        paramMap.clear();
        // Formatting uses the default locale, so numeric arguments follow that locale's digits and
        // separators.
        this.url = getFullUrl(String.format(Locale.getDefault(),format,args));
        paramMap.putAll(publicParamMap);
    }

    public static void setHost(String host) {
        OkhttpParam.host = host;
    }

    /**
     * 添加公共参数
     *
     * @param key     键
     * @param value   值
     */
    public static void addPublicParam(String key, Object value) {
        // Affects instances created later and every later getParams call, which merges common
        // parameters in again.
        publicParamMap.put(key, value);
    }

    /**
     * 添加公共请求头
     * @param key key
     * @param value value
     */
    public static void addHeader(String key, Object value){
        headerMap.put(key, value);
    }

    /**
     * 添加授权
     * @param tokenKey tokenKey
     * @param tokenValue tokenValue
     * @param isHeaderForToken 授权方式,true为封装到请求头中，false为封装到参数中
     */
    public static void setToken(String tokenKey,String tokenValue,boolean isHeaderForToken){
        OkhttpParam.tokenKey = tokenKey;
        OkhttpParam.tokenValue = tokenValue;
        OkhttpParam.isHeaderForToken = isHeaderForToken;
    }
    /**
     * 清除授权
     */
    public static void clearToken(){
        OkhttpParam.tokenKey = null;
        // isHeaderForToken keeps its last value.
        OkhttpParam.tokenValue = null;
    }

    /**
     * 添加参数
     *
     * @param key   键名
     * @param value 值
     */
    public OkhttpParam addParams(String key, Object value) {
        // Returns this for chaining. A key equal to a common parameter overrides it only until
        // getParams merges the common ones back.
        paramMap.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public static <T> HashMap<String, T> getParams(@NonNull Class<T> clazz) {
        // Common parameters are merged again here, so they win over same-key values added with
        // addParams.
        paramMap.putAll(publicParamMap);
        HashMap<String, T> map = new HashMap<>();
        Set<Map.Entry<String, Object>> entries = paramMap.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            // When clazz is String, each value becomes text through String.valueOf, so 5 becomes
            // "5" and null becomes "null". For any other class the values are cast unchecked, and
            // a mismatched type fails only where the caller reads it.
            if(clazz.getSimpleName().equals("String"))
                map.put(entry.getKey(), (T) String.valueOf(entry.getValue()));
            else
                map.put(entry.getKey(), (T) entry.getValue());
        }
        return map;
    }

    HashMap<String, Object> getHeaderMap(){
        // Returns the static map itself, so changes made through it affect later requests.
        return headerMap;
    }

    String getUrl() {
        return url;
    }

    HashMap<String, Object> getParamMap() {
        return paramMap;
    }
}
