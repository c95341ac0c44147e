/*
 * Helpers shared by the mine-screen tests, built on AppTestBase. answer presses a button of the
 * latest alert dialog and then runs the main looper. grantPhotoAndContacts grants the permissions
 * the photo and contact pickers ask for. pickImage expects the gallery screen to have been
 * started. It then returns a freshly written temporary file to the activity as the one picked
 * item. Tests that call pickImage call grantPhotoAndContacts first.
 */
package com.sytero.user.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytero.user.AppTestBase;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the mine screens' tests share: toasts, the prompts, the permissions and a picked image. */
abstract class MineTestBase extends AppTestBase {

    /** Presses a button of the prompt on screen (AlertDialog.BUTTON_POSITIVE, ...). */
    static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs whatever the click posted to the main looper, so the button's action has taken
        // effect by the time answer returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants the camera, storage, contacts and phone-state permissions in one call.
     */
    void grantPhotoAndContacts() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** The gallery's answer to the request the screen started: one picked image. */
    void pickImage(Activity activity) throws Exception {
        Intent gallery = awaitStarted();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        // A temporary file with a few bytes in it gives the gallery result a real path to hand
        // back.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // PictureSelector.putIntentResult packs the one-item list into a result intent, which goes
        // back to the activity with RESULT_OK.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }
}
