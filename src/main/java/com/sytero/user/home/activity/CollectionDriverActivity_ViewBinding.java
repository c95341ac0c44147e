/*
 * Binds five of the activity's views by id from a source view, by default the window's decor view,
 * into the activity's fields, and unbind sets those fields to null again. No click listeners are
 * set here.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * Binds CollectionDriverActivity's views by id and routes its clicks; a missing id or a wrong view type
 * fails here, when the screen is created.
 */
public class CollectionDriverActivity_ViewBinding implements Unbinder {
  private CollectionDriverActivity target;

  @UiThread
  public CollectionDriverActivity_ViewBinding(CollectionDriverActivity target) {
    // Searching from the decor view covers the whole window, so ids anywhere in the content layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionDriverActivity_ViewBinding(final CollectionDriverActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDriverActivity target = this.target;
    // unbind may run only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.cbAll = null;
    target.tvConfirm = null;
    target.ll_bottom = null;
  }
}
