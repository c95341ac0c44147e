/*
 * Logs the result of each push alias operation under the "Jpush别名" tag, then hands it to the JPush
 * base receiver.
 */
package com.sytero.user.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushMessage extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, cn.jpush.android.api.JPushMessage jPushMessage) {
        Log.d("Jpush别名", jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
