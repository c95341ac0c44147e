/*
 * Declares the calls that save an address, either as a new one or as a change to an existing one.
 * Coordinates travel as strings.
 */
package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for adding or editing a saved address.
 */
public interface AddAddressContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void addAddress(String local, String address, String longitude, String latitude, String floor,
                        String contact_man, String contact_mobile);

        /**
         * Takes the same fields as addAddress with address_id in front. The view exposes only
         * addSuccess, so it gets that one callback for either call.
         */
        void editAddress(String address_id, String local, String address, String longitude, String latitude,
                         String floor, String contact_man, String contact_mobile);
    }

    interface View extends BaseView {

        void addSuccess();
    }
}
