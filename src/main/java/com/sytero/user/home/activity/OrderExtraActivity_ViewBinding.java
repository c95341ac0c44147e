/*
 * Looks up the title bar, the text input and the confirm button of an OrderExtraActivity screen by
 * id, stores them in the activity's fields, and sets those fields back to null when unbind is
 * called.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class OrderExtraActivity_ViewBinding implements Unbinder {
  private OrderExtraActivity target;

  @UiThread
  public OrderExtraActivity_ViewBinding(OrderExtraActivity target) {
    // The one-argument form searches from the window's decor view, so any view in the whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderExtraActivity_ViewBinding(OrderExtraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or holds a view of another type; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etExtra = Utils.findRequiredViewAsType(source, R.id.et_extra, "field 'etExtra'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExtraActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etExtra = null;
    target.tvConfirm = null;
  }
}
