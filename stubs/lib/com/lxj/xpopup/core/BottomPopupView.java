/* Stand-in for XPopup 2.x (not served here): a small replacement with the members this app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup whose content sits at the bottom of the window. */
public class BottomPopupView extends BasePopupView {
    /**
     * No drag-to-dismiss here, unlike XPopup's BottomPopupView.
     */
    public BottomPopupView(Context context) {
        super(context);
        contentGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
