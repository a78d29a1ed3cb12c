package com.briteto.gamestore.ui.activity;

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

    public View viewa;
    public View viewb;

    @UiThread
    public GameCommentActivity_ViewBinding(final GameCommentActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = s.c_2.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = s.c_2.b(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = s.c_2.a(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewa = view;
        view.setOnClickListener(new s.b() {
            @Override
            public void b(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt_comment = s.c_2.c(source, R.id.edt_comment, "field 'edt_comment'", EditText.class);
        target.tv_num = s.c_2.c(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_game_name = s.c_2.c(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        target.ratingbar = s.c_2.c(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.view_zw = s.c_2.b(source, R.id.view_zw, "field 'view_zw'");
        target.iv = s.c_2.c(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tv_game_time = s.c_2.c(source, R.id.tv_game_time, "field 'tv_game_time'", TextView.class);
        view = s.c_2.b(source, R.id.tv_submit, "method 'onViewClicked'");
        viewb = view;
        view.setOnClickListener(new s.b() {
            @Override
            public void b(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCommentActivity target = this.target;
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

        viewa.setOnClickListener(null);
        viewa = null;
        viewb.setOnClickListener(null);
        viewb = null;
    }
}
