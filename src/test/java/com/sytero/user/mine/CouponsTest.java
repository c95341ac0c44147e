/*
 * Opens the coupon list from the mine tab and checks the first valid coupon's texts. Tapping that
 * coupon's use link must bring the main screen back with clear-top and single-top flags. When that
 * intent is delivered to the running activity, the home tab must be selected. The title bar's
 * right text then opens the expired coupons, which list apart from the valid ones.
 */
package com.sytero.user.mine;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sytero.user.R;
import com.sytero.user.home.fragment.HomeFragment;
import com.sytero.user.main.JPTabMainActivity;
import com.sytero.user.mine.activity.InvalidCouponsActivity;
import com.sytero.user.mine.activity.MyConponsActivity;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CouponsTest extends MineTestBase {

    @Test
    public void theMineTabsCouponsAreTheValidOnesAndTheExpiredOnesListApart() throws Exception {
        login();
        ActivityController<JPTabMainActivity> tabs = Robolectric.buildActivity(JPTabMainActivity.class).setup();
        JPTabMainActivity main = tabs.get();
        click(view(main, R.id.tv_mine));
        RecyclerView fast = view(main, R.id.rv_fast);
        await("the entries", () -> fast.getChildCount() == 4);
        // The second of the four quick entries opens the coupon list.
        click(fast.getChildAt(1));
        MyConponsActivity coupons = (MyConponsActivity) open(awaitStarted());
        RecyclerView rows = view(coupons, R.id.rv_list);
        await("the valid coupons", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("新用户立减券", WalletTest.text(rows.getChildAt(0).findViewById(R.id.tv_desc)));
        // The first valid coupon expires 30 days after today, so the expected text is built at run
        // time instead of fixed.
        assertEquals("有效期至 " + java.time.LocalDate.now().plusDays(30), WalletTest.text(rows.getChildAt(0).findViewById(R.id.tv_time)));
        assertEquals("使用限制 满50元可用", WalletTest.text(rows.getChildAt(0).findViewById(R.id.tv_man)));

        click(rows.getChildAt(0).findViewById(R.id.ll_use));
        Intent home = awaitStarted();
        assertEquals(JPTabMainActivity.class.getName(), home.getComponent().getClassName());
        int back = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with both flags checks that each one is set while still allowing other flags.
        assertEquals(back, home.getFlags() & back);
        // Hands the intent to the main screen that is already running, and the test then expects
        // the home tab to be shown.
        tabs.newIntent(home);
        assertTrue(view(main, R.id.tv_home).isSelected());
        assertTrue(HomeFragment.getInstance().isVisible());

        // The title bar's right text leads to the expired coupons.
        click(((CommonTitleBar) view(coupons, R.id.title_bar)).getRightTextView());
        InvalidCouponsActivity expired = (InvalidCouponsActivity) open(awaitStarted());
        RecyclerView old = view(expired, R.id.rv_list);
        await("the expired coupons", () -> old.getChildCount() == 2);
        assertEquals("春节出行券", WalletTest.text(old.getChildAt(0).findViewById(R.id.tv_desc)));
        assertEquals("满30立减", WalletTest.text(old.getChildAt(1).findViewById(R.id.tv_price_desc)));
    }
}
