/*
 * Opens the web screen through its router path and checks it on Robolectric's WebView shadow. It
 * covers the loaded URL, the title bar fed from the page title, and how the back key walks the
 * page history before closing the screen.
 */
package com.sytero.user.webview;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.AppTestBase;
import com.sytero.user.R;
import com.sytero.user.WebViewActivity;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTestBase {

    /**
     * Sends a full key press, down then up.
     */
    private static void press(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void showsThePageItIsGivenAndBackStepsThroughTheHistoryFirst() throws Exception {
        String page = server.url() + "docs/about_us.html";
        String link = server.url() + "docs/service_terms.html";
        ARouter.getInstance().build("/webview/WebViewActivity").withString("url", page).navigation();
        Activity web = open(awaitStarted());
        assertTrue(web instanceof WebViewActivity);
        WebView webView = (WebView) ((ViewGroup) view(web, R.id.linearLayout)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(page, shadow.getLastLoadedUrl());

        shadow.getWebChromeClient().onReceivedTitle(webView, "服务条款与隐私政策说明页面");
        // The 13-character page title is cut to its first 10 characters followed by an ellipsis.
        assertEquals("服务条款与隐私政策说...", ((CommonTitleBar) view(web, R.id.title_bar)).getCenterTextView().getText().toString());

        // With two history entries, the volume key changes nothing. The first back press returns
        // to the previous page, and the second, with no history left, finishes the screen.
        shadow.pushEntryToHistory(page);
        shadow.pushEntryToHistory(link);
        press(web, KeyEvent.KEYCODE_VOLUME_UP);
        press(web, KeyEvent.KEYCODE_BACK);
        assertFalse(web.isFinishing());
        assertEquals(page, webView.getOriginalUrl());
        press(web, KeyEvent.KEYCODE_BACK);
        assertTrue(web.isFinishing());
    }
}
