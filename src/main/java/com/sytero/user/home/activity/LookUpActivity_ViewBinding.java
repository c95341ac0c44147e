/*
 * Binds LookUpActivity's title bar and list from the given root view. Taps on tv_add go to toAdd
 * through a DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.sytero.user.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class LookUpActivity_ViewBinding implements Unbinder {
  private LookUpActivity target;

  /**
   * Kept so unbind can detach the click listener. After unbind both it and target are null, and a
   * second unbind throws.
   */
  private View tvAddView;

  public LookUpActivity_ViewBinding(LookUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookUpActivity_ViewBinding(final LookUpActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'toAdd'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  public void unbind() {
    LookUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
