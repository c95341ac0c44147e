package com.sytero.user.util;

import android.os.SystemClock;

/**
 * Guards against double taps: isFastClick() is true when the tap may go ahead, false for a tap
 * less than half a second after the last accepted one.
 */
public class ClickUtils {
    private static final long MIN_DELAY = 500;
    /**
     * Starting at -MIN_DELAY lets a first tap pass even at uptime 0.
     */
    private static long lastClick = -MIN_DELAY;

    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // A rejected tap leaves lastClick alone, so the window runs from the last accepted tap.
        if (now >= lastClick && now - lastClick < MIN_DELAY) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
