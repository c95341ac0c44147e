/*
 * Drives the confirm screen's choice rows end to end. Each test opens a fresh draft with
 * openConfirm and taps a row with openFrom. It works the child screen and hands the result back
 * with backTo, then checks the confirm screen, the stored draft or the order that submit sends.
 * The base class keeps the last started-for-result record in one field, so each openFrom has to
 * get its backTo before the next openFrom. Prices start from the draft's 79.20: a 10.00 coupon
 * gives 69.20, the 4.75 invoice fee gives 83.95 and the chosen services give 164.20.
 */
package com.sytero.user.order.confirm;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytero.user.R;
import com.sytero.user.home.activity.AddLookUpActivity;
import com.sytero.user.home.activity.ChooseDriverActivity;
import com.sytero.user.home.activity.CouponsActivity;
import com.sytero.user.home.activity.GoodsTypeActivity;
import com.sytero.user.home.activity.LookUpActivity;
import com.sytero.user.home.activity.OrderExtraActivity;
import com.sytero.user.home.activity.ServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the confirm screen's rows open: favourite drivers, coupons, invoices, services, goods and a remark. */
public class ConfirmChoicesTest extends ConfirmTestBase {

    @Test
    public void favouriteDriversOfTheVehicleAreChosenOneOrAllAndNoneIsSaid() throws Exception {
        openConfirm();
        // With no favourite drivers the row answers with a toast. The favourites are then added
        // and the screen reopened so the chooser can be reached.
        tap(confirm, R.id.ll_driver);
        awaitToast("暂无可用收藏司机");
        user.favouriteDrivers.addAll(Arrays.asList("201", "202", "203", "204"));
        openConfirm();
        assertEquals("选择收藏司机", ((TextView) view(confirm, R.id.tv_driver)).getHint().toString());
        Activity choose = openFrom(R.id.ll_driver, ChooseDriverActivity.class);
        // The draft's spec ids 1 and 3 go to the chooser joined by a comma. Of the four
        // favourites, it lists only two.
        assertEquals("1,3", choose.getIntent().getStringExtra("car_spec"));
        await("the drivers of the vehicle", () -> list(choose, R.id.rv_list).getAdapter().getItemCount() == 2);
        assertEquals("王师傅", ((TextView) row(list(choose, R.id.rv_list), 0).findViewById(R.id.tv_name)).getText().toString());
        // Row 1 is ticked alone first. Select-all then takes in both rows, so the result carries
        // both ids in list order.
        click(row(list(choose, R.id.rv_list), 1));
        assertTrue(((CheckBox) row(list(choose, R.id.rv_list), 1).findViewById(R.id.cb_box)).isChecked());
        click(view(choose, R.id.cb_all));
        click(view(choose, R.id.tv_confirm));
        assertEquals("201,202", shadowOf(choose).getResultIntent().getStringExtra("driver"));
        backTo(choose);
        // The row now reads as a chosen driver, and the same ids go to the submitted order as
        // priority_driver. A phone is typed first because submitting asks for one.
        assertEquals("指定司机", text(confirm, R.id.tv_driver));
        typePhone("13712345678");
        assertEquals("201,202", submit().get("priority_driver").getAsString());
    }

