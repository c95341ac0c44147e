/*
 * Tests how the home tab gets its city. The device's place comes through deviceAt, and the city
 * picker is opened for a result. openCities taps the location row, keeps the for-result request in
 * started and waits until the list holds 19 cities. deliver then hands the picker's result back to
 * the main screen, which shows the city and stores it in the model. The last test sends the init
 * broadcast directly and checks that a push registration id gets stored.
 */
package com.sytero.user.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.sytero.user.R;
import com.sytero.user.base.App;
import com.sytero.user.component_base.okgo.HttpApi;
import com.sytero.user.main.JPTabMainActivity;
import com.sytero.user.weight.SideLetterBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The city: found from the device's place, or chosen from the list. */
public class CityTest extends HomeTestBase {

    @Test
    public void withNoCityStoredTheDevicesCityIsFoundAndShown() {
        // Coordinates inside a served city. The model ends up with that city's id and the
        // longitude as text.
        deviceAt(30.25, 120.16, "西湖区");
        JPTabMainActivity main = openHome();
        await("the city", () -> "杭州".equals(text(main, R.id.tv_location)));
        assertEquals("330100", App.getModel().getCity_id());
        assertEquals("120.16", App.getModel().getLongitude());
    }

    @Test
    public void aPlaceOutsideTheServedCitiesIsToldAndNoCityIsStored() {
        // A place with an empty address outside every served city brings a toast, an empty label
        // and no stored city.
        deviceAt(10, 10, "");
        JPTabMainActivity main = openHome();
        awaitToast("当前城市暂未开通服务");
        assertEquals("", text(main, R.id.tv_location));
        assertTrue(App.getModel().getCity().isEmpty());
    }

    @Test
    public void anotherCityIsChosenByItsLetterOrBySearch() throws Exception {
        // With a city already stored, the label shows it as soon as the home tab is open.
        App.getModel().setCity("杭州");
        JPTabMainActivity main = openHome();
        assertEquals("杭州", text(main, R.id.tv_location));

        Activity city = openCities(main);
        ListView all = view(city, R.id.listview_all_city);
        SideLetterBar bar = view(city, R.id.side_letter_bar);
        // Aims at the middle of slot 6 of 26 equal letter slots (A is 0, so slot 6 is G). For a
        // bar 260 px high, (6 + 0.5) * 260 / 26 = 65.
        float g = (6 + 0.5f) * bar.getHeight() / 26;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, g, 0));
        assertEquals("G", text(city, R.id.tv_letter_overlay));
        // Gives the list time to jump to the G section, which the assertion expects at position 6.
        run(Duration.ofMillis(100));
        assertEquals(6, all.getFirstVisiblePosition());
        // Clicks the first visible row, the first city listed under G.
        all.getChildAt(0).findViewById(R.id.tv_item_city_listview_name).performClick();
        // started was set by openCities for this picker, so the result goes to the request that
        // opened it.
        deliver(main, started, city);
        assertEquals("广州", text(main, R.id.tv_location));
        assertEquals("440100", App.getModel().getCity_id());

        Activity search = openCities(main);
        EditText input = view(search, R.id.et_search);
        // Text that matches no city shows the empty view.
        input.setText("没有");
        assertEquals(android.view.View.VISIBLE, view(search, R.id.empty_view).getVisibility());
        input.setText("州");
        ListView found = view(search, R.id.listview_search_result);
        // Four cities contain the typed character. Position 2, the third result, is chosen.
        assertEquals(4, found.getAdapter().getCount());
        found.performItemClick(found.getAdapter().getView(2, null, found), 2, 2);
        deliver(main, started, search);
        assertEquals("苏州", text(main, R.id.tv_location));
        assertEquals("苏州", App.getModel().getCity());
    }

    @Test
    public void theLetterBarDoesNothingBeforeTheCitiesArrive() throws Exception {
        App.getModel().setCity("杭州");
        JPTabMainActivity main = openHome();
        // Pointing HttpApi at port 1 on localhost means the city list never loads.
        HttpApi.init("http://localhost:1/");
        tap(main, R.id.ll_location);
        Activity city = open(next(main).intent);
        SideLetterBar bar = view(city, R.id.side_letter_bar);
        // A touch at y = 5 falls in the first slot. With no cities loaded, the overlay still shows
        // A and nothing else happens.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 5, 0));
        assertEquals("A", text(city, R.id.tv_letter_overlay));
    }

    @Test
    public void theInitBroadcastRegistersWithThePushService() {
        app.sendBroadcast(new Intent("myBroadCastAction").putExtra("data", "init"));
        run(Duration.ofMillis(100));
        // The push stub keeps its registration id in the "jpush_stub" preferences. A non-null id
        // means registration ran.
        assertNotNull(app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).getString("registration_id", null));
    }

    /**
     * The latest for-result request made by openCities. deliver needs it to route the picker's
     * result.
     */
    private ShadowActivity.IntentForResult started;

    private Activity openCities(Activity main) throws Exception {
        tap(main, R.id.ll_location);
        started = next(main);
        Activity city = open(started.intent);
        ListView all = view(city, R.id.listview_all_city);
        // The list is ready only once its adapter exists and holds all 19 cities.
        await("the cities", () -> all.getAdapter() != null && all.getAdapter().getCount() == 19);
        return city;
    }
}
