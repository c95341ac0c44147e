package com.sytero.user.component_base.util.utilcode.util;

import android.text.Html;

/**
 * Turns HTML text (such as font colours) into styled text.
 */
public class EncodeUtils {

    /**
     * Legacy mode separates block elements with blank lines. This overload needs API 24.
     */
    public static CharSequence htmlDecode(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
