/*
 * Binds MsgCenterActivity to its layout. The constructor fills the title, back, placeholder,
 * refresh layout, list and right icon fields by id. It attaches debouncing listeners to the back
 * and right views, which forward to target.onViewClicked, the method that finishes the screen or
 * opens the clear-unread dialog. unbind nulls those fields and detaches both listeners, and it
 * throws if called twice.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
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

public class MsgCenterActivity_ViewBinding implements Unbinder {
    public View backView;
    public View rightView;
    public MsgCenterActivity target;

    @UiThread
    public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or if the view has the wrong class;
        // the quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back view is found once as a plain View, cast for the field, and then given the
        // listener, so the field and the click target are the same object.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(iv_back, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.backView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
        // The refresh layout is bound to mSwiperefreshlayout, which the activity later null-checks
        // before stopping the spinner.
        target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
        target.ry_msg_list = Utils.findRequiredViewAsType(source, R.id.ry_msg_list, "field 'ry_msg_list'", RecyclerView.class);
        // The right icon is hidden in the layout until onCreate makes it visible; its clicks open
        // the clear-unread dialog.
        View iv_right = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = Utils.castView(iv_right, R.id.iv_right, "field 'iv_right'", ImageView.class);
        this.rightView = iv_right;
        iv_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgCenterActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_title = null;
        target.iv_back = null;
        target.view_zw = null;
        target.mSwiperefreshlayout = null;
        target.ry_msg_list = null;
        target.iv_right = null;
        // Only the two clickable views had listeners, so only those two are detached and dropped.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
    }
}
