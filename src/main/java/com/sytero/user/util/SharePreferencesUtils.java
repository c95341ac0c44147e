package com.sytero.user.util;

import android.text.TextUtils;

import com.sytero.user.component_base.util.utilcode.util.SPUtils;

/**
 * Reads a value of the app's settings file "base" (where AppModel keeps the location), or the
 * default when it is unset.
 */
public class SharePreferencesUtils {

    public static Object get(String key, Object defaultObject) {
        String value = SPUtils.getInstance("base").getString(key);
        // An empty stored string counts as unset. The result is a String or defaultObject, so
        // callers cast.
        return TextUtils.isEmpty(value) ? defaultObject : value;
    }
}
