/* Stand-in for SimpleRatingBar 1.2-1.4.2 (not served here): a small replacement with the members this app calls. */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five "★" text stars. Tapping or dragging sets a whole-star rating (1 to 5) and calls the
 * listener; after setClickable(false) it only displays. setRating does not call the listener.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private static final int STARS = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The library's srb_ XML attributes, such as srb_numStars, srb_stepSize and srb_rating, are
     * ignored here, so there are always five stars.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(20);
            star.setPadding(gap, 0, gap, 0);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        showRating();
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void showRating() {
        for (int i = 0; i < STARS; i++) {
            // A star is filled from half of it on, e.g. 3.5 shows four stars.
            ((TextView) getChildAt(i)).setTextColor(rating >= i + 0.5f ? FILLED_COLOR : EMPTY_COLOR);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            // Only whole stars can be picked, while the library can step by fractions such as
            // halves.
            int stars = STARS;
            for (int i = 0; i < STARS; i++) {
                if (event.getX() < getChildAt(i).getRight()) {
                    stars = i + 1;
                    break;
                }
            }
            if (stars != rating) {
                setRating(stars);
                if (listener != null) {
                    listener.onRatingChange(this, rating);
                }
            }
        }
        return true;
    }
}
