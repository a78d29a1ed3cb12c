/*
 * Holds typed references to the seventeen id'd views of the fly_def_game_pad_swtich layout: two
 * BaseRemovableRockerView, one VirtualDirectionView, ten TBBtnView, two TextView and two
 * LinearLayout. inflate creates the layout and hands its root to bind. bind looks up each child by
 * id and builds the binding only when every lookup succeeds. Callers keep the returned object,
 * reach controls through its public final fields, and use getRoot for the view to place on screen.
 */
package com.briteto.gamestore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briteto.gamestore.R;
import com.briteto.gamestore.weight.game.TBBtnView;
import com.briteto.gamestore.weight.game.custom.BaseRemovableRockerView;
import com.briteto.gamestore.weight.game.custom.VirtualDirectionView;

public final class FlyDefGamePadSwtichBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to FrameLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout rlStart;

  @NonNull
  public final BaseRemovableRockerView rrvLeft;

  @NonNull
  public final BaseRemovableRockerView rrvRight;

  @NonNull
  public final TBBtnView tbA;

  @NonNull
  public final TBBtnView tbB;

  @NonNull
  public final TextView tbBack;

  @NonNull
  public final TBBtnView tbLb;

  @NonNull
  public final TBBtnView tbLs;

  @NonNull
  public final TBBtnView tbLt;

  @NonNull
  public final TBBtnView tbRb;

  @NonNull
  public final TBBtnView tbRs;

  @NonNull
  public final TBBtnView tbRt;

  @NonNull
  public final TextView tbStart;

  @NonNull
  public final TBBtnView tbX;

  @NonNull
  public final TBBtnView tbY;

  @NonNull
  public final VirtualDirectionView vdvDpad;

  /**
   * Private, so instances come only from bind, and only after all seventeen lookups have
   * succeeded; every field is therefore non-null.
   */
  private FlyDefGamePadSwtichBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout rlStart, @NonNull BaseRemovableRockerView rrvLeft,
      @NonNull BaseRemovableRockerView rrvRight, @NonNull TBBtnView tbA, @NonNull TBBtnView tbB,
      @NonNull TextView tbBack, @NonNull TBBtnView tbLb, @NonNull TBBtnView tbLs,
      @NonNull TBBtnView tbLt, @NonNull TBBtnView tbRb, @NonNull TBBtnView tbRs,
      @NonNull TBBtnView tbRt, @NonNull TextView tbStart, @NonNull TBBtnView tbX,
      @NonNull TBBtnView tbY, @NonNull VirtualDirectionView vdvDpad) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlStart = rlStart;
    this.rrvLeft = rrvLeft;
    this.rrvRight = rrvRight;
    this.tbA = tbA;
    this.tbB = tbB;
    this.tbBack = tbBack;
    this.tbLb = tbLb;
    this.tbLs = tbLs;
    this.tbLt = tbLt;
    this.tbRb = tbRb;
    this.tbRs = tbRs;
    this.tbRt = tbRt;
    this.tbStart = tbStart;
    this.tbX = tbX;
    this.tbY = tbY;
    this.vdvDpad = vdvDpad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached.
   */
  @NonNull
  public static FlyDefGamePadSwtichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyDefGamePadSwtichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so the root's layout params suit that parent, but
    // attachment is left to the explicit addView below. Passing attachToParent as true with a null
    // parent throws a NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.fly_def_game_pad_swtich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views below rootView by id, in the order the fields are declared. The first lookup
   * that returns null ends the search, and no binding is built.
   */
  @NonNull
  public static FlyDefGamePadSwtichBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the error names: if both tb_a and tb_y are missing, the
      // message reports tb_a.
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_start;
      LinearLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.rrv_left;
      BaseRemovableRockerView rrvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rrvLeft == null) {
        break missingId;
      }

      id = R.id.rrv_right;
      BaseRemovableRockerView rrvRight = ViewBindings.findChildViewById(rootView, id);
      if (rrvRight == null) {
        break missingId;
      }

      id = R.id.tb_a;
      TBBtnView tbA = ViewBindings.findChildViewById(rootView, id);
      if (tbA == null) {
        break missingId;
      }

      id = R.id.tb_b;
      TBBtnView tbB = ViewBindings.findChildViewById(rootView, id);
      if (tbB == null) {
        break missingId;
      }

      id = R.id.tb_back;
      TextView tbBack = ViewBindings.findChildViewById(rootView, id);
      if (tbBack == null) {
        break missingId;
      }

      id = R.id.tb_lb;
      TBBtnView tbLb = ViewBindings.findChildViewById(rootView, id);
      if (tbLb == null) {
        break missingId;
      }

      id = R.id.tb_ls;
      TBBtnView tbLs = ViewBindings.findChildViewById(rootView, id);
      if (tbLs == null) {
        break missingId;
      }

      id = R.id.tb_lt;
      TBBtnView tbLt = ViewBindings.findChildViewById(rootView, id);
      if (tbLt == null) {
        break missingId;
      }

      id = R.id.tb_rb;
      TBBtnView tbRb = ViewBindings.findChildViewById(rootView, id);
      if (tbRb == null) {
        break missingId;
      }

      id = R.id.tb_rs;
      TBBtnView tbRs = ViewBindings.findChildViewById(rootView, id);
      if (tbRs == null) {
        break missingId;
      }

      id = R.id.tb_rt;
      TBBtnView tbRt = ViewBindings.findChildViewById(rootView, id);
      if (tbRt == null) {
        break missingId;
      }

      id = R.id.tb_start;
      TextView tbStart = ViewBindings.findChildViewById(rootView, id);
      if (tbStart == null) {
        break missingId;
      }

      id = R.id.tb_x;
      TBBtnView tbX = ViewBindings.findChildViewById(rootView, id);
      if (tbX == null) {
        break missingId;
      }

      id = R.id.tb_y;
      TBBtnView tbY = ViewBindings.findChildViewById(rootView, id);
      if (tbY == null) {
        break missingId;
      }

      id = R.id.vdv_dpad;
      VirtualDirectionView vdvDpad = ViewBindings.findChildViewById(rootView, id);
      if (vdvDpad == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view.
      return new FlyDefGamePadSwtichBinding((FrameLayout) rootView, llBack, rlStart, rrvLeft,
          rrvRight, tbA, tbB, tbBack, tbLb, tbLs, tbLt, tbRb, tbRs, tbRt, tbStart, tbX, tbY,
          vdvDpad);
    }
    // Names the missing view by its full resource name, for example "com.briteto.gamestore:id/tb_a".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a layout without one of these
    // ids fails at bind time rather than on later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
