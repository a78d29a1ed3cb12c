/*
 * Implementers get onResponse with the raw body as a string, or onFailure with the exception.
 */
package com.briteto.cloudgame.common;

/**
 * Answer of an engine request: the body, the HTTP code and message, or the failure.
 */
public interface OnApiRequestListener {
    void onResponse(String body, int code, String msg);

    void onFailure(Exception e);
}
