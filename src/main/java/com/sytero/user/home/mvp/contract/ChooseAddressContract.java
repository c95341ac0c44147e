package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for saving a new address from the choose-address screen.
 */
public interface ChooseAddressContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {


        /**
         * The default-address flag travels as a String alongside the address parts.
         */
        void addAddress(String name, String phone, String province, String city, String county, String addressDetail, String isMoRen);

    }

    interface View extends BaseView {

        void addSuccess();
    }
}
