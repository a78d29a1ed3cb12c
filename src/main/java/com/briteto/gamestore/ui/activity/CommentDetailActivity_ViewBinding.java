/*
 * Connects CommentDetailActivity's @BindView fields and @OnClick handler to the views under a
 * given root view. ButterKnife.bind finds this class by the activity's class name. The constructor
 * looks up each required id, assigns the view to the matching field, and for the eight clickable
 * ids keeps the view and attaches a debouncing listener that forwards to onViewClicked. unbind
 * reverses this: it empties the fields and removes the listeners, and it can run only once.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommentDetailActivity_ViewBinding implements Unbinder {

  /**
   * Activity being bound; unbind clears it and uses that to refuse a second call.
   */
  public CommentDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners, including
   * tv_input, which has no field in the activity.
   */
  public View backView;

  public View reportView;

  public View newestView;

  public View hotestView;

  public View atView;

  public View inputView;

  public View startGameView;

  public View likeView;

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // Views that are both a field and a click target are looked up once, then cast to the field
    // type, so one reference serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
    // handing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mSwiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.ry_comment = Utils.findRequiredViewAsType(source, R.id.ry_comment, "field 'ry_comment'", RecyclerView.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'onViewClicked'");
    target.iv_report = Utils.castView(view, R.id.iv_report, "field 'iv_report'", ImageView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_game = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'iv_game'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tv_game_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tv_newest' and method 'onViewClicked'");
    target.tv_newest = Utils.castView(view, R.id.tv_newest, "field 'tv_newest'", TextView.class);
    newestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotest, "field 'tv_hotest' and method 'onViewClicked'");
    target.tv_hotest = Utils.castView(view, R.id.tv_hotest, "field 'tv_hotest'", TextView.class);
    hotestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at, "field 'tv_at' and method 'onViewClicked'");
    target.tv_at = Utils.castView(view, R.id.tv_at, "field 'tv_at'", TextView.class);
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_game, "field 'tv_start_game' and method 'onViewClicked'");
    target.tv_start_game = Utils.castView(view, R.id.tv_start_game, "field 'tv_start_game'", TextView.class);
    startGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like' and method 'onViewClicked'");
    target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_input gets only a click listener; the activity has no field for it, and onViewClicked
    // handles it through its id.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
    inputView = view;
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
    CommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes a second call fail the check above.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.mSwiperefreshlayout = null;
    target.ry_comment = null;
    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.iv_report = null;
    target.iv_game = null;
    target.tv_game_name = null;
    target.tv_game_time = null;
    target.tv_content = null;
    target.tv_newest = null;
    target.tv_hotest = null;
    target.tv_at = null;
    target.tv_like_num = null;
    target.iv_like = null;
    target.tv_comment_num = null;
    target.iv_comment = null;
    target.tv_start_game = null;
    target.ll_like = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    newestView.setOnClickListener(null);
    newestView = null;
    hotestView.setOnClickListener(null);
    hotestView = null;
    atView.setOnClickListener(null);
    atView = null;
    startGameView.setOnClickListener(null);
    startGameView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    inputView.setOnClickListener(null);
    inputView = null;
  }
}
