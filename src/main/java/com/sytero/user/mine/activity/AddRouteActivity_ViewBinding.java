/*
 * Binds an AddRouteActivity to its views. The constructor looks up each required view by id,
 * stores the text and input views in the activity's fields, and attaches debounced click listeners
 * to three views that call toAdd, toSend and toEnd. unbind undoes this once by clearing the fields
 * and listeners; a second call throws.
 */
package com.sytero.user.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class AddRouteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddRouteActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View tvAddView;
  private View llSendView;
  private View llReceiveView;

  public AddRouteActivity_ViewBinding(AddRouteActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddRouteActivity_ViewBinding(final AddRouteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    target.et_route = Utils.findRequiredViewAsType(source, R.id.et_route, "field 'et_route'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'toAdd'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'toSend'");
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSend();
      }
    });
    // The receive row's click goes to toEnd.
    view = Utils.findRequiredView(source, R.id.ll_receive, "method 'toEnd'");
    llReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEnd();
      }
    });
  }

  @Override
  public void unbind() {
    AddRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.titleBar = null;
    target.tv_send = null;
    target.tv_receive = null;
    target.et_route = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    llReceiveView.setOnClickListener(null);
    llReceiveView = null;
  }
}
