/*
 * Checks the mine tab of the main screen when logged in and when logged out. Logged in, the tab
 * shows the nickname, the masked phone and its entry lists. The user row, the settings link and
 * the first four other entries each open their screen. Logged out, the tab shows a login prompt
 * and empty quick entries. Tapping the user row then opens login instead of the profile.
 */
package com.sytero.user.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytero.user.R;
import com.sytero.user.entrance.activity.SimpleWebViewActivity;
import com.sytero.user.main.JPTabMainActivity;
import com.sytero.user.mine.activity.KeFuActivity;
import com.sytero.user.mine.activity.MessageActivity;
import com.sytero.user.mine.activity.MyAddressActivity;
import com.sytero.user.mine.activity.MyInfoActivity;
import com.sytero.user.mine.activity.SettingActivity;
import com.sytero.user.mine.activity.YiJianActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends MineTestBase {

    @Test
    public void theTabShowsTheUserAndOpensItsEntries() throws Exception {
        // Sets the nickname on the server's user before the tab loads it.
        login().nickname = "小王";
        JPTabMainActivity main = launch(JPTabMainActivity.class);
        view(main, R.id.tv_mine).performClick();
        TextView name = view(main, R.id.tv_name);
        RecyclerView fast = view(main, R.id.rv_fast);
        RecyclerView other = view(main, R.id.rv_other);
        await("the summary and the entries", () -> "小王".equals(name.getText().toString())
                && fast.getChildCount() == 4 && other.getChildCount() == 6);
        assertEquals("138****8000", ((TextView) view(main, R.id.tv_phone)).getText().toString());

        view(main, R.id.ll_user).performClick();
        assertEquals(MyInfoActivity.class.getName(), awaitStarted().getComponent().getClassName());
        view(main, R.id.tv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // These match the first four of the six other entries, in order.
        Class<?>[] screens = {MyAddressActivity.class, MessageActivity.class, KeFuActivity.class, YiJianActivity.class};
        for (int i = 0; i < screens.length; i++) {
            other.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), awaitStarted().getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutTheTabInvitesToLogInAndTheProfileStaysClosed() {
        JPTabMainActivity main = launch(JPTabMainActivity.class);
        view(main, R.id.tv_mine).performClick();
        // One second of time passes before checking that the tab is still empty.
        run(Duration.ofSeconds(1));
        assertEquals("点击登录", ((TextView) view(main, R.id.tv_name)).getText().toString());
        assertEquals(0, ((RecyclerView) view(main, R.id.rv_fast)).getAdapter().getItemCount());
        // Logged out, opening the tab shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        view(main, R.id.ll_user).performClick();
        assertTrue(awaitStarted().getComponent().getClassName().endsWith("LoginActivity"));
    }
}
