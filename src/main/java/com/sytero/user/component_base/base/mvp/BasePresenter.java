package com.sytero.user.component_base.base.mvp;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Holds the attached view; mView is null once the screen is gone.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    public V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Code reached after this must check mView for null.
        mView = null;
    }
}
