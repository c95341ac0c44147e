/* Stand-in for SmartRefreshLayout 1.x (not served here): a small replacement with the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling down while the content is at its top moves it down and shows a
 * header above it; releasing past the header's height starts a refresh, which lasts until
 * finishRefresh().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Only the FrameLayout attributes are read here; the library's own srl XML attributes, such as
     * srlEnableRefresh, have no effect in this stub.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header is a plain TextView with fixed labels, while the library draws a pluggable
        // RefreshHeader that can be swapped with setRefreshHeader.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        header.setTextSize(14);
        header.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        applyOffset(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The header slides away at once, with no finished state; in the library the header first
        // shows that it has finished and closes after a short delay.
        refreshing = false;
        animateTo(0);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        header.setText("刷新中...");
        animateTo(headerHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void applyOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value - headerHeight);
        header.setVisibility(value > 0 ? VISIBLE : GONE);
        if (!refreshing) {
            header.setText(value >= headerHeight ? "释放立即刷新" : "下拉刷新");
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                applyOffset((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private boolean canPull() {
        View content = content();
        return enableRefresh && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                    downY = ev.getY();
                }
                if (dragging) {
                    // Half the finger's travel, so the pull feels resistant; capped at 3 headers.
                    applyOffset(Math.min(Math.max(0, (ev.getY() - downY) / 2), headerHeight * 3));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
