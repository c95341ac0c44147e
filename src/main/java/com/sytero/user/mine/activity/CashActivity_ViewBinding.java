/*
 * Connects CashActivity's fields to views found under a root view and hands clicks on eight of
 * them to target.onViewClicked. The constructor looks up each id, casts the view to the field's
 * type, and keeps the clickable views in its own fields so unbind can detach their listeners
 * later. unbind clears every target field and listener once and throws on a second call.
 */
package com.sytero.user.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;

/**
 * Binds CashActivity's views by id and routes its clicks; a missing id or a wrong view type
 * fails here, when the screen is created.
 */
public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind detect the repeat and throw.
   */
  private CashActivity target;

  /**
   * This and the other *View fields exist only so unbind can remove the listeners; each one is the
   * same view the target's field holds.
   */
  private View ivCloseView;

  private View tvWxView;

  private View tvAliView;

  private View tvAllView;

  private View tvCashDetailView;

  private View tvBindWxView;

  private View tvBindAliView;

  private View tvCashView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    // It must run after setContentView, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that findRequiredView throws when the id is
    // absent, naming both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Butter Knife's debouncing drops further clicks until a reset posted to the main thread runs,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    tvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If the layout's et_input is not an EditText, the cast fails here with a message naming
    // etInput.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_detail, "field 'tvCashDetail' and method 'onViewClicked'");
    target.tvCashDetail = Utils.castView(view, R.id.tv_cash_detail, "field 'tvCashDetail'", TextView.class);
    tvCashDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWxText = Utils.findRequiredViewAsType(source, R.id.tv_wx_text, "field 'tvWxText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_wx, "field 'tvBindWx' and method 'onViewClicked'");
    target.tvBindWx = Utils.castView(view, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    tvBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAliText = Utils.findRequiredViewAsType(source, R.id.tv_ali_text, "field 'tvAliText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_ali, "field 'tvBindAli' and method 'onViewClicked'");
    target.tvBindAli = Utils.castView(view, R.id.tv_bind_ali, "field 'tvBindAli'", TextView.class);
    tvBindAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    tvCashView = view;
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
    // Copied to a local so the target's fields can still be nulled after this.target is cleared.
    CashActivity target = this.target;
    // A second unbind finds target null and fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, and holding the activity no longer keeps
    // these views alive.
    target.ivClose = null;
    target.tvYu = null;
    target.tvWx = null;
    target.tvAli = null;
    target.llWx = null;
    target.llAli = null;
    target.tvText = null;
    target.tvAll = null;
    target.etInput = null;
    target.tvCashDetail = null;
    target.tvWxText = null;
    target.tvBindWx = null;
    target.tvAliText = null;
    target.tvBindAli = null;
    target.tvCash = null;

    // Each anonymous listener holds the target, so removing them stops the views from keeping the
    // activity reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvAliView.setOnClickListener(null);
    tvAliView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvCashDetailView.setOnClickListener(null);
    tvCashDetailView = null;
    tvBindWxView.setOnClickListener(null);
    tvBindWxView = null;
    tvBindAliView.setOnClickListener(null);
    tvBindAliView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
  }
}
