/*
 * Checks whether a package is installed by asking the App singleton's PackageManager for its info:
 * found returns true, NameNotFoundException returns false.
 */
package com.sytero.user.component_base.util.utilcode.util;

import android.content.pm.PackageManager;

import com.sytero.user.base.App;

/**
 * Questions about installed apps.
 */
public class AppUtils {

    public static boolean isAppInstalled(String packageName) {
        try {
            App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
