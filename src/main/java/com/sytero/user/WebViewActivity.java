/*
 * Shows a web page in an AgentWeb view placed in the layout's linearLayout, backed by a Sonic
 * session for the same url, and shows the page title in the title bar. initWidget registers this
 * activity as view and chrome client on AgentHelper, opens the Sonic session, builds the AgentWeb,
 * lets subclasses inject JS objects, then binds Sonic to the AgentWeb. The title-bar back button
 * and the back key first step back through web history and close the activity only when none is
 * left. Pause, resume and destroy are passed on to the web lifecycle, and destroy also ends the
 * Sonic session.
 */
package com.sytero.user;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.sytero.user.component_base.base.mvc.BaseMvcAcitivity;
import com.sytero.user.component_base.webview.agent.AgentHelper;
import com.sytero.user.component_base.webview.sonic.SonicImpl;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * 通过路由传递url跳转到该页面
 */
@Route(path = "/webview/WebViewActivity")
public class WebViewActivity extends BaseMvcAcitivity implements AgentHelper.ViewClient, AgentHelper.ChromeClient {
    @BindView(R.id.title_bar)
    protected CommonTitleBar titleBar;

    @BindView(R.id.linearLayout)
    protected LinearLayout linearLayout;
    protected AgentWeb mAgentWeb;
    protected SonicImpl mSonicImpl;
    /**
     * Set by the router's injector; initWidget hands it to both Sonic and AgentWeb, so it must
     * hold its final value before initWidget runs.
     */
    String url = "";

    @Override
    protected void initWidget() {
        AgentHelper.getInstance().setChromeClient(this);
        AgentHelper.getInstance().setViewClient(this);
        // The session is created and opened before getAgentWeb, which takes it, and is bound to
        // the AgentWeb only once that exists and JS objects are in place.
        mSonicImpl = new SonicImpl(url,this);
        mSonicImpl.onCreateSession();
        mAgentWeb = AgentHelper.getInstance().getAgentWeb(this, linearLayout,mSonicImpl, url);
        setJsInterface();
        mSonicImpl.bindAgentWeb(mAgentWeb);
    }


    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    protected void processLogic() {
        titleBar.setListener((v, action, extra) -> {
            //左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                // back() returning false means there was no web history to step back through, so
                // the activity closes instead.
                if (!mAgentWeb.back()) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Titles over ten characters are cut: a 15-character title becomes its first 10 characters
        // plus "...", 13 in all; titles of 10 or fewer are shown unchanged.
        if (titleBar != null && !TextUtils.isEmpty(title) && title.length()>10) {
            title = title.substring(0,10).concat("...");
        }
        titleBar.getCenterTextView().setText(title);

    }



    /**
     * Called from initWidget after the AgentWeb is built and before Sonic is bound to it.
     */
    protected void setJsInterface() {
        //子类可在此注入js对象
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back with web history: the page steps back and the key is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAgentWeb.back()) {
            return true;
        }
        // Other keys go on as usual; back with no history left closes the page.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back with no history left: the activity finishes and false is returned, so the key is
        // reported as not handled.
        finish();
        return false;
    }


    @Override
    protected void onPause() {
        // mAgentWeb stays null until initWidget builds it, so lifecycle calls before then skip the
        // web view.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause(); //暂停
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();//恢复
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        // The Sonic session is ended after the web view is destroyed and before the base class
        // tears down the activity.
        if (mSonicImpl != null) {
            mSonicImpl.destrory();
        }
        super.onDestroy();

    }


    @Override
    public int getContentId() {
        // This layout must hold views with ids title_bar and linearLayout, which the view binding
        // requires.
        return R.layout.activity_web;
    }

}
