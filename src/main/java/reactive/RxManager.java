/*
 * Adds each subscription to one composite, so that a single clear() ends them all.
 */
package reactive;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the subscriptions of a screen or presenter so that they end together.
 */
public class RxManager {
    /**
     * clear(), unlike unsubscribe(), keeps the composite open. An unsubscribed composite would end
     * each later-added subscription at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Unsubscribes all held subscriptions; later ones can still be added. */
    public void clear() {
        subscriptions.clear();
    }
}
