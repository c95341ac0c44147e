/*
 * Template for activities: onCreate injects routed fields, sets and binds the layout, styles the
 * status bar and subscribes to exit events. It then calls initWidget and processLogic in that
 * order, so both hooks see bound views. onDestroy first signals destroyed, which stops streams
 * wrapped by bindToLife, then ends the exit subscription and unbinds the views.
 */
package com.sytero.user.component_base.base.mvc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.sytero.user.component_base.event.Event;
import com.sytero.user.component_base.rx.RxBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of every screen: sets the layout, binds its views, fills the routed extras, styles the
 * status bar, then runs initWidget and processLogic. An exit event on the RxBus closes it.
 */
public abstract class BaseMvcAcitivity extends AppCompatActivity {

    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;
    private Disposable exitDisposable;
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    public abstract int getContentId();

    protected abstract void initWidget();

    protected abstract void processLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Injection runs before the hooks, so routed extras are already filled inside initWidget.
        ARouter.getInstance().inject(this);
        setContentView(getContentId());
        unbinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        setImmersionBar();
        exitDisposable = RxBus.getInstance().toObservable(Event.ExitEvent.class)
                .subscribe(event -> {
                    if (event.exit) {
                        finish();
                    }
                });
        initWidget();
        processLogic();
    }

    protected void setImmersionBar() {
        mImmersionBar.statusBarDarkFont(true).init();
    }

    /**
     * Ends a subscription when this screen is destroyed.
     */
    protected <T> ObservableTransformer<T, T> bindToLife() {
        // takeUntil completes the stream on the first value of destroyed, which onDestroy emits.
        return upstream -> upstream.takeUntil(destroyed);
    }

    public Context getContext() {
        return this;
    }

    public void gotoActivity(String path, boolean finish) {
        // Navigates by route path; with finish true, this screen closes right after starting the
        // next one.
        ARouter.getInstance().build(path).navigation(this);
        if (finish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(this);
        exitDisposable.dispose();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
