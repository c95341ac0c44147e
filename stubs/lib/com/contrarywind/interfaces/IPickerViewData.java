/* Stand-in for Android-PickerView 4.1.x (not served here): a small replacement with the members this app calls. */
package com.contrarywind.interfaces;

/** An item that gives its own text for a picker wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}
