/*
 * Holds the app key, secret, language, user name and region for a request, all set in the
 * constructor. An optional header map is added afterwards through setHeaders. Request2 copies
 * these values.
 */
package app.request;

import androidx.annotation.NonNull;

import java.util.Map;

public class RequestParams {

    public String appKey;
    public String appSecret;
    public String region;
    public String userName;
    public String language;
    /**
     * Remains null until setHeaders is called.
     */
    public Map<String, String> headers;


    /**
     * The parameter order is appKey, appSecret, language, userName, region, which differs from the
     * field order, so callers must pass arguments by position accordingly.
     */
    public RequestParams(@NonNull String appKey, @NonNull String appSecret, @NonNull String language, @NonNull String userName, @NonNull String region) {
        super();
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.region = region;
        this.userName = userName;
        this.language = language;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getRegion() {
        return region;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getLanguage() {
        return language;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Stores the caller's map reference, and Request2 later shares it.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
