/*
 * handleException maps any throwable from a request to a ResponeThrowable by testing its type in
 * order. The observer can then toast one message and pass on one code.
 */
package com.belbevan.gamestore.utils;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

/**
 * Turns a failed request into a code and a message the user can read.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponeThrowable handleException(Throwable e) {
        // Errors that are already converted, such as a backend refusal, keep their own code and
        // message.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof HttpException) {
            // The HTTP status goes into the message: a 404 reads 网络错误(404), with code HTTP_ERROR.
            return new ResponeThrowable(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "网络连接失败");
        }
        // Any other type ends up here as UNKNOWN, with the throwable kept as the cause.
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    /**
     * A failed request: code is the backend's status when the backend refused it, else one of
     * the codes above.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable cause, int code, String message) {
            // Passing message and cause to Exception keeps getMessage and the cause chain in step
            // with the public fields.
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
