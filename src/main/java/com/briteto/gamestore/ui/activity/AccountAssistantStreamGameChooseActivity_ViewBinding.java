/*
 * Connects the game chooser's views to the activity's fields and sends back-button clicks to
 * activity.onViewClicked through a debouncing listener. The constructor binds the title, back
 * button, list, refresh layout and search box by id, and ButterKnife's required lookups throw when
 * one is missing from the layout. unbind nulls each field and detaches the back listener, using
 * target as the flag that blocks a second call.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountAssistantStreamGameChooseActivity_ViewBinding implements Unbinder {
    public AccountAssistantStreamGameChooseActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    public View backClickView;

    @UiThread
    public AccountAssistantStreamGameChooseActivity_ViewBinding(
            final AccountAssistantStreamGameChooseActivity activity, View source) {
        this.target = activity;

        activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // The back button is the only view here that also gets a click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        activity.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        activity.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
        activity.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mSwiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
        activity.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountAssistantStreamGameChooseActivity target = this.target;
        // Calling unbind again after the bindings are cleared throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.mRy = null;
        target.mSwiperefreshlayout = null;
        target.edt_search = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
