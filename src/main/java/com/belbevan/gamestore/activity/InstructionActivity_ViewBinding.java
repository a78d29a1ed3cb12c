/*
 * Looks up the activity's web view, title text and loading view by resource id in the given root
 * view, which defaults to the window's decor view, and assigns them to the activity's fields; a
 * missing view or a view of the wrong type fails inside Utils while the binding is being built.
 * unbind nulls those fields and the stored target, so a second call throws.
 */
package com.belbevan.gamestore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevan.gamestore.R;
import com.belbevan.gamestore.widget.LoadingView;

public class InstructionActivity_ViewBinding implements Unbinder {
  private InstructionActivity target;

  @UiThread
  public InstructionActivity_ViewBinding(InstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionActivity_ViewBinding(InstructionActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.loadView = null;
  }
}
