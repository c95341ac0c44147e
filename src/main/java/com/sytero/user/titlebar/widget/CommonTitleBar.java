/*
 * The constructor builds all three children in code from the styled attributes, and report passes
 * clicks on the left and right views to one listener. The centre and right TextViews stay
 * reachable through getters, so a screen can change the title or action text later.
 */
package com.sytero.user.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytero.user.R;

/**
 * A screen's title bar: a back button on the left, the title in the centre and an optional text
 * action on the right (attributes centerText, rightText, showLeft). Taps are reported to the
 * listener with action ACTION_LEFT_BUTTON or ACTION_RIGHT_TEXT.
 */
public class CommonTitleBar extends RelativeLayout {
    /**
     * These values are passed as the action argument of onClicked. The centre title has no click
     * listener and so has no action value.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    private final TextView centerText;
    private final TextView rightText;
    private OnTitleBarListener listener;

    /**
     * With null attrs every attribute takes its default: the back view is shown, and both texts
     * are null, which a TextView shows as empty.
     */
    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        setBackgroundColor(Color.WHITE);
        // 48dp converted to pixels, used for the bar's minimum height, the back view's minimum
        // width and each child's height. For example, at density 3.0 this is 144 px, so the right
        // padding of height / 4 is 36 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        TextView left = text("‹", 28, Color.parseColor("#333333"));
        left.setMinWidth(height);
        // showLeft defaults to true when the attribute is absent.
        left.setVisibility(a.getBoolean(R.styleable.CommonTitleBar_showLeft, true) ? VISIBLE : GONE);
        left.setOnClickListener(v -> report(v, ACTION_LEFT_BUTTON));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_START);
        addView(left, lp);

        centerText = text(a.getString(R.styleable.CommonTitleBar_centerText), 17, Color.parseColor("#333333"));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(CENTER_IN_PARENT);
        addView(centerText, lp);

        rightText = text(a.getString(R.styleable.CommonTitleBar_rightText), 14, Color.parseColor("#FF6503"));
        rightText.setPadding(height / 4, 0, height / 4, 0);
        rightText.setOnClickListener(v -> report(v, ACTION_RIGHT_TEXT));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_END);
        addView(rightText, lp);
        // Recycled only after every attribute has been read; the array must not be read after
        // this.
        a.recycle();
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        return view;
    }

    /**
     * The listener is read at tap time, so one set after construction still gets clicks. With no
     * listener set, taps are ignored, and extra is always null.
     */
    private void report(View v, int action) {
        if (listener != null) {
            listener.onClicked(v, action, null);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerText;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
