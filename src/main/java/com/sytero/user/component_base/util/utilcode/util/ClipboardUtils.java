/*
 * Puts plain text on the system clipboard as the primary clip labelled "text", replacing what was
 * there, through the App singleton's context.
 */
package com.sytero.user.component_base.util.utilcode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sytero.user.base.App;

/**
 * The system clipboard.
 */
public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
