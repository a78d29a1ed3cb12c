/*
 * Looks up each of GameDetailActivity's views under the given root by id and writes it into the
 * activity's fields; ButterKnife's Utils fails when a required view is missing or has another
 * type. The collect, play and setting views also get debounced listeners that pass the clicked
 * view to playGame. They are kept here so that unbind can remove those listeners. unbind clears
 * every field and listener once, and a second call throws.
 */
package com.belbevan.gamestore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.gamestore.R;
import com.belbevan.gamestore.widget.LoadingView;
import com.belbevan.gamestore.widget.VerticalRecyclerView;

/**
 * Binds GameDetailActivity's views and routes clicks on play, collect and setting to playGame,
 * and undoes both in unbind.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the sign that the bindings were cleared.
   */
  private GameDetailActivity target;

  /**
   * The three click targets, held only so that unbind can detach their listeners.
   */
  private View playView;
  private View collectView;
  private View settingView;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // The activity's decor view is the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first as a plain View and then cast to its field
    // type, so the error text names both the field and the method.
    View view;
    // loadView needs no listener, so it is found and cast in one step.
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'playGame'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", LinearLayout.class);
    collectView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // playGame receives the clicked view, which is how one method serves all three views.
        target.playGame(clicked);
      }
    });
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    target.collectIcon = Utils.findRequiredViewAsType(source, R.id.collect_icon, "field 'collectIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'playGame'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", LinearLayout.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playGame(clicked);
      }
    });
    target.playTv = Utils.findRequiredViewAsType(source, R.id.play_tv, "field 'playTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'playGame'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playGame(clicked);
      }
    });
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameDescribe = Utils.findRequiredViewAsType(source, R.id.game_describe, "field 'gameDescribe'", TextView.class);
    target.mainImg = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'mainImg'", ImageView.class);
    target.erCodeImg = Utils.findRequiredViewAsType(source, R.id.er_code_img, "field 'erCodeImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'mRecyclerView'", VerticalRecyclerView.class);
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'contentLay'", RelativeLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    target.explainImg = Utils.findRequiredViewAsType(source, R.id.explain_img, "field 'explainImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // target is nulled right after this check, so any later unbind throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.collect = null;
    target.collectTv = null;
    target.collectIcon = null;
    target.play = null;
    target.playTv = null;
    target.setting = null;
    target.gameIcon = null;
    target.gameName = null;
    target.gameDescribe = null;
    target.mainImg = null;
    target.erCodeImg = null;
    target.mRecyclerView = null;
    target.contentLay = null;
    target.mainLay = null;
    target.explainImg = null;

    // Detaching the listeners drops their references to the activity, which the views would
    // otherwise keep reachable.
    playView.setOnClickListener(null);
    playView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
