/*
 * Each toast is posted to a main-looper Handler, so callers on any thread can show one; it appears
 * after the call returns.
 */
package com.sytero.user.component_base.util.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sytero.user.base.App;

/**
 * Short toasts, from any thread.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(String msg) {
        MAIN.post(() -> Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show());
    }
}
