/*
 * Tests saved routes against the server's Store. The route list is built from the intent the home
 * tab starts for a result, and it is held in an ActivityController, so pausing and resuming it
 * reloads the list after each add or edit. Each route is added through AddRouteActivity with both
 * ends picked by pickPlace, and every change is checked both on screen and in user.routes. Picking
 * a row returns a result that deliver hands to the main screen, which fills both addresses. The
 * second test checks the order in which the add screen asks for the name, the loading end and the
 * unloading end.
 */
package com.sytero.user.home;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytero.user.R;
import com.sytero.user.host.server.Store;
import com.sytero.user.main.JPTabMainActivity;
import com.sytero.user.mine.activity.AddRouteActivity;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Saved routes: added, edited, deleted, and picked to fill both addresses of the home tab. */
public class CommonRouteTest extends HomeTestBase {

    @Test
    public void routesAreAddedEditedDeletedAndOnePickedFillsBothAddresses() throws Exception {
        Store.User user = login();
        JPTabMainActivity main = openHome();
        tap(main, R.id.ll_route);
        ShadowActivity.IntentForResult started = next(main);
        // Built with ActivityController rather than open, so that this instance can be paused and
        // resumed later. The class comes from the started intent.
        ActivityController<Activity> routes = ActivityController.of(
                (Activity) Class.forName(started.intent.getComponent().getClassName()).newInstance(), started.intent).setup();
        RecyclerView list = view(routes.get(), R.id.rv_list);

        addRoute(routes.get(), "仓库到门店", "西湖", 30.27, 120.15, "滨江", 30.20, 120.21);
        addRoute(routes.get(), "临时", "起点", 30.30, 120.10, "终点", 30.31, 120.11);
        // Pausing and resuming reloads the list. The await then waits for both saved routes.
        routes.pause().resume();
        await("two routes", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("仓库到门店", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());

        ((CommonTitleBar) view(routes.get(), R.id.title_bar)).getRightTextView().performClick();
        row(list, 1).findViewById(R.id.tv_edit).performClick();
        Activity edit = open(awaitStartedOf(AddRouteActivity.class));
        assertEquals("临时", text(edit, R.id.et_route));
        ((EditText) view(edit, R.id.et_route)).setText("周末线");
        view(edit, R.id.tv_add).performClick();
        await("the route edited", edit::isFinishing);
        // Index 1 is the second route added, the one just renamed.
        assertEquals("周末线", user.routes.get(1).get("title").getAsString());

        routes.pause().resume();
        await("the edit shown", () -> "周末线".equals(((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString()));
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        await("one route", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, user.routes.size());

        // With one route left, row 0 is the first route, and picking it returns both of its ends.
        row(list, 0).performClick();
        deliver(main, started, routes.get());
        assertEquals("西湖", text(main, R.id.tv_send_address));
        assertEquals("滨江", text(main, R.id.tv_receive_address));
        // A route carries no sender contact, so the placeholder stays.
        assertEquals("请选择联系人", text(main, R.id.tv_send_name));
    }

    @Test
    public void aRouteNeedsItsNameAndBothEnds() throws Exception {
        Store.User user = login();
        AddRouteActivity add = launch(AddRouteActivity.class);
        view(add, R.id.tv_add).performClick();
        awaitToast("请输入路线名称");
        ((EditText) view(add, R.id.et_route)).setText("线路");
        // Lets time pass before the next tap on the add button, as tap does for views that guard
        // against double taps.
        run(Duration.ofSeconds(1));
        view(add, R.id.tv_add).performClick();
        awaitToast("请选择装货地址");
        view(add, R.id.ll_send).performClick();
        pickPlace(add, 30.27, 120.15, "西湖");
        assertEquals("西湖", text(add, R.id.tv_send));
        run(Duration.ofSeconds(1));
        view(add, R.id.tv_add).performClick();
        awaitToast("请选择卸货地址");
        // Nothing reaches the server while either end is missing.
        assertTrue(user.routes.isEmpty());
    }

    /** Adds a route from the list screen: its name and both ends picked on the map. */
    private void addRoute(Activity routes, String title, String from, double lat1, double lng1,
                          String to, double lat2, double lng2) throws Exception {
        // A second's gap keeps this tap clear of the previous route's taps.
        run(Duration.ofSeconds(1));
        view(routes, R.id.tv_add).performClick();
        Activity add = open(awaitStartedOf(AddRouteActivity.class));
        ((EditText) view(add, R.id.et_route)).setText(title);
        view(add, R.id.ll_send).performClick();
        pickPlace(add, lat1, lng1, from);
        run(Duration.ofSeconds(1));
        view(add, R.id.ll_receive).performClick();
        pickPlace(add, lat2, lng2, to);
        view(add, R.id.tv_add).performClick();
        await("the route saved", add::isFinishing);
    }
}
