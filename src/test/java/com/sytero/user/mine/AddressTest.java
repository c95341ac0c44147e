/*
 * One long test that follows an address from an empty list through adding, listing, editing and
 * deleting. The add screen gets its place from a hand-delivered route-picker result (code 99) and
 * its contact from an ACTION_PICK result. That contact first has no phone number and then has one.
 * Between steps the list activity is stopped and restarted through its controller before it is
 * checked again. Each step is checked against the addresses stored for the server's user.
 */
package com.sytero.user.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytero.user.R;
import com.sytero.user.host.server.Store;
import com.sytero.user.mine.activity.AddAddressActivity;
import com.sytero.user.mine.activity.ChooseRouteActivity;
import com.sytero.user.mine.activity.MyAddressActivity;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends MineTestBase {

    @Test
    public void anAddressIsAddedWithABookContactThenEditedAndDeleted() throws Exception {
        Store.User user = login();
        grantPhotoAndContacts();
        // Because the contact starts with no number, the first pick leaves the phone box empty.
        // After the number is registered, the same pick fills both the name and the phone.
        addressBook("李四", null);
        ActivityController<MyAddressActivity> controller = Robolectric.buildActivity(MyAddressActivity.class).setup();
        MyAddressActivity list = controller.get();
        RecyclerView rows = view(list, R.id.rv_list);
        // With no addresses the list holds a single placeholder row that carries tv_text.
        await("the empty list", () -> rows.getChildCount() == 1 && view(list, R.id.tv_text) != null);

        view(list, R.id.tv_add).performClick();
        AddAddressActivity add = (AddAddressActivity) open(awaitStarted());
        view(add, R.id.tv_confirm).performClick();
        // Confirming before any place has been chosen is refused with a toast.
        awaitToast("请选择地址");
        view(add, R.id.ll_enter_address).performClick();
        Intent picker = awaitStarted();
        assertEquals(ChooseRouteActivity.class.getName(), picker.getComponent().getClassName());
        // This delivers the reply the route picker would give: result code 99, with the place
        // name, street address and coordinates as string extras.
        shadowOf(add).receiveResult(picker, 99, new Intent().putExtra("local", "科技园")
                .putExtra("address", "南山区科技园南路").putExtra("longitude", "113.95").putExtra("latitude", "22.54"));
        view(add, R.id.tv_address_book).performClick();
        Intent book = awaitStarted();
        assertEquals(Intent.ACTION_PICK, book.getAction());
        Intent person = new Intent().setData(Uri.parse("content://contacts/people/7"));
        shadowOf(add).receiveResult(book, Activity.RESULT_OK, person);
        assertEquals("", ((EditText) view(add, R.id.et_phone)).getText().toString());
        addressBook("李四", "13900001111");
        shadowOf(add).receiveResult(book, Activity.RESULT_OK, person);
        assertEquals("李四", ((EditText) view(add, R.id.et_name)).getText().toString());
        assertEquals("13900001111", ((EditText) view(add, R.id.et_phone)).getText().toString());
        ((EditText) view(add, R.id.et_floor)).setText("3楼");
        view(add, R.id.tv_confirm).performClick();
        await("the address added", add::isFinishing);
        assertEquals("科技园", user.addresses.get(0).get("local").getAsString());

        // The list is checked again only after the activity has gone through stop, restart and
        // resume, the point where the test expects the new address to appear.
        controller.pause().stop().restart().resume();
        await("the listed address", () -> rows.getChildCount() == 1 && view(list, R.id.tv_edit) != null);
        // The row joins the street address and the floor with no separator: 南山区科技园南路 + 3楼.
        assertEquals("南山区科技园南路3楼", ((TextView) view(list, R.id.tv_address_info)).getText().toString());
        view(list, R.id.tv_edit).performClick();
        AddAddressActivity edit = (AddAddressActivity) open(awaitStarted());
        assertEquals("编辑地址", ((CommonTitleBar) view(edit, R.id.title_bar)).getCenterTextView().getText().toString());
        ((EditText) view(edit, R.id.et_floor)).setText("5楼");
        view(edit, R.id.tv_confirm).performClick();
        await("the address edited", edit::isFinishing);
        JsonObject saved = user.addresses.get(0);
        assertEquals("5楼", saved.get("floor").getAsString());
        assertEquals("李四", saved.get("contact_man").getAsString());
        // Editing overwrites the stored address instead of adding a second one, and it keeps the
        // contact name from the first save.
        assertEquals(1, user.addresses.size());

        controller.pause().stop().restart().resume();
        view(list, R.id.tv_delete).performClick();
        // Deleting first asks for confirmation, and the positive button carries it out.
        answer(AlertDialog.BUTTON_POSITIVE);
        awaitToast("删除成功");
        await("the empty list again", () -> user.addresses.isEmpty() && view(list, R.id.tv_text) != null);
    }
}
