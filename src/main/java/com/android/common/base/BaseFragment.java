/*
 * Base fragment that inflates the subclass layout once and keeps it in rootView. Every
 * onCreateView then builds a fresh RxManager and presenter, plus a model for ModelAware fragments,
 * through PresenterFactory. A bar_normal title bar, when present, pops the back stack on back. A
 * loading_tip view passes reloads to onReload. onDestroyView detaches the presenter and clears
 * subscriptions, but rootView stays for the next onCreateView.
 */
package com.android.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.common.R;
import com.android.common.widget.LoadingTip;
import com.android.common.widget.NormalTitleBar;

import factory.PresenterFactory;

import com.android.common.base.BasePresenter;
import mvp.ModelAware;

import reactive.RxManager;

/**
 * Fragment 基类
 */
public abstract class BaseFragment<T extends BasePresenter, E> extends Fragment {

    public Activity activity;
    public T presenter;
    public RxManager rxManager;
    public View rootView;
    public LoadingTip loadingTip;

    public NormalTitleBar titleBar;

    /**
     * This pops at once through the host activity's fragment manager, so the fragment must still
     * be attached for getActivity to return the host.
     */
    public void popBackStack(){
        getActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    public void finishLoading(){
        if(loadingTip != null){
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is set here, before onCreateView runs, so subclasses can use the host activity.
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 复用已创建的根布局
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        rxManager = new RxManager();
        // The presenter is recreated on each onCreateView, because onDestroyView detached the
        // previous one.
        presenter = (T) PresenterFactory.create(this,0);
        // The presenter's view is this fragment.
        if (presenter != null) presenter.view = this;

        if (this instanceof ModelAware && presenter != null) {
            E modle = (E) PresenterFactory.create(this,1);
            presenter.attach(this,modle);
        }

        titleBar = rootView.findViewById(R.id.bar_normal);
        if(titleBar != null){
            titleBar.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popBackStack();
                }
            });
        }

        loadingTip = rootView.findViewById(R.id.loading_tip);
        if(loadingTip != null){
            loadingTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reload() {
                    onReload();
                }
            });
        }
        initView();
        return rootView;
    }

    /**
     * Only the loading tip's reload listener calls this; it does nothing unless a subclass
     * overrides it.
     */
    public void onReload(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
        if (rxManager != null) {
            rxManager.clear();
        }
    }

    public abstract void initView();

    public abstract int getLayoutId();

}
