/*
 * Binds GameCommentActivity's views for ButterKnife. The constructor looks up each field's view by
 * id in source, stores it in the activity, and wires the back and submit views to the activity's
 * onViewClicked. unbind reverses this by clearing the fields and both listeners, and it may run
 * only once per binding.
 */
package com.briteto.gamestore.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

public class GameCommentActivity_ViewBinding implements Unbinder {
    public GameCommentActivity target;

    /**
     * Hold the two views that have listeners so unbind can detach them. Submit has no field in the
     * activity and is kept only here.
     */
    public View viewa;
    public View viewb;

    @UiThread
    public GameCommentActivity_ViewBinding(final GameCommentActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, so the layout must contain
        // every view bound here.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewa = view;
        // In ButterKnife, DebouncingOnClickListener shares one enabled flag across all its
        // instances, so a second tap on any bound view before the first is handled is dropped.
        // onViewClicked tells back from submit by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt_comment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edt_comment'", EditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tv_game_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tv_game_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCommentActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.edt_comment = null;
        target.tv_num = null;
        target.tv_game_name = null;
        target.ratingbar = null;
        target.view_zw = null;
        target.iv = null;
        target.tv_game_time = null;

        // Detaching the listeners stops them, since each captures target, from keeping the
        // activity reachable through its views.
        viewa.setOnClickListener(null);
        viewa = null;
        viewb.setOnClickListener(null);
        viewb = null;
    }
}
