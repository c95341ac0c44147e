package com.sytero.user.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The index letter of a city's short name (its pinyin): the first letter in upper case, or "#"
 * when the name does not start with a Latin letter.
 */
public class PinyinUtils {

    public static String getFirstLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = pinyin.charAt(0);
        // Only ASCII letters count; a digit, space or Chinese character gives "#".
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            // Locale.ROOT keeps the result independent of the device locale, where "i" could
            // become "İ".
            return String.valueOf(c).toUpperCase(Locale.ROOT);
        }
        return "#";
    }
}
