/*
 * Builds a non-cancelable AlertDialog and reports each tap to the listener as a position: -1 for
 * cancel, 0 and 1 for the first two labels of destructive followed by others. The constructor
 * prepares the builder, and show() displays it.
 */
package com.sytero.user.alertview;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A prompt with a title, a message and buttons: cancel, then the destructive and the other
 * buttons. The listener gets the button's position in that order (cancel is -1).
 */
public class AlertView {

    public enum Style {
        Alert
    }

    private final AlertDialog.Builder builder;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        // Null arrays count as empty; for example, one destructive and two others give count 3,
        // with the labels kept in that order.
        int count = (destructive == null ? 0 : destructive.length) + (others == null ? 0 : others.length);
        String[] buttons = new String[count];
        int i = 0;
        if (destructive != null) {
            for (String s : destructive) buttons[i++] = s;
        }
        if (others != null) {
            for (String s : others) buttons[i++] = s;
        }
        // setCancelable(false) stops back and outside taps from closing the dialog without a
        // button.
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false);
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> click(onItemClickListener, -1));
        }
        if (buttons.length > 0) {
            builder.setPositiveButton(buttons[0], (d, which) -> click(onItemClickListener, 0));
        }
        if (buttons.length > 1) {
            builder.setNeutralButton(buttons[1], (d, which) -> click(onItemClickListener, 1));
        }
    }

    private void click(OnItemClickListener listener, int position) {
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    public void show() {
        builder.show();
    }
}
