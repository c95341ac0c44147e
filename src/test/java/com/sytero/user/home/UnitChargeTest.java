/*
 * Tests company orders from the home tab once both addresses are set. Tapping iv_unit opens the
 * add form when the user has no company, and the company list otherwise. The company that deliver
 * hands back ends up as the draft's unit_id. The add path fills every field, is refused until a
 * licence image comes back from the gallery and uploads, and then saves the company to user.units.
 * The second test seeds a company straight into the Store, picks it for a draft, then edits it
 * from the mine tab's management screen, which is kept as a controller so it can be stopped and
 * restarted to show the change.
 */
package com.sytero.user.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytero.user.R;
import com.sytero.user.home.activity.AddUnitChargeActivity;
import com.sytero.user.home.activity.UnitChargeActivity;
import com.sytero.user.host.server.Store;
import com.sytero.user.main.JPTabMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company orders: the first company is added with its licence, a later one picked or edited. */
public class UnitChargeTest extends HomeTestBase {

    @Test
    public void withNoCompanyOneIsAddedWithItsLicenceAndTheDraftIsMadeForIt() throws Exception {
        Store.User user = login();
        JPTabMainActivity main = homeWithBothAddresses();
        tap(main, R.id.iv_unit);
        ShadowActivity.IntentForResult started = next(main);
        // With no company yet, the add form is what gets started.
        assertEquals(AddUnitChargeActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity add = open(started.intent);
        int[] fields = {R.id.et_unit_name, R.id.et_person_name, R.id.et_code, R.id.et_name, R.id.et_phone, R.id.et_address};
        // Fills each field with text derived from its id, then gives the company a real name.
        for (int id : fields) {
            ((EditText) view(add, id)).setText("值" + id);
        }
        ((EditText) view(add, R.id.et_unit_name)).setText("顺达物流");
        view(add, R.id.tv_confirm).performClick();
        // Even with every text field filled, saving is refused without a licence.
        awaitToast("请上传营业执照扫描件");

        // Granting these permissions first lets the photo tap start the gallery for a result
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        run(java.time.Duration.ofSeconds(1));
        view(add, R.id.iv_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(add).getNextStartedActivityForResult();
        File licence = new File(app.getCacheDir(), "licence.png");
        // A tiny file in the cache directory serves as the chosen image.
        Files.write(licence.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(licence.getPath());
        // PictureSelector.putIntentResult packs the media list into a result intent, the way the
        // gallery returns it to the form.
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        awaitToast("上传成功");
        view(add, R.id.tv_confirm).performClick();
        await("the company saved", add::isFinishing);
        deliver(main, started, add);

        JsonObject unit = user.units.get(0);
        assertEquals("顺达物流", unit.get("company").getAsString());
        // The uploaded licence is stored as a URL under the server's "files/" path.
        assertTrue(unit.get("license").getAsString().startsWith(server.url() + "files/"));
        Intent confirm = awaitConfirm();
        // The draft must point at the id the server gave the new company.
        assertEquals(unit.get("id").getAsString(), server.store.drafts.get(confirm.getStringExtra("temporary_id")).get("unit_id").getAsString());
    }

    @Test
    public void withCompaniesOneIsPickedForTheDraftOrEdited() throws Exception {
        Store.User user = login();
        JsonObject unit = new JsonObject();
        // Each field's value is its own key, so shown text is predictable, e.g. "单位名称：company".
        for (String key : new String[]{"company", "legal_person", "credit_code", "name", "mobile", "address", "license"}) {
            unit.addProperty(key, key);
        }
        // An id of "900" identifies this company in the draft's unit_id below.
        unit.addProperty("id", "900");
        user.units.add(unit);
        JPTabMainActivity main = homeWithBothAddresses();
        tap(main, R.id.iv_unit);
        ShadowActivity.IntentForResult started = next(main);
        Activity units = open(started.intent);
        await("the companies", () -> list(units, R.id.rv_list).getAdapter().getItemCount() == 1);
        assertEquals("单位名称：company", text(units, R.id.tv_type));
        row(list(units, R.id.rv_list), 0).performClick();
        deliver(main, started, units);
        Intent confirm = awaitConfirm();
        assertEquals("900", server.store.drafts.get(confirm.getStringExtra("temporary_id")).get("unit_id").getAsString());

        // Switches to the mine tab. Its six entries must be laid out before the sixth (index 5)
        // opens company management.
        click(view(main, R.id.tv_mine));
        RecyclerView other = list(main, R.id.rv_other);
        await("the mine tab's entries", () -> other.getChildCount() == 6);
        click(other.getChildAt(5));
        // Kept as a controller so it can be stopped while the editor is open and restarted
        // afterwards.
        ActivityController<UnitChargeActivity> manage = Robolectric.buildActivity(UnitChargeActivity.class, awaitStartedOf(UnitChargeActivity.class)).setup();
        await("the companies", () -> list(manage.get(), R.id.rv_list).getAdapter().getItemCount() == 1);
        row(list(manage.get(), R.id.rv_list), 0).performClick();
        manage.pause().stop();
        Activity edit = open(awaitStartedOf(AddUnitChargeActivity.class));
        assertEquals("legal_person", text(edit, R.id.et_person_name));
        ((EditText) view(edit, R.id.et_unit_name)).setText("新名称");
        view(edit, R.id.tv_confirm).performClick();
        awaitToast("编辑成功");
        // unit is the same JsonObject held in user.units, so the edit shows up here in place.
        assertEquals("新名称", unit.get("company").getAsString());
        // Restarting and resuming reloads the list with the changed name.
        manage.restart().resume();
        await("the changed company", () -> "单位名称：新名称".equals(((TextView) row(list(manage.get(), R.id.rv_list), 0).findViewById(R.id.tv_type)).getText().toString()));
    }

    /**
     * Opens the home tab and chooses both addresses, which both tests need before tapping iv_unit.
     */
    private JPTabMainActivity homeWithBothAddresses() throws Exception {
        JPTabMainActivity main = openHome();
        chooseAddress(main, R.id.ll_send_root, 30.27, 120.15, "西湖", "张三");
        chooseAddress(main, R.id.ll_receive_root, 30.20, 120.21, "滨江", "李四");
        return main;
    }
}
