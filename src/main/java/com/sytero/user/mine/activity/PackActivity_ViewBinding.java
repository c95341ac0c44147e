/*
 * Connects a PackActivity to its layout and undoes that link again. The constructor finds six
 * views under a root view and stores them in the activity's fields. Four of them also get
 * debouncing click listeners that forward to onViewClicked, passing the clicked view so the
 * activity can switch on its id. Those four views are kept in private fields here, so unbind can
 * remove their listeners after nulling the activity's fields. unbind works once; any later call
 * fails.
 */
package com.sytero.user.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class PackActivity_ViewBinding implements Unbinder {
  private PackActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners.
   */
  private View cashClickView;

  private View zhangMingClickView;

  private View tiMingClickView;

  private View xiaClickView;

  public PackActivity_ViewBinding(PackActivity target) {
    // Searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PackActivity_ViewBinding(final PackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // The amount text view gets a field but no listener.
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
    // The description names both the field and the method, so a missing id reports both in Butter
    // Knife's error.
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    cashClickView = view;
    // Each listener passes on the clicked view, because one method serves all four ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhang_ming, "field 'llZhangMing' and method 'onViewClicked'");
    target.llZhangMing = Utils.castView(view, R.id.ll_zhang_ming, "field 'llZhangMing'", LinearLayout.class);
    zhangMingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ti_ming, "field 'llTiMing' and method 'onViewClicked'");
    target.llTiMing = Utils.castView(view, R.id.ll_ti_ming, "field 'llTiMing'", LinearLayout.class);
    tiMingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xia, "field 'llXia' and method 'onViewClicked'");
    target.llXia = Utils.castView(view, R.id.ll_xia, "field 'llXia'", LinearLayout.class);
    xiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PackActivity target = this.target;
    // Guards against a second unbind, since the listener views are already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvYu = null;
    target.tvCash = null;
    target.llZhangMing = null;
    target.llTiMing = null;
    target.llXia = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    cashClickView.setOnClickListener(null);
    cashClickView = null;
    zhangMingClickView.setOnClickListener(null);
    zhangMingClickView = null;
    tiMingClickView.setOnClickListener(null);
    tiMingClickView = null;
    xiaClickView.setOnClickListener(null);
    xiaClickView = null;
  }
}
