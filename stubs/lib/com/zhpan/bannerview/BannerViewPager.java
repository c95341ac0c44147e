/* Stand-in for BannerViewPager 3.x (not served here): a small replacement with the members this app calls. */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A horizontal pager (RecyclerView + PagerSnapHelper) with a row of dots at the bottom. With auto
 * play on, it turns one page every 3 s while attached, not dragged and (if a lifecycle was given)
 * resumed; after the last page it goes back to the first.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final long INTERVAL_MS = 3000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float density;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private Lifecycle lifecycle;
    private boolean autoPlay = true;
    private boolean attached;
    private boolean dragging;
    private int current;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int size = pageCount();
            if (size > 1) {
                int target = (current + 1) % size;
                if (target == 0) {
                    // Past the last page it jumps straight back to page 0 without sliding, while
                    // the library by default loops endlessly and slides on to the first page.
                    recyclerView.scrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(target);
                }
                setCurrent(target);
            }
            updatePlaying();
        }
    };

    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                lifecycle = null;
                autoPlay = false;
            }
            updatePlaying();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    /**
     * Only the FrameLayout attributes reach this view; the library's bvp_ XML attributes, such as
     * bvp_interval, bvp_auto_play and bvp_can_loop, are ignored, so interval and looping cannot be
     * set in XML.
     */
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (snap != null) {
                        setCurrent(layoutManager.getPosition(snap));
                    }
                }
                updatePlaying();
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * density);
        addView(indicator, lp);
    }

    /** Only the plain one-page-at-a-time style is drawn, whatever the value. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        updatePlaying();
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
        return this;
    }

    /** Margins in px around the dot row, which sits at the bottom centre. */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        indicator.setLayoutParams(lp);
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.pageClickListener = pageClickListener;
        return this;
    }

    public void create() {
        recyclerView.setAdapter(adapter);
        rebuildIndicator();
        setCurrent(0);
        updatePlaying();
    }

    public void refreshData(List<? extends T> list) {
        if (adapter == null) {
            return;
        }
        adapter.data.clear();
        if (list != null) {
            adapter.data.addAll(list);
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        rebuildIndicator();
        setCurrent(0);
        updatePlaying();
    }

    private int pageCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void rebuildIndicator() {
        indicator.removeAllViews();
        int size = pageCount();
        if (size < 2) {
            return;
        }
        // Dots are fixed 6 dp white circles, the current one opaque and the others half
        // transparent, while in the library their size and colours can be set.
        int dot = (int) (6 * density);
        int gap = (int) (3 * density);
        for (int i = 0; i < size; i++) {
            View view = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            view.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
            lp.setMargins(gap, 0, gap, 0);
            indicator.addView(view, lp);
        }
    }

    private void setCurrent(int position) {
        current = position;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) indicator.getChildAt(i).getBackground();
            shape.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    private void updatePlaying() {
        handler.removeCallbacks(nextPage);
        boolean resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (autoPlay && attached && !dragging && resumed && pageCount() > 1) {
            handler.postDelayed(nextPage, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        updatePlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        updatePlaying();
        super.onDetachedFromWindow();
    }
}
