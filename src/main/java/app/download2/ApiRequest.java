/*
 * Builds a request description whose URL is resolved against a shared base URL and whose headers
 * start as a copy of the shared common headers. The maps and auth fields are static, so every
 * instance shares the same params and headers, and constructing a new ApiRequest clears the
 * headers set up for the previous one.
 */
package app.download2;

import android.text.TextUtils;

import java.util.HashMap;

public class ApiRequest {

    public String url;
    public static String baseUrl;
    public static boolean authEnabled;

    public static String authHeaderKey = null;
    public static String authHeaderValue = null;

    public static HashMap<String, Object> commonHeaders = new HashMap<>();
    public static HashMap<String, Object> params = new HashMap<>();
    public static HashMap<String, Object> headers = new HashMap<>();

    /**
     * Clearing before copying drops headers added for an earlier request; because the map is
     * static, an earlier instance's getHeaders now returns these new contents too.
     */
    public ApiRequest(String endpoint) {
        headers.clear();
        url = resolveUrl(endpoint);
        headers.putAll(commonHeaders);
    }

    // Relative endpoints are joined to baseUrl with exactly one slash
    public static String resolveUrl(String endpoint) {
        // Absolute URLs, including ones beginning with "www", pass through unchanged.
        if (endpoint.startsWith("https://") || endpoint.startsWith("http://") || endpoint.startsWith("www")) {
            return endpoint;
        } else {
            if (baseUrl != null && !TextUtils.isEmpty(baseUrl)) {
                boolean endWith = baseUrl.endsWith("/");
                boolean startWith = endpoint.startsWith("/");
                if (endWith && startWith) {
                    baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
                } else if (!endWith && !startWith) {
                    baseUrl += "/";
                }
                return baseUrl + endpoint;
            } else {
                // With no base URL set, a relative endpoint is returned as given.
                return endpoint;
            }
        }
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public HashMap<String, Object> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return this.url;
    }
}
