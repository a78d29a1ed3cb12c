package com.briteto.roamtool.rt.HttpUtils;

/**
 * The answer of an {@link HttpUtil} request.
 */
public interface HttpResultListener {
    /**
     * @param response the body
     * @param code     the HTTP status
     * @param msg      the HTTP message
     */
    void onResponse(String response, int code, String msg);

    /**
     * The request got no answer.
     */
    void onFailure(Exception e);
}
