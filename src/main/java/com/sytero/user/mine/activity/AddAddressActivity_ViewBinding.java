/*
 * Looks up AddAddressActivity's views by id and fills its bound fields. It wires ll_enter_address,
 * tv_address_book and tv_confirm to the shared onViewClicked handler through debouncing listeners.
 * The one-argument constructor searches the window's decor view, so the content layout must be set
 * first. unbind clears the fields and listeners and can run only once.
 */
package com.sytero.user.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private AddAddressActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View llEnterAddressView;

  private View tvAddressBookView;

  private View tvConfirmView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // All three clickable ids call the same onViewClicked, which tells them apart by switching on
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_enter_address, "field 'llEnterAddress' and method 'onViewClicked'");
    target.llEnterAddress = Utils.castView(view, R.id.ll_enter_address, "field 'llEnterAddress'", LinearLayout.class);
    llEnterAddressView = view;
    // A DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one. That blocking is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields get no click handlers and are only looked up and cast.
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_book, "field 'tvAddressBook' and method 'onViewClicked'");
    target.tvAddressBook = Utils.castView(view, R.id.tv_address_book, "field 'tvAddressBook'", TextView.class);
    tvAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    AddAddressActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so the views are not reached through them after unbinding.
    target.titleBar = null;
    target.tvAddress = null;
    target.llEnterAddress = null;
    target.etFloor = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddressBook = null;
    target.tvConfirm = null;

    // Each listener is detached before its reference is dropped, so the view no longer points back
    // to the activity.
    llEnterAddressView.setOnClickListener(null);
    llEnterAddressView = null;
    tvAddressBookView.setOnClickListener(null);
    tvAddressBookView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
