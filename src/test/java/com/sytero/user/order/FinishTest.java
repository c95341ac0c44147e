/*
 * Covers the finished and cancelled order screens. The driver of an order moved five steps on is
 * rated or complained about, and the stored comment then shows on the driver's profile. Screens
 * whose order could not be loaded ignore taps. finished opens the screen by route and waits for
 * its rating bar, and touchStar rates by touching a star as a finger would.
 */
package com.sytero.user.order;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytero.user.R;
import com.sytero.user.home.activity.DriverInfoActivity;
import com.sytero.user.host.server.Store;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FinishTest extends OrderTestBase {

    /** The finished order's screen, with its rating prompt. */
    private Activity finished(String sn) throws Exception {
        Activity finish = route("/home/OrderFinishActivity", "order_sn", sn);
        // Waits for the rating bar, then runs the main looper 100 ms more before stars are
        // touched.
        await("the rating prompt", () -> view(finish, R.id.rating_bar) != null);
        run(Duration.ofMillis(100));
        return finish;
    }

    /**
     * Touches the centre of the star at position star, counted from 1, with a down then an up
     * event; star 4 hits the bar's fourth child.
     */
    private static void touchStar(Activity finish, int star) {
        BaseRatingBar stars = view(finish, R.id.rating_bar);
        View child = stars.getChildAt(star - 1);
        float x = (child.getLeft() + child.getRight()) / 2f;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void aFinishedOrderShowsItsPhotosAndItsDriverIsRatedOrComplainedAbout() throws Exception {
        Store.User user = login();
        String sn = paidOrder(user);
        advance(sn, 5);
        Activity finish = finished(sn);
        assertEquals("王建国", text(finish, R.id.tv_name));
        assertEquals("已支付", text(finish, R.id.tv_pay_state));
        assertEquals(View.VISIBLE, view(finish, R.id.ll_photo).getVisibility());
        assertEquals(2, ((RecyclerView) view(finish, R.id.rv_photo)).getAdapter().getItemCount());
        // The rating starts at the top; tv_tou turns the form into a complaint with the lowest
        // rating and a complaint hint.
        assertEquals("非常满意", text(finish, R.id.tv_star_desc));
        view(finish, R.id.tv_tou).performClick();
        assertEquals("非常差", text(finish, R.id.tv_star_desc));
        assertEquals("请输入您要投诉的内容", ((EditText) view(finish, R.id.et_input)).getHint().toString());
        view(finish, R.id.tv_comment).performClick();
        // An empty complaint is refused and nothing is stored on the order.
        awaitToast("请输入投诉内容");
        assertFalse(server.store.orders.get(sn).has("comment"));

        Activity again = finished(sn);
        touchStar(again, 4);
        assertEquals("满意", text(again, R.id.tv_star_desc));
        ((EditText) view(again, R.id.et_input)).setText("很准时");
        view(again, R.id.tv_comment).performClick();
        assertEquals(View.VISIBLE, view(again, R.id.ll_buttom).getVisibility());
        await("the rating", () -> server.store.orders.get(sn).has("comment"));
        JsonObject comment = server.store.orders.get(sn).getAsJsonObject("comment");
        // The three stored fields are joined so one assert checks star 4, the content and type 0.
        assertEquals("4 很准时 0", comment.get("star") + " " + comment.get("content").getAsString() + " " + comment.get("type").getAsString());

        // Tapping the driver's head opens his profile, whose first comment is the one just left.
        view(again, R.id.civ_head).performClick();
        Activity driver = open(awaitStartedOf(DriverInfoActivity.class));
        RecyclerView comments = list(driver, R.id.rv_list);
        await("the comments", () -> comments.getAdapter().getItemCount() > 0);
        assertEquals("很准时", ((TextView) row(comments, 0).findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void aFinishedOrCancelledOrderThatDidNotLoadIgnoresTapsOnItsRows() throws Exception {
        login();
        for (String path : new String[]{"/home/OrderFinishActivity", "/home/AlreadyCancelActivity"}) {
            // D0 matches no order, so each screen shows the not-found toast. None of the taps may
            // start a screen, and ids absent from one of the layouts are skipped.
            Activity order = route(path, "order_sn", "D0");
            awaitToast("订单不存在");
            for (int id : new int[]{R.id.tv_copy, R.id.ll_call_service, R.id.ll_call_driver, R.id.ll_kefu, R.id.civ_head}) {
                if (view(order, id) != null) {
                    view(order, id).performClick();
                }
            }
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
