/*
 * Connects GoodsTypeActivity's view fields to views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id with findRequiredViewAsType, which checks that the view exists and
 * has the expected class, naming the field in its error. unbind sets all thirteen fields back to
 * null.
 */
package com.sytero.user.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class GoodsTypeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind uses that null to detect a second
   * call.
   */
  private GoodsTypeActivity target;

  public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target) {
    // The decor view is the window's root, so it must already contain the inflated layout when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etGoodsType = Utils.findRequiredViewAsType(source, R.id.et_goods_type, "field 'etGoodsType'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivWeightMinus = Utils.findRequiredViewAsType(source, R.id.iv_weight_minus, "field 'ivWeightMinus'", ImageView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.ivWeightAdd = Utils.findRequiredViewAsType(source, R.id.iv_weight_add, "field 'ivWeightAdd'", ImageView.class);
    target.ivVolumeMinus = Utils.findRequiredViewAsType(source, R.id.iv_volume_minus, "field 'ivVolumeMinus'", ImageView.class);
    target.etVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'etVolume'", EditText.class);
    target.ivVolumeAdd = Utils.findRequiredViewAsType(source, R.id.iv_volume_add, "field 'ivVolumeAdd'", ImageView.class);
    target.etLong = Utils.findRequiredViewAsType(source, R.id.et_long, "field 'etLong'", EditText.class);
    target.etWide = Utils.findRequiredViewAsType(source, R.id.et_wide, "field 'etWide'", EditText.class);
    target.etHigh = Utils.findRequiredViewAsType(source, R.id.et_high, "field 'etHigh'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsTypeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. The reference is cleared before
    // the fields, so the binding reads as unbound from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etGoodsType = null;
    target.rvList = null;
    target.ivWeightMinus = null;
    target.etWeight = null;
    target.ivWeightAdd = null;
    target.ivVolumeMinus = null;
    target.etVolume = null;
    target.ivVolumeAdd = null;
    target.etLong = null;
    target.etWide = null;
    target.etHigh = null;
    target.tvConfirm = null;
  }
}
