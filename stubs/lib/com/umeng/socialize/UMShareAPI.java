/*
 * Stand-in for Umeng Share (sign-in service, not served here). There is no WeChat client, so every
 * auth or profile request fails with "WeChat is not installed", unless a test has handed a profile
 * to setProfile(); then it completes with a copy of that profile. Callbacks arrive on the main Looper.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static volatile Map<String, String> profile;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test hook: the profile the next requests complete with; null makes them fail again. */
    public static void setProfile(Map<String, String> newProfile) {
        profile = newProfile == null ? null : new HashMap<>(newProfile);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        deliver(platform, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        deliver(platform, listener);
    }

    /** No auth screen is ever started here, so there is no result to route. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void deliver(final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> current = profile;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                // The action is always 0 here, also for getPlatformInfo, which Umeng reports with
                // its profile action.
                if (current == null) {
                    listener.onError(platform, 0, new Throwable("微信未安装 (WeChat is not installed)"));
                } else {
                    listener.onComplete(platform, 0, new HashMap<>(current));
                }
            }
        });
    }
}