    @Test
    public void aUsableCouponLowersThePriceWithTheOriginalCrossedOut() throws Exception {
        openConfirm();
        // The hint counts usable coupons. The screen splits them into one usable coupon in rv_list
        // and two unusable ones in rv_not.
        assertEquals("1张可用", ((TextView) view(confirm, R.id.tv_discount)).getHint().toString());
        Activity coupons = openFrom(R.id.ll_discount, CouponsActivity.class);
        await("the coupons", () -> list(coupons, R.id.rv_list).getAdapter().getItemCount() == 1);
        assertEquals(2, list(coupons, R.id.rv_not).getAdapter().getItemCount());
        click(row(list(coupons, R.id.rv_list), 0));
        click(view(coupons, R.id.tv_confirm));
        backTo(coupons);
        // 79.20 less the 10.00 coupon is 69.20. The value is awaited because it changes only once
        // the returned result has been handled.
        await("the coupon taken off", () -> "69.20".equals(text(confirm, R.id.tv_price)));
        assertEquals("¥79.20", text(confirm, R.id.tv_old_price));
        // The old price ¥79.20 is six characters, so a strikethrough span over 0 to 6 covers all
        // of it.
        assertEquals(1, ((Spanned) ((TextView) view(confirm, R.id.tv_old_price)).getText()).getSpans(0, 6, StrikethroughSpan.class).length);
        assertEquals("新用户立减券 -¥10.00", text(confirm, R.id.tv_discount));

        // Reopening shows the applied coupon already ticked. Tapping its row unticks it, so
        // confirming returns no coupon: the price goes back to 79.20 and the old price is cleared.
        Activity none = openFrom(R.id.ll_discount, CouponsActivity.class);
        await("the applied coupon ticked", () -> list(none, R.id.rv_list).getAdapter().getItemCount() == 1
                && ((CheckBox) row(list(none, R.id.rv_list), 0).findViewById(R.id.cb_agree)).isChecked());
        click(row(list(none, R.id.rv_list), 0));
        click(view(none, R.id.tv_confirm));
        backTo(none);
        await("the coupon off", () -> "79.20".equals(text(confirm, R.id.tv_price)));
        assertEquals("", text(confirm, R.id.tv_old_price));
    }

    @Test
    public void withNoTitleTheAddScreenOpensThenTitlesAreAddedEditedAndApplied() throws Exception {
        openConfirm();
        // With no saved title the invoice row opens the add screen directly, and that screen shows
        // the 4.75 invoice fee.
        Activity add = openFrom(R.id.ll_invoice, AddLookUpActivity.class);
        assertEquals("4.75", text(add, R.id.tv_money));
        fill(add, "顺达物流有限公司", "91330100MA0000000X");
        backTo(add);
        // Saving applies the new title, and 79.20 plus 4.75 is 83.95.
        await("the invoice applied", () -> "4.75元".equals(text(confirm, R.id.tv_invoice)));
        assertEquals("83.95", text(confirm, R.id.tv_price));

        // One title now exists, so the row opens the title list instead. The list's add button
        // starts the add screen for the list's own result, which is why that record is taken from
        // the list screen.
        Activity look = openFrom(R.id.ll_invoice, LookUpActivity.class);
        await("the titles", () -> list(look, R.id.rv_list).getAdapter().getItemCount() == 1);
        click(view(look, R.id.tv_add));
        ShadowActivity.IntentForResult started = shadowOf(look).getNextStartedActivityForResult();
        add = open(started.intent);
        // The second title type is picked and the use box is cleared. The personal title is stored
        // but not applied.
        click(view(add, R.id.tb_02));
        ((CheckBox) view(add, R.id.cb_use)).setChecked(false);
        fill(add, "张三", "330106199001011234");
        // deliver hands the add screen's result to the list. backTo then hands the list's result
        // to the confirm screen, where no invoice is left and the price is back to 79.20.
        deliver(look, started, add);
        backTo(look);
        await("no invoice", () -> "79.20".equals(text(confirm, R.id.tv_price)));

        Activity again = openFrom(R.id.ll_invoice, LookUpActivity.class);
        await("both titles", () -> list(again, R.id.rv_list).getAdapter().getItemCount() == 2);
        // Tapping the second row opens the add screen as an editor, prefilled with that title's
        // type and name.
        click(row(list(again, R.id.rv_list), 1));
        started = shadowOf(again).getNextStartedActivityForResult();
        Activity edit = open(started.intent);
        assertTrue(((RadioButton) view(edit, R.id.tb_02)).isChecked());
        assertEquals("张三", text(edit, R.id.et_look_up));
        fill(edit, "张三丰", "330106199001011234");
        deliver(again, started, edit);
        backTo(again);
        await("the edited title applied", () -> "4.75元".equals(text(confirm, R.id.tv_invoice)));
        // The edit is stored on the user's second title with type 2, and the draft points at that
        // title by its id.
        JsonObject personal = user.invoiceTitles.get(1);
        assertEquals("张三丰", personal.get("title").getAsString());
        assertEquals("2", personal.get("type").getAsString());
        assertEquals(personal.get("id").getAsString(), draft().get("invoice_id").getAsString());
    }

