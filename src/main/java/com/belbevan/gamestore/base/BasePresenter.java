/*
 * Holds the view between attachView and detachView; getView returns null before attaching and
 * after detaching.
 */
package com.belbevan.gamestore.base;

/**
 * Presenter基类
 */
public abstract class BasePresenter<V extends BaseView> {

    private V mView;

    public V getView() {
        return mView;
    }

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        mView = null;
    }


}
