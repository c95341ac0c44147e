package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for submitting the real name and ID number.
 */
public interface RealNameContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Both values are sent as given; nothing here checks the form of the ID number.
         */
        void submitShiMing(String real_name, String id_num);
    }

    interface View extends BaseView {

        void submitSuccess();
    }
}
