/* Stand-in for Android-PickerView 4.1.x (not served here): a small replacement with the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the inflated custom layout so the app can wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
