/*
 * Connects MessageInfoActivity's title bar and text view fields to their layout ids, failing if
 * either view is missing or of the wrong type. unbind nulls both fields and may run only once.
 */
package com.sytero.user.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.user.R;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class MessageInfoActivity_ViewBinding implements Unbinder {
  private MessageInfoActivity target;

  public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
    // With no explicit root given, the whole window is searched from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageInfoActivity_ViewBinding(MessageInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageInfoActivity target = this.target;
    // Once target has been cleared, another unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvText = null;
  }
}