    /** Fills an invoice title with its taxpayer number and mail, and saves it. */
    private void fill(Activity add, String title, String number) {
        // The mail field always gets the same address.
        type(add, R.id.et_look_up, title);
        type(add, R.id.et_number, number);
        type(add, R.id.et_emil, "fp@example.com");
        click(view(add, R.id.tv_confirm));
        // Waiting for the screen to finish ensures its result is set before the caller delivers
        // it.
        await("the title saved", add::isFinishing);
    }

    @Test
    public void servicesLoadingHelpGoodsAndARemarkAreSavedAndGoWithTheOrder() throws Exception {
        openConfirm();
        Activity service = openFrom(R.id.ll_service, ServiceActivity.class);
        await("the services", () -> list(service, R.id.rv_list).getAdapter().getItemCount() == 3);
        // ll_need turns on loading help, which shows on the confirm row but is not sent in
        // services. Rows 0 and 2 of the three services are picked.
        click(view(service, R.id.ll_need));
        click(row(list(service, R.id.rv_list), 0));
        click(row(list(service, R.id.rv_list), 2));
        click(view(service, R.id.tv_confirm));
        backTo(service);
        // The extras raise the price from 79.20 to 164.20, an added 85.00.
        await("the services priced", () -> "164.20".equals(text(confirm, R.id.tv_price)));
        assertEquals("需要装卸、拍照回单、搬运上楼", text(confirm, R.id.tv_service));

        Activity goods = openFrom(R.id.ll_goods_type, GoodsTypeActivity.class);
        await("the packings", () -> list(goods, R.id.rv_list).getAdapter().getItemCount() == 6);
        type(goods, R.id.et_goods_type, "家具");
        click(row(list(goods, R.id.rv_list), 1));
        // Two taps on the weight plus button make it 2. The volume typed as .5 is saved and shown
        // as 0.5.
        click(view(goods, R.id.iv_weight_add));
        click(view(goods, R.id.iv_weight_add));
        type(goods, R.id.et_volume, ".5");
        type(goods, R.id.et_long, "2");
        type(goods, R.id.et_wide, "1.2");
        type(goods, R.id.et_high, "1");
        click(view(goods, R.id.tv_confirm));
        backTo(goods);
        // The row joins the name, packing, weight, volume, length, width and height with 、.
        assertEquals("家具、木箱、2、0.5、2、1.2、1", text(confirm, R.id.tv_goods_type));
        // Reopening the goods screen reads the saved values back into its fields.
        Activity saved = openFrom(R.id.ll_goods_type, GoodsTypeActivity.class);
        await("the goods saved", () -> "家具".equals(text(saved, R.id.et_goods_type)));
        assertEquals("2", text(saved, R.id.et_weight));
        assertEquals("1.2", text(saved, R.id.et_wide));

        Activity extra = openFrom(R.id.ll_extra, OrderExtraActivity.class);
        type(extra, R.id.et_extra, "易碎品");
        click(view(extra, R.id.tv_confirm));
        backTo(extra);
        assertEquals("易碎品", text(confirm, R.id.tv_extra));

        typePhone("13712345678");
        JsonObject order = submit();
        // The remark goes as note and the packing as goods.pack_title. The two picked services go
        // as a JSON array and the priced total as money.
        assertEquals("易碎品", order.get("note").getAsString());
        assertEquals("木箱", order.getAsJsonObject("goods").get("pack_title").getAsString());
        assertEquals("[\"拍照回单\",\"搬运上楼\"]", order.get("services").toString());
        assertEquals("164.20", order.get("money").getAsString());
    }
}
