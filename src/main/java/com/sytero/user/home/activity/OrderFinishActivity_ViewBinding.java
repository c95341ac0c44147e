/*
 * Finds the views of the finished-order screen by id and stores them in OrderFinishActivity's
 * fields: the driver card, the call buttons, the addresses, the order number, the two lists and
 * the payment lines. unbind sets each of those fields back to null and permits only one call.
 * Every lookup is required, so a layout without one of these ids, or with a view of another class
 * under it, fails when the binding is built rather than later in a click handler.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class OrderFinishActivity_ViewBinding implements Unbinder {
  private OrderFinishActivity target;

  @UiThread
  public OrderFinishActivity_ViewBinding(OrderFinishActivity target) {
    // Searches from the window's decor view, so the lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFinishActivity_ViewBinding(OrderFinishActivity target, View source) {
    this.target = target;

    // The title bar's left-button action closes the activity.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The driver avatar is bound as a CircleImageView, which Glide loads into and which opens the
    // driver info screen when tapped.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    // This row and the next two dial the driver, the service line and the police.
    target.llCallDriver = Utils.findRequiredViewAsType(source, R.id.ll_call_driver, "field 'llCallDriver'", LinearLayout.class);
    target.llCallService = Utils.findRequiredViewAsType(source, R.id.ll_call_service, "field 'llCallService'", LinearLayout.class);
    target.llCallPolice = Utils.findRequiredViewAsType(source, R.id.ll_call_police, "field 'llCallPolice'", LinearLayout.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_send_address_info, "field 'tvSendAddressInfo'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_info, "field 'tvReceiveAddressInfo'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    // Copies the order number.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // The detail list is vertical; the photo list bound next is horizontal.
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // This container is shown or hidden depending on whether the order has images.
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tvPayText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Opens the fee description for this order.
    target.tvShuo = Utils.findRequiredViewAsType(source, R.id.tv_shuo, "field 'tvShuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFinishActivity target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity keeps no views after
    // unbinding.
    target.titleBar = null;
    target.tvCarNumber = null;
    target.tvName = null;
    target.tvScore = null;
    target.civHead = null;
    target.llCallDriver = null;
    target.llCallService = null;
    target.llCallPolice = null;
    target.llDriver = null;
    target.tvTime = null;
    target.tvSendAddress = null;
    target.tvSendAddressInfo = null;
    target.tvReceiveAddress = null;
    target.tvReceiveAddressInfo = null;
    target.tvOrderSn = null;
    target.tvCopy = null;
    target.rvDetail = null;
    target.rvPhoto = null;
    target.llPhoto = null;
    target.tvPayState = null;
    target.tvPayText = null;
    target.tvPrice = null;
    target.tvShuo = null;
  }
}
