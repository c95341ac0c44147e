/*
 * Assigns MySubActivity's title bar, RecyclerView and refresh layout from a root view, and clears
 * them again in unbind. Each lookup fails if the id is missing or the view has another type. No
 * click listeners are set, so unbind only nulls fields.
 */
package com.sytero.user.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class MySubActivity_ViewBinding implements Unbinder {
  private MySubActivity target;

  public MySubActivity_ViewBinding(MySubActivity target) {
    // Uses the window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MySubActivity_ViewBinding(MySubActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySubActivity target = this.target;
    // Any unbind after the first fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.srlLayout = null;
  }
}
