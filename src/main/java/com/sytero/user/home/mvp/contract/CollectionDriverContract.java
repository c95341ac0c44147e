package com.sytero.user.home.mvp.contract;

import com.sytero.user.bean.CollectionDriverBean;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for listing collected drivers with optional filters.
 */
public interface CollectionDriverContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {


        /**
         * Lists drivers near the given point; carId and carSpec narrow the list, and drivers whose
         * ids are in the comma-separated choose come back checked.
         */
        void getData(String choose, String longitude, String latitude, String carId, String carSpec);


    }

    interface View extends BaseView {
        void getDataSussess(CollectionDriverBean bean);
    }
}
