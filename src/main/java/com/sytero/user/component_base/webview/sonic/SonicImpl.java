package com.sytero.user.component_base.webview.sonic;

import android.app.Activity;

import com.just.agentweb.AgentWeb;

/**
 * The page session of a web screen: it keeps the url, and loads it into the AgentWeb once that is
 * bound, so that whatever the screen adds to the page before binding is there on load. No page is
 * cached or fetched ahead.
 */
public class SonicImpl {
    private final String url;

    public SonicImpl(String url, Activity activity) {
        this.url = url;
    }

    public void onCreateSession() {
    }

    /**
     * Loads the url kept since construction. Call this last, so that everything the screen adds to
     * the page is in place before loading.
     */
    public void bindAgentWeb(AgentWeb agentWeb) {
        agentWeb.getUrlLoader().loadUrl(url);
    }

    public void destrory() {
    }
}
