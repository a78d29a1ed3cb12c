/*
 * Connects UserRankListActivity's annotated fields and its back button to the views of a given
 * source view tree, and undoes that on unbind. The constructor looks up each id with
 * findRequiredViewAsType, which fails at once if a view is missing or has the wrong type. It keeps
 * the iv_back view so unbind can later detach its click listener. unbind works only once: it
 * clears the target reference first, so a second call throws IllegalStateException.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.briteto.gamestore.R;

public class UserRankListActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from the constructor until unbind; null afterwards marks the bindings as cleared.
     */
    public UserRankListActivity target;

    /**
     * The back button has no field in the activity, so it is held here only so that unbind can
     * remove its listener.
     */
    public View viewOnClick;

    @UiThread
    public UserRankListActivity_ViewBinding(final UserRankListActivity target, View source) {
        this.target = target;


        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.mRy = Utils.findRequiredViewAsType(source, R.id.mRy, "field 'mRy'", RecyclerView.class);
        target.iv_my_head = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'iv_my_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_game_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tv_game_time'", TextView.class);
        target.iv_my_medal = Utils.findRequiredViewAsType(source, R.id.iv_my_medal, "field 'iv_my_medal'", ImageView.class);
        target.ll_no_rank = Utils.findRequiredViewAsType(source, R.id.ll_no_rank, "field 'll_no_rank'", LinearLayout.class);
        target.tv_my_rank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tv_my_rank'", TextView.class);
        target.tv_not_list = Utils.findRequiredViewAsType(source, R.id.tv_not_list, "field 'tv_not_list'", TextView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);

        viewOnClick = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // A DebouncingOnClickListener passes a click on to onViewClicked and drops repeated clicks
        // that arrive together.
        viewOnClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRankListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is set to null so the activity keeps no view references after
        // unbinding.
        target.tabLayout = null;
        target.mRy = null;
        target.iv_my_head = null;
        target.tv_name = null;
        target.tv_game_time = null;
        target.iv_my_medal = null;
        target.ll_no_rank = null;
        target.tv_my_rank = null;
        target.tv_not_list = null;
        target.ll_top = null;
        target.ll_bottom = null;
        target.ll_empty = null;
        target.tv_tip = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        viewOnClick.setOnClickListener(null);
        viewOnClick = null;
    }
}
