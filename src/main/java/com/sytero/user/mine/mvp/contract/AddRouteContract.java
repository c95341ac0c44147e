/*
 * Declares how a route is saved. Each end of the route is described by four strings: local,
 * address, longitude and latitude.
 */
package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for saving a new route or editing a saved one.
 */
public interface AddRouteContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void addRouter(String title, String start_local, String start_address, String start_longitude, String start_latitude,
                       String end_local, String end_address, String end_longitude, String end_latitude);

        /**
         * Takes the same arguments as addRouter with route_id prepended. The view has only
         * addSuccess, so it cannot tell an edit from an add by its callback.
         */
        void editRouter(String route_id, String title, String start_local, String start_address, String start_longitude, String start_latitude,
                        String end_local, String end_address, String end_longitude, String end_latitude);
    }

    interface View extends BaseView {
        void addSuccess();
    }
}
