package com.sytero.user.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The order screen's body: the map at the top and the order's list laid over its lower part.
 */
public class NestedViewGroup1 extends FrameLayout {

    public NestedViewGroup1(Context context) {
        super(context);
    }

    /**
     * This constructor is the one layout inflation uses.
     */
    public NestedViewGroup1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
