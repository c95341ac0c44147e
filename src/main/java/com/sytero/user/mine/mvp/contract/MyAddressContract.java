/*
 * Declares loading the saved addresses and deleting one of them by its id.
 */
package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.mine.bean.MyAddressBean;

/**
 * Contract for the saved address list.
 */
public interface MyAddressContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();

        void deleteAddress(String address_id);
    }

    interface View extends BaseView {

        void getDataSussess(MyAddressBean bean);

        /**
         * Carries no data, so the view has to reload with getData if it wants to see the list
         * after a delete.
         */
        void deleteSuccess();
    }
}
