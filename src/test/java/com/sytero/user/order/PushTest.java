/*
 * Checks how the app handles push notifications that arrive as broadcasts. An opened notification
 * starts a screen chosen by its JSON type and order status, and one without the expected extra
 * starts nothing. A received order notification refreshes an open tracking screen and plays the
 * status sound only when sounds are on. push builds the broadcast; opened sends one and returns
 * the screen it started.
 */
package com.sytero.user.order;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.base.App;
import com.sytero.user.home.activity.AlreadyCancelActivity;
import com.sytero.user.home.activity.OrderFinishActivity;
import com.sytero.user.home.activity.OrderInfoActivity;
import com.sytero.user.host.server.Store;
import com.sytero.user.mine.activity.MessageInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends OrderTestBase {

    /** A notification as the push service hands it to the app. */
    private void push(String action, String extra) {
        // The action is the push prefix plus NOTIFICATION_OPENED or NOTIFICATION_RECEIVED, and the
        // JSON goes under the EXTRA key.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).putExtra("cn.jpush.android.EXTRA", extra));
    }

    private Intent opened(String extra, Class<?> screen) {
        push("NOTIFICATION_OPENED", extra);
        return awaitStartedOf(screen);
    }

    @Test
    public void anOpenedNotificationOpensItsScreenByTypeAndStatus() {
        login();
        // Type 1 opens the message by notice_id. Type 2 goes by status: -1 to the cancelled
        // screen, 7 to the finished one, and 5 to tracking.
        assertEquals("12", opened("{\"type\":\"1\",\"notice_id\":\"12\"}", MessageInfoActivity.class).getStringExtra("notice_id"));
        assertEquals("D1", opened("{\"type\":\"2\",\"order_sn\":\"D1\",\"status\":\"-1\"}", AlreadyCancelActivity.class).getStringExtra("order_sn"));
        assertEquals("D2", opened("{\"type\":\"2\",\"order_sn\":\"D2\",\"status\":\"7\"}", OrderFinishActivity.class).getStringExtra("order_sn"));
        assertEquals("D3", opened("{\"type\":\"2\",\"order_sn\":\"D3\",\"status\":\"5\"}", OrderInfoActivity.class).getStringExtra("order_sn"));
    }

    @Test
    public void aNotificationWithoutItsExtraOpensNothing() {
        // The text sits under ALERT, not EXTRA, so there is no JSON to route by; no login is
        // needed for this.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.ALERT", "hi"));
        run(Duration.ofMillis(100));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aReceivedOrderNotificationRefreshesTheOrderAndPlaysItsSoundWhenSoundsAreOn() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Records every source a media player is given, each reported as 300 ms long with no
        // preparation delay, so played lists each sound requested.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        Store.User user = login();
        String sn = paidOrder(user);
        ARouter.getInstance().build("/home/OrderInfoActivity").withString("order_sn", sn).navigation();
        ActivityController<OrderInfoActivity> screen = Robolectric.buildActivity(OrderInfoActivity.class, awaitStarted()).setup();
        Activity order = screen.get();
        await("the order", () -> "等待司机接单".equals(TrackingTest.title(order)));
        screen.pause(); // no polling: only the notifications refresh it

        // With sounds off (0), the status-3 notification still refreshes the title, but nothing is
        // played.
        App.getModel().setIsOpenMusic("0");
        advance(sn, 1);
        push("NOTIFICATION_RECEIVED", "{\"type\":\"2\",\"order_sn\":\"" + sn + "\",\"status\":\"3\"}");
        await("the order refreshed", () -> "司机正在赶来".equals(TrackingTest.title(order)));
        assertEquals(Collections.emptyList(), played);

        // With sounds on (1), the status-4 notification plays the raw status4 resource, addressed
        // by package and resource id, exactly once.
        App.getModel().setIsOpenMusic("1");
        advance(sn, 1);
        push("NOTIFICATION_RECEIVED", "{\"type\":\"2\",\"order_sn\":\"" + sn + "\",\"status\":\"4\"}");
        await("the order refreshed", () -> "司机装货中".equals(TrackingTest.title(order)));
        assertEquals(Collections.singletonList(DataSource.toDataSource("android.resource://com.sytero.user/" + R.raw.status4)), played);
    }
}
