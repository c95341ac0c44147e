/*
 * Binds FeesDescription's seven @BindView fields to views under a root view and nulls them again
 * in unbind. The one-argument constructor searches the window's decor view. Each lookup checks
 * that the id exists and has the expected type, and fails with the field name if not. unbind may
 * run once; a second call throws IllegalStateException.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class FeesDescription_ViewBinding implements Unbinder {
  private FeesDescription target;

  @UiThread
  public FeesDescription_ViewBinding(FeesDescription target) {
    // Needs the content view to be set already, so that the ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeesDescription_ViewBinding(FeesDescription target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the view is missing or has
    // the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.llShou = Utils.findRequiredViewAsType(source, R.id.ll_shou, "field 'llShou'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeesDescription target = this.target;
    // Guards against a second unbind: target is nulled first, then every bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llShou = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.tvState = null;
    target.rvList = null;
  }
}
