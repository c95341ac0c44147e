/* Stand-in for SimpleRatingBar 1.2-1.4.2 (not served here): a small replacement with the members this app calls. */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No scale animation on change, unlike SimpleRatingBar's.
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
