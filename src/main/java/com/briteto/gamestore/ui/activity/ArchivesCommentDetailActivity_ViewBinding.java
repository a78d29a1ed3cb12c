/*
 * Binds the comment-detail screen's views to the fields of an ArchivesCommentDetailActivity,
 * routes their clicks to its onViewClicked(View) method, and undoes both in unbind. The
 * constructor looks up each view by id in the source view, casts it to the field's type and stores
 * it on the target. Ten views also get a debouncing click listener that forwards to onViewClicked,
 * so that one method must tell the clicks apart by view id. Each view that has a listener is also
 * held in a field of this class so unbind can detach it, and unbind may run only once per
 * instance.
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

/**
 * Holds the target and the clickable views between construction and unbind; target doubles as the
 * bound flag, since it is null only after unbind has run.
 */
public class ArchivesCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a second unbind call finds null and throws.
   */
  public ArchivesCommentDetailActivity target;

  /**
   * Each view* field keeps a view whose listener was set in the constructor; these fields are read
   * only by unbind.
   */
  public View viewIvBack;

  public View viewTvLoad;

  public View viewIvRight;

  public View viewTvNewest;

  public View viewTvHotest;

  public View viewTvAt;

  public View viewTvCommentCon;

  /**
   * clickView, secondClickView and thirdClickView hold tv_try_play, tv_publish and tv_buy. These
   * views have listeners but no field on the target, so these references are the only way unbind
   * can reach them.
   */
  public View clickView;

  public View secondClickView;

  public View thirdClickView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id makes the ButterKnife helper
   * throw, and the quoted description names the field or method that needed it. A layout change
   * that drops one of these ids therefore fails here rather than later.
   */
  @UiThread
  public ArchivesCommentDetailActivity_ViewBinding(final ArchivesCommentDetailActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is found untyped, cast into the
    // target's field, remembered in a field here and then given its listener.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has come back around,
    // so rapid repeated taps reach onViewClicked once. doClick forwards the tapped view so the
    // target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", ImageView.class);
    target.tv_ar_name = Utils.findRequiredViewAsType(source, R.id.tv_ar_name, "field 'tv_ar_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_load, "field 'tv_load' and method 'onViewClicked'");
    target.tv_load = Utils.castView(view, R.id.tv_load, "field 'tv_load'", TextView.class);
    viewTvLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.ry_comment = Utils.findRequiredViewAsType(source, R.id.ry_comment, "field 'ry_comment'", RecyclerView.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mSwiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_use = Utils.findRequiredViewAsType(source, R.id.ll_use, "field 'll_use'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tv_newest' and method 'onViewClicked'");
    target.tv_newest = Utils.castView(view, R.id.tv_newest, "field 'tv_newest'", TextView.class);
    viewTvNewest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotest, "field 'tv_hotest' and method 'onViewClicked'");
    target.tv_hotest = Utils.castView(view, R.id.tv_hotest, "field 'tv_hotest'", TextView.class);
    viewTvHotest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at, "field 'tv_at' and method 'onViewClicked'");
    target.tv_at = Utils.castView(view, R.id.tv_at, "field 'tv_at'", TextView.class);
    viewTvAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_con, "field 'tv_comment_con' and method 'onViewClicked'");
    target.tv_comment_con = Utils.castView(view, R.id.tv_comment_con, "field 'tv_comment_con'", TextView.class);
    viewTvCommentCon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Bound only for its click: the lookup message names just the method, and the target gets no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.tv_try_play, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Releases every reference taken by the constructor; CallSuper requires any subclass override to
   * call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArchivesCommentDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so the check above makes a second call fail with
    // IllegalStateException instead of reaching the already-nulled view fields below.
    this.target = null;

    // Nulls every target field the constructor filled, so the activity no longer holds its views
    // after unbinding.
    target.tv_title = null;
    target.iv_back = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_score = null;
    target.tv_desc = null;
    target.iv_game_img = null;
    target.tv_ar_name = null;
    target.tv_price = null;
    target.tv_sales_volume = null;
    target.tv_load = null;
    target.tv_game_name = null;
    target.tv_total_num = null;
    target.ry_comment = null;
    target.mSwiperefreshlayout = null;
    target.ll_bottom = null;
    target.ll_use = null;
    target.iv_right = null;
    target.ll_desc = null;
    target.tv_newest = null;
    target.tv_hotest = null;
    target.tv_at = null;
    target.tv_comment_con = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners capture
    // the target, so a view that outlives this call would otherwise still reach the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLoad.setOnClickListener(null);
    viewTvLoad = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvNewest.setOnClickListener(null);
    viewTvNewest = null;
    viewTvHotest.setOnClickListener(null);
    viewTvHotest = null;
    viewTvAt.setOnClickListener(null);
    viewTvAt = null;
    viewTvCommentCon.setOnClickListener(null);
    viewTvCommentCon = null;
    clickView.setOnClickListener(null);
    clickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
