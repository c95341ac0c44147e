/*
 * Tests the home tab of the main screen against the server's seed data. It covers vehicle
 * categories and their specs, vehicle details, the loading and unloading addresses and their swap,
 * ordering now or for a booked time, and the promotion and service number. Most tests log in, open
 * the home tab and choose both addresses through chooseAddress. They then check what reached
 * server.store, such as the draft saved under the temporary_id the confirm screen receives. Time
 * is driven by run, await and ShadowSystemClock. Reflection reaches the private wheel-scrolling
 * method of NumberPicker and the static homeFragment field.
 */
package com.sytero.user.home;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sytero.user.R;
import com.sytero.user.base.App;
import com.sytero.user.home.activity.CarInfoActivity;
import com.sytero.user.home.bean.HomeCarTypeBean;
import com.sytero.user.home.fragment.HomeFragment;
import com.sytero.user.host.server.Store;
import com.sytero.user.main.JPTabMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends HomeTestBase {

    @Test
    public void eachCategoryListsItsVehiclesAndTheLastSpecStaysSelected() {
        JPTabMainActivity main = openHome();
        // The seed gives seven vehicles in the first category's tab strip.
        assertEquals(7, list(main, R.id.rv_tab).getAdapter().getItemCount());
        // ll_end opens the full list of seven. Choosing row 4 removes that list from the view
        // tree, so view returns null.
        tap(main, R.id.ll_end);
        RecyclerView all = view(main, R.id.rv_list);
        assertEquals(7, all.getAdapter().getItemCount());
        row(all, 4).performClick();
        assertNull(view(main, R.id.rv_list));
        // Gives the spec chips time to appear before they are read.
        run(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view(main, R.id.ll_car_type).getVisibility());
        RecyclerView chips = list(main, R.id.rv_car_type);
        List<HomeCarTypeBean.DataBean.CarSpecBean> specs = ((BaseQuickAdapter) chips.getAdapter()).getData();
        assertEquals(3, specs.size());
        row(chips, 0).performClick();
        row(chips, 2).performClick();
        row(chips, 1).performClick();
        awaitToast("至少选中一个车厢类型");
        // After tapping specs 0, 2 and then 1, only spec 1 may be checked, and the toast saying at
        // least one type must stay selected has to have shown.
        assertEquals("[false, true, false]", specs.stream().map(HomeCarTypeBean.DataBean.CarSpecBean::isCheck).collect(Collectors.toList()).toString());

        view(main, R.id.tv_02).performClick();
        // The second category has three vehicles and no ll_end entry.
        await("the second category", () -> list(main, R.id.rv_tab).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, view(main, R.id.ll_end).getVisibility());
        view(main, R.id.tv_03).performClick();
        await("the third category", () -> "大型货车".equals(text(main, R.id.tv_text)));
    }

    @Test
    public void theVehicleCardOpensItsImagesSizesAndUses() throws Exception {
        JPTabMainActivity main = openHome();
        // The first card's info area opens the details screen with the seed's carId "11".
        row(list(main, R.id.rv_car), 0).findViewById(R.id.ll_info).performClick();
        Intent intent = awaitStartedOf(CarInfoActivity.class);
        assertEquals("11", intent.getStringExtra("carId"));
        Activity info = open(intent);
        await("the details", () -> list(info, R.id.rv_space).getAdapter().getItemCount() == 3);
        assertEquals(3, list(info, R.id.rv_use).getAdapter().getItemCount());
        assertEquals("小面包车", ((com.sytero.user.titlebar.widget.CommonTitleBar) view(info, R.id.title_bar)).getCenterTextView().getText().toString());
        // The banner's first child is the pager's RecyclerView, and its two items are the
        // vehicle's images.
        RecyclerView pages = (RecyclerView) ((ViewGroup) view(info, R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getItemCount());
    }

    @Test
    public void bothAddressesFillTheirRowsAndSwapOrderingNeedsBoth() throws Exception {
        Store.User user = login();
        JPTabMainActivity main = openHome();
        // Ordering now before any address asks for the loading address. After the loading address
        // is set, booking asks for the unloading one.
        tap(main, R.id.tv_use);
        awaitToast("请输入发货地址");
        chooseAddress(main, R.id.ll_send_root, 30.27, 120.15, "西湖", "张三");
        tap(main, R.id.tv_appoint);
        awaitToast("请输入卸货地址");
        chooseAddress(main, R.id.ll_receive_root, 30.20, 120.21, "滨江", "李四");
        assertEquals("西湖", text(main, R.id.tv_send_address));
        assertEquals("张三 13900000000", text(main, R.id.tv_send_name));
        assertEquals("滨江", text(main, R.id.tv_receive_address));
        // Each chosen address is also saved for the user on the server.
        assertEquals(2, user.addresses.size());

        // The swap exchanges both the addresses and their contacts.
        view(main, R.id.iv_change).performClick();
        assertEquals("滨江", text(main, R.id.tv_send_address));
        assertEquals("李四 13900000000", text(main, R.id.tv_send_name));
        assertEquals("西湖", text(main, R.id.tv_receive_address));
    }

    @Test
    public void orderingNowOrForABookedTimeMakesTheDraftAndOpensConfirmOrder() throws Exception {
        login();
        JPTabMainActivity main = openHome();
        tap(main, R.id.ll_end);
        row(view(main, R.id.rv_list), 4).performClick();
        run(Duration.ofSeconds(1));
        row(list(main, R.id.rv_car_type), 1).performClick();
        chooseAddress(main, R.id.ll_send_root, 30.27, 120.15, "西湖", "张三");
        chooseAddress(main, R.id.ll_receive_root, 30.20, 120.21, "滨江", "李四");
        run(Duration.ofMillis(100));

        tap(main, R.id.tv_use);
        // awaitConfirm skips started screens until one carries a temporary_id, the key of the
        // draft in server.store.
        Intent confirm = awaitConfirm();
        assertEquals("现在用车", confirm.getStringExtra("timeStr"));
        JsonObject draft = server.store.drafts.get(confirm.getStringExtra("temporary_id"));
        assertEquals("15", draft.get("car_id").getAsString());
        assertEquals("[\"平板\",\"厢式\"]", titles(draft));
        assertEquals("西湖", draft.getAsJsonObject("start").get("local").getAsString());
        assertEquals("李四", draft.getAsJsonObject("end").get("contact_man").getAsString());
        // distance is in metres. For these two points the straight line is about 9.7 km (dlat 0.07
        // * 111 ≈ 7.8, dlng 0.06 * 111 * cos 30.2° ≈ 5.8), hence the 9 to 10.5 km window.
        double km = Double.parseDouble(draft.get("distance").getAsString()) / 1000;
        assertTrue(String.valueOf(km), km > 9 && km < 10.5);

        tap(main, R.id.tv_appoint);
        // The booking dialog's view tagged "optionspicker" lives in the same window as tv_confirm.
        // Its first child holds the wheel columns, and column 0 is the day.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) view(main, R.id.tv_confirm).getRootView().findViewWithTag("optionspicker")).getChildAt(0);
        NumberPicker day = (NumberPicker) wheels.getChildAt(0);
        // setValueInternal is private. Calling it with notify set to true moves the day wheel to
        // index 1 and fires its change listener, as a real scroll would.
        Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scroll.setAccessible(true);
        scroll.invoke(day, 1, true);
        view(main, R.id.tv_confirm).performClick();
        Intent booked = awaitConfirm();
        // Day index 1 with the other wheels left untouched gives tomorrow at 00:00.
        assertEquals("明天 00:00", booked.getStringExtra("timeStr"));
        // timeLong is tomorrow's local midnight in epoch seconds: the formatted date plus "
        // 00:00", parsed in the default time zone, with the milliseconds divided by 1000.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String midnight = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 00:00";
        assertEquals(String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(midnight).getTime() / 1000),
                booked.getStringExtra("timeLong"));
        // Each order creates a new draft with its own id.
        assertFalse(booked.getStringExtra("temporary_id").equals(confirm.getStringExtra("temporary_id")));
    }

    @Test
    public void orderingNeedsAVehicleAndATimeLeftToday() throws Exception {
        // Removes every type-2 car from the seed before launch, which leaves the second category
        // empty.
        Iterator<JsonElement> cars = server.store.seed.getAsJsonArray("cars").iterator();
        while (cars.hasNext()) {
            if (cars.next().getAsJsonObject().get("type").getAsInt() == 2) {
                cars.remove();
            }
        }
        login();
        JPTabMainActivity main = openHome();
        chooseAddress(main, R.id.ll_send_root, 30.27, 120.15, "西湖", "张三");
        chooseAddress(main, R.id.ll_receive_root, 30.20, 120.21, "滨江", "李四");
        Time now = new Time();
        now.setToNow();
        // Moves the clock to 23:40. The minutes to add are (1420 - now + 1440) % 1440, where
        // adding 1440 keeps the result non-negative. At 10:15 this is (1420 - 615 + 1440) % 1440 =
        // 805.
        ShadowSystemClock.advanceBy(Duration.ofMinutes((23 * 60 + 40 - now.hour * 60 - now.minute + 1440) % 1440));
        tap(main, R.id.tv_appoint);
        view(main, R.id.tv_confirm).performClick();
        // At 23:40 no bookable time remains today.
        awaitToast("今天已无可预约时间");

        view(main, R.id.tv_02).performClick();
        await("no vehicles", () -> list(main, R.id.rv_car).getAdapter().getItemCount() == 0);
        tap(main, R.id.tv_use);
        awaitToast("暂无车型");
    }

    @Test
    public void theHomeTabStopsListeningWhenTheMainScreenCloses() {
        ActivityController<JPTabMainActivity> main = Robolectric.buildActivity(JPTabMainActivity.class).setup();
        main.pause().stop().destroy();
        // After destroy, no HomeFragment receiver may still be registered.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver instanceof HomeFragment.BroadCastReceive));
    }

    @Test
    public void thePromotionShowsOnceAndIsClaimedAndTheServiceNumberIsDialled() throws Exception {
        login();
        // Pack "0" lets the promotion image show, and claiming it sets "1".
        App.getModel().setPack("0");
        JPTabMainActivity main = openHome();
        await("the promotion", () -> view(main, R.id.iv_img) != null);
        view(main, R.id.iv_img).performClick();
        awaitToast("领取成功");
        assertNull(view(main, R.id.iv_img));
        assertEquals("1", App.getModel().getPack());

        view(main, R.id.iv_ke_fu).performClick();
        Intent dial = awaitStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        App.getModel().setPack("0");
        // Clearing the static field makes the reopened tabs build a new home fragment. Even with
        // pack reset to "0", no promotion image appears within half a second.
        setStatic(com.sytero.user.home.fragment.HomeFragment.class, "homeFragment", null);
        JPTabMainActivity again = openHome();
        run(Duration.ofMillis(500));
        assertNull(view(again, R.id.iv_img));
    }

    /**
     * Collects each spec's car_spec_title into a JSON array string, so the whole list is compared
     * in order.
     */
    private static String titles(JsonObject draft) {
        com.google.gson.JsonArray titles = new com.google.gson.JsonArray();
        draft.getAsJsonArray("car_spec").forEach(s -> titles.add(s.getAsJsonObject().get("car_spec_title")));
        return titles.toString();
    }
}
