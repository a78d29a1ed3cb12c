/*
 * Base activity that sets up each screen in a fixed order. It applies the theme, pushes itself
 * onto ActivityStack and removes the title bar, then inflates the subclass layout and tints the
 * status bar. It then creates a presenter through PresenterFactory, plus a model when the activity
 * is ModelAware. If the layout has a loading_tip view, its reload taps go to onReload. onDestroy
 * undoes this: it detaches the presenter, releases dialogs, clears Rx subscriptions and pops the
 * stack entry pushed in initWindow.
 */
package com.android.common.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.common.R;
import statusbar.StatusBarUtils;
import com.android.common.widget.LoadingTip;

import util.ScreenAdapter;

import dialog.DialogHelper;

import stack.ActivityStack;

import com.android.common.base.BasePresenter;
import mvp.ModelAware;

import reactive.RxManager;

import theme.ThemeHelper;

import factory.PresenterFactory;

public abstract class BaseActivity<T extends BasePresenter,E> extends AppCompatActivity {
    public T presenter;
    public T mPresenter;
    public RxManager rxManager;
    public DialogHelper dialogHelper;
    public Activity activity;

    public LoadingTip loadingTip;

    public void finishLoading(){
        if(loadingTip != null){
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity returns what ScreenAdapter.adapt gives for the
        // base resources and 1920.
        return ScreenAdapter.adapt(super.getResources(), 1920);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxManager = new RxManager();
        // This must be set before initWindow, because applyTheme passes this field to ThemeHelper.
        activity = this;
        // This runs before setContentView, because Android only accepts requestWindowFeature
        // before content is added.
        initWindow();
        setContentView(getLayoutId());
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.touming));
        dialogHelper = new DialogHelper(activity);

        presenter = (T) PresenterFactory.create(this,0);
        mPresenter = presenter;
        if(presenter != null){
            // The view is set even when no model is made; attach runs only for ModelAware
            // activities.
            presenter.view = this;
            if(this instanceof ModelAware){
                E modle = (E) PresenterFactory.create(this,1);
                presenter.attach(this,modle);
            }
        }
        loadingTip = findViewById(R.id.loading_tip);
        if(loadingTip != null){
            loadingTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reload() {
                    onReload();
                }
            });
        }
        initView();
    }

    public abstract void  initView();

    public abstract int getLayoutId();


    /**
     * This does nothing by default; subclasses override it to reload data when the loading tip
     * asks.
     */
    public void onReload(){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.detach();
        }
        dialogHelper.release();
        rxManager.clear();
        // This removes the entry pushed in initWindow, keeping ActivityStack in step with live
        // activities.
        ActivityStack.getInstance().pop(this);
    }

    public final void initWindow() {
        applyTheme();
        ActivityStack.getInstance().push(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置日间/夜间两套主题
     */
    public final void applyTheme() {
        ThemeHelper.setTheme(activity, R.style.DayTheme, R.style.NightTheme);
    }
}
