/*
 * Callback interface receiving one object when a dismissal is reported.
 */
package com.sytero.user.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
