/*
 * Covers cancelling a paid order. The path runs from the tracking screen through the cancel prompt
 * to the reasons screen, where one reason is ticked. Confirming sets the order's server status to
 * -1 and opens the cancelled-order screen. An order moved two steps on is refused instead and
 * stays at status 4.
 */
package com.sytero.user.order;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.sytero.user.R;
import com.sytero.user.home.activity.AlreadyCancelActivity;
import com.sytero.user.host.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CancelTest extends OrderTestBase {

    /**
     * Whether the checkbox in reasons row i is ticked.
     */
    private static boolean ticked(RecyclerView reasons, int i) {
        return ((CheckBox) row(reasons, i).findViewById(R.id.cb_box)).isChecked();
    }

    @Test
    public void theDefaultReasonIsPreselectedAndAnotherCancelsTheOrder() throws Exception {
        Store.User user = login();
        String sn = paidOrder(user);
        // One step on, a driver has taken the order, so the screen shows his name and the prompt
        // suggests waiting.
        advance(sn, 1);
        Activity order = route("/home/OrderInfoActivity", "order_sn", sn);
        await("the driver", () -> "王建国".equals(text(order, R.id.tv_name)));
        view(order, R.id.ll_cancel_order).performClick();
        assertEquals("司机正在努力赶来，建议您再等等", text(order, R.id.tv_text));
        assertEquals("司机接单5分钟内您可无责任取消", text(order, R.id.tv_desc));
        view(order, R.id.tv_cancel).performClick();

        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The reasons screen is started for a result with request code 1017; the one-slot array
        // lets the lambda keep the request it found.
        await("the reasons screen", () -> (started[0] = shadowOf(order).getNextStartedActivityForResult()) != null
                && started[0].requestCode == 1017);
        // Drains the other recorded starts so the later awaitStartedOf only sees what confirming
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        Activity cancel = open(started[0].intent);
        RecyclerView reasons = list(cancel, R.id.rv_list);
        await("the reasons", () -> reasons.getAdapter().getItemCount() == 4);
        assertTrue(ticked(reasons, 0));
        // Ticks are exclusive: tapping the third reason unticks the preselected first one.
        row(reasons, 2).performClick();
        assertFalse(ticked(reasons, 0));
        assertTrue(ticked(reasons, 2));
        view(cancel, R.id.tv_confirm).performClick();

        Activity cancelled = open(awaitStartedOf(AlreadyCancelActivity.class));
        assertEquals("-1", server.store.orders.get(sn).get("status").getAsString());
        assertEquals("地址或车型选错了", server.store.orders.get(sn).get("cancel_reason").getAsString());
        // Once the reasons screen's result reaches the order screen, that screen finishes.
        deliver(order, started[0], cancel);
        assertTrue(order.isFinishing());
        await("the cancelled order", () -> "已退款".equals(text(cancelled, R.id.tv_pay_state)));
        assertEquals("王建国（139****0201）", text(cancelled, R.id.tv_name));
        assertEquals(sn, text(cancelled, R.id.tv_order_sn));
    }

    @Test
    public void anOrderBeingLoadedCannotBeCancelled() throws Exception {
        Store.User user = login();
        String sn = paidOrder(user);
        // Two steps on, the order is at status 4, which cannot be cancelled, so the reasons screen
        // stays open.
        advance(sn, 2);
        Activity cancel = route("/home/CancelReasonActivity", "order_sn", sn);
        await("the reasons", () -> list(cancel, R.id.rv_list).getAdapter().getItemCount() == 4);
        view(cancel, R.id.tv_confirm).performClick();
        awaitToast("订单当前状态不可取消");
        assertFalse(cancel.isFinishing());
        assertEquals("4", server.store.orders.get(sn).get("status").getAsString());
    }
}
