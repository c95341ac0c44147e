/*
 * Binds UnitChargeActivity's title bar, list and add button by id, and routes debounced taps on
 * the add button to toAdd. unbind clears the fields and the listener once.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class UnitChargeActivity_ViewBinding implements Unbinder {
  private UnitChargeActivity target;

  /**
   * Kept so unbind can remove its click listener, which holds the final target.
   */
  private View tvAddView;

  @UiThread
  public UnitChargeActivity_ViewBinding(UnitChargeActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitChargeActivity_ViewBinding(final UnitChargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Fails with an error naming both the field and toAdd if the add button id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'toAdd'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Debouncing ignores quick repeat taps, so one burst opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitChargeActivity target = this.target;
    // unbind throws on a second call, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.tvAdd = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
