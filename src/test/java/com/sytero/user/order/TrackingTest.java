/*
 * Follows one order on the tracking screen as the driver's app moves it on. It goes from waiting
 * for a driver, to the driver on his way with call buttons, to loading with the waiting-fee rules
 * and a wait timer. poll is used where only the screen's own timed refresh can show a change. The
 * timer test reads real time, since the timer runs on its own thread, and checks that the thread
 * ends once the screen is destroyed.
 */
package com.sytero.user.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.Marker;
import com.sytero.user.R;
import com.sytero.user.home.activity.OrderInfoActivity;
import com.sytero.user.host.server.Store;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import per.goweii.anylayer.Layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TrackingTest extends OrderTestBase {

    static String title(Activity activity) {
        return ((CommonTitleBar) view(activity, R.id.title_bar)).getCenterTextView().getText().toString();
    }

    /**
     * Taps a call button and checks it opens the dialer for tel: plus the number, without placing
     * the call.
     */
    private void dials(Activity order, int button, String number) {
        view(order, button).performClick();
        Intent dial = awaitStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void theOrderFollowsTheDriverAndShowsTheWaitingRules() throws Exception {
        Store.User user = login();
        String sn = paidOrder(user);
        Activity order = route("/home/OrderInfoActivity", "order_sn", sn);
        await("the order", () -> "等待司机接单".equals(title(order)));
        assertEquals(View.VISIBLE, view(order, R.id.ll_calling).getVisibility());
        // Read by reflection from the screen's locMarker field.
        assertEquals("31.2304", String.valueOf(((Marker) field(order, "locMarker")).getPosition().latitude));
        assertEquals("人民广场", text(order, R.id.tv_send_address));
        assertEquals("¥58.00", text(order, R.id.tv_price));
        view(order, R.id.tv_copy).performClick();
        awaitToast("复制成功");
        assertEquals(sn, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // Nothing pushes this change, so poll lets the screen's timed refresh pick it up.
        advance(sn, 1);
        poll("the driver on his way", () -> "司机正在赶来".equals(title(order)) && "王建国".equals(text(order, R.id.tv_name)));
        assertEquals(View.VISIBLE, view(order, R.id.ll_driver).getVisibility());
        assertEquals("沪A·D2011·小面包车", text(order, R.id.tv_car_number));
        assertEquals("司机正在前往人民广场途中，请您耐心等待", text(order, R.id.tv_wait_text));
        dials(order, R.id.ll_call_driver, "13912340201");
        dials(order, R.id.ll_call_service, "400-800-1234");
        dials(order, R.id.ll_call_police, "110");

        // Taken before the change so the same layer object can be checked for showing once loading
        // starts.
        Layer rules = (Layer) field(order, "feeLayer");
        advance(sn, 1);
        poll("the waiting-fee rules", () -> rules.isShow() && "司机装货中".equals(title(order)));
        // While the driver is loading, the cancel area is gone.
        assertEquals(View.GONE, view(order, R.id.ll_cancel_root).getVisibility());
        assertEquals("等候费计费规则（小面包车）", ((TextView) rules.getView(R.id.tv_text)).getText().toString());
        assertEquals("10分钟以上", ((TextView) rules.getView(R.id.tv_left_time02)).getText().toString());
        assertTrue(text(order, R.id.tv_wait_text).startsWith("司机正在装货中，免费等待10分钟"));
    }

    /**
     * Turns h:m:s into seconds, e.g. 01:02:03 is 3600 + 120 + 3 = 3723.
     */
    private static int seconds(String hms) {
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    @Test
    public void theLoadingWaitCountsOneSecondASecondAfterAReloadAndStopsWithTheScreen() throws Exception {
        Store.User user = login();
        String sn = paidOrder(user);
        advance(sn, 2);
        ARouter.getInstance().build("/home/OrderInfoActivity").withString("order_sn", sn).navigation();
        ActivityController<OrderInfoActivity> screen = Robolectric.buildActivity(OrderInfoActivity.class, awaitStarted()).setup();
        Activity order = screen.get();
        await("the wait time", () -> !text(order, R.id.tv_wait_time).isEmpty());
        // This broadcast makes the screen reload the order.
        app.sendBroadcast(new Intent("orderAction").putExtra("data", "status"));
        // Wall-clock time, because the timer thread runs outside the looper that idling advances.
        long reload = System.nanoTime();
        await("the reload", () -> System.nanoTime() - reload > 1_500_000_000L);
        int from = seconds(text(order, R.id.tv_wait_time));
        // Three real seconds after the first reading; a count from 2 to 4 allows for where the
        // ticks fall.
        await("three seconds", () -> System.nanoTime() - reload > 4_500_000_000L);
        int counted = seconds(text(order, R.id.tv_wait_time)) - from;
        assertTrue(String.valueOf(counted), counted >= 2 && counted <= 4);

        // Destroying the screen must end its timer thread within 3 s.
        Thread timer = (Thread) field(order, "thread");
        screen.pause().stop().destroy();
        timer.join(3000);
        assertFalse(timer.isAlive());
    }
}
