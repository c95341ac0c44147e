/*
 * Reports connectivity from the active network: false when the ConnectivityManager is missing,
 * when no network is active, or when the active one is not connected.
 */
package com.sytero.user.component_base.util.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sytero.user.base.App;

/**
 * Network state.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
