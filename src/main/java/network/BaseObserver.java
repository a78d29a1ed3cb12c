/*
 * Every item flows onNext, then onSuccess, then onResponse. A subclass that overrides onSuccess
 * skips onResponse unless it calls super.
 */
package network;

import android.util.Log;

import rx.Subscriber;

/**
 * A subscriber that hands each result to onSuccess and onResponse (a subclass overrides the one it
 * uses) and logs a failure; subclasses that need the failure override onError(Throwable).
 */
public class BaseObserver<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onResponse(t);
    }

    public void onResponse(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged here, and onCompleted does nothing, so a subscriber sees no end
        // signal unless it overrides these.
        Log.w("BaseObserver", "request failed", e);
    }

    @Override
    public void onCompleted() {
    }
}
