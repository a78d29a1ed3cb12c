/*
 * Keeps one presenter and one view per fragment instance. Both are created on the first
 * onViewCreated and reused when the view is rebuilt. They are attached again each time, and
 * detached in onDestroyView together with the ButterKnife unbind.
 */
package com.belbevan.gamestore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Fragment基类: inflates getLayoutId, binds the views, attaches the presenter to the view, then
 * runs init and initData, as BaseActivity does for activities.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends RxFragment {

    private P presenter;
    private V view;
    private Unbinder unbinder;

    public P getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (view == null) {
            view = createView();
        }
        // Either factory may return null; init then runs with no presenter attached.
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
        // init runs before initData, so views are set up before any data is requested.
        init();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract V createView();

    public abstract void init();

    /**
     * Optional; it stays empty unless a subclass loads data.
     */
    public void initData() {
    }
}
