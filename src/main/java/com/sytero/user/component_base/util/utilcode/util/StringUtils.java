/*
 * Null and zero-length text both count as empty; whitespace counts as content.
 */
package com.sytero.user.component_base.util.utilcode.util;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
