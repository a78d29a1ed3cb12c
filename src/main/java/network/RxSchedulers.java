/*
 * Each call builds a transformer that moves subscription and unsubscription onto the io scheduler.
 * applySchedulers and its three aliases also move delivery to the Android main thread.
 */
package network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Transformers for the service's observables: the request runs on the io scheduler and, except for
 * io(), its result arrives on the main thread. The four main-thread names are one transformer.
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // observeOn affects only what comes after it. Operators placed after compose and
                // the subscriber run on the main thread, while the request itself runs on io.
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable.Transformer<T, T> io_main() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioMain() {
        return applySchedulers();
    }

    /**
     * Runs the request and delivers its result on the io scheduler.
     */
    public static <T> Observable.Transformer<T, T> io() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Without observeOn, onNext and onError arrive on an io thread, so the subscriber
                // must switch threads before touching views.
                return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
            }
        };
    }
}
