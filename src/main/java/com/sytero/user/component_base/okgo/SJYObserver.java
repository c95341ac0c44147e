/*
 * Adapts an RxJava Observer to one abstract hook: onNext passes each value to onSuccess, while
 * subscription, error and completion are empty overrides a subclass may replace.
 */
package com.sytero.user.component_base.okgo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that hands each value to onSuccess.
 */
public abstract class SJYObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
