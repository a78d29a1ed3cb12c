/*
 * Connects the add-account screen's views to the activity's fields and sends clicks on the back
 * button, the game chooser row and tv_sure to activity.onViewClicked. The constructor looks each
 * view up by id in the source view, and ButterKnife's required lookups throw when an id is
 * missing. unbind nulls those fields and removes the click listeners, and a second call throws.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountAssistantAddActivity_ViewBinding implements Unbinder {
    public AccountAssistantAddActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    public View backClickView;
    public View chooseGameClickView;
    public View submitClickView;

    @UiThread
    public AccountAssistantAddActivity_ViewBinding(
            final AccountAssistantAddActivity activity, View source) {
        this.target = activity;

        activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // The description string appears in the exception thrown if the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        activity.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backClickView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_game, "field 'll_choose_game' and method 'onViewClicked'");
        activity.ll_choose_game = Utils.castView(view, R.id.ll_choose_game, "field 'll_choose_game'", LinearLayout.class);
        chooseGameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        activity.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        activity.edt_account = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edt_account'", EditText.class);
        activity.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
        // tv_sure is bound only for its click; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountAssistantAddActivity target = this.target;
        // target doubles as the "still bound" flag: once it is null, unbinding again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.ll_choose_game = null;
        target.tv_game_name = null;
        target.edt_account = null;
        target.edt_pwd = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
        chooseGameClickView.setOnClickListener(null);
        chooseGameClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
