/*
 * Drives the welcome screen through the AppTestBase helpers (launch, view, open, await,
 * awaitStarted, run) and checks what it leaves in the shared model and the shadowed app. The
 * stored agreement decides the path. When it is empty, the screen shows agreement text with two
 * links and confirm and cancel buttons, and confirming stores "1", sends the init broadcast, loads
 * the config and opens the tabs. When it is already "1", a skip label counts down, or can be
 * tapped, before the tabs open. The last two tests break the network in two ways: a failed config
 * request, where the countdown still opens the tabs, and no network at all, where an alert appears
 * and the tabs never open.
 */
package com.sytero.user.entrance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.sytero.user.AppTestBase;
import com.sytero.user.R;
import com.sytero.user.base.App;
import com.sytero.user.base.BaseSharedPreference;
import com.sytero.user.component_base.okgo.HttpApi;
import com.sytero.user.entrance.activity.SimpleWebViewActivity;
import com.sytero.user.entrance.activity.WelcomeActivity;
import com.sytero.user.main.JPTabMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void firstLaunchLinksOpenTheirPagesAndAgreeingLoadsTheConfigThenOpensTheTabs() throws Exception {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        TextView content = view(welcome, R.id.tv_content);
        // Collects every clickable span over the whole text. The loop pairs them by index with
        // pages, so it expects exactly two spans, in text order.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = {"user_treaty.html", "privacy_policy.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            // Each link must start SimpleWebViewActivity with a url extra ending in its page.
            // Opening that intent then proves the WebView loaded exactly that url.
            Intent page = awaitStarted();
            assertEquals(SimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url").endsWith(pages[i]));
            assertEquals(page.getStringExtra("url"), shadowOf((WebView) view(open(page), R.id.web_view)).getLastLoadedUrl());
        }

        // The agreement is stored synchronously, so it is checked at once. The broadcast and the
        // config arrive later, hence the awaits.
        view(welcome, R.id.tv_confirm).performClick();
        assertEquals("1", BaseSharedPreference.init().getAgreement());
        // Matches on both the action and the data extra "init". CityTest shows this broadcast
        // leads to the push registration.
        await("the init broadcast", () -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "myBroadCastAction".equals(i.getAction()) && "init".equals(i.getStringExtra("data"))));
        await("the config", () -> "400-800-1234".equals(App.getModel().getTel()));
        // These URLs are the server's base URL plus "docs/", so they follow whatever port the
        // server runs on.
        assertEquals(server.url() + "docs/user_treaty.html", App.getModel().getUser_treaty());
        assertEquals(server.url() + "docs/consignment_agreement.html", App.getModel().getConsignment_agreement());
        assertEquals("1", App.getModel().getCan_destroy());
        assertEquals("0", App.getModel().getAndroid_check());
        // The tabs start only after the config checks, and the welcome screen finishes itself.
        assertEquals(JPTabMainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void disagreeingClosesTheApp() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        view(welcome, R.id.tv_cancel).performClick();
        assertTrue(welcome.isFinishing());
        // Cancelling stores nothing, so the agreement stays empty.
        assertTrue(App.getModel().getAgreement().isEmpty());
        // Four seconds outlasts the three-second countdown of later launches, so any delayed start
        // of the tabs would already have happened.
        run(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laterLaunchCountsDownWithoutTheDialogThenOpensTheTabs() {
        App.getModel().setAgreement("1");
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // With the agreement already set, the confirm button is not in the layout, and view
        // returns null.
        assertNull(view(welcome, R.id.tv_confirm));
        TextView skip = view(welcome, R.id.tv_skip);
        List<String> labels = new ArrayList<>();
        labels.add(skip.getText().toString());
        // Records each distinct label. A text equal to the last one recorded is skipped, so a
        // label set twice counts once.
        skip.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (!labels.get(labels.size() - 1).equals(s.toString())) {
                    labels.add(s.toString());
                }
            }
        });
        // Waiting for the tabs to start also lets every countdown tick reach the watcher.
        Intent next = awaitStarted();
        // The label starts at 3s; the ticks may come a moment late (2999 ms shows as 2s).
        labels.removeIf("跳过(3s)"::equals);
        // What remains must be exactly 2s, 1s, 0s, so a missing or repeated tick fails the test.
        assertEquals(Arrays.asList("跳过(2s)", "跳过(1s)", "跳过(0s)"), labels);
        // The config is loaded on this path too, without any confirm tap.
        assertEquals("400-800-1234", App.getModel().getTel());
        assertEquals("1", App.getModel().getIsOpenMusic());
        assertEquals(JPTabMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tappingSkipOpensTheTabsAtOnce() {
        App.getModel().setAgreement("1");
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        view(welcome, R.id.tv_skip).performClick();
        assertEquals(JPTabMainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aFailedConfigRequestStillCountsDown() {
        App.getModel().setAgreement("1");
        // Stopping the server and pointing HttpApi back at its URL makes the config request fail.
        // The countdown must still open the tabs, and tel stays empty.
        server.stop();
        HttpApi.init(server.url());
        launch(WelcomeActivity.class);
        assertEquals(JPTabMainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(App.getModel().getTel().isEmpty());
    }

    @Test
    public void withoutNetworkTheAlertShowsAndTheTabsDoNotOpen() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app is made to see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch(WelcomeActivity.class);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("检测到当前无网络，请连接网络", shadowOf(alert).getMessage().toString());
        // Waits past the countdown length to show that no delayed start of the tabs is pending.
        run(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
