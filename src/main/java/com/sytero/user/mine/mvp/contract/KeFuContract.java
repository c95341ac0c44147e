package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.mine.bean.KeFuBean;

/**
 * Contract for the help screen: the help entries and the service number.
 */
public interface KeFuContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * One call yields both the number and the entries in a single KeFuBean.
         */
        void getData();
    }

    interface View extends BaseView {

        void getDataSussess(KeFuBean bean);
    }
}
