package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract of the map screen; it has no presenter calls.
 */
public interface MapAddressContract extends BaseContract {

    /**
     * Empty, so a presenter has nothing to do beyond what BasePresenter provides.
     */
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void getDataSussess();

        void deactivate();
    }
}
