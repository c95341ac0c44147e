/*
 * Connects a MyInfoActivity to the views in its layout and undoes that link again. The constructor
 * looks up each view by id under a root view, casts it to the field's type and stores it on the
 * activity. Three row views forward clicks to onViewClicked, and the head row forwards clicks to
 * toSelectImg. The four clickable views are also kept here, so unbind can remove their listeners
 * after clearing the activity's fields. unbind may run only once per instance.
 */
package com.sytero.user.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private MyInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view later.
   */
  private View nickNameClickView;

  private View sexClickView;

  private View realNameClickView;

  private View headClickView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searches the whole window decor view, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    // Butter Knife fails with this description text if the id is missing; it names both the field
    // and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName' and method 'onViewClicked'");
    target.llNickName = Utils.castView(view, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    nickNameClickView = view;
    // Butter Knife's debouncing listener drops a click that comes in while an earlier bound click
    // is still pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'onViewClicked'");
    target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    realNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_shiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tv_shiming'", TextView.class);
    // The head row gets a click binding but no field, so unbind only removes its listener and has
    // no field to null.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'toSelectImg'");
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSelectImg();
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.civHead = null;
    target.llNickName = null;
    target.llSex = null;
    target.llRealName = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_shiming = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    nickNameClickView.setOnClickListener(null);
    nickNameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    realNameClickView.setOnClickListener(null);
    realNameClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
  }
}
