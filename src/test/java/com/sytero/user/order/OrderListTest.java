/*
 * Checks the main screen's orders tab. Its three pages list ongoing, finished and cancelled
 * orders, and the ongoing page loads in pages of 10. Each row opens the screen for its order's
 * state, and a refresh picks up an order finished after the list loaded. page selects a tab and
 * reads the list from that tab's fragment.
 */
package com.sytero.user.order;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.R;
import com.sytero.user.home.activity.AlreadyCancelActivity;
import com.sytero.user.home.activity.OrderFinishActivity;
import com.sytero.user.home.activity.OrderInfoActivity;
import com.sytero.user.host.server.OrderApi;
import com.sytero.user.host.server.Store;
import com.sytero.user.main.JPTabMainActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

public class OrderListTest extends OrderTestBase {

    /** The list of the orders tab's page i (0 ongoing, 1 finished, 2 cancelled), its tab selected. */
    private RecyclerView page(JPTabMainActivity main, int i) {
        ViewPager pager = view(main, R.id.vp_viewPage);
        ((XTabLayout) view(main, R.id.tab_order)).getTabAt(i).select();
        // Gives the tab switch time to bring up the page's fragment before its view is read.
        run(Duration.ofMillis(500));
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).requireView().findViewById(R.id.rv_list);
    }

    private static int orders(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void theTabsListOngoingFinishedAndCancelledOrdersPageAndOpenTheirScreens() throws Exception {
        Store.User user = login();
        // Eleven paid orders make a full page of 10 on the ongoing tab and a second page of 1.
        for (int i = 0; i < 11; i++) {
            paidOrder(user);
        }
        String finished = paidOrder(user);
        advance(finished, 5);
        String cancelled = paidOrder(user);
        // Confirming the preselected reason cancels this order; waiting for the cancelled screen
        // makes sure the cancel went through.
        Activity cancel = route("/home/CancelReasonActivity", "order_sn", cancelled);
        await("the reasons", () -> list(cancel, R.id.rv_list).getAdapter().getItemCount() == 4);
        view(cancel, R.id.tv_confirm).performClick();
        awaitStartedOf(AlreadyCancelActivity.class);
        OrderApi.place(server, user, "58.00");

        JPTabMainActivity main = launch(JPTabMainActivity.class);
        view(main, R.id.tv_order).performClick();
        RecyclerView ongoing = page(main, 0);
        await("the first page", () -> orders(ongoing) == 10);
        // Scrolling to position 10, just past the first page, loads the 11th order.
        ongoing.scrollToPosition(10);
        await("the second page", () -> orders(ongoing) == 11);
        row(ongoing, 0).performClick();
        assertEquals(OrderInfoActivity.class.getName(), awaitStarted().getComponent().getClassName());

        RecyclerView done = page(main, 1);
        await("the finished order", () -> orders(done) == 1);
        assertEquals("已完成", ((android.widget.TextView) row(done, 0).findViewById(R.id.tv_state)).getText().toString());
        row(done, 0).performClick();
        assertEquals(finished, awaitStartedOf(OrderFinishActivity.class).getStringExtra("order_sn"));

        RecyclerView gone = page(main, 2);
        await("the cancelled order", () -> orders(gone) == 1);
        row(gone, 0).performClick();
        assertEquals(cancelled, awaitStartedOf(AlreadyCancelActivity.class).getStringExtra("order_sn"));

        // Finished after the list loaded; refreshing the SmartRefreshLayout that holds the list
        // reloads it, giving 2 finished rows.
        String next = paidOrder(user);
        advance(next, 5);
        ((SmartRefreshLayout) ((ViewGroup) done.getParent())).autoRefresh();
        await("the refreshed list", () -> orders(done) == 2);
    }
}
