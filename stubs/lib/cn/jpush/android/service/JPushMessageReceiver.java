/* Stand-in for the JPush Android SDK (push service, not served here): the receiver base class this app extends. No push ever arrives. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /**
     * This dispatches nothing here, unlike the JPush receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
