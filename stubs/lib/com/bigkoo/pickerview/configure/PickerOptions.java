/* Stand-in for Android-PickerView 4.1.x (not served here): a small replacement with the members this app calls. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** The settings an OptionsPickerBuilder hands to the OptionsPickerView it builds. */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener changeListener;
    public int layoutRes;
    public CustomListener customListener;
    public String[] labels = {"", "", ""};
    public String title = "";
    public int textSizeContent = 18; // sp
    public float lineSpacingMultiplier = 2.0f;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public boolean outSideCancelable = true;
}
