package com.sytero.user.component_base.base.mvc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.sytero.user.component_base.event.Event;
import com.sytero.user.component_base.rx.RxBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
        ARouter.getInstance().inject(this);
        setContentView(getContentId());
        unbinder = ButterKnife.bind(this);
        if (unbinder == Unbinder.EMPTY) {
            bindByAnnotations();
        }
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

    /**
     * For a screen whose ButterKnife binding class is missing from the sources: its @BindView fields
     * and @OnClick(View) methods are bound from the annotations.
     */
    private void bindByAnnotations() {
        try {
            for (Field field : getClass().getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind != null) {
                    field.setAccessible(true);
                    field.set(this, findViewById(bind.value()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (Method method : getClass().getDeclaredMethods()) {
            OnClick click = method.getAnnotation(OnClick.class);
            for (int id : click == null ? new int[0] : click.value()) {
                findViewById(id).setOnClickListener(v -> {
                    try {
                        method.invoke(this, v);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    protected void setImmersionBar() {
        mImmersionBar.statusBarDarkFont(true).init();
    }

    /**
     * Ends a subscription when this screen is destroyed.
     */
    protected <T> ObservableTransformer<T, T> bindToLife() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    public Context getContext() {
        return this;
    }

    public void gotoActivity(String path, boolean finish) {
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
