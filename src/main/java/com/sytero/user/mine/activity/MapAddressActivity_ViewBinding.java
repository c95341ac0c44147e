/*
 * Connects MapAddressActivity's fields to the views in its layout. Clicks on the close area and on
 * the clear icon are sent to onViewClicked. The two clickable views are kept so unbind can detach
 * their listeners as well as null the target's fields. unbind may run only once.
 */
package com.sytero.user.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sytero.user.R;

public class MapAddressActivity_ViewBinding implements Unbinder {
  private MapAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View llCloseView;

  private View ivClearView;

  public MapAddressActivity_ViewBinding(MapAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapAddressActivity_ViewBinding(final MapAddressActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is fetched untyped first because it serves both as the llClose field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapAddressActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llClose = null;
    target.etInput = null;
    target.ivClear = null;
    target.mapView = null;
    target.ivMark = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // captured.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
