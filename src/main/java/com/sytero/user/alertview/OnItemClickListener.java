/*
 * Callback interface receiving an object and an int position for a clicked item.
 */
package com.sytero.user.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
