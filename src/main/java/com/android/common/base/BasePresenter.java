/*
 * Base of presenters: attach stores the view, model and context under both names, send subscribes
 * a request into the presenter's RxManager, and detach clears that manager, ending what is still
 * running. attach must come before send, since send hands the stored context to its callback.
 */
package com.android.common.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import callback.ApiCallback;

import reactive.RxManager;

import rx.Observable;
import rx.functions.Action1;

/**
 * Presenter base of the MVP screens. BaseActivity and BaseFragment create it from their first type
 * argument and hand it its view and its model (created from their second type argument). Each
 * field is also reachable under its m-prefixed name, which some presenters use.
 */
public abstract class BasePresenter<V, M> {
    public Context context;
    public Context mContext;
    public V view;
    public V mView;
    public M model;
    public M mModel;
    public RxManager rxManager = new RxManager();
    /**
     * This is the same manager object as rxManager, so clearing one clears both.
     */
    public RxManager mRxManager = rxManager;

    /**
     * Wires the view (an activity or a fragment) and its model; the context is the activity.
     */
    public void attach(V view, M model) {
        this.view = view;
        this.mView = view;
        this.model = model;
        this.mModel = model;
        // A Fragment's context is its activity, which is null while the fragment is detached. Any
        // other view must itself be a Context, or the cast throws ClassCastException.
        Context owner = view instanceof Fragment ? ((Fragment) view).getActivity() : (Context) view;
        this.context = owner;
        this.mContext = owner;
    }

    /** Ends the requests still running for this presenter. */
    public void detach() {
        rxManager.clear();
    }

    /**
     * Sends a request that ends with the presenter: its answer goes to onAnswer, the message of a
     * failed request to onFail.
     */
    public <T> void send(Observable<T> request, Action1<T> onAnswer, Action1<String> onFail) {
        rxManager.add(request.subscribe(new ApiCallback<T>(context, false) {
            @Override
            public void onFailure(String msg) {
                onFail.call(msg);
            }

            @Override
            public void onSuccess(T response) {
                onAnswer.call(response);
            }
        }));
    }
}
