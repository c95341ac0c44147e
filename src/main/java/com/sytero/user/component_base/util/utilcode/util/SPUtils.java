/*
 * Keeps one wrapper per SharedPreferences file name, so repeated getInstance calls with the same
 * name share an object; writes use apply, which returns at once and persists in the background.
 */
package com.sytero.user.component_base.util.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytero.user.base.App;

import java.util.HashMap;
import java.util.Map;

/**
 * A named SharedPreferences file of strings; a missing key reads as "".
 */
public class SPUtils {
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * synchronized stops two threads from each creating and storing a wrapper for the same name in
     * the plain HashMap.
     */
    public static synchronized SPUtils getInstance(String name) {
        SPUtils utils = INSTANCES.get(name);
        if (utils == null) {
            utils = new SPUtils(name);
            INSTANCES.put(name, utils);
        }
        return utils;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
