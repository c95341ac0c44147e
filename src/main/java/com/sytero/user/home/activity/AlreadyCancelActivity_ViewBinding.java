/*
 * Binds AlreadyCancelActivity's annotated view fields to views in its layout and later clears
 * them. The one-argument constructor delegates with the window's decor view as the search root.
 * The two-argument constructor looks up each id under that root and casts the view to the field's
 * type. unbind drops the activity reference and sets every bound field back to null, so the views
 * are no longer held by the activity.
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

public class AlreadyCancelActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AlreadyCancelActivity target;

  @UiThread
  public AlreadyCancelActivity_ViewBinding(AlreadyCancelActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyCancelActivity_ViewBinding(AlreadyCancelActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field name appears only in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llPolice = Utils.findRequiredViewAsType(source, R.id.ll_police, "field 'llPolice'", LinearLayout.class);
    target.llKefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_send_address_info, "field 'tvSendAddressInfo'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_info, "field 'tvReceiveAddressInfo'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tvPayText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShuo = Utils.findRequiredViewAsType(source, R.id.tv_shuo, "field 'tvShuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyCancelActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.civHead = null;
    target.tvName = null;
    target.llPolice = null;
    target.llKefu = null;
    target.llDriver = null;
    target.tvTime = null;
    target.tvSendAddress = null;
    target.tvSendAddressInfo = null;
    target.tvReceiveAddress = null;
    target.tvReceiveAddressInfo = null;
    target.tvOrderSn = null;
    target.tvCopy = null;
    target.rvDetail = null;
    target.tvPayState = null;
    target.tvPayText = null;
    target.tvPrice = null;
    target.tvShuo = null;
  }
}
