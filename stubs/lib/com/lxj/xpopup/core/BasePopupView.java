/* Stand-in for XPopup 2.x (not served here): a small replacement with the members this app calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The popup is itself the dim full-window FrameLayout: show() adds it to the Activity's decor view,
 * with the content from getImplLayoutId() inside it.
 */
public class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder.asCustom. */
    public boolean autoOpenSoftInput;
    int contentGravity = Gravity.CENTER;
    private View implView;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setClickable(true);
        setFocusableInTouchMode(true);
        // Taps on the dim area always dismiss here, unlike XPopup, whose Builder can turn this off
        // with dismissOnTouchOutside.
        setOnClickListener(v -> dismiss()); // only taps on the dim area get here
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        ViewGroup decor = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        // The popup appears at once with no show animation, and dismiss removes it at once, unlike
        // XPopup, which animates the shadow and content in and out.
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (implView == null && getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            ((LayoutParams) implView.getLayoutParams()).gravity = contentGravity;
            implView.setClickable(true);
            addView(implView);
            onCreate();
        }
        requestFocus();
        onShow();
        if (autoOpenSoftInput) {
            EditText input = firstEditText(this);
            if (input != null) {
                input.requestFocus();
                imm().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        imm().hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /** Called once, after the content is inflated on the first show(). */
    protected void onCreate() {
    }

    /** Called on every show(). */
    protected void onShow() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back always dismisses here, while XPopup's Builder can turn this off with
        // dismissOnBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText found = firstEditText(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("XPopup needs an Activity context");
    }
}
