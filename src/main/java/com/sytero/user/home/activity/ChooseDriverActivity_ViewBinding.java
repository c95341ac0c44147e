/*
 * Binds ChooseDriverActivity's five views by id into its fields and clears them on unbind. The
 * decor-view constructor searches the whole window. A missing or mistyped view fails at bind time,
 * and a second unbind throws IllegalStateException.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class ChooseDriverActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; it is null once the binding is cleared.
   */
  private ChooseDriverActivity target;

  public ChooseDriverActivity_ViewBinding(ChooseDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDriverActivity_ViewBinding(ChooseDriverActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseDriverActivity target = this.target;
    // Clearing twice is rejected, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.cbAll = null;
    target.tvConfirm = null;
    target.ll_bottom = null;
  }
}
