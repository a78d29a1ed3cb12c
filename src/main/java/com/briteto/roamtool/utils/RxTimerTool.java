package com.briteto.roamtool.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One repeating timer on the main thread: a new interval replaces the running one.
 */
public class RxTimerTool {
    private static RxTimerTool instance;
    private Disposable disposable;

    public interface IRxNext {
        void doNext(long number);
    }

    public static synchronized RxTimerTool getInstance() {
        if (instance == null) {
            instance = new RxTimerTool();
        }
        return instance;
    }

    /**
     * Calls next every milliseconds ms on the main thread, with the count of ticks so far, until
     * {@link #cancel()}.
     */
    public synchronized void interval(long milliseconds, IRxNext next) {
        cancel();
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public synchronized void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
