/*
 * Shows the page from the url extra in a WebView with JavaScript on, and puts the title extra in
 * the title bar when present. Back, from the title bar or the system, steps back through the page
 * history before leaving the screen.
 */
package com.sytero.user.entrance.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvc.BaseMvcAcitivity;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * Shows a web page (documents, rules, help): extras url and, optionally, title.
 */
@Route(path = "/entrance/SimpleWebViewActivity")
public class SimpleWebViewActivity extends BaseMvcAcitivity {

    private WebView webView;

    @Override
    public int getContentId() {
        return R.layout.activity_simple_web;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.web_view);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.getCenterTextView().setText(title);
        }
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                onBackPressed();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void processLogic() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty url loads nothing and leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back one page while history remains; only then does the screen close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
