/*
 * Finds the title bar, the map, the waiting texts, the top and bottom panels, a list, a nested
 * view group and a message row of an OrderInfoActivity by id and stores them in the activity's
 * fields. unbind clears those fields and may be called only once.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.NestedViewGroup1;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // The field is named mapView but is found under the id map, so renaming either one means
    // changing this line.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvWaitText = Utils.findRequiredViewAsType(source, R.id.tv_wait_text, "field 'tvWaitText'", TextView.class);
    target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // rvList is found under the generic id recyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // This lookup fails unless the view under this id is a NestedViewGroup1.
    target.ddViewGroup = Utils.findRequiredViewAsType(source, R.id.dd_view_group, "field 'ddViewGroup'", NestedViewGroup1.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mapView = null;
    target.tvWaitText = null;
    target.tvWaitTime = null;
    target.rlTop = null;
    target.rvList = null;
    target.rlBottom = null;
    target.ddViewGroup = null;
    target.llMessage = null;
  }
}
