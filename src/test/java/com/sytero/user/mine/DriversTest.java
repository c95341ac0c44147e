/*
 * Tests of the favourite-driver list and of driver recruitment, all run against the test server.
 * The list tests compare each row's name, experience, car, distance text and state. They cover the
 * list with a stored location, without one, and after the server's favourites are emptied. The
 * recruitment test first checks that the route demands a login. After logging in, it opens the
 * screen from the mine tab, follows the sign-up link to a web page and reaches the same screen
 * from the home tab.
 */
package com.sytero.user.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.base.App;
import com.sytero.user.entrance.activity.LoginActivity;
import com.sytero.user.entrance.activity.SimpleWebViewActivity;
import com.sytero.user.home.activity.CollectionDriverActivity;
import com.sytero.user.host.server.Store;
import com.sytero.user.main.JPTabMainActivity;
import com.sytero.user.mine.activity.DriverRecruitActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DriversTest extends MineTestBase {

    /**
     * Reads the text of a view inside a row that is laid out. Here position counts children on
     * screen, not adapter items.
     */
    private String text(RecyclerView rows, int position, int id) {
        return WalletTest.text(rows.getChildAt(position).findViewById(id));
    }

    @Test
    public void theMineTabsFavouriteDriversShowTheirCarStateAndDistance() throws Exception {
        login();
        // With a fixed location the screen can compute distance and drive time: the first
        // favourite shows as 1.0 km and about 2 minutes away.
        App.getModel().setLatitude("39.9075");
        App.getModel().setLongitude("116.3972");
        JPTabMainActivity main = launch(JPTabMainActivity.class);
        click(view(main, R.id.tv_mine));
        RecyclerView fast = view(main, R.id.rv_fast);
        await("the entries", () -> fast.getChildCount() == 4);
        click(fast.getChildAt(3));
        CollectionDriverActivity drivers = (CollectionDriverActivity) open(awaitStarted());
        RecyclerView rows = view(drivers, R.id.rv_list);
        await("the favourites", () -> rows.getChildCount() == 3);
        assertEquals("王师傅", text(rows, 0, R.id.tv_name));
        assertEquals("8年工作经验", text(rows, 0, R.id.tv_gongling));
        assertEquals("小面包车1.8*1.3*1.1m", text(rows, 0, R.id.tv_car_desc));
        assertEquals("司机距离你1.0公里，大约2分钟车程", text(rows, 0, R.id.tv_desc));
        // The three favourites cover the three car states: working, idle and resting.
        assertEquals("工作中", text(rows, 0, R.id.tv_state));
        assertEquals("空闲中", text(rows, 1, R.id.tv_state));
        assertEquals("休息中", text(rows, 2, R.id.tv_state));
        assertEquals(View.GONE, view(drivers, R.id.ll_bottom).getVisibility());
    }

    @Test
    public void withoutALocationTheDistanceIsUnknownAndWithoutFavouritesTheListSaysSo() {
        Store.User user = login();
        CollectionDriverActivity drivers = launch(CollectionDriverActivity.class);
        RecyclerView rows = view(drivers, R.id.rv_list);
        await("the favourites", () -> rows.getChildCount() == 3);
        // This test sets no location, so the distance line falls back to the unknown text.
        assertEquals("司机距离未知", text(rows, 0, R.id.tv_desc));

        // Once the server's favourites are cleared, a new launch shows one placeholder row instead
        // of drivers.
        user.favouriteDrivers.clear();
        RecyclerView empty = view(launch(CollectionDriverActivity.class), R.id.rv_list);
        await("the placeholder", () -> empty.getChildCount() == 1
                && "暂无收藏司机".equals(WalletTest.text(empty.getChildAt(0).findViewById(R.id.tv_text))));
    }

    @Test
    public void recruitmentNeedsALoginThenShowsTheServersNoticeAndItsSignUpPageFromBothTabs() throws Exception {
        // Opening the recruitment route while logged out leads to the login screen instead.
        ARouter.getInstance().build(Router.DriverRecruitActivity).navigation();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());

        login();
        JPTabMainActivity main = launch(JPTabMainActivity.class);
        click(view(main, R.id.tv_mine));
        RecyclerView other = view(main, R.id.rv_other);
        await("the entries", () -> other.getChildCount() == 6);
        // The fifth of the six other entries is recruitment.
        click(other.getChildAt(4));
        DriverRecruitActivity recruit = (DriverRecruitActivity) open(awaitStarted());
        TextView title = view(recruit, R.id.tv_title);
        await("the notice", () -> "诚招货运司机".equals(WalletTest.text(title)));
        assertEquals("自带车辆", WalletTest.text(view(recruit, R.id.tv_content)).substring(0, 4));

        click(view(recruit, R.id.tv_join));
        Intent page = awaitStarted();
        assertEquals(SimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The sign-up page is a web page served under the test server's docs path.
        assertEquals(server.url() + "docs/driver_join.html", page.getStringExtra("url"));

        click(view(main, R.id.tv_home));
        // The driver icon on the home tab reaches the same recruitment screen.
        click(view(main, R.id.iv_driver));
        assertEquals(DriverRecruitActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
