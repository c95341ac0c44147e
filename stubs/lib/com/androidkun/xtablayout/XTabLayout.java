/* Stand-in for XTabLayout (not served here): a small replacement with the members this app calls. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width text tabs, one per ViewPager page, with a line under the selected one.
 */
public class XTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFFFF6503;
    private static final int NORMAL_COLOR = 0xFF666666;

    public class Tab {
        private final int position;
        final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public void select() {
            selectTab(position);
            if (viewPager != null && viewPager.getCurrentItem() != position) {
                viewPager.setCurrentItem(position);
            }
        }
    }

    private final Strip strip;
    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private int selected = -1;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to the scroll view. Unlike the real XTabLayout, this stub reads none
     * of its xTab styling attributes, so text colours, text size, padding and the indicator colour
     * are fixed.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new Strip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        viewPager = pager;
        adapter = pager == null ? null : pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (pager != null) {
            // Only page selection is followed, so the line jumps to the new tab. The real
            // XTabLayout slides its indicator along as the pager scrolls.
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (viewPager == pager) {
                        selectTab(position);
                    }
                }
            });
        }
        populate();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    private void populate() {
        strip.removeAllViews();
        tabs.clear();
        selected = -1;
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView text = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            text.setText(title == null ? "" : title);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(15);
            text.setPadding(pad, pad, pad, pad);
            final Tab tab = new Tab(i, text);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab.select();
                }
            });
            tabs.add(tab);
            strip.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (count > 0) {
            selectTab(Math.min(viewPager.getCurrentItem(), count - 1));
        }
    }

    private void selectTab(int position) {
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        strip.invalidate();
    }

    /** Holds the tabs and draws the indicator line under the selected tab's text. */
    private class Strip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int lineHeight;

        Strip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(SELECTED_COLOR);
            lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (selected < 0 || selected >= tabs.size()) {
                return;
            }
            TextView view = tabs.get(selected).view;
            float textWidth = view.getPaint().measureText(view.getText().toString());
            float center = (view.getLeft() + view.getRight()) / 2f;
            canvas.drawRect(center - textWidth / 2, getHeight() - lineHeight,
                    center + textWidth / 2, getHeight(), paint);
        }
    }
}
