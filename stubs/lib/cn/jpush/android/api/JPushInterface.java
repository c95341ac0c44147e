/*
 * Stand-in for the JPush Android SDK (push service, not served here): a registration id that is
 * made once per app install ("stub-" + random UUID) and kept in SharedPreferences "jpush_stub".
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String KEY = "registration_id";

    private JPushInterface() {
    }

    /**
     * The id exists at once and is never empty here; the JPush SDK's id can be empty until the
     * device has registered.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = "stub-" + UUID.randomUUID();
            prefs.edit().putString(KEY, id).commit();
        }
        return id;
    }
}
