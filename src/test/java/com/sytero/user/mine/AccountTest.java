/*
 * Robolectric tests of the account screen that drive the real activities against the test server,
 * each starting from login(). The phone test goes from the account row to the change-phone screen.
 * There it requests a code, has a wrong code rejected and confirms the right one. It then hands
 * result 100 back to the account screen, which redraws the new masked number. The other tests
 * expect cancelling to end with result 88 and no token on either side, and expect the config flag
 * to hide the cancel row.
 */
package com.sytero.user.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytero.user.R;
import com.sytero.user.base.App;
import com.sytero.user.host.server.AccountApi;
import com.sytero.user.host.server.Store;
import com.sytero.user.mine.activity.AccountActivity;
import com.sytero.user.mine.activity.ChangePhoneActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends MineTestBase {

    @Test
    public void theMaskedPhoneIsShownAndChangedWithACode() throws Exception {
        Store.User user = login();
        AccountActivity account = launch(AccountActivity.class);
        TextView phone = view(account, R.id.tv_phone);
        // The number is masked by keeping its first three and last four digits: after the change,
        // 13900001111 shows as 139****1111.
        await("the phone", () -> "138****8000".equals(phone.getText().toString()));

        view(account, R.id.ll_phone).performClick();
        Intent intent = awaitStarted();
        ChangePhoneActivity change = (ChangePhoneActivity) open(intent);
        assertEquals("当前手机号：138****8000", ((TextView) view(change, R.id.tv_current)).getText().toString());
        ((EditText) view(change, R.id.et_phone)).setText("13900001111");
        view(change, R.id.tv_get_code).performClick();
        awaitToast("验证码已发送");
        String code = AccountApi.sentCode(server, "13900001111");
        EditText codeBox = view(change, R.id.et_code);
        // Whatever code the server sent, this enters whichever of the two fixed codes differs from
        // it, so the first confirm is always wrong.
        codeBox.setText(code.equals("000000") ? "111111" : "000000");
        view(change, R.id.tv_confirm).performClick();
        awaitToast("验证码错误或已失效");
        codeBox.setText(code);
        view(change, R.id.tv_confirm).performClick();
        await("the phone changed", change::isFinishing);
        assertEquals(100, shadowOf(change).getResultCode());
        assertEquals("13900001111", user.mobile);

        // The test passes result 100 to the account screen by hand, with the change screen's own
        // intent, and expects the row to show the new number after that.
        shadowOf(account).receiveResult(intent, 100, null);
        await("the new phone", () -> "139****1111".equals(phone.getText().toString()));
    }

    @Test
    public void cancellingTheAccountLogsOut() {
        Store.User user = login();
        AccountActivity account = launch(AccountActivity.class);
        view(account, R.id.ll_cancel).performClick();
        view(account, R.id.tv_confirm).performClick();
        await("the account cancelled", account::isFinishing);
        assertEquals(88, shadowOf(account).getResultCode());
        assertEquals("", App.getModel().getAccess_token());
        assertNull(user.token);
        // A new sign-in with the same number returns a different user object, so the cancelled
        // record is not reused.
        assertNotSame(user, server.store.signIn(user.mobile));
    }

    @Test
    public void theCancelRowIsHiddenWhenTheConfigSaysSo() {
        login();
        // The flag value "0" is set before the screen is created, and the row is checked on that
        // new screen.
        App.getModel().setCan_destroy("0");
        assertEquals(View.GONE, view(launch(AccountActivity.class), R.id.ll_cancel).getVisibility());
    }
}
