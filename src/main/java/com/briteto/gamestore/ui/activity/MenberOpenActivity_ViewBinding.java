/*
 * Binds MenberOpenActivity to its layout. The constructor looks up each view by id, stores it in
 * the matching activity field, and gives four views (back, ll_ljtk, the agreement text and the
 * open button) debouncing listeners that forward to target.onViewClicked. Those four views are
 * also kept here so that unbind can detach them. unbind nulls every field the constructor set, and
 * it throws if it is called again.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MenberOpenActivity_ViewBinding implements Unbinder {
    public View backView;
    public View buttonView;
    public View ljtkView;
    public View agreementView;
    public MenberOpenActivity target;

    @UiThread
    public MenberOpenActivity_ViewBinding(MenberOpenActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or if the view is not of the given
        // class; the quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // iv_back is both a field and a click target, so it is found once as a plain View, then
        // cast for the field, and the same view gets the listener.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(iv_back, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.backView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The field mRy is filled from the layout id ry; the field name and the id differ.
        target.mRy = Utils.findRequiredViewAsType(source, R.id.ry, "field 'mRy'", RecyclerView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // The ll_ljtk layout is clickable as a whole and forwards to the same onViewClicked as the
        // other buttons.
        View view = Utils.findRequiredView(source, R.id.ll_ljtk, "field 'll_ljtk' and method 'onViewClicked'");
        target.ll_ljtk = Utils.castView(view, R.id.ll_ljtk, "field 'll_ljtk'", LinearLayout.class);
        this.ljtkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The local agreementView shadows the field of the same name, so this.agreementView is
        // needed to store it.
        View agreementView = Utils.findRequiredView(source, R.id.tv_menber_agreement, "field 'tv_menber_agreement' and method 'onViewClicked'");
        target.tv_menber_agreement = Utils.castView(agreementView, R.id.tv_menber_agreement, "field 'tv_menber_agreement'", TextView.class);
        this.agreementView = agreementView;
        agreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // view_zw is bound as a plain View with no cast.
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
        target.ry_menber_card_list = Utils.findRequiredViewAsType(source, R.id.ry_menber_card_list, "field 'ry_menber_card_list'", RecyclerView.class);
        target.tv_ljtk = Utils.findRequiredViewAsType(source, R.id.tv_ljtk, "field 'tv_ljtk'", TextView.class);
        target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.llyt_top = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llyt_top'", LinearLayout.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        // btn_open_menber has no field in the activity and is reachable only through its click
        // handler, so buttonView is its only stored reference.
        View openView = Utils.findRequiredView(source, R.id.btn_open_menber, "method 'onViewClicked'");
        this.buttonView = openView;
        openView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenberOpenActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // These are the same eleven activity fields the constructor assigned, cleared so the
        // activity keeps no views after unbinding.
        target.tv_title = null;
        target.iv_back = null;
        target.mRy = null;
        target.iv_head = null;
        target.tv_name = null;
        target.ll_ljtk = null;
        target.tv_menber_agreement = null;
        target.view_zw = null;
        target.ry_menber_card_list = null;
        target.tv_ljtk = null;
        target.ll_state = null;
        target.nestedScrollView = null;
        target.llyt_top = null;
        target.tv_state = null;
        // The listeners of all four clickable views are removed and the references dropped, so the
        // views no longer keep the activity reachable.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.ljtkView.setOnClickListener(null);
        this.ljtkView = null;
        this.agreementView.setOnClickListener(null);
        this.agreementView = null;
        this.buttonView.setOnClickListener(null);
        this.buttonView = null;
    }
}
