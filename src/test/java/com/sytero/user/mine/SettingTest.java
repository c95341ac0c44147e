/*
 * Tests of the settings screen. The sound switch must write each toggle back to the stored
 * setting. Result code 88 from the account screen must close the settings. Logging out must clear
 * the token on both sides and mark that a login is needed. After that, a gated route must go to
 * login and carry the requested path along.
 */
package com.sytero.user.mine;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.base.App;
import com.sytero.user.entrance.activity.LoginActivity;
import com.sytero.user.base.BaseSharedPreference;
import com.sytero.user.host.server.Store;
import com.sytero.user.mine.activity.AccountActivity;
import com.sytero.user.mine.activity.SettingActivity;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends MineTestBase {

    @Test
    public void soundsTurnOffAndOnAndACancelledAccountClosesTheSettings() {
        login();
        // The setting is set before launch so that the switch starts checked.
        App.getModel().setIsOpenMusic("1");
        SettingActivity settings = launch(SettingActivity.class);
        SwitchCompat sounds = view(settings, R.id.sw_music);
        assertTrue(sounds.isChecked());
        sounds.performClick();
        // The off state is read from the shared preferences and the on state from the app model,
        // and both must follow the switch.
        assertEquals("0", BaseSharedPreference.init().getOpenmusic());
        sounds.performClick();
        assertEquals("1", App.getModel().getIsOpenMusic());

        view(settings, R.id.ll_account).performClick();
        Intent account = awaitStarted();
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        // Code 88 is what the account screen returns after a cancellation, and it closes the
        // settings as well.
        shadowOf(settings).receiveResult(account, 88, null);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loggingOutClearsTheLoginSoAGatedRouteAsksForLogin() {
        Store.User user = login();
        SettingActivity settings = launch(SettingActivity.class);
        view(settings, R.id.tv_quit).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        await("logged out", settings::isFinishing);
        assertEquals("", App.getModel().getAccess_token());
        assertTrue(BaseSharedPreference.init().isNeed_login());
        assertNull(user.token);

        // A gated route now leads to login, which keeps the requested path in the JUMP_PATH extra.
        ARouter.getInstance().build(Router.MyInfoActivity).navigation();
        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Router.MyInfoActivity, next.getStringExtra(Router.JUMP_PATH));
    }
}
