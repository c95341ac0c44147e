/*
 * Contract for saving an address. The Presenter takes the address, coordinates, floor and contact
 * as Strings, and the View gets a success call with no data.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;

public interface ChooseAddressContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {


        /**
         * The coordinates travel as Strings alongside the address parts.
         */
        void addAddress(String local, String address, String longitude, String latitude, String floor, String contactMan, String contactMobile);

    }

    interface View extends BaseView {

        void addSuccess();
    }
}
