/*
 * Connects KeFuActivity's annotated fields to the views in its layout. The constructor looks each
 * id up in the source view and fails if a view is absent or of the wrong type. unbind nulls those
 * same fields and may run only once.
 */
package com.sytero.user.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class KeFuActivity_ViewBinding implements Unbinder {
  private KeFuActivity target;

  public KeFuActivity_ViewBinding(KeFuActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KeFuActivity_ViewBinding(KeFuActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvServiceMobile = Utils.findRequiredViewAsType(source, R.id.tv_service_mobile, "field 'tvServiceMobile'", TextView.class);
    target.ivKeFu = Utils.findRequiredViewAsType(source, R.id.iv_ke_fu, "field 'ivKeFu'", ImageView.class);
  }

  @Override
  public void unbind() {
    KeFuActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.llTop = null;
    target.tvServiceMobile = null;
    target.ivKeFu = null;
  }
}
