package com.sytero.user.order;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.home.HomeTestBase;
import com.sytero.user.home.activity.OrderInfoActivity;
import com.sytero.user.host.server.OrderApi;
import com.sytero.user.host.server.Store;

import org.junit.After;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Orders placed and moved on as the user's other screens and the driver's app would. */
public abstract class OrderTestBase extends HomeTestBase {

    /** The tracking screen's wait timer runs on a thread of its own until its static flag says stop. */
    @After
    public void stopWaitTimer() throws Exception {
        // 1 is the value that stops the thread, so it does not outlive the test.
        setStatic(OrderInfoActivity.class, "RUN", 1);
    }

    /** An order of the user, paid, waiting for a driver. */
    protected String paidOrder(Store.User user) {
        // The tracking screen shows this price as ¥58.00.
        String sn = OrderApi.place(server, user, "58.00");
        OrderApi.paid(server, sn);
        return sn;
    }

    /** The driver's app moves the order on, step by step. */
    protected void advance(String sn, int steps) {
        for (int i = 0; i < steps; i++) {
            OrderApi.advance(server, sn);
        }
    }

    /** Opens the screen of a route with one extra, as the app navigates to it. */
    protected Activity route(String path, String key, String value) throws Exception {
        ARouter.getInstance().build(path).withString(key, value).navigation();
        return open(awaitStarted());
    }

    /** Lets the app run, its polling included (a refresh every 10 or 25 s of its time), until the condition holds. */
    protected void poll(String what, BooleanSupplier condition) throws InterruptedException {
        // 300 rounds of 500 ms give 150 s of app time, enough for many 10 s and 25 s refreshes.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // A short real sleep gives background threads time to post their results.
            Thread.sleep(5);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the target's own class, not its superclasses.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
