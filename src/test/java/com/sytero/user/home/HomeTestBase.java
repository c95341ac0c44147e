package com.sytero.user.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytero.user.AppTestBase;
import com.sytero.user.R;
import com.sytero.user.main.JPTabMainActivity;

import org.junit.After;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Drives the home tab and the screens it opens for results, as a user would. */
public abstract class HomeTestBase extends AppTestBase {

    @After
    public void noDevicePlace() {
        // System properties outlive a test, so the place is cleared so it does not reach the next
        // test.
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.address");
    }

    /** The device is at this place (AMap location reads it). */
    protected static void deviceAt(double lat, double lng, String address) {
        System.setProperty("amap.latitude", String.valueOf(lat));
        System.setProperty("amap.longitude", String.valueOf(lng));
        System.setProperty("amap.address", address);
    }

    /** The tabs, with the home tab's vehicles loaded. */
    protected JPTabMainActivity openHome() {
        JPTabMainActivity main = launch(JPTabMainActivity.class);
        // The vehicles load asynchronously; most steps need them.
        await("the vehicles", () -> list(main, R.id.rv_car).getAdapter().getItemCount() > 0);
        return main;
    }

    /** Taps a view that guards against double taps, a moment after the last tap. */
    protected void tap(Activity activity, int id) {
        // 600 ms lets the previous tap's double-tap guard lapse.
        run(Duration.ofMillis(600));
        view(activity, id).performClick();
    }

    /** The screen the parent just started for a result (the started screens seen so far are dropped). */
    protected ShadowActivity.IntentForResult next(Activity parent) {
        // Drains the app-wide queue so later awaitStarted calls see only newer starts. The loop
        // has no body.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        // Results-expected starts are queued per parent, separately from the app's queue.
        return shadowOf(parent).getNextStartedActivityForResult();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void deliver(Activity parent, ShadowActivity.IntentForResult started, Activity child) {
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** In the place picker just started by parent: the located place, named, confirmed. */
    protected void pickPlace(Activity parent, double lat, double lng, String local) throws Exception {
        // The located address gains "路1号"; the typed name then replaces it in the name field.
        deviceAt(lat, lng, local + "路1号");
        ShadowActivity.IntentForResult started = next(parent);
        Activity place = open(started.intent);
        // The address field fills only once the location arrives.
        await("the location", () -> text(place, R.id.et_address).length() > 0);
        ((EditText) view(place, R.id.et_local)).setText(local);
        view(place, R.id.tv_confirm).performClick();
        deliver(parent, started, place);
    }

    /** Chooses the loading (ll_send_root) or unloading (ll_receive_root) address with its contact. */
    protected void chooseAddress(Activity main, int root, double lat, double lng, String local, String man) throws Exception {
        tap(main, root);
        ShadowActivity.IntentForResult started = next(main);
        Activity choose = open(started.intent);
        view(choose, R.id.ll_enter_address).performClick();
        pickPlace(choose, lat, lng, local);
        ((EditText) view(choose, R.id.et_name)).setText(man);
        ((EditText) view(choose, R.id.et_phone)).setText("13900000000");
        view(choose, R.id.tv_confirm).performClick();
        await("the address saved", choose::isFinishing);
        deliver(main, started, choose);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static RecyclerView list(Activity activity, int id) {
        return view(activity, id);
    }

    /** Row i of a list, laid out. */
    protected static View row(RecyclerView list, int i) {
        // Rows exist only after a layout. The list is 1080 px wide and at most 4000 px high, so a
        // row beyond that has no holder and this call fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The confirm screen started with a draft's temporary_id. */
    protected Intent awaitConfirm() {
        Intent[] next = new Intent[1];
        // Skips started screens that carry no draft id.
        await("the confirm screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].hasExtra("temporary_id"));
        return next[0];
    }

    protected Intent awaitStartedOf(Class<?> cls) {
        Intent intent = awaitStarted();
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
