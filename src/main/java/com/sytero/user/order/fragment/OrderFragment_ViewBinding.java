/*
 * Looks up the title bar, tab layout and view pager in OrderFragment's inflated layout by id and
 * assigns them to its fields, throwing if any is missing or of the wrong type; unbind() sets them
 * back to null.
 */
package com.sytero.user.order.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", XTabLayout.class);
    target.vpViewPage = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'vpViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind() throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabOrder = null;
    target.vpViewPage = null;
  }
}
