package com.sytero.user.order.confirm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytero.user.R;
import com.sytero.user.home.HomeTestBase;
import com.sytero.user.home.activity.ConfirmOrderActivity;
import com.sytero.user.host.server.Store;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The confirm screen of a draft as the home tab leaves it, and the screens it opens for results. */
public abstract class ConfirmTestBase extends HomeTestBase {
    protected Store.User user;
    protected ConfirmOrderActivity confirm;
    /** The pay screen that the last submit opened. */
    protected Intent payIntent;

    @Before
    public void signIn() {
        user = login();
    }

    /** A draft as Order/1001 keeps it: the small truck (car 15) with specs 平板 and 厢式, 9.8 km. */
    protected ConfirmOrderActivity openConfirm() {
        // Gson parses this leniently, so unquoted keys and single quotes are accepted.
        JsonObject draft = JsonParser.parseString("{type:1, car_id:'15', distance:'9800',"
                + " car_spec:[{car_spec_id:'1', car_spec_title:'平板'}, {car_spec_id:'3', car_spec_title:'厢式'}],"
                + " start:{local:'西湖', address:'西湖路1号', floor:'', longitude:'120.15', latitude:'30.27', contact_man:'张三', contact_mobile:'13900000000'},"
                + " end:{local:'滨江', address:'滨江路1号', floor:'', longitude:'120.21', latitude:'30.20', contact_man:'李四', contact_mobile:'13900000001'}}").getAsJsonObject();
        // Ids run T1, T2 and so on, by how many drafts the store holds.
        String id = "T" + (server.store.drafts.size() + 1);
        draft.addProperty("temporary_id", id);
        draft.addProperty("uid", user.uid);
        server.store.drafts.put(id, draft);
        // These extras open the screen for immediate use, which submits use_type 1.
        Intent intent = new Intent(app, ConfirmOrderActivity.class).putExtra("temporary_id", id)
                .putExtra("timeStr", "现在用车").putExtra("timeLong", "").putExtra("type", 1);
        confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // The draft loads from the server, so the price stays empty until it arrives.
        await("the draft", () -> text(confirm, R.id.tv_price).length() > 0);
        return confirm;
    }

    protected JsonObject draft() {
        return server.store.drafts.get(confirm.getIntent().getStringExtra("temporary_id"));
    }

    /** Taps a row of the confirm screen and opens the screen it starts for a result. */
    protected Activity openFrom(int row, Class<?> expected) throws Exception {
        tap(confirm, row);
        // Peek first, so waiting does not use up the intent that the next line takes.
        await("the next screen", () -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        started = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        return open(started.intent);
    }

    /**
     * Set by openFrom and read by backTo; another openFrom before backTo replaces it.
     */
    private ShadowActivity.IntentForResult started;

    /** Once the screen opened by openFrom has finished, its result goes back to the confirm screen. */
    protected void backTo(Activity child) {
        await("the screen done", child::isFinishing);
        deliver(confirm, started, child);
    }

    /** The view with this id in the topmost layer of the confirm screen (a popup, a sheet, the picker). */
    protected <T extends View> T top(int id) {
        ViewGroup decor = (ViewGroup) confirm.getWindow().getDecorView();
        // Layers are added on top, so only the last child is searched.
        return decor.getChildAt(decor.getChildCount() - 1).findViewById(id);
    }

    /** Types the contact phone in its popup. */
    protected void typePhone(String phone) {
        tap(confirm, R.id.ll_phone);
        ((EditText) top(R.id.et_input)).setText(phone);
        click(top(R.id.tv_confirm));
    }

    /** Ticks the agreement and submits: the order made, as the pay screen is opened with its number. */
    protected JsonObject submit() throws Exception {
        click(view(confirm, R.id.ll_agree));
        // Drains earlier starts, so that awaitStarted below returns the pay screen.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        tap(confirm, R.id.tv_confirm);
        Intent pay = payIntent = awaitStarted();
        // The pay screen must carry the stored order's money.
        assertEquals(server.store.orders.get(pay.getStringExtra("order_sn")).get("money").getAsString(), pay.getStringExtra("money"));
        return server.store.orders.get(pay.getStringExtra("order_sn"));
    }
}
