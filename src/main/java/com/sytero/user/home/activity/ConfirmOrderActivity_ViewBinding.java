/*
 * Binds the order-confirmation screen: the constructor finds each view by id in the source view
 * and stores it in the activity's fields, and each clickable view gets a debouncing listener that
 * passes it to the activity's single onViewClicked. The clickable views are also held in this
 * binding's own fields, so unbind can detach their listeners after nulling the activity's fields.
 * After one unbind, every field the activity had bound is null.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * Binds ConfirmOrderActivity's views by id and routes its clicks; a missing id or a wrong view type
 * fails here, when the screen is created.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Each View field here holds a clickable view so unbind can detach its listener; views without a
   * click binding get no such field.
   */
  private View tvXieyiView;

  private View llAgreeView;

  private View llAddressView;

  private View llTimeView;

  private View llPeopleView;

  private View llDriverView;

  private View llDiscountView;

  private View llInvoiceView;

  private View llServiceView;

  private View llGoodsTypeView;

  private View llPriceView;

  private View llCarView;

  private View tvConfirmView;

  private View llExtraView;

  private View llPhoneView;

  /**
   * ll_fei has no activity field, so this reference is the only one the binding holds, and unbind
   * uses it to detach the listener.
   */
  private View llFeiView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searching from the window's decor view covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    // Kept so unbind can null the same activity's fields later.
    this.target = target;

    // Reused for each clickable view, which is looked up once, then cast into a field and given a
    // listener.
    View view;
    // The quoted text becomes part of the exception message when the id is missing or the type
    // differs, naming the field to fix.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    // Bound only as a view; the binding sets no adapter or layout manager on it.
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    // findRequiredView checks only that the id is present; castView then checks the type, so a
    // missing view and a wrong-typed one fail at separate steps.
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onViewClicked'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    // The same view object goes into the activity field and into llCarView; unbind clears each on
    // its own.
    llCarView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
    // debounced view, until the main thread runs the re-enable it posts after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, so the activity has to tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    // llAddress is the click target; the two address texts bound above have no listener of their
    // own.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_people, "field 'llPeople' and method 'onViewClicked'");
    target.llPeople = Utils.castView(view, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    llPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver, "field 'llDriver' and method 'onViewClicked'");
    target.llDriver = Utils.castView(view, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    llDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_type, "field 'llGoodsType' and method 'onViewClicked'");
    target.llGoodsType = Utils.castView(view, R.id.ll_goods_type, "field 'llGoodsType'", LinearLayout.class);
    llGoodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Current and old price are bound for display only; of the price views, only llPrice takes
    // clicks.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm text itself is the clickable view and goes through the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_extra, "field 'llExtra' and method 'onViewClicked'");
    target.llExtra = Utils.castView(view, R.id.ll_extra, "field 'llExtra'", LinearLayout.class);
    llExtraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAgree takes the click; cbAgree, bound next, gets no listener here, so anything a tap on
    // llAgree does to it is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tvXieyi is a clickable text rather than a layout, handled like the others.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a method is bound for ll_fei, so the view is looked up without a cast and the activity
    // gets no field for it.
    view = Utils.findRequiredView(source, R.id.ll_fei, "method 'onViewClicked'");
    llFeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest marks the binding as used even if a later step throws.
    this.target = null;

    // After this the activity's bound fields are null, and any call through one of them throws a
    // NullPointerException.
    target.titleBar = null;
    target.ivCar = null;
    target.tvCar = null;
    target.rvSpec = null;
    target.llCar = null;
    target.tvSendAddress = null;
    target.tvReceiveAddress = null;
    target.llAddress = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvPeople = null;
    target.llPeople = null;
    target.tvDriver = null;
    target.llDriver = null;
    target.tvDiscount = null;
    target.llDiscount = null;
    target.tvInvoice = null;
    target.llInvoice = null;
    target.tvService = null;
    target.llService = null;
    target.tvGoodsType = null;
    target.llGoodsType = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.llPrice = null;
    target.tvConfirm = null;
    target.tvExtra = null;
    target.llExtra = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.llAgree = null;
    target.cbAgree = null;
    target.tvDesc = null;
    target.tvXieyi = null;

    // Listeners are detached through the binding's own view references, because the activity's
    // copies are already null and ll_fei never had one.
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llPeopleView.setOnClickListener(null);
    llPeopleView = null;
    llDriverView.setOnClickListener(null);
    llDriverView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llGoodsTypeView.setOnClickListener(null);
    llGoodsTypeView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    // The detaching order differs from the binding order; each view is handled on its own, so the
    // order has no effect.
    llCarView.setOnClickListener(null);
    llCarView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llExtraView.setOnClickListener(null);
    llExtraView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    // The ll_fei view's listener is cleared too, though it had no activity field to null.
    llFeiView.setOnClickListener(null);
    llFeiView = null;
  }
}
