/*
 * Connects a HomeFragment's view fields to views in its layout and sends taps on fourteen of them
 * to the fragment's single onViewClicked handler. The constructor looks up each view by resource
 * id, checks its type and stores it in the fragment's field. For clickable views it also keeps its
 * own reference so the listener can be removed later. unbind reverses this exactly once: it nulls
 * every fragment field, detaches each listener and drops its references. A second call throws.
 */
package com.sytero.user.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;

/**
 * Implements Unbinder so the fragment's owner can release all bindings in one call when the
 * fragment's views go away.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds one clickable view found in the constructor. It is kept only so
   * unbind can detach that view's listener after the fragment's own field has been nulled.
   */
  private View llLocationView;
  private View tv01View;
  private View tv02View;
  private View tv03View;
  private View llEndView;
  private View llSendRootView;
  private View llReceiveRootView;
  private View tvUseView;
  private View tvAppointView;
  private View ivUnitView;
  private View ivKeFuView;
  private View ivChangeView;
  private View llRouteView;
  private View ivDriverView;

  /**
   * source is the root view searched for every id. Butterknife's findRequiredView calls throw if
   * an id is missing, and castView throws if the view has the wrong type. The quoted strings name
   * the field in that error, so a layout change that drops or retypes a view fails here instead of
   * later.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Views without click handling are found and type-checked in one step and stored only in the
    // fragment.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    // Reused as a scratch variable for each clickable view. It is found untyped first so the same
    // object can be cast into the fragment field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    // Butterknife's debouncing listener shares one flag across all its instances. After a click is
    // accepted, further taps on any bound view are dropped until the main thread has posted the
    // flag back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so onViewClicked must tell views apart by p0's id;
        // adding a clickable view means handling its id there.
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv01' and method 'onViewClicked'");
    target.tv01 = Utils.castView(view, R.id.tv_01, "field 'tv01'", TextView.class);
    tv01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'onViewClicked'");
    target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
    tv02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_03, "field 'tv03' and method 'onViewClicked'");
    target.tv03 = Utils.castView(view, R.id.tv_03, "field 'tv03'", TextView.class);
    tv03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.llSendAddress = Utils.findRequiredViewAsType(source, R.id.ll_send_address, "field 'llSendAddress'", LinearLayout.class);
    // The root container takes the click; the send text views bound just above get no listener of
    // their own.
    view = Utils.findRequiredView(source, R.id.ll_send_root, "field 'llSendRoot' and method 'onViewClicked'");
    target.llSendRoot = Utils.castView(view, R.id.ll_send_root, "field 'llSendRoot'", LinearLayout.class);
    llSendRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.llReceiveAddress = Utils.findRequiredViewAsType(source, R.id.ll_receive_address, "field 'llReceiveAddress'", LinearLayout.class);
    // Same pattern as the send side: only the receive root container is clickable.
    view = Utils.findRequiredView(source, R.id.ll_receive_root, "field 'llReceiveRoot' and method 'onViewClicked'");
    target.llReceiveRoot = Utils.castView(view, R.id.ll_receive_root, "field 'llReceiveRoot'", LinearLayout.class);
    llReceiveRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint, "field 'tvAppoint' and method 'onViewClicked'");
    target.tvAppoint = Utils.castView(view, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
    tvAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unit, "field 'ivUnit' and method 'onViewClicked'");
    target.ivUnit = Utils.castView(view, R.id.iv_unit, "field 'ivUnit'", ImageView.class);
    ivUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ke_fu, "field 'ivKeFu' and method 'onViewClicked'");
    target.ivKeFu = Utils.castView(view, R.id.iv_ke_fu, "field 'ivKeFu'", ImageView.class);
    ivKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names differ from the ids: rv_car_type feeds rvCarItem and ll_car_type feeds
    // llCarItem, so rename each pair together.
    target.rvCarItem = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'rvCarItem'", RecyclerView.class);
    target.llCarItem = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_route, "field 'llRoute' and method 'onViewClicked'");
    target.llRoute = Utils.castView(view, R.id.ll_route, "field 'llRoute'", LinearLayout.class);
    llRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver, "field 'ivDriver' and method 'onViewClicked'");
    target.ivDriver = Utils.castView(view, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    ivDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind; the fields below would already be null and the listener
    // calls would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call hits the check above even if this one
    // fails partway.
    this.target = null;

    // After this the fragment holds no view references, and any fragment code that touches these
    // fields after unbinding sees null.
    target.tvLocation = null;
    target.ivAddress = null;
    target.llLocation = null;
    target.rlTop = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.llTab = null;
    target.line = null;
    target.rvTab = null;
    target.llEnd = null;
    target.rvCar = null;
    target.tvSend = null;
    target.tvSendAddress = null;
    target.tvSendName = null;
    target.llSendAddress = null;
    target.llSendRoot = null;
    target.tvReceive = null;
    target.tvReceiveAddress = null;
    target.tvReceiveName = null;
    target.llReceiveAddress = null;
    target.llReceiveRoot = null;
    target.tvUse = null;
    target.tvAppoint = null;
    target.ivUnit = null;
    target.ivKeFu = null;
    target.rvCarItem = null;
    target.llCarItem = null;
    target.ivChange = null;
    target.llRoute = null;
    target.ivDriver = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // points back at the fragment. The stored reference is then released.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tv01View.setOnClickListener(null);
    tv01View = null;
    tv02View.setOnClickListener(null);
    tv02View = null;
    tv03View.setOnClickListener(null);
    tv03View = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
    llSendRootView.setOnClickListener(null);
    llSendRootView = null;
    llReceiveRootView.setOnClickListener(null);
    llReceiveRootView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    tvAppointView.setOnClickListener(null);
    tvAppointView = null;
    ivUnitView.setOnClickListener(null);
    ivUnitView = null;
    ivKeFuView.setOnClickListener(null);
    ivKeFuView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    llRouteView.setOnClickListener(null);
    llRouteView = null;
    ivDriverView.setOnClickListener(null);
    ivDriverView = null;
  }
}
