/* Stand-in for XPopup 2.x (not served here): a small replacement with the members this app calls. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private boolean autoOpenSoftInput;

        public Builder(Context context) {
        }

        /** Focus the popup's first EditText and open the keyboard when it shows. */
        public Builder autoOpenSoftInput(Boolean open) {
            autoOpenSoftInput = open != null && open;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.autoOpenSoftInput = autoOpenSoftInput;
            return popup;
        }
    }
}
