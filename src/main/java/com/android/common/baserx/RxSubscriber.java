/*
 * Turns the three RxJava callbacks into two: each value goes to onSuccess, completion is ignored,
 * and a failure reaches the onError(String) overload.
 */
package com.android.common.baserx;

import android.content.Context;

import rx.Subscriber;

/**
 * Subscriber of one request: hands the response to onSuccess and any failure, as its message, to
 * onError. The context is the screen or application that asked; showLoading is false for every
 * caller, so no loading view is shown.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    protected final Context context;
    protected final boolean showLoading;

    public RxSubscriber(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // A failure without a message passes its toString instead, so onError(String) never
        // receives null text.
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onCompleted() {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(String message);
}
