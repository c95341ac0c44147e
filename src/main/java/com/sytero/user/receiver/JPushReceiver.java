/*
 * Handles JPush notification broadcasts using the JSON in the push extra. When a notification is
 * opened, type "1" opens a notice and type "2" opens an order screen chosen by status, both
 * through ARouter. When one arrives with type "2", a local "orderAction" broadcast is sent and, if
 * sound is on, a clip for the status is queued and played. Bad JSON or a missing key is caught and
 * only printed.
 */
package com.sytero.user.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.base.App;
import com.sytero.user.util.VoicePlayer;
import com.sytero.user.util.VoiceUnit;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * <p/>
 * 类说明：极光推送广播
 * ================================================
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra stays "" when there is no bundle or the bundle lacks the key.
        Bundle bundle = intent.getExtras();
        String extra = "";
        if (bundle != null) {
            extra = bundle.getString("cn.jpush.android.EXTRA", "");
        }

        // Opened and received are handled separately; any other action is ignored.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // An empty extra leaves nothing to parse, so the broadcast is dropped.
            if (Objects.equals(extra, "")) {
                return;
            }
            try {
                JSONObject object = new JSONObject(extra);
                // getString throws JSONException when a key is missing, so a push without "type"
                // ends in the catch below with no navigation.
                String type = object.getString("type");
                if (!TextUtils.isEmpty(type)) {
                    if ("1".equals(type)) {
                        // If notice_id is missing, the exception is thrown before build, so no
                        // screen is opened.
                        String notice_id = object.getString("notice_id");
                        ARouter.getInstance().build("/mine/MessageInfoActivity")
                                .withString("notice_id", notice_id)
                                .navigation();
                    }
                    // Both type checks run in turn, but type holds one value, so at most one route
                    // is taken.
                    if ("2".equals(type)) {
                        String order_sn = object.getString("order_sn");
                        String status = object.getString("status");
                        // "-1" goes to the cancelled screen, "7" to the finished one and any other
                        // value to order info; for example
                        // {"type":"2","order_sn":"A1","status":"7"} opens OrderFinishActivity with
                        // order_sn "A1".
                        if ("-1".equals(status)) {
                            ARouter.getInstance().build("/home/AlreadyCancelActivity")
                                    .withString("order_sn", order_sn)
                                    .navigation();
                        } else if ("7".equals(status)) {
                            ARouter.getInstance().build("/home/OrderFinishActivity")
                                    .withString("order_sn", order_sn)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/home/OrderInfoActivity")
                                    .withString("order_sn", order_sn)
                                    .navigation();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            if (Objects.equals(extra, "")) {
                return;
            }
            try {
                JSONObject object = new JSONObject(extra);
                String type = object.getString("type");
                if (!TextUtils.isEmpty(type)) {
                    // Only type "2" is acted on when a notification arrives; type "1" does nothing
                    // here.
                    if ("2".equals(type)) {
                        // The order broadcast is sent before the sound check, so listeners get it
                        // even when sound is off.
                        Intent intent1 = new Intent();
                        intent1.setAction("orderAction");
                        intent1.putExtra("data", "status");
                        context.sendBroadcast(intent1);

                        // Sound plays only when the stored setting is the string "1".
                        if ("1".equals(App.getModel().getIsOpenMusic())) {
                            // Status is read only here, so if it is missing the exception comes
                            // after the broadcast has already gone out.
                            String status = object.getString("status");
                            VoicePlayer voicePlayer = VoicePlayer.getInstance(context);
                            if ("-1".equals(status)) {
                                // 已取消-有新的
                                voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.status1}));
                            } else if ("3".equals(status)) {
                                // 车辆下单
                                voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.status3}));
                            } else if ("4".equals(status)) {
                                // 车辆赶赴上门
                                voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.status4}));
                            } else if ("5".equals(status)) {
                                // 车辆到达目的地
                                voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.status5}));
                            } else if ("6".equals(status)) {
                                // 车辆上路途中
                                voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.status6}));
                            } else if ("7".equals(status)) {
                                // 已完成
                                voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.status7}));
                            }
                            // play is called even when the status matched no clip, such as "2", in
                            // which case nothing new was queued.
                            voicePlayer.play();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
