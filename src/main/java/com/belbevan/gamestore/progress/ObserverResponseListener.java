/*
 * ProgressObserver calls onNext only for accepted answers, and onError for refusals and failures.
 */
package com.belbevan.gamestore.progress;

import com.belbevan.gamestore.utils.ExceptionHandle;

/**
 * Result of one request: the answer, or the failure.
 */
public interface ObserverResponseListener<T> {
    void onNext(T t);

    void onError(ExceptionHandle.ResponeThrowable e);
}
