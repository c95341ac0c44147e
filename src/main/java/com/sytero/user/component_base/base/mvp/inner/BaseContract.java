package com.sytero.user.component_base.base.mvp.inner;

/**
 * Root of every MVP contract: a view, and a presenter attached to that view.
 */
public interface BaseContract {

    /**
     * A marker type. Each contract adds its own view callbacks.
     */
    interface BaseView {
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
