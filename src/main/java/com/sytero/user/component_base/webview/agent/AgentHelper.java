/*
 * Builds an AgentWeb view that fills a given LinearLayout and forwards page start, finish, url
 * loading, progress and title events to two listener interfaces held by one shared instance.
 * Callers set the view and chrome clients first, then call getAgentWeb; each page keeps the
 * clients that were set at that moment, so clients set later only reach pages built afterwards.
 * getAgentWeb itself starts no page load.
 */
package com.sytero.user.component_base.webview.agent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.sytero.user.component_base.webview.sonic.SonicImpl;

/**
 * Builds the AgentWeb page of a screen inside its container and reports the page's events to the
 * clients set last. The page is loaded when the SonicImpl is bound to it.
 */
public class AgentHelper {
    /**
     * One shared instance, so the clients set on it are shared by every screen that uses it.
     */
    private static final AgentHelper INSTANCE = new AgentHelper();
    private ViewClient viewClient;
    private ChromeClient chromeClient;

    public static AgentHelper getInstance() {
        return INSTANCE;
    }

    public void setViewClient(ViewClient viewClient) {
        this.viewClient = viewClient;
    }

    public void setChromeClient(ChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    public AgentWeb getAgentWeb(Activity activity, LinearLayout parent, SonicImpl sonic, String url) {
        // Copying the fields into locals ties this page's callbacks to the clients set at build
        // time, even if another screen replaces the fields later.
        ViewClient pageClient = viewClient;
        ChromeClient titleClient = chromeClient;
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the web view fills the
        // parent.
        return AgentWeb.with(activity)
                .setAgentWebParent(parent, new LinearLayout.LayoutParams(-1, -1))
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        titleClient.onProgressChanged(view, newProgress);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        titleClient.onReceivedTitle(view, title);
                    }
                })
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        pageClient.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        pageClient.onPageFinished(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The client only observes the url; returning false lets the WebView load
                        // it itself, so no navigation is blocked here.
                        pageClient.shouldOverrideUrlLoading(view, url);
                        return false;
                    }
                })
                .createAgentWeb();
    }

    /**
     * Page callbacks; shouldOverrideUrlLoading returns nothing because getAgentWeb fixes that
     * answer as false.
     */
    public interface ViewClient {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void shouldOverrideUrlLoading(WebView view, String url);
    }

    public interface ChromeClient {
        void onProgressChanged(WebView view, int newProgress);

        void onReceivedTitle(WebView view, String title);
    }
}
