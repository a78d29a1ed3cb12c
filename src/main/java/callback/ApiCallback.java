/*
 * Adapts an RxJava subscriber to a success hook and a text failure hook. onNext passes the value
 * to onSuccess. onError(Throwable) turns the exception into text through message, then starts the
 * chain onFailure, onFailed, onErrorMessage, onError(String), which ends in an empty method.
 */
package callback;

import android.content.Context;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * The subscriber of a service call: the result goes to onSuccess, and a failure's message to the
 * failure hook. The hook goes by four names (onFailure, onFailed, onErrorMessage, onError(String));
 * each hands the message on to the next, so whichever one a subclass overrides receives it.
 */
public abstract class ApiCallback<T> extends Subscriber<T> {
    public final Context context;
    public final boolean showLoading;

    public ApiCallback(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T t);

    public void onFailure(String msg) {
        onFailed(msg);
    }

    public void onFailed(String msg) {
        onErrorMessage(msg);
    }

    public void onErrorMessage(String msg) {
        onError(msg);
    }

    /**
     * This is not the same method as onError(Throwable): this overload takes the text and is the
     * last, empty link of the chain.
     */
    public void onError(String msg) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(message(e));
    }

    @Override
    public void onCompleted() {
    }

    /**
     * The server's message for a ServerException, the status for an HTTP failure, else the
     * exception's own message.
     */
    public static String message(Throwable e) {
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            // Gives the status code and the response's status message, such as HTTP 404 followed
            // by that message.
            return "HTTP " + http.code() + " " + http.message();
        }
        // An IOException without a message gets fixed text. Any other exception without a message
        // falls to toString below.
        if (e instanceof IOException && e.getMessage() == null) {
            return "network error";
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
