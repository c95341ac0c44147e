/*
 * Checks the confirm screen's own rows and its submit path, on the fresh draft from openConfirm.
 * It covers the shown vehicle, specs, addresses and 79.20 price, and a vehicle change saved back
 * to the draft. It also covers the booked time, riders, contact phone, fee breakdown, help pages
 * and the checks made before an order is created. Popups and pickers open in the screen's own
 * window, so top reads their views from the topmost decor layer. The submit test goes on into the
 * pay and tracking screens; it forces an Alipay success and resets it in a finally block.
 */
package com.sytero.user.order.confirm;

import android.app.Activity;
import com.alipay.sdk.app.PayTask;
import com.sytero.user.home.activity.OrderInfoActivity;
import com.sytero.user.host.server.OrderApi;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytero.user.R;

import org.junit.Test;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmOrderTest extends ConfirmTestBase {

    @Test
    public void theDraftShowsItsVehicleSpecsAddressesWithContactsAndPrice() {
        openConfirm();
        assertEquals("微型货车", text(confirm, R.id.tv_car));
        assertEquals(2, list(confirm, R.id.rv_spec).getAdapter().getItemCount());
        assertEquals("西湖", text(confirm, R.id.tv_send_address));
        assertEquals("滨江", text(confirm, R.id.tv_receive_address));
        assertEquals("79.20", text(confirm, R.id.tv_price));
        // No coupon is applied, so the crossed-out old price is empty.
        assertEquals("", text(confirm, R.id.tv_old_price));
        // The tap reveals both contacts and the detailed receive address.
        tap(confirm, R.id.ll_address);
        assertEquals("张三 13900000000", text(confirm, R.id.tv_send_name));
        assertEquals("滨江路1号", text(confirm, R.id.tv_receive_address_info));
        assertEquals("李四 13900000001", text(confirm, R.id.tv_receive_name));
    }

    @Test
    public void anotherVehicleAndItsSpecsChangeTheDraftAndItsPriceAndOneSpecStays() {
        openConfirm();
        tap(confirm, R.id.ll_car);
        await("the vehicles", () -> top(R.id.rv_list) != null);
        // The vehicle popup lists seven vehicles and repeats the current price of 79.20.
        RecyclerView cars = top(R.id.rv_list);
        assertEquals(7, cars.getAdapter().getItemCount());
        assertEquals("79.20", this.<android.widget.TextView>top(R.id.tv_price).getText().toString());
        click(row(cars, 3));
        // Tapping spec 0 of vehicle row 3 is refused with a toast, because at least one carriage
        // spec has to stay chosen.
        click(row((RecyclerView) row(cars, 3).findViewById(R.id.rv_spec), 0));
        awaitToast("至少选择一种车厢类型");
        click(row(cars, 5));
        // Row 5 is priced at 84.20. A second spec is added to it before confirming.
        assertEquals("84.20", this.<android.widget.TextView>top(R.id.tv_price).getText().toString());
        click(row((RecyclerView) row(cars, 5).findViewById(R.id.rv_spec), 1));
        click(top(R.id.tv_confirm));
        await("the new vehicle", () -> "轻型皮卡".equals(text(confirm, R.id.tv_car)));
        assertEquals("84.20", text(confirm, R.id.tv_price));
        // The change is written to the stored draft: car 16 with two specs.
        assertEquals("16", draft().get("car_id").getAsString());
        assertEquals(2, draft().getAsJsonArray("car_spec").size());
    }

    @Test
    public void theBookedTimeRidersAndATypedOrPickedPhoneGoWithTheOrder() throws Exception {
        openConfirm();
        tap(confirm, R.id.ll_time);
        // The wheels are NumberPickers under the view tagged optionspicker. The private
        // setValueInternal, called with notify true, moves the first wheel to index 1 and fires
        // its listener as a scroll would. This gives tomorrow at 00:00.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) confirm.getWindow().getDecorView().findViewWithTag("optionspicker")).getChildAt(0);
        Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scroll.setAccessible(true);
        scroll.invoke(wheels.getChildAt(0), 1, true);
        click(top(R.id.tv_confirm));
        assertEquals("明天 00:00", text(confirm, R.id.tv_time));

        tap(confirm, R.id.ll_people);
        // tv_two in the riders popup picks two people.
        click(top(R.id.tv_two));
        assertEquals("2人跟车", text(confirm, R.id.tv_people));

        typePhone("13712345678");
        assertEquals("13712345678", text(confirm, R.id.tv_phone));
        // The address book first holds a contact with no number. The permissions are granted
        // before the contact button is tapped.
        addressBook("赵六", null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        tap(confirm, R.id.ll_phone);
        click(top(R.id.ll_contact));
        // The contact button starts an ACTION_PICK. The same pick is answered twice with the same
        // contact URI, and between the answers the contact gets a number padded with spaces, which
        // is filled in trimmed.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Intent person = new Intent().setData(Uri.parse("content://contacts/people/7"));
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, person); // no number: nothing to fill in
        addressBook("王五", " 13600001111 ");
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, person);
        click(top(R.id.tv_confirm));
        assertEquals("13600001111", text(confirm, R.id.tv_phone));

        JsonObject order = submit();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // A booking for tomorrow goes as that date at 00:00 with use_type 2. The immediate order
        // in the submit test goes with 1.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 00:00", order.get("use_time").getAsString());
        assertEquals("2", order.get("use_type").getAsString());
        assertEquals("2", order.get("people_num").getAsString());
        assertEquals("13600001111", order.get("contact_mobile").getAsString());
    }

    @Test
    public void theFeeBreakdownAndItsRulesThePriceNotesAndTheAgreementOpen() throws Exception {
        openConfirm();
        tap(confirm, R.id.ll_price);
        // The price row starts the fee screen. It shows two fee lines, the total, the vehicle and
        // the draft's 9800 m as 9.8 km.
        Activity fees = open(awaitStarted());
        await("the fee lines", () -> list(fees, R.id.rv_list).getAdapter().getItemCount() == 2);
        assertEquals("79.20", text(fees, R.id.tv_money));
        assertEquals("微型货车", text(fees, R.id.tv_title));
        assertEquals("全程约9.8公里", text(fees, R.id.tv_desc));
        assertEquals("19.20元", ((android.widget.TextView) row(list(fees, R.id.rv_list), 1).findViewById(R.id.tv_text_money)).getText().toString());
        click(view(fees, R.id.ll_shou));
        Intent rules = awaitStarted();
        assertEquals("收费标准", rules.getStringExtra("title"));
        // The rules page is served by the backend under docs/.
        assertEquals(server.url() + "docs/help_price.html", rules.getStringExtra("url"));
        tap(confirm, R.id.ll_fei);
        assertEquals("额外费用说明", awaitStarted().getStringExtra("title"));
        tap(confirm, R.id.tv_xieyi);
        assertEquals("货物托运居间服务协议", awaitStarted().getStringExtra("title"));
    }

    @Test
    public void submittingNeedsAPhoneThenTheAgreementAndMakesTheUnpaidOrder() throws Exception {
        openConfirm();
        // Submitting first asks for a phone and then for the agreement, which submit() ticks. The
        // draft id is kept so its removal can be checked.
        tap(confirm, R.id.tv_confirm);
        awaitToast("请输入联系电话");
        typePhone("13712345678");
        tap(confirm, R.id.tv_confirm);
        awaitToast("请先阅读并同意货物托运居间服务协议");
        String draftId = draft().get("temporary_id").getAsString();

        JsonObject order = submit();
        // The order has status 1, the user's id, the 79.20 total, use_type 1 for now and two
        // detail entries. Its draft is deleted and the confirm screen finishes.
        assertEquals("1", order.get("status").getAsString());
        assertEquals(user.uid, order.get("uid").getAsString());
        assertEquals("79.20", order.get("money").getAsString());
        assertEquals("1", order.get("use_type").getAsString());
        assertEquals(2, order.getAsJsonArray("detail").size());
        assertNull(server.store.drafts.get(draftId));
        assertTrue(confirm.isFinishing());
        // A fresh confirm screen is prefilled with the last phone used.
        openConfirm();
        assertEquals("13712345678", text(confirm, R.id.tv_phone));

        // The order goes on to be paid and tracked as the screens after it read it.
        PayTask.setResultStatus("9000");
        // With status 9000 the Alipay tap succeeds and starts the tracking screen. The finally
        // block sets the status back so later tests see a refusal.
        try {
            Activity pay = open(payIntent);
            tap(pay, R.id.ll_ali);
            tap(pay, R.id.tv_pay);
            Intent tracking = awaitStarted();
            assertEquals(OrderInfoActivity.class.getName(), tracking.getComponent().getClassName());
            // The server marks the order paid before the tracking screen loads. Its title then
            // shows the waiting-for-driver state, along with the order's start place and price.
            OrderApi.paid(server, order.get("order_sn").getAsString());
            Activity info = open(tracking);
            await("the tracked order", () -> "等待司机接单".equals(((CommonTitleBar) view(info, R.id.title_bar)).getCenterTextView().getText().toString()));
            assertEquals(order.getAsJsonObject("start").get("local").getAsString(), text(info, R.id.tv_send_address));
            assertEquals("¥79.20", text(info, R.id.tv_price));
        } finally {
            PayTask.setResultStatus(null);
        }
    }
}
