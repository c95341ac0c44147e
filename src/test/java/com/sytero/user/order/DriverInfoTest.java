/*
 * Opens driver 201's profile by route and checks its header and its photo and info lists. It also
 * checks the paged comments and the favourite toggle, which adds the driver to the user's
 * favouriteDrivers list and then removes him.
 */
package com.sytero.user.order;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.host.server.Store;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DriverInfoTest extends OrderTestBase {

    @Test
    public void theProfileItsCommentPagesAndTheFavouriteToggle() throws Exception {
        Store.User user = login();
        Activity driver = route("/home/DriverInfoActivity", "driver_id", "201");
        await("the profile", () -> "王建国".equals(text(driver, R.id.tv_name)));
        assertEquals("接单数：356 评分：4.6", text(driver, R.id.tv_desc));
        assertEquals(2, list(driver, R.id.rv_photo).getAdapter().getItemCount());
        assertEquals(3, list(driver, R.id.rv_info).getAdapter().getItemCount());
        RecyclerView comments = list(driver, R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) comments.getAdapter();
        // The first page holds 10 comments; reaching row 9, the last of them, brings in the
        // remaining 2 for 12.
        await("the first page", () -> adapter.getData().size() >= 10);
        row(comments, 9);
        await("the second page", () -> adapter.getData().size() == 12);

        assertEquals("收藏司机", text(driver, R.id.tv_collection));
        // Each tap flips the favourite state, with a matching toast and label.
        tap(driver, R.id.tv_collection);
        awaitToast("收藏成功");
        assertEquals("已收藏", text(driver, R.id.tv_collection));
        assertEquals("201", user.favouriteDrivers.get(0));
        tap(driver, R.id.tv_collection);
        awaitToast("取消收藏");
        assertEquals("收藏司机", text(driver, R.id.tv_collection));
        assertFalse(user.favouriteDrivers.contains("201"));
    }
}
