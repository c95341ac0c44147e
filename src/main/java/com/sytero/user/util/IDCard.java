package com.sytero.user.util;

/**
 * Checks on identity data.
 */
public class IDCard {

    /** True when the text is only Latin letters and digits (not a real name). */
    public static boolean isLetterDigit(String str) {
        // An empty string does not match, since + needs one character; null throws.
        return str.matches("^[a-zA-Z0-9]+$");
    }
}
