package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for the settings screen: log out.
 */
public interface SettingContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes no arguments, and quitSuccess carries no data.
         */
        void quit();
    }

    interface View extends BaseView {

        void quitSuccess();
    }
}
