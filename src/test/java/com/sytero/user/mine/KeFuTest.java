/*
 * Checks that the help screen lists its four entries and the service number. It also checks that
 * an entry opens its web page and that the service icon opens the dialer with that number.
 */
package com.sytero.user.mine;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytero.user.R;
import com.sytero.user.entrance.activity.SimpleWebViewActivity;
import com.sytero.user.mine.activity.KeFuActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class KeFuTest extends MineTestBase {

    @Test
    public void helpEntriesOpenTheirPagesAndTheNumberDials() {
        // The help screen is used here without logging in.
        KeFuActivity help = launch(KeFuActivity.class);
        RecyclerView rows = view(help, R.id.rv_list);
        TextView tel = view(help, R.id.tv_service_mobile);
        await("the help", () -> rows.getChildCount() == 4 && "400-800-1234".equals(tel.getText().toString()));

        rows.getChildAt(1).performClick();
        Intent page = awaitStarted();
        assertEquals(SimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "docs/help_price.html", page.getStringExtra("url"));

        view(help, R.id.iv_ke_fu).performClick();
        Intent dial = awaitStarted();
        // ACTION_DIAL only fills in the number for the user; the test never places a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());
    }
}
