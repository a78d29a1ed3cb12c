/*
 * Copies all six values of a RequestParams at construction and exposes them through getters. Later
 * reassignments of the source's fields are not seen here. The headers map, however, is the same
 * object, so changes to its contents are seen.
 */
package app.request;

import androidx.annotation.NonNull;

import java.util.Map;

public class Request2 {

    public String appKey;
    public String appSecret;
    public String region;
    public String userName;
    public String language;
    public Map<String, String> headers;

    public Request2(@NonNull RequestParams requestParams) {
        this.appKey = requestParams.getAppKey();
        this.appSecret = requestParams.getAppSecret();
        this.userName = requestParams.getUserName();
        this.language = requestParams.getLanguage();
        this.region = requestParams.getRegion();
        // This is null when setHeaders was never called on the source.
        this.headers= requestParams.getHeaders();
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
}
