/*
 * Binds the activity's layout views into its fields and routes clicks on the four controller slot
 * layouts to HandleListActivity.onClick. The constructor does all lookups at once, while unbind
 * clears every field and listener. unbind may run only once, and each field must be bound before
 * the activity uses it.
 */
package com.belbevan.gamestore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevan.gamestore.R;

public class HandleListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private HandleListActivity target;

  /**
   * Slot views kept only so unbind can detach their click listeners.
   */
  private View handleOneView;
  private View handleTwoView;
  private View handleThreeView;
  private View handleFourView;

  @UiThread
  public HandleListActivity_ViewBinding(HandleListActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleListActivity_ViewBinding(final HandleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so layout
    // and field types must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.p1 = Utils.findRequiredViewAsType(source, R.id.p1, "field 'p1'", TextView.class);
    target.p1Name = Utils.findRequiredViewAsType(source, R.id.p1_name, "field 'p1Name'", TextView.class);
    target.p2 = Utils.findRequiredViewAsType(source, R.id.p2, "field 'p2'", TextView.class);
    target.p2Name = Utils.findRequiredViewAsType(source, R.id.p2_name, "field 'p2Name'", TextView.class);
    target.p3 = Utils.findRequiredViewAsType(source, R.id.p3, "field 'p3'", TextView.class);
    target.p3Name = Utils.findRequiredViewAsType(source, R.id.p3_name, "field 'p3Name'", TextView.class);
    target.p4 = Utils.findRequiredViewAsType(source, R.id.p4, "field 'p4'", TextView.class);
    target.p4Name = Utils.findRequiredViewAsType(source, R.id.p4_name, "field 'p4Name'", TextView.class);
    target.selectP1 = Utils.findRequiredView(source, R.id.select_view_p1, "field 'selectP1'");
    target.selectP2 = Utils.findRequiredView(source, R.id.select_view_p2, "field 'selectP2'");
    target.selectP3 = Utils.findRequiredView(source, R.id.select_view_p3, "field 'selectP3'");
    target.selectP4 = Utils.findRequiredView(source, R.id.select_view_p4, "field 'selectP4'");
    view = Utils.findRequiredView(source, R.id.handle_one, "field 'handleOne' and method 'onClick'");
    target.handleOne = Utils.castView(view, R.id.handle_one, "field 'handleOne'", RelativeLayout.class);
    handleOneView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view,
    // whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.handle_two, "field 'handleTwo' and method 'onClick'");
    target.handleTwo = Utils.castView(view, R.id.handle_two, "field 'handleTwo'", RelativeLayout.class);
    handleTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.handle_three, "field 'handleThree' and method 'onClick'");
    target.handleThree = Utils.castView(view, R.id.handle_three, "field 'handleThree'", RelativeLayout.class);
    handleThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.handle_four, "field 'handleFour' and method 'onClick'");
    target.handleFour = Utils.castView(view, R.id.handle_four, "field 'handleFour'", RelativeLayout.class);
    handleFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleListActivity target = this.target;
    // A second unbind fails loudly instead of silently touching a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.p1 = null;
    target.p1Name = null;
    target.p2 = null;
    target.p2Name = null;
    target.p3 = null;
    target.p3Name = null;
    target.p4 = null;
    target.p4Name = null;
    target.selectP1 = null;
    target.selectP2 = null;
    target.selectP3 = null;
    target.selectP4 = null;
    target.handleOne = null;
    target.handleTwo = null;
    target.handleThree = null;
    target.handleFour = null;
    target.mainLay = null;

    // Removing the listeners breaks the view-to-activity reference held by the anonymous click
    // handlers.
    handleOneView.setOnClickListener(null);
    handleOneView = null;
    handleTwoView.setOnClickListener(null);
    handleTwoView = null;
    handleThreeView.setOnClickListener(null);
    handleThreeView = null;
    handleFourView.setOnClickListener(null);
    handleFourView = null;
  }
}
